/*
 * Shows a dialog for inserting a new site relative to one leg of a trip. It is built from fragment
 * arguments: the departure and arrival names, their HHMM integer times, the stay length in
 * minutes, and the leg's position in a list. Times are displayed as "HH時MM分" text and parsed back
 * to HHMM integers from the views, so the TextViews hold the working state. Ticking the
 * current-time box and choosing a time in the picker both go through one range check before the
 * added time is written. Switching the before/between/after radio button resets the added time
 * directly. The add button passes the checked radio id, the time and the place name to the
 * listener, then dismisses.
 */
package xyz.garrerio.tripplan.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import java.util.Calendar

import xyz.garrerio.tripplan.R

class AddSiteDialog : DialogFragment() {

    /**
     * Receives the add or cancel result; when null, both buttons only dismiss the dialog.
     */
    var dialogListenner: DialogListenner? = null

    /**
     * Arguments must be set before the dialog is shown, since every getInt here is forced with !!
     * and throws when arguments is null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val inflater = requireActivity().layoutInflater;
        val dialogView = inflater.inflate(R.layout.dialog_insert_site, null);

        val dialog = activity?.let {

            val texDeparturePlace = dialogView.findViewById<TextView>(R.id.texDeparTurePlace);
            texDeparturePlace.text = arguments?.getString("departure", " ");


            val texDepartTime = dialogView.findViewById<TextView>(R.id.texDepartTime);
            // HHMM integer, e.g. 905 is displayed as "09時05分".
            val intHHMM = arguments?.getInt("departure_time", 0)!!;
            texDepartTime.text = strHHMM(intHHMM);

            val texArrivalPlace = dialogView.findViewById<TextView>(R.id.texArrivalPlace);
            texArrivalPlace.text = arguments?.getString("arrival", " ");

            val texArrivalTime = dialogView.findViewById<TextView>(R.id.texArriveTime);
            texArrivalTime.text = strHHMM(arguments?.getInt("arrival_time", 0)!!);

            val texStayTimeInsertSiteDialog = dialogView.findViewById<TextView>(R.id.texStayTimeInsertSiteDialog);
            // The stay length arrives in plain minutes, not HHMM: 95 becomes "01時35分".
            val intStayMinutes = arguments?.getInt("intStayMinutes", 0) !!;
            var strStayTime = ("0" + intStayMinutes / 60).takeLast(2) + "時"
            strStayTime += ("0" + intStayMinutes % 60).takeLast(2) + "分"
            texStayTimeInsertSiteDialog.text = strStayTime;

            var strAdd_site = arguments?.getString("add_site", " ");
            val strDeparture = arguments?.getString("departure", " ");
            val strArrival = arguments?.getString("arrival", " ");
            // An add_site equal to either endpoint name is replaced by the default label, so the
            // name field never starts out showing the departure or arrival name.
            if ( strAdd_site == strDeparture || strAdd_site == strArrival) {
                strAdd_site = "追加地名"
            }
            val ediAddedPlace = dialogView.findViewById<TextView>(R.id.ediAddedPlace);
            ediAddedPlace.text = strAdd_site;

            val texAddedTime = dialogView.findViewById<TextView>(R.id.texAddedTime);
            // The added time starts at the departure time, which matches the between option
            // checked just below.
            texAddedTime.text = strHHMM(arguments?.getInt("departure_time", 0)!!);


            val radBetween = dialogView.findViewById<RadioButton>(R.id.radBetween);
            radBetween.isChecked = true;

            val intPosition = arguments?.getInt("intPosition", 0)!!;
            val intSize = arguments?.getInt("intSize", 0)!!;

            // For the first leg the before option is relabeled as adding at the top, and for the
            // last leg (intSize - 1) the after option is relabeled as adding at the end. With
            // intPosition 0 and intSize 1, both are relabeled.
            if (intPosition == 0) {
                val radBefore = dialogView.findViewById<RadioButton>(R.id.radBefore);
                radBefore.text = getString(R.string.add_top);
            }
            if (intPosition == intSize -1) {
                val radAfter = dialogView.findViewById<RadioButton>(R.id.radAfter);
                radAfter.text = getString(R.string.add_last);
            }

            val builder = AlertDialog.Builder(it);
            builder.setView(dialogView);

            // Listeners are attached to the inflated view before the dialog is created; they read
            // and write the views by id rather than through stored fields.
            voiEventListener(dialogView);

            builder.create();

        }?:throw IllegalStateException("Actiity is null");

        return dialog;

    }

    private fun voiEventListener(dialogView: View) {


        val cheInputNow = dialogView.findViewById<CheckBox>(R.id.cheInputNow);


        cheInputNow.setOnClickListener {


            // Only ticking does anything; unticking leaves the added time unchanged. A current
            // time that fails the range check unticks the box again.
            if (cheInputNow.isChecked) {

                val calNow = Calendar.getInstance();
                val intHourOfDay = calNow.get(Calendar.HOUR_OF_DAY);
                val intMinute = calNow.get(Calendar.MINUTE);

                voiCheckAndSetTexAddedTime(dialogView, intHourOfDay, intMinute)



            }



        }

        val radGAddPosition = dialogView.findViewById<RadioGroup>(R.id.radGAddPosition);

        radGAddPosition.setOnCheckedChangeListener(
            {
                    _, checkedId ->

                val strDepartTime = dialogView.findViewById<TextView>(R.id.texDepartTime).text.toString();
                val strArriveTime = dialogView.findViewById<TextView>(R.id.texArriveTime).text.toString();

                val texAddedTime = dialogView.findViewById<TextView>(R.id.texAddedTime);

                // Before and between both reset to the departure time text, while after derives
                // its time from the arguments instead of the views.
                if (checkedId == R.id.radBefore) {
                    texAddedTime.text = strDepartTime;
                } else if (checkedId == R.id.radBetween) {
                    texAddedTime.text = strDepartTime;
                } else if (checkedId == R.id.radAfter) {
                    voiCheAfterSetTexAddedtime(dialogView);
                }



            }
        );

        val texAddedTime = dialogView.findViewById<TextView>(R.id.texAddedTime);

        // Tapping the time opens a picker seeded with the time currently shown.
        texAddedTime.setOnClickListener {

            val texAddedTime = dialogView.findViewById<TextView>(R.id.texAddedTime);
            val intAddtime = intGetHHMMFromText(texAddedTime.text.toString());

            voiTimeDialog(dialogView, intAddtime);
        }

        val texAddButton = dialogView.findViewById<TextView>(R.id.texAddButton);
        texAddButton.setOnClickListener {

            val radGAddPosition = dialogView.findViewById<RadioGroup>(R.id.radGAddPosition);
            val intRaiobuttonId = radGAddPosition.checkedRadioButtonId;

            val texAddedTime = dialogView.findViewById<TextView>(R.id.texAddedTime);
            val intAddtime = intGetHHMMFromText(texAddedTime.text.toString());

            val ediAddedPlace = dialogView.findViewById<TextView>(R.id.ediAddedPlace);
            val strAddplace = ediAddedPlace.text;



            // The time is sent as an HHMM integer parsed from the shown text, so "11時15分" gives
            // 1115.
            dialogListenner?.onDialogReceive(intRaiobuttonId, intAddtime, strAddplace.toString());
            dismiss();


        }

        val texCanelButton = dialogView.findViewById<TextView>(R.id.texCanelButton);
        texCanelButton.setOnClickListener {
            // Cancel reports radio id 0, time 0 and a fixed name before dismissing.
            dialogListenner?.onDialogReceive(0,0, "dummy");
            dismiss();
        }

    }

    /**
     * When after is checked, the added time is arrival plus stay. For example, arrival_time 1030
     * is 630 minutes; adding a 45-minute stay gives 675, shown as "11時15分". Otherwise the arrival
     * time itself is shown. Totals past a day are not wrapped, so 1500 minutes shows "25時00分".
     */
    private fun voiCheAfterSetTexAddedtime(dialogView: View) {
        val radAfter = dialogView.findViewById<RadioButton>(R.id.radAfter);

        if (radAfter.isChecked) {
            val texAddedTime = dialogView.findViewById<TextView>(R.id.texAddedTime);
            val intHHMM = arguments?.getInt("arrival_time", 0)!!;
            val intArrialMinute = (intHHMM / 100) * 60 + intHHMM % 100;
            val intStayMinutes = arguments?.getInt("intStayMinutes", 0)!!;
            val intAddMinutes = intArrialMinute + intStayMinutes;

            var strAddTime = ("0" + intAddMinutes / 60).takeLast(2) + "時";
            strAddTime += ("0" + intAddMinutes % 60).takeLast(2) + "分";
            texAddedTime.text = strAddTime;

        } else {
            val texAddedTime = dialogView.findViewById<TextView>(R.id.texAddedTime);
            val intHHMM = arguments?.getInt("arrival_time", 0)!!;
            val intArrialMinute = (intHHMM / 100) * 60 + intHHMM % 100;

            var strAddTime = ("0" + intArrialMinute / 60).takeLast(2) + "時";
            strAddTime += ("0" + intArrialMinute % 60).takeLast(2) + "分";
            texAddedTime.text = strAddTime;
        }
    }

    // Parses text like "HH時MM分" into an HHMM integer
    private fun intGetHHMMFromText(strTime: String): Int {

        // Each part falls back to 0 when its marker is missing or the text before it is not a
        // number. For "09時05分", 時 is at index 2 and 分 at index 5, giving 9 and 5, so the result is
        // 905.
        var intIndexHour = strTime.indexOf("時");
        var intHour = 0;
        if (intIndexHour >= 0) {
            var strHoure = strTime.substring(0, intIndexHour);
            intHour = strHoure.toIntOrNull() ?: 0;
        }

        val intIndexMinutes = strTime.indexOf("分");
        var intMinutes = 0
        if (intIndexMinutes >= 0) {
            val intStartIndex = if (intIndexHour > 0) {intIndexHour + 1} else  {0}
            val strMinutes = strTime.substring(intStartIndex, intIndexMinutes);
            intMinutes = strMinutes.toIntOrNull() ?: 0;
        }

        // Combining as hour * 100 + minute keeps HHMM order equal to clock order as long as
        // minutes stay under 60, which the range checks rely on.
        val intHHMM = intHour * 100 + intMinutes;

        return intHHMM

    }

    /**
     * Result callback carrying the checked radio button id, the HHMM time and the place name.
     */
    interface DialogListenner {
        fun onDialogReceive(intRaiobuttonId: Int, intAddtime: Int, strAddplace: String)

    }

    /**
     * Sets the calendar's hour and minute from the HHMM value, so 1115 sets 11 and 15; a null time
     * leaves the current time.
     */
    private fun voiTimeDialog(dialogView: View, intTime: Int?) {
        val timePickDialog = TimePickDialog();

        val calNow = Calendar.getInstance();
        if (intTime != null) {
            calNow.set(Calendar.HOUR_OF_DAY, intTime / 100);
            calNow.set(Calendar.MINUTE, intTime % 100);
        }

        timePickDialog._calender = calNow;
        timePickDialog.dialogListenner = object : TimePickDialog.DialogListenner {
            override fun onDialogReceive(intHourOfDay: Int, intMinute: Int) {

                // The picked time goes through the same range check as the current-time box.
                voiCheckAndSetTexAddedTime(dialogView, intHourOfDay, intMinute);

            }
        }

        timePickDialog.show(childFragmentManager, "timePick");
    }

    /**
     * Accepts a time only if it fits the chosen position, comparing HHMM integers. A rejected time
     * shows a caution, leaves the added time as it is and unticks the current-time box. With no
     * radio button checked, nothing is written and the box is unticked.
     */
    private fun voiCheckAndSetTexAddedTime(dialogView: View, intHourOfDay: Int, intMinute: Int) {

        var booWriteTextView = false;

        val radGAddPosition = dialogView.findViewById<RadioGroup>(R.id.radGAddPosition);
        val intRaiobuttonId = radGAddPosition.checkedRadioButtonId;

        if (intRaiobuttonId == R.id.radBefore) {

            val texDepartTime = dialogView.findViewById<TextView>(R.id.texDepartTime);
            val intDepartTime = intGetHHMMFromText(texDepartTime.text.toString());
            // As the first item, before means at or earlier than the departure; otherwise the time
            // must be at or after the departure.
            val intPosition = arguments?.getInt("intPosition", 0)!!;
            if (intPosition == 0) {
                if (intHourOfDay * 100 + intMinute <= intDepartTime) {
                    booWriteTextView = true;
                } else {
                    voiShowCaution(R.string.caution_before);
                    booWriteTextView = false;
                }

            } else {
                if (intHourOfDay * 100 + intMinute >= intDepartTime) {
                    booWriteTextView = true;
                } else {
                    voiShowCaution(R.string.caution_after);
                    booWriteTextView = false;
                }
            }

        }

        if (intRaiobuttonId == R.id.radBetween) {

            val texDepartTime = dialogView.findViewById<TextView>(R.id.texDepartTime);
            val intDepartTime = intGetHHMMFromText(texDepartTime.text.toString());
            val texArriveTime = dialogView.findViewById<TextView>(R.id.texArriveTime);
            val intArriveTime = intGetHHMMFromText(texArriveTime.text.toString());

            // Both ends are inclusive: with departure 900 and arrival 1030, both 900 and 1030
            // pass, while 1031 fails.
            if (intHourOfDay * 100 + intMinute >= intDepartTime && intHourOfDay * 100 + intMinute <= intArriveTime) {
                booWriteTextView = true;
            } else {
                voiShowCaution(R.string.caution_between);
                booWriteTextView = false;
            }

        }

        if (intRaiobuttonId == R.id.radAfter) {

            val texArriveTime = dialogView.findViewById<TextView>(R.id.texArriveTime);
            val intArriveTime = intGetHHMMFromText(texArriveTime.text.toString());
            // The earliest allowed time is arrival plus stay. "10時30分" and "00時45分" give 630 + 45
            // = 675 minutes, which converts back to HHMM 1115, so 1100 is refused and 1115 is
            // accepted.
            val intArrivalMinutes = intArriveTime / 100 * 60 + intArriveTime % 100;
            val texStayTimeInsertSiteDialog = dialogView.findViewById<TextView>(R.id.texStayTimeInsertSiteDialog);
            val intStayTime = intGetHHMMFromText(texStayTimeInsertSiteDialog.text.toString());
            val intStayMinutes = intStayTime / 100 * 60 + intStayTime % 100;
            val intNextDepartureHHMM = (intArrivalMinutes + intStayMinutes) / 60 * 100 +
                (intArrivalMinutes + intStayMinutes) % 60;

            if (intHourOfDay * 100 + intMinute >= intNextDepartureHHMM) {
                booWriteTextView = true;
            } else {
                voiShowCaution(R.string.caution_after);
                booWriteTextView = false;
            }

        }

        if (booWriteTextView) {
            val texAddedTime = dialogView.findViewById<TextView>(R.id.texAddedTime);
            texAddedTime.text = strHHMM(intHourOfDay  * 100 + intMinute);
        } else {
            val cheInputNow = dialogView.findViewById<CheckBox>(R.id.cheInputNow);
            cheInputNow.isChecked = false;
        }

    }

    /**
     * Shows a message dialog titled 注意 with the given string resource; its listener ignores the
     * reply.
     */
    private fun voiShowCaution(intMessage: Int) {
        val bundle = Bundle();
        bundle.putString("title", "注意");
        bundle.putString("message", getString(intMessage));

        val messageDialog = MessageDialog();
        messageDialog.arguments = bundle;

        messageDialog.show(childFragmentManager, "messageDialog")

        messageDialog.dialogListenner = object : MessageDialog.DialogListenner {
            override fun onDialogReceive(strAction: String) {
            }
        }


    }

    /**
     * Zero-pads each half to two digits: 905 gives "09時05分" and 0 gives "00時00分". Because
     * takeLast(2) keeps only two digits, an hour part of 100 or more loses its leading digit.
     */
    private fun strHHMM(intHHMM: Int): String {
        var strResult = ("0" + intHHMM / 100).takeLast(2) + "時"
        strResult += ("0" + intHHMM % 100).takeLast(2) + "分"

        return strResult
    }
}
