/*
 * Turns a typed average speed into a transfer time for the row at intPosition. The time is passed
 * as HHMM to voiShiftFollowingLinesTransfer.
 */
package xyz.garrerio.tripplan.ui.home

//   ＜voiKmhDialog＞
//   「表定速度」ダイアログの入力を受け取る処理
internal class KmhDialogListener(
    private val intPosition : Int,
    private val fragment: HomeMainFragment
):InputNumberDialog.DialogListenner {
    override fun onDialogReceive(
        strData : String,
        strAction : String
    ) {
        if (strAction == "modify") {
            // For example, 120 km at 80 km/h → 90 minutes → HHMM 130.
            val douDistance = fragment._timeList.get(intPosition)._intDistanceKiro.toDouble()
            // Input that is not a number counts as 0. A speed of 0 or less gives no time, so the
            // rows stay as they are.
            val douKmh = strData.toDoubleOrNull() ?: 0.0                              //   数値でなければ0
            if (douKmh <= 0.0) return
            // toInt truncates, so 100 km at 66.7 km/h is 89.955, which becomes 89 minutes.
            val intTransfarMinites = (60.0 * douDistance / douKmh).toInt()
            val intHHMM = (intTransfarMinites / 60) * 100 + intTransfarMinites % 60
            fragment.voiShiftFollowingLinesTransfer(intPosition,intHHMM)
        }
    }
}
