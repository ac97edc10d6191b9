/*
 * Shows a title and message from the arguments. When the OK view is tapped, it reports "OK" to
 * dialogListenner and then closes; the layout's view takes the place of a dialog button.
 */
package xyz.garrerio.tripplan.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import xyz.garrerio.tripplan.R

class MessageDialog : DialogFragment() {

    var dialogListenner : DialogListenner? = null

    interface DialogListenner {
        fun onDialogReceive(strAction : String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments, the null becomes the text "null" through toString; a missing key
        // gives "title".
        val strTitle : String = arguments?.getString("title", "title").toString()
        val strMessage : String? = arguments?.getString("message", "message")
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_message, null)
        val texTitle = dialogView.findViewById<TextView>(R.id.texMessageTitle)
        texTitle.text = strTitle
        val texMessage = dialogView.findViewById<TextView>(R.id.texMessage)
        texMessage.text = strMessage
        val dialog = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setView(dialogView)
            val texOk = dialogView.findViewById<TextView>(R.id.texOK)
            texOk.setOnClickListener {
                dialogListenner?.onDialogReceive("OK")
                dismiss()
            }
            builder.create()
        }
        return dialog ?: throw IllegalStateException("Actiity is null")
    }
}
