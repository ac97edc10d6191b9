/*
 * Applies the title dialog's answer to the trip that HomeMainFragment shows at _intCurrent. A
 * rename changes the TextView and the current entry's title, then sends the old title with the
 * action. "add" starts a blank TripData under the new title, unless that title is already in
 * _titleList or equals the blank default. "copy_title" goes to voiCopyTitle, and any other action
 * does nothing.
 */
package xyz.garrerio.tripplan.ui.home

import android.widget.TextView
import android.widget.Toast

internal class TripTitleDialogListener(
    private val texTripTitle : TextView,
    private val fragment: HomeMainFragment
): EditTitleDialog.DialogListenner {
    override fun onDialogReceive(
        strData : String,
        strAction: String,
    ) {

        // delete_title and modify differ only in the action they send, delete_title or
        // update_title.
        if (strAction == "delete_title") {
            // The old title is read before the TextView is overwritten, and it is passed with the
            // action.
            val strOldTitle = texTripTitle.text.toString()
            texTripTitle.text = strData
            fragment._timeList.get(fragment._intCurrent)._strTitle = strData
            fragment.asyncExecute("delete_title",strOldTitle,"Display")
        }

        if (strAction == "modify") {
            val strOldTitle = texTripTitle.text.toString()
            texTripTitle.text = strData
            fragment._timeList.get(fragment._intCurrent)._strTitle = strData
            fragment.asyncExecute("update_title",strOldTitle,"Display")
        }

//   ※タイトル（strData）がコンボボックスの項目にある場合、処理が異なる
        if (strAction == "add") {
            var booMatch = false
            // The match is exact and case-sensitive. Every entry is checked, with no early exit.
            for (i in fragment._titleList) {                             //   コンボボックスループ
                if (i.strName == strData) {
                    booMatch = true
                }
            }
            // An existing title only shows a toast, and neither the list nor the screen changes.
            if (booMatch) {
                Toast.makeText(fragment.context, "既にそのタイトルは存在します", Toast.LENGTH_LONG).show()
            }
            else {
                val tripData = TripData()                                  //   まっさらなデータに置き換える
                val strTitleDefault = tripData._strTitle
                // A title equal to the default of a fresh TripData is refused.
                if (strData == strTitleDefault) {
                    Toast.makeText(fragment.context, "新しいタイトルを入力して下さい", Toast.LENGTH_LONG).show()
                }
                else {
                    Toast.makeText(fragment.context, "新しいタイトルを作成します。", Toast.LENGTH_LONG).show()
                    // The current entry is replaced whole, so every value loaded earlier is
                    // dropped before the new title is set.
                    fragment._timeList.set(fragment._intCurrent, tripData)         //   DBから読み込んだデータをすべてまっさらにする
                    fragment._timeList.get(fragment._intCurrent)._strTitle = strData
                    fragment.asyncExecute("insert","dummy","Display")//   DB側にも
                }
            }
        }

        if(strAction == "copy_title") {
            fragment.voiCopyTitle()
        }

    }
}
