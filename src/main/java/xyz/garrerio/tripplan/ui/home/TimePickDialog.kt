/*
 * Shows a 24-hour time picker preset to the hour and minute in _calender and forwards the
 * confirmed hour and minute to dialogListenner. The dialog acts as its own OnTimeSetListener; if
 * no listener is set, the choice is dropped.
 */
package xyz.garrerio.tripplan.ui.home

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class TimePickDialog : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    var dialogListenner : DialogListenner? = null

    /**
     * Calendar.getInstance captures the moment this object is created, so the picker is preset to
     * that time unless _calender is replaced before the dialog is built.
     */
    var _calender = Calendar.getInstance()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hour :Int = _calender.get(Calendar.HOUR_OF_DAY)
        val minute :Int  = _calender.get(Calendar.MINUTE)

        // true selects 24-hour format.
        return TimePickerDialog(activity, this, hour , minute , true )
    }

    override fun onTimeSet(view: TimePicker, intHourOfDay: Int, intMinute: Int) {
        dialogListenner?.onDialogReceive(intHourOfDay,intMinute)
    }

    interface DialogListenner{
        fun onDialogReceive(intHourOfDay: Int,intMinute: Int)
    }
}
