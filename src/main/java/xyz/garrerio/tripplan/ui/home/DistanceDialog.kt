/*
 * Edits one leg's distance and travel time between a departure and an arrival, all read from the
 * fragment arguments. onCreateDialog fills the views, including a km/h figure derived from the
 * arguments, then voiEventListener wires up the buttons and the checkbox. Each button sends four
 * values through dialogListenner and then dismisses: the distance text, an action string, the
 * checkbox state and the time field parsed back to minutes. strConvertMinutesToHM writes minutes
 * as hour/minute text and intGetTransferMinutesFromEditerText reads that text back, so both must
 * keep the same format.
 */
package xyz.garrerio.tripplan.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import kotlin.math.roundToInt
import xyz.garrerio.tripplan.R

class DistanceDialog : DialogFragment() {

    /**
     * The caller sets this before showing the dialog; while it is null, every button only
     * dismisses.
     */
    var dialogListenner: DialogListenner? = null

    var _ediTime: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var strDeparcher: String? = arguments?.getString("strDeparcher", "")
        var strArrival: String? = arguments?.getString("strArrival", "")
        var intDistanceKiro: Int? = arguments?.getInt("intDistanceKiro", 0)
        var intTransferMinutes: Int? = arguments?.getInt("intTransferMinutes", 0)
        // The dialog requires arguments, because the !! throws if they are missing; exist decides
        // whether the two past-data buttons are shown.
        var booExist: Boolean = arguments?.getBoolean("exist", false)!!

        val inflater = requireActivity().layoutInflater
        var dialogView = inflater.inflate(R.layout.dialog_distance, null)

        val texDistanceDeparture = dialogView.findViewById<TextView>(R.id.texDistanceDeparture)
        texDistanceDeparture.setText(strDeparcher)
        val texDistanceArrival = dialogView.findViewById<TextView>(R.id.texDistanceArrival)
        texDistanceArrival.setText(strArrival)
        val ediDistanceKiro = dialogView.findViewById<EditText>(R.id.ediDistanceKiro)
        ediDistanceKiro.setText(intDistanceKiro.toString())
        val ediTime = dialogView.findViewById<EditText>(R.id.ediTime)
        // The time is shown as text, for example 1時間15分 for 75 minutes, and the button handlers
        // later parse it back to minutes.
        val strHM = intTransferMinutes?.let { strConvertMinutesToHM(it) }
        ediTime.setText(strHM)

        val ediKmh = dialogView.findViewById<EditText>(R.id.ediKmh)
        val floDistanceKiro = intDistanceKiro?.toFloat()
        val floTransferMinutes = intTransferMinutes?.toFloat()
        var strKmh = "---"
        // Speed is computed only for a positive time, so there is no division by zero and the
        // field keeps ---.
        if(intTransferMinutes == null || intTransferMinutes <= 0) {
            // 時間が０の場合は時速は計算しない
        } else {
            // Distance per minute times 60 gives km/h, so 30 km over 45 minutes gives 40.0Km/時.
            var floKmh: Float = floTransferMinutes?.let { floDistanceKiro?.div(it) ?: 0F } ?: 0F
            floKmh = floKmh * 60.0F
            strKmh = "%.1f".format(floKmh) + "Km/時"
        }
        ediKmh.setText(strKmh)

        return activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setView(dialogView)
            val strData: Editable? = ediDistanceKiro?.text

            voiEventListener(dialogView, strData, booExist)
            builder.create()
        } ?: throw IllegalStateException("Actiity is null")
    }

    // イベントリスナー
    private fun voiEventListener(dialogView: View, strData: Editable?, booExist: Boolean) {
        var cheTransferToo = dialogView.findViewById<CheckBox>(R.id.cheTransferToo)

        // With past data, the two extra buttons send the actions list and list_delete; otherwise
        // both buttons are hidden and those actions can never be sent.
        if(booExist) {
            // 過去データあり
            val texPastDataButton = dialogView.findViewById<TextView>(R.id.texPastDataButton)
            texPastDataButton.setOnClickListener {
                val booChangeTransfer = cheTransferToo.isChecked
                dialogListenner?.onDialogReceive(strData.toString(), "list", booChangeTransfer, intGetTransferMinutesFromEditerText(dialogView))
                dismiss()
            }
            val texPastDataDeleteButton = dialogView.findViewById<TextView>(R.id.texPastDataDeleteButton)
            texPastDataDeleteButton.setOnClickListener {
                val booChangeTransfer = cheTransferToo.isChecked
                dialogListenner?.onDialogReceive(strData.toString(), "list_delete", booChangeTransfer, intGetTransferMinutesFromEditerText(dialogView))
                dismiss()
            }
        } else {
            // 過去データなし
            val texPastDataButton = dialogView.findViewById<TextView>(R.id.texPastDataButton)
            texPastDataButton.visibility = View.GONE
            val texPastDataDeleteButton = dialogView.findViewById<TextView>(R.id.texPastDataDeleteButton)
            texPastDataDeleteButton.visibility = View.GONE
        }

        val texModify = dialogView.findViewById<TextView>(R.id.texModify)
        // Sends the modify action with the distance text, the checkbox state and the parsed
        // minutes.
        texModify.setOnClickListener{ 
            val booChangeTransfer = cheTransferToo.isChecked
            dialogListenner?.onDialogReceive(strData.toString(), "modify", booChangeTransfer, intGetTransferMinutesFromEditerText(dialogView))
            dismiss()
        }

        val texDistanceCancel = dialogView.findViewById<TextView>(R.id.texDistanceCancel)
        // Cancel still sends all the values, under the action string cansel, so the listener has
        // to check the action before using them.
        texDistanceCancel.setOnClickListener{ 
            val booChangeTransfer = cheTransferToo.isChecked
            dialogListenner?.onDialogReceive(strData.toString(), "cansel", booChangeTransfer, intGetTransferMinutesFromEditerText(dialogView))
            dismiss()
        }

        // Checking the box fills in a time at a default 50 km/h, but only when the time field
        // parses to 0 and the distance is positive; for example, 25 km gives 30 minutes, shown as
        // 30分, and a non-zero time is left as it is.
        cheTransferToo.setOnClickListener{
            if(cheTransferToo.isChecked) {
                // 時速の所にデフォルト値（50km）を表示して、時間にセットする
                var ediKiro = dialogView.findViewById<EditText>(R.id.ediDistanceKiro)
                // Empty or non-numeric distance text counts as 0, which skips the default.
                var kiro: Int = ediKiro.getText().toString().toIntOrNull() ?: 0
                if(intGetTransferMinutesFromEditerText(dialogView) == 0 && kiro > 0) {
                    val dubDefaultKmh = 50.0
                    val strKmh = "%.1f".format(dubDefaultKmh) + "Km/時"
                    val ediKmh = dialogView.findViewById<EditText>(R.id.ediKmh)
                    ediKmh.setText(strKmh)
                    val intMinutes = (kiro * 60.0 / dubDefaultKmh).roundToInt()
                    val ediTime = dialogView.findViewById<EditText>(R.id.ediTime)
                    ediTime.setText(strConvertMinutesToHM(intMinutes))
                }
            } else {
                // 時間の所には前から入っていた時間を表示する
                val intTransferMinutes: Int? = arguments?.getInt("intTransferMinutes", 0)
                val strTranferTime = strConvertMinutesToHM(intTransferMinutes ?: 0)
                val ediTime = dialogView.findViewById<EditText>(R.id.ediTime)
                ediTime.setText(strTranferTime)
                if(intTransferMinutes == 0) {
                    val ediKmh = dialogView.findViewById<EditText>(R.id.ediKmh)
                    ediKmh.setText("---")
                }
            }
        }
    }

    /**
     * 移動時間のエディタを参照し、時間と分を分解して、分のみに変換
     */
    private fun intGetTransferMinutesFromEditerText(dialogView: View): Int {
        // Parses text in the form strConvertMinutesToHM writes: the hour number comes before 時 and
        // the minute number comes before 分. For 1時間15分 the hour is 1 and the minutes come from
        // index 3 to 5, which gives 75. A missing marker or a non-numeric part counts as 0.
        var ediTime = dialogView.findViewById<EditText>(R.id.ediTime)
        var strTransferTime = ediTime.getText()
        var intIndexHour: Int = strTransferTime.indexOf("時")
        var intHour: Int = 0
        if(intIndexHour >= 0) {
            var strHoure: String = strTransferTime.subSequence(0, intIndexHour).toString()
            intHour = strHoure.toIntOrNull() ?: 0
        }
        var intIndexMinutes = strTransferTime.indexOf("分")
        var intMinutes = 0
        if(intIndexMinutes >= 0) {
            var strMinutes: String
            var intStartIndex: Int = 0
            if(intIndexHour > 0) {
                // Skips the two characters of 時間 so the minute number starts right after them.
                intStartIndex = intIndexHour + 2
            }
            
            strMinutes = strTransferTime.subSequence(intStartIndex, intIndexMinutes).toString()
            intMinutes = strMinutes.toIntOrNull() ?: 0
        }
        val intTransferMinutes = intHour * 60 + intMinutes
        return intTransferMinutes
    }


    /**
     * Hours appear only from 60 minutes up, while minutes always appear: 75 gives 1時間15分, 45 gives
     * 45分 and 0 gives 0分.
     */
    private fun strConvertMinutesToHM(intMinutes: Int): String {
        var strResult: String = ""
        if(intMinutes >= 60) {
            strResult = (intMinutes / 60).toString() + "時間"
        }
        strResult = strResult + (intMinutes % 60) + "分"
        return strResult
    }

    /**
     * strAction is one of list, list_delete, modify or cansel, and intTrasferMinutes is the time
     * field parsed to minutes.
     */
    interface DialogListenner {
        fun onDialogReceive(
            strData: String,
            strAction: String,
            booChangeTransferTimeToo: Boolean,
            intTrasferMinutes: Int
        )
    }
}
