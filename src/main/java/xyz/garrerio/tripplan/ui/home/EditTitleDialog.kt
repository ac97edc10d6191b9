/*
 * Shows a dialog for a trip title. It fills a heading and an editable title from the "title" and
 * "data" arguments, then wires five tappable text views. Each tap passes the edit field's current
 * text with one action string ("delete_title", "add", "modify", "copy_title" or "cancel") to
 * dialogListenner and dismisses the dialog.
 */
package xyz.garrerio.tripplan.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import xyz.garrerio.tripplan.R

class EditTitleDialog : DialogFragment() {
    var _ediInput: TextView? = null
    /**
     * Assign before any tap; if it is null, taps just close the dialog without reporting anything.
     */
    var dialogListenner: DialogListenner? = null

    interface DialogListenner {
        fun onDialogReceive(strData: String, strAction : String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val strTitle = arguments?.getString("title", "")
        // The fallbacks differ: a missing title becomes an empty string, but missing data becomes
        // a single space, which then appears in the edit field.
        val strData = arguments?.getString("data", " ")

        // requireActivity throws IllegalStateException at once when the fragment is detached,
        // before the null check on the builder below is reached.
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_edit_title, null)

        val texTitle = dialogView.findViewById<TextView>(R.id.texTripTitleEd)
        texTitle.text = strTitle

        _ediInput = dialogView.findViewById<TextView>(R.id.ediTripTitle)
        _ediInput?.text = strData

        val builder : AlertDialog.Builder? = activity?.let {
            AlertDialog.Builder(it).apply {
                setView(dialogView)

                // 削除ボタン
                val texDelete = dialogView.findViewById<TextView>(R.id.texDelete)
                texDelete.setOnClickListener {
                    val strData = _ediInput?.text

                    dialogListenner?.onDialogReceive(strData.toString(), "delete_title")
                    dismiss()
                }

                // 計画の追加ボタン
                val texAdd = dialogView.findViewById<TextView>(R.id.texAdd)

                texAdd.setOnClickListener {
                    val strData = _ediInput?.text

                    dialogListenner?.onDialogReceive(strData.toString(), "add")
                    dismiss()
                }

                // 変更ボタン
                val texOlter = dialogView.findViewById<TextView>(R.id.texOlter)
                texOlter.setOnClickListener {
                    val strData = _ediInput?.text

                    dialogListenner?.onDialogReceive(strData.toString(), "modify")
                    dismiss()
                }

                // コピーボタン
                val texCopy = dialogView.findViewById<TextView>(R.id.texCopy)
                texCopy.setOnClickListener {
                    val strData = _ediInput?.text

                    dialogListenner?.onDialogReceive(strData.toString(), "copy_title")
                    dismiss()
                }

                // キャンセルボタン
                val texCancel = dialogView.findViewById<TextView>(R.id.texCancel)
                texCancel.setOnClickListener {
                    val strData = _ediInput?.text

                    // Cancel still calls the listener with the text, so receivers must treat
                    // "cancel" as a no-op themselves.
                    dialogListenner?.onDialogReceive(strData.toString(), "cancel")
                    dismiss()
                }
            }
        }

        return builder?.create() ?: throw IllegalStateException("Actiity is null")
    }
}
