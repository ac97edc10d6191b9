/*
 * Shows user id and password fields prefilled from the "userid" and "password" arguments, using
 * two clickable views in the layout instead of dialog buttons. The login view hands both typed
 * texts to dialogListenner and closes the dialog. The restore view puts the argument values back
 * without notifying anyone. The listener is read at click time, so it may be set after show.
 */
package xyz.garrerio.tripplan.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import xyz.garrerio.tripplan.R

class LoginDialog : DialogFragment() {

    var dialogListenner : DialogListenner? = null

    interface DialogListenner {
        fun onDialogReceive(strUserId : String, strPassword: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_login, null)
        val dialog = activity?.let {
            val ediUserId = dialogView.findViewById<TextView>(R.id.ediUserId)
            ediUserId.text = arguments?.getString("userid", " ")
            val ediPassword = dialogView.findViewById<TextView>(R.id.ediPassword)
            ediPassword.text = arguments?.getString("password", " ")
            val builder = AlertDialog.Builder(it)
            builder.setView(dialogView)
            // The click listeners go on the inflated views before the dialog is built. Each click
            // looks the fields up again, so it reads the current text.
            voiEventListener(dialogView)
            builder.create()
        }
        return dialog ?: throw IllegalStateException("Actiity is null")
    }

    //  各ボタンのイベントリスナーを登録
    private fun voiEventListener( dialogView : View ) {
        val texLoginButton = dialogView.findViewById<TextView>(R.id.texLoginButton)
        texLoginButton.setOnClickListener {
            val ediUserId = dialogView.findViewById<TextView>(R.id.ediUserId)
            val sTrUserId : String = ediUserId.text.toString()
            val ediPassword = dialogView.findViewById<TextView>(R.id.ediPassword)
            val strPssword: String = ediPassword.text.toString()
            dialogListenner?.onDialogReceive(sTrUserId, strPssword)
            // Dismissed after the callback, so the listener runs while the dialog is still shown.
            dismiss()
        }
        val texRestoreButton = dialogView.findViewById<TextView>(R.id.texRestoreButton)
        texRestoreButton.setOnClickListener {
            val ediUserId = dialogView.findViewById<TextView>(R.id.ediUserId)
            ediUserId.text = arguments?.getString("userid", " ")
            val ediPassword = dialogView.findViewById<TextView>(R.id.ediPassword)
            ediPassword.text = arguments?.getString("password", " ")
        }
    }
}
