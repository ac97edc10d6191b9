/*
 * Shows a titled number field prefilled from the "title" and "data" arguments. When a button is
 * pressed, it reports the field's text together with an action word: "modify" for the positive
 * button, "cansel" for the negative one, and "list" for the neutral one. The neutral button exists
 * only when the "exist" argument is true. The caller sets dialogListenner; while it is null, a
 * click only closes the dialog.
 */
package xyz.garrerio.tripplan.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import xyz.garrerio.tripplan.R

class InputNumberDialog : DialogFragment() {

    var dialogListenner : InputNumberDialog.DialogListenner? = null

    /**
     * Kept after onCreateDialog so that the click handler reads the text as typed at click time.
     */
    var _ediInput: TextView? = null

    interface DialogListenner {
        fun onDialogReceive(strData : String, strAction: String)
    }

    // ダイアログのボタンクリックイベント処理
    private inner class DialogButtonClickListenner : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (which) {
                DialogInterface.BUTTON_NEUTRAL -> {
                    val sTrText = _ediInput?.text
                    dialogListenner?.onDialogReceive(sTrText.toString(), "list")
                }
                DialogInterface.BUTTON_POSITIVE -> {
                    val sTrText = _ediInput?.text
                    dialogListenner?.onDialogReceive(sTrText.toString(), "modify")
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    val sTrText = _ediInput?.text
                    dialogListenner?.onDialogReceive(sTrText.toString(), "cansel")
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val strTitle = arguments?.getString("title", "")
        val strData = arguments?.getString("data", " ")
        // The cast throws when the dialog has no arguments, since null is not a Boolean.
        val booExist = arguments?.getBoolean("exist", false) as Boolean
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_input_number, null)
        val texTitle = dialogView.findViewById<TextView>(R.id.texNumTitle)
        texTitle.text = strTitle
        _ediInput = dialogView.findViewById<TextView>(R.id.ediTextNumber)
        _ediInput?.text = strData
        val dialog = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setView(dialogView)
            if ( booExist ) {
                builder.setNeutralButton(R.string.input_from_previous, DialogButtonClickListenner())
            }
            builder.setPositiveButton(R.string.modification, DialogButtonClickListenner())
            builder.setNegativeButton(R.string.cancel, DialogButtonClickListenner())
            builder.create()
        }
        // Throws when the dialog is not attached to an activity.
        return dialog ?: throw IllegalStateException("Actiity is null")
    }
}
