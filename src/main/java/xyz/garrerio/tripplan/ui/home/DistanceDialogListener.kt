/*
 * Applies the distance dialog's answer to one row of HomeMainFragment's shared _timeList. For
 * "modify" it writes the typed distance, and when asked the transfer time, into the row at
 * intPosition. It then recomputes the following rows and sends the rows from that position on. For
 * "list" or "list_delete" it reopens the distance list dialog with the same row, TextView and
 * delete values.
 */
package xyz.garrerio.tripplan.ui.home

import android.widget.TextView

//   ＜voiDistanceDialog＞
//   各到着、乗換時間の距離ダイアログのクリックイベント
internal class DistanceDialogListener(
    private val intPosition : Int,
    private val fragment: HomeMainFragment,
    private val textView : TextView,
    private val intDeleteKiro : Int,
    private val intDeleteMinutes : Int
):DistanceDialog.DialogListenner {
    /**
     * For "modify", strData must be an integer string, or toInt throws NumberFormatException.
     */
    override fun onDialogReceive(
        strData : String,
        strAction : String,
        booChangeTransferTimeToo : Boolean,
        intTrasferMinutes : Int
    ) {
//   modif指定の処理をする

        if (strAction == "modify") {
            // The start row is kept apart because intIndex moves on. The update goes from the
            // edited row, and the times are rewritten from the next row.
            val intStartIndex = intPosition
            var intIndex = intPosition
            // The row is changed in place in the fragment's list, which the rewrite and the send
            // below then read.
            fragment._timeList.get(intIndex)._intDistanceKiro = strData.toInt()
            if (booChangeTransferTimeToo) {
                fragment._timeList.get(intIndex)._intTransferMinutes = intTrasferMinutes
                // Minutes become HHMM, for example 135 minutes → 2*100 + 15 = 215.
                val intHHMM = (intTrasferMinutes / 60) * 100 + intTrasferMinutes % 60
                // voiChangeArrivalTimeAndTransferTime takes the transfer as HHMM, not as minutes.
                fragment.voiChangeArrivalTimeAndTransferTime(intIndex, intHHMM)
            }
            // The row is tagged "update" before asyncExecuteFromHere runs over it.
            fragment._timeList.get(intIndex)._strAction = "update"
//   次の行以降の時刻を書き換える
            intIndex++
            fragment.voiRewriteTimeFromDisignatedLineToEndOne(intIndex)
//   DB側にも更新を掛ける
            fragment.asyncExecuteFromHere(intStartIndex, fragment._timeList.size)
        }

        // "list" and "list_delete" reopen the list dialog in that mode. Any other action does
        // nothing.
        if (strAction == "list") {
//   距離・時間リストから選択したものの場合
            fragment.voiDistanceListDialog(
                textView,
                intPosition,
                "list",
                intDeleteKiro,
                intDeleteMinutes,
                booChangeTransferTimeToo)
        }

        if (strAction == "list_delete") {
//   距離・時間リストから削除するものの場合
            fragment.voiDistanceListDialog(
                textView,
                intPosition,
                "list_delete",
                intDeleteKiro,
                intDeleteMinutes,
                booChangeTransferTimeToo)
        }


    }
}
