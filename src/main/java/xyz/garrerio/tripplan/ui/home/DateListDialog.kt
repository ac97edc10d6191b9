package xyz.garrerio.tripplan.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment

/**
 * Shows the given date strings as a tappable list and passes the chosen string back to the
 * listener. The system recreates it with no list (and no listener), so it then shows no rows.
 */
class DateListDialog(private val list: List<String> = emptyList()) : DialogFragment() {

    interface Listener {
        fun onSelectedDate(dialog: DateListDialog, strDate: String)
    }

    lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the host activity. One of them must implement
        // Listener before a row is tapped.
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        } else if (context is Listener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val items = mutableListOf<String>()
            for (element in list) {
                items.add(element)
            }
            val adapter = ArrayAdapter<String>(it, android.R.layout.simple_list_item_1, items)
            // The index maps straight back into list because items copies it in the same order.
            builder.setAdapter(adapter) { _, whitch ->
                listener.onSelectedDate(this, list[whitch])
            }
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
