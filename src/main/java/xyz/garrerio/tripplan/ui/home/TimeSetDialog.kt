/*
 * Builds a dialog that shows a site's original time and an editable new time, both formatted as
 * "HH時MM分" from a four-digit HHMM integer in the arguments. The arguments supply the mode
 * ("arrival", "departure", or anything else for transfer), the site name, the time and, for
 * transfer, "departure_time". onCreateDialog inflates the layout, fills the labels and then wires
 * the clicks through voiEventListener. The new time can come from the current clock, from a nested
 * TimePickDialog, or from the original time. The decide button parses the shown text back into
 * HHMM and hands it, with a radio-button action code, to dialogListenner before dismissing.
 */
package xyz.garrerio.tripplan.ui.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import xyz.garrerio.tripplan.R

class TimeSetDialog:DialogFragment() {
    /**
     * The caller sets this before showing the dialog; when it is null, the decide button only
     * dismisses.
     */
    var dialogListenner: DialogListenner? = null  //本Dialog格Acitivtyへの橋渡しinterface

    /**
     * 住時刻を送り返すためのインタフェース（Acitivtyへ住時刻を引き渡す）
     */
    interface DialogListenner {
        /**
         * intHHMM is hours*100+minutes, so 9:05 arrives as 905; intAction is 0, 1 or 2 from
         * intGetActionNumberFromRadioButton.
         */
        fun onDialogReceive(intHHMM: Int, intAction: Int)
    }


    /**
     * The view is inflated without a parent because the AlertDialog supplies its own container;
     * the annotation silences the lint warning about that.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_time_set,null)

        val texMessageDialog = dialogView.findViewById<TextView>(R.id.texMessageDialog)
        // Any other value, including a missing key read as "???", falls through to the transfer
        // message.
        val strDeparcherOrArrival = arguments?.getString("deparcher_or_arrival","???")

        if (strDeparcherOrArrival == "arrival") {
            texMessageDialog.text = getString(R.string.message_arrival_dialog)
        }
        else if (strDeparcherOrArrival == "departure"){
            texMessageDialog.text = getString(R.string.message_departure_dialog)
        }
        else {
            texMessageDialog.text = getString(R.string.message_transfer_dialog)
        }



        /**
         * 引数から時刻（4桁）や施設名やフラグをとりだします
         */
        val _intTime = arguments?.getInt("time")      //設定時刻は4桁
        activity?.let {
            val strSiteTitle = arguments?.getString("site")     //施設名

            val texSite = dialogView.findViewById<TextView>(R.id.texSiteTitle)
            texSite.text = strSiteTitle

            // Both labels start from the same formatted time; later edits change only
            // _texTimeAfter, which the decide button reads.
            if( _intTime != null){
                val strTime = strConvert4digetHHMM(_intTime)

                val texTimeBefore = dialogView.findViewById<TextView>(R.id.texTimeBefore)
                texTimeBefore.text = strTime

                _texTimeAfter = dialogView.findViewById(R.id.texTimeAfter)
                _texTimeAfter.text = strTime
            }

            /**
             * 各種イベントを設定します
             */
            voiEventListener(dialogView, _intTime)

            // The layout's own TextViews act as buttons, so the builder sets none.
            return AlertDialog.Builder(it)
                .setView(dialogView)
                .create()
        }
        // This line is reached only when the fragment is not attached to an activity.
        throw IllegalStateException("Actiity is null")
    }


    /**
     * onCreateDialog assigns this when a time argument exists; the now checkbox and the picker
     * callback overwrite it, and the decide button reads it.
     */
    lateinit var _texTimeAfter:TextView
    lateinit var _cheNow:CheckBox


    /**
     * 各種イベントを設定します
     */
    private fun voiEventListener(dialogView: View, _intTime: Int?) {
        val intArgHHMM = _intTime   //変数がnullの場合がある

        _cheNow = dialogView.findViewById(R.id.cheNow)
        // Checking the box puts "now" into the new-time label; unchecking it restores the argument
        // time, or clears the label when there is none.
        _cheNow.setOnClickListener {
            Log.d("mylog","voiEventListener1")
            if (_cheNow.isChecked){
                val strDeparcherOrArrival = arguments?.getString("deparcher_or_arrival","???")
                // For transfer, the label shows the time elapsed since departure_time: now 14:10
                // is 850 minutes, 1230 is 750 minutes, and 100 minutes becomes 140, shown as
                // 01時40分.
                if (strDeparcherOrArrival == "transfer") {
                    //到着時間をセットする者の滞在時間
                    val calNow = Calendar.getInstance()

                    val intBigMinutes = calNow[Calendar.HOUR_OF_DAY] * 60 + calNow[Calendar.MINUTE]
                    val intSmallMInutes = (arguments?.getInt("departure_time") ?: 0) /100 * 60 + (arguments?.getInt("departure_time") ?: 0) %100

                    val intTransferMInutes = intBigMinutes - intSmallMInutes
                    val intHHMM = intTransferMInutes  /60 * 100 + intTransferMInutes % 60

                    _texTimeAfter.text = strConvert4digetHHMM(intHHMM)
                }
                else {
                    val calNow = Calendar.getInstance()
                    // For example, 8:07 becomes 807 and is shown as "08時07分".
                    val intHHMM = calNow[Calendar.HOUR_OF_DAY] * 100 + calNow[Calendar.MINUTE]
                    _texTimeAfter.text = strConvert4digetHHMM(intHHMM)
                }
            }
            else{
                _texTimeAfter.text = if (intArgHHMM != null) {
                    strConvert4digetHHMM(intArgHHMM)
                }
                else{
                    null
                }
            }
        }

        val texInputTimeBut = dialogView.findViewById<TextView>(R.id.texInputTimeBut)
        texInputTimeBut.setOnClickListener {
            voiArrivalTimeDialog(intArgHHMM)
            // Setting isChecked in code does not fire the checkbox's OnClickListener, so unticking
            // here leaves the picked time in place.
            _cheNow.isChecked = false
        }

        val texTimeAfter = dialogView.findViewById<TextView>(R.id.texTimeAfter)
        texTimeAfter.setOnClickListener {
            voiArrivalTimeDialog(intArgHHMM)
            _cheNow.isChecked = false
        }

        val texDecideBut = dialogView.findViewById<TextView>(R.id.texDecideBut)
        texDecideBut.setOnClickListener {
            // Removing 時 and 分 turns "08時07分" into "0807", which parses as 807; if parsing fails,
            // the argument time is kept.
            val strTime = (_texTimeAfter.text as String).replace("時","").replace("分","")
            var intTime = intArgHHMM as Int
            strTime.toIntOrNull()?.let { intTime = it }
            val intAction = intGetActionNumberFromRadioButton(dialogView)

            dialogListenner?.onDialogReceive(intTime, intAction)
            dismiss()
        }

        val texCancelBut = dialogView.findViewById<TextView>(R.id.texCancelBut)
        texCancelBut.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This returns the difference in minutes between the two times of day, ignoring the date;
     * 10:30 against 9:45 gives 45.
     */
    private fun intDifferentMinutes(calBig: Calendar, calSmall: Calendar): Int {
        val intBigHour = calBig[Calendar.HOUR_OF_DAY]
        val intBigMinues = calBig[Calendar.MINUTE]
        val intBigHoureMinutes = intBigHour * 60 + intBigMinues

        val intSmallHour = calSmall[Calendar.HOUR_OF_DAY]
        val intSmallMinues = calSmall[Calendar.MINUTE]
        val intSmallHoureMinutes = intSmallHour * 60 + intSmallMinues

        return intBigHoureMinutes - intSmallHoureMinutes
    }

    /**
     * Returns 1 for radShift and 2 for radStay, with radStay checked last; returns 0 when neither
     * is checked.
     */
    private fun intGetActionNumberFromRadioButton(dialogView: View): Int {
        var intAction = 0
        val radShift = dialogView.findViewById<RadioButton>(R.id.radShift)
        if (radShift.isChecked){intAction=1}
        val radStay = dialogView.findViewById<RadioButton>(R.id.radStay)
        if (radStay.isChecked){intAction=2}

        return intAction
    }


    /**
     * 4桁の数値をHHMM形式の文字列に変換して返します
     */
    private fun strConvert4digetHHMM(intTime: Int): String {
        // A zero is prefixed and the last two characters are kept, so 907 becomes "09" and "07",
        // giving "09時07分".
        val strHoure = ("0" + (intTime /100).toString()).substring(("0" + (intTime /100).toString()).length-2)
        val strMinutes = ("0" + (intTime % 100).toString()).substring(("0" + (intTime % 100).toString()).length-2)
        return "$strHoure" + "時" + "$strMinutes" + "分"
    }

    /**
     * Opens a TimePickDialog preset to intTime, or to now when it is null, and writes the chosen
     * time back into _texTimeAfter.
     */
    private fun voiArrivalTimeDialog(intTime: Int?) {
       /**
         * 時刻設定ダイアログ
         */
        val timePickDialog = TimePickDialog()

        val calNow = Calendar.getInstance()

        // Only the hour and minute are replaced; the date and seconds stay as read from the clock.
        if (intTime != null) {
            calNow[Calendar.HOUR_OF_DAY] = intTime / 100
            calNow[Calendar.MINUTE] = intTime % 100
        }

        timePickDialog._calender = calNow

        val listenner = object: TimePickDialog.DialogListenner{
            override fun onDialogReceive(intHourOfDay: Int, intMinute: Int) {
                _texTimeAfter.text = strConvert4digetHHMM(intHourOfDay * 100 + intMinute)
            }
        }

        timePickDialog.dialogListenner = listenner

        //TimePicker表示
        timePickDialog.show(childFragmentManager, "timePick")
    }
}
