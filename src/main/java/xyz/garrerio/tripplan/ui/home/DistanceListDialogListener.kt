/*
 * Handles a pick in the distance list dialog for one row of HomeMainFragment's _timeList. With
 * "list", the picked distance goes into the row at intPosition, and so do its minutes when
 * booChangeTransferTimeToo is set. Later rows are then recomputed and the rows from there are
 * sent. With "list_delete", the pick is passed to asyncExecuteKiro for deletion and the row is
 * left as it is.
 */
package xyz.garrerio.tripplan.ui.home

import android.widget.TextView

/**
 * strAction is fixed when the listener is built. It decides whether a selected item is applied to
 * the row or deleted.
 */
internal class DistanceListDialogListener(
    private val strAction : String,
    private val intPosition : Int,
    private val fragment: HomeMainFragment,
    private val booChangeTransferTimeToo : Boolean,
    private val textView : TextView
): DistanceListDialog.Listener {
    override fun onSelectedItem(
       dialog: DistanceListDialog,
       selectedItem: DistanceData,
    ){
        // Both values come from the picked DistanceData, never from the row.
        val intKiro = selectedItem._intKiro
        val intTrasferMinutes = selectedItem._intMinutes

        // The row's distance, and if requested its transfer time, are set before the later rows
        // are rewritten and the list from intPosition is sent.
        if (strAction == "list") {
            val intStartIndex = intPosition
            var intIndex = intPosition
            fragment._timeList.get(intIndex)._intDistanceKiro = intKiro
            // Without the flag the row keeps its transfer time, and only the distance changes.
            if (booChangeTransferTimeToo) {
                fragment._timeList.get(intIndex)._intTransferMinutes = intTrasferMinutes
                // For example, 90 minutes → 1*100 + 30 = 130 in HHMM.
                val intHHMM = (intTrasferMinutes / 60) * 100 + intTrasferMinutes % 60
                fragment.voiChangeArrivalTimeAndTransferTime(intIndex, intHHMM)
            }
            fragment._timeList.get(intIndex)._strAction = "update"
//   次の行以降の時刻を書き換える
            intIndex++
            fragment.voiRewriteTimeFromDisignatedLineToEndOne(intIndex)
//   DB側にも更新を掛ける
            fragment.asyncExecuteFromHere(intStartIndex, fragment._timeList.size)
        }

        // The delete sends the selected item's own distance and minutes.
        if (strAction == "list_delete") {
//   DB側にも更新を掛ける
            fragment.asyncExecuteKiro(
                "delete",
                textView,
                intPosition,
                intKiro,
                intTrasferMinutes
            )
        }
    }
}
