/*
 * Shows a dialog built from the fragment arguments: a title and an editable site text, plus five
 * clickable text actions. Each action reads the current text at click time, passes it to the
 * listener with a fixed action tag, and then dismisses the dialog. The listener must be assigned
 * before a click, or the result is dropped. The dialog can only be created while the fragment is
 * attached to an activity.
 */
package xyz.garrerio.tripplan.ui.siteListEdit

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import xyz.garrerio.tripplan.R

class EditSiteListDialog : DialogFragment() {
    /**
     * Assigned by the caller; while null, clicks only dismiss the dialog.
     */
    var dialogListenner : DialogListenner? = null
    /**
     * Kept as a field so each click handler reads the text as edited, not as it was first shown.
     */
    var _ediInputSite : TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The defaults apply only when the key is missing; if there are no arguments at all, the
        // value is null.
        val strTitle = arguments?.getString("title", "title")
        val strData = arguments?.getString("data", "data")

        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_edit_site_list, null)
        val texSiteEdTitle = dialogView.findViewById<TextView>(R.id.texSiteEd)
        texSiteEdTitle.text = strTitle
        _ediInputSite = dialogView.findViewById<TextView>(R.id.ediSite)
        _ediInputSite?.text = strData

        // Without an attached activity, no builder can be made, so this throws instead.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setView(dialogView)

            val texOlterSiteName = dialogView.findViewById<TextView>(R.id.texOlterSiteName)
            texOlterSiteName.setOnClickListener {
                val strData = _ediInputSite?.getText()
                // The string template turns the text into a String; a null view gives the literal
                // text "null".
                dialogListenner?.onDialogReceive("${strData}", "OlterSiteName")
                dismiss()
            }

            val texMap = dialogView.findViewById<TextView>(R.id.texMap)
            texMap.setOnClickListener {
                val strData = _ediInputSite?.getText()
                dialogListenner?.onDialogReceive("${strData}", "map")
                dismiss()
            }

            val texdeletesite = dialogView.findViewById<TextView>(R.id.texdeletesite)
            texdeletesite.setOnClickListener {
                val strData = _ediInputSite?.getText()
                dialogListenner?.onDialogReceive("${strData}", "deletesite")
                dismiss()
            }

            val texAddSite = dialogView.findViewById<TextView>(R.id.texAddSite)
            texAddSite.setOnClickListener {
                val strData = _ediInputSite?.getText()
                dialogListenner?.onDialogReceive("${strData}", "insert")
                dismiss()
            }

            val texCancelSite = dialogView.findViewById<TextView>(R.id.texCancelSite)
            texCancelSite.setOnClickListener {
                val strData = _ediInputSite?.getText()
                // Cancel still reports the current text, tagged with its own action name.
                dialogListenner?.onDialogReceive("${strData}", "texCancelSite")
                dismiss()
            }

            builder.create()

        } ?: throw IllegalStateException("Activity is null")
    }

    /**
     * The action tag is one of "OlterSiteName", "map", "deletesite", "insert" or "texCancelSite".
     */
    interface DialogListenner{
        fun onDialogReceive(strData: String , strAction: String)
    }
}
