/*
 * Builds one row per DistanceData showing distance, time and, when the time is positive, average
 * speed, and reports the tapped entry through listener.
 */
package xyz.garrerio.tripplan.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import xyz.garrerio.tripplan.R

/**
 * Lists past distance entries and returns the chosen DistanceData to the listener. The system
 * recreates it with no entries (and no listener), so it then shows no rows.
 */
class DistanceListDialog (private val _DistanceData: ArrayList<DistanceData> = ArrayList()): DialogFragment() {

    interface Listener {
        fun onSelectedItem(dialog: DistanceListDialog, selectedItem: DistanceData)
    }

    /**
     * Taken from the parent fragment first and then from the host context; if neither implements
     * Listener, tapping a row throws because the property was never set.
     */
    lateinit var listener: Listener


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        } else if (context is Listener) {
            listener = context
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(arguments?.getString("title", ""))

            var list = mutableListOf<String>()
            for (item in _DistanceData) {
                // Minutes are split into hours and a remainder, so 10 km over 135 minutes gives
                // 10Km 2時間15分, and under 60 minutes only the minutes appear.
                val intMinutes: Int = item._intMinutes % 60
                val intHour: Int = item._intMinutes / 60
                var strData: String = item._intKiro.toString() + "Km"
                if(intHour > 0) {
                       strData += " " + intHour + "時間" + intMinutes + "分"
                }else {
                    strData += " " + intMinutes + "分"
                }
                val floDistanceKiro = item._intKiro.toFloat()
                val floTransferMinutes = item._intMinutes.toFloat()
                // For example, 30 Km over 75 minutes gives 24.0Km/時. No speed is shown for 0 minutes.
                val floKmh = (floDistanceKiro / floTransferMinutes * 60F)
                val strKmh = "%.1f".format(floKmh)
                if (floTransferMinutes > 0F) strData = strData + "　(" + strKmh + "Km/時)"
                list.add(strData)
            }
            val adapter = ArrayAdapter<String>(it, android.R.layout.simple_list_item_1, list)

            // whitch indexes _DistanceData directly, which matches the rows because they were
            // added in the same order.
            builder.setAdapter(adapter){ _, whitch ->
                listener.onSelectedItem(this, _DistanceData[whitch])
            }

            // This listener does nothing; AlertDialog closes itself when any of its buttons is
            // pressed.
            builder.setNegativeButton(R.string.cancel, DialogButtonClickListenner())

            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    private inner class DialogButtonClickListenner : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {

        }
    }

}
