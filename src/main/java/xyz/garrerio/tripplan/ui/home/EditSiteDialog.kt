/*
 * Shows a site-editing dialog that puts a title and an editable site name into an inflated layout,
 * then turns each of eight tappable text views into an action. Every tap reads the current text of
 * the edit field and hands it, with a fixed action string, to dialogListenner. It then closes the
 * dialog, so the caller decides what each action does. The caller should supply "title" and "data"
 * arguments and assign dialogListenner before the user can tap anything.
 */
package xyz.garrerio.tripplan.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import xyz.garrerio.tripplan.R

class EditSiteDialog : DialogFragment() {
    /**
     * Set in onCreateDialog and read by every click handler at tap time, so edits made after the
     * dialog opens are the ones reported.
     */
    var _ediInputSite: TextView? = null


    /**
     * インターフェース
     */
    var dialogListenner: DialogListenner? = null
    /**
     * Receives the edited text and the action name. Receivers must compare against the exact,
     * case-sensitive strings sent below, such as "map" in lower case beside "ChangeSite".
     */
    interface DialogListenner {
        fun onDialogReceive(strData: String, strAction : String)
    }


    /**
     * ダイアログを生成するメソッド
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val strTitle = arguments?.getString("title", "title")
        // A missing key gives the literal fallback "data", while missing arguments altogether give
        // null.
        val strData = arguments?.getString("data", "data")
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_edit_site, null)

        val texSiteEdTitle = dialogView.findViewById<TextView>(R.id.texSiteEd)
        texSiteEdTitle.text = strTitle

        _ediInputSite = dialogView.findViewById<TextView>(R.id.ediSite)
        _ediInputSite?.text = strData

        // The builder exists only while the fragment has an activity; otherwise it stays null and
        // the return line throws.
        val builder : AlertDialog.Builder? = activity?.let {
            AlertDialog.Builder(it).apply {
                setView(dialogView)

                // Memoボタン押下時
                val texMemo = dialogView.findViewById<TextView>(R.id.texMemo)
                texMemo.setOnClickListener {
                    val strData = _ediInputSite?.text

                    // With no listener assigned, the tap only dismisses the dialog and the text is
                    // dropped.
                    dialogListenner?.onDialogReceive(strData.toString(), "Memo")
                    dismiss()
                }

                // リストボタン押下時
                val texList = dialogView.findViewById<TextView>(R.id.texList)
                texList.setOnClickListener {
                    val strData = _ediInputSite?.text

                    dialogListenner?.onDialogReceive(strData.toString(), "List")
                    dismiss()
                }

                // 地点名変更ボタン押下時
                val texOlterSiteName = dialogView.findViewById<TextView>(R.id.texOlterSiteName)
                texOlterSiteName.setOnClickListener {
                    val strData = _ediInputSite?.text

                    dialogListenner?.onDialogReceive(strData.toString(), "OlterSiteName")
                    dismiss()
                }

                // 地点変更ボタン押下時
                val texChangeSite = dialogView.findViewById<TextView>(R.id.texChangeSite)
                texChangeSite.setOnClickListener {
                    val strData = _ediInputSite?.text

                    dialogListenner?.onDialogReceive(strData.toString(), "ChangeSite")
                    dismiss()
                }

                // MAPボタン押下時
                val texMap = dialogView.findViewById<TextView>(R.id.texMap)
                texMap.setOnClickListener {
                    val strData = _ediInputSite?.text

                    dialogListenner?.onDialogReceive(strData.toString(), "map")
                    dismiss()
                }

                // 削除ボタン押下時
                val texdeletesite = dialogView.findViewById<TextView>(R.id.texdeletesite)
                texdeletesite.setOnClickListener {
                    val strData = _ediInputSite?.text

                    dialogListenner?.onDialogReceive(strData.toString(), "deletesite")
                    dismiss()
                }

                // 追加ボタン押下時
                val texAddSite = dialogView.findViewById<TextView>(R.id.texAddSite)
                texAddSite.setOnClickListener {
                    val strData = _ediInputSite?.text

                    dialogListenner?.onDialogReceive(strData.toString(), "addSite")
                    dismiss()
                }

                // キャンセルボタン押下時
                val texCancelSite = dialogView.findViewById<TextView>(R.id.texCancelSite)
                texCancelSite.setOnClickListener {
                    val strData = _ediInputSite?.text

                    // Cancel also reports the current text, so a receiver has to ignore
                    // "texCancelSite" itself rather than rely on getting no callback.
                    dialogListenner?.onDialogReceive(strData.toString(), "texCancelSite")
                    dismiss()
                }
            }
        }

        // Activityが無い場合は例外
        return builder?.create() ?: throw IllegalStateException("Activity is null")
    }

}
