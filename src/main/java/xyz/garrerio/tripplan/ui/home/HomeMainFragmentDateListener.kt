/*
 * Routes a DateListDialog choice back to the fragment. The two command entries are matched by the
 * same resource strings that voiJsonStringToDateList appends, and open the date picker in "add" or
 * "change" mode. Any other entry is parsed as a year-month-day date for the current line, and a
 * "select" request redraws the list.
 */
package xyz.garrerio.tripplan.ui.home

import xyz.garrerio.tripplan.R

class HomeMainFragmentDateListener(private val fragment: HomeMainFragment) :
    DateListDialog.Listener {
    override fun onSelectedDate(dialog: DateListDialog, strSelectedDate: String) {
        when (strSelectedDate) {
            fragment.getString(R.string.date_add) -> {
                // 日付リスト末尾の「行追加」　が選択された
                fragment.voiInputDate("add")
            }
            fragment.getString(R.string.date_change) -> {
                // 「日付変更」が選択された
                fragment.voiInputDate("change")
            }
            else -> {
                // 既存の日付が選択された
                fragment._timeList[fragment._intCurrent]._calTripDate =
                    fragment.calyyyyMMDDToCalender(strSelectedDate)
                // 日付の切替が発生しているので displayRecyclerview の処理
                fragment.asyncExecute("select", "dummy", "Display")
            }
        }
    }
}
