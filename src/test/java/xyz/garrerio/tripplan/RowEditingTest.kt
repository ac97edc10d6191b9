/*
 * Robolectric tests that drive the trip screen's row editing as a user would, tapping cells and
 * dialog buttons. They then compare shown(), the rows as the RecyclerView displays them, with
 * stored(), the same rows read back from trip.php. Each test seeds lines through line() and opens
 * a title. It then works through helpers in a fixed order: cell opens a dialog, dialog() returns
 * the topmost one, and pickTime or click finishes it. Expected strings are worked out from the
 * seeded times, so a change in how stays, transfers or order numbers are computed shows up in both
 * lists.
 */
package xyz.garrerio.tripplan

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xyz.garrerio.tripplan.ui.home.DatabaseHelper
import xyz.garrerio.tripplan.ui.home.SiteListFragment
import xyz.garrerio.tripplan.ui.home.TripAdapter
import xyz.garrerio.tripplan.ui.siteListEdit.SiteListChangeFragment

@RunWith(RobolectricTestRunner::class)
class RowEditingTest : TestApp() {

    /** Three lines of 北海道 on 2026/8/1, opened on the trip screen. */
    private fun openTrip() {
        // Each line gives user, title, date, order number, departure, arrival, both times,
        // distance, transfer minutes and stay minutes. The stays link the rows: 10:30 plus 30
        // minutes is the next 11:00 departure.
        line("u1", "北海道", "2026/8/1", 100, "札幌", "小樽", "9:00", "10:30", 100, 90, 30)
        line("u1", "北海道", "2026/8/1", 200, "小樽", "余市", "11:00", "11:45", 50, 45, 15)
        line("u1", "北海道", "2026/8/1", 300, "余市", "倶知安", "12:00", "13:00", 40, 60, 0)
        open("北海道")
    }

    /**
     * The order matches the strings built by shown() and stored(), so the two lists compare
     * directly.
     */
    private val columns = listOf(R.id.texDeparture, R.id.texDepartureTime, R.id.texArrival, R.id.texArrivalTime,
        R.id.texDistance, R.id.texTransferTime, R.id.texStayTime)

    /** Each row as "departure time arrival time distance transfer stay". */
    private fun shown(): List<String> =
        rows(trip()._binding!!.tripRecyclerView).map { row -> columns.joinToString(" ") { text(row, it).trim() } }

    /** What the stand-in holds for the trip, as the trip screen would show it. */
    private fun storedLines(title: String, date: String): List<JSONObject> {
        // Asks trip.php for the user's rows with action select; the reply holds them in the
        // SQL_DATA array.
        val reply = JSONObject(post("trip.php", "userID" to "u1", "action" to "select", "title" to title,
            "trip_date" to date)).getJSONArray("SQL_DATA")
        return (0 until reply.length()).map { reply.getJSONObject(it) }
    }

    private fun stored(title: String = "北海道", date: String = "2026/8/1"): List<String> {
        return storedLines(title, date).map {
            // Times are characters 11 to 15 of the stored date-time. Minute counts become HH:MM,
            // for example 90 → "01:30", to match the columns of shown().
            listOf(it.getString("departure"), it.getString("departure_time").substring(11, 16), it.getString("arrival"),
                it.getString("arrival_time").substring(11, 16), it.getInt("distance_kiro"),
                "%02d:%02d".format(it.getInt("transfer_minutes") / 60, it.getInt("transfer_minutes") % 60),
                "%02d:%02d".format(it.getInt("stay_minutes") / 60, it.getInt("stay_minutes") % 60)).joinToString(" ")
        }
    }

    /**
     * Finds the row among the RecyclerView's current rows and taps the cell with that id, which
     * opens that cell's dialog.
     */
    private fun cell(row: Int, id: Int) = click(rows(trip()._binding!!.tripRecyclerView)[row].findViewById(id))

    /** Taps the site cell, types the name into the site dialog and taps the button. */
    private fun siteDialog(row: Int, id: Int, name: String, button: Int) {
        cell(row, id)
        // The name is set directly on ediSite before the chosen button reads it.
        dialog().findViewById<TextView>(R.id.ediSite).text = name
        click(dialog().findViewById(button))
    }

    private fun pickTime(hour: Int, minute: Int) {
        // Only the positive button makes the dialog deliver the time; updateTime alone just moves
        // the picker.
        val picker = dialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** Types into the dialog's field as a user does, in place. */
    private fun type(id: Int, text: String) {
        val field = dialog().findViewById<EditText>(id).text
        // Replacing the content of the field's Editable keeps the same text object, so listeners
        // on the field react as they would to typing.
        field.replace(0, field.length, text)
    }

    /** Ticks a "now" box and returns the times it may show: the minute before and after the tick. */
    private fun clickNow(box: View): List<String> {
        // Reading the clock before and after the tap gives both minutes the box may use if the
        // minute turns in between.
        val before = Calendar.getInstance()
        click(box)
        return listOf(before, Calendar.getInstance())
            .map { "%02d時%02d分".format(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) }
    }

    private fun dialogText(id: Int) = dialog().findViewById<TextView>(id).text.toString()

    @Test
    fun siteRenameAndChange() {
        openTrip()
        // Renaming with texOlterSiteName changes the name in both rows that share the site, row
        // 0's arrival and row 1's departure. Every time and distance stays as it was.
        siteDialog(0, R.id.texArrival, "南小樽", R.id.texOlterSiteName)
        val renamed = listOf("札幌 09:00 南小樽 10:30 100 01:30 00:30", "南小樽 11:00 余市 11:45 50 00:45 00:15",
            "余市 12:00 倶知安 13:00 40 01:00 00:00")
        assertEquals(renamed, shown())
        assertEquals(renamed, stored())
        // Changing the site with texChangeSite clears the legs on both sides, so their distances
        // and transfers become 0 and row 0 arrives at its 09:00 departure. Row 2 then leaves at
        // 09:15, row 1's 09:00 arrival plus its 15-minute stay, and arrives at 10:15 after its
        // 60-minute transfer.
        siteDialog(1, R.id.texDeparture, "蘭島", R.id.texChangeSite)
        val changed = listOf("札幌 09:00 蘭島 09:00 0 00:00 00:00", "蘭島 09:00 余市 09:00 0 00:00 00:15",
            "余市 09:15 倶知安 10:15 40 01:00 00:00")
        assertEquals(changed, shown())
        assertEquals(changed, stored())
    }

    @Test
    fun siteList() {
        openTrip()
        // The sites are added through trip_site.php first, so the list opened from the dialog has
        // entries.
        post("trip_site.php", "userID" to "u1", "action" to "insert", "site" to "ニセコ")
        post("trip_site.php", "userID" to "u1", "action" to "insert", "site" to "洞爺")
        siteDialog(2, R.id.texArrival, "倶知安", R.id.texList)
        val sites = (screen() as SiteListFragment)._binding!!
        assertEquals(listOf("ニセコ", "洞爺"), names(sites.recSiteList))
        // Cancelling the list returns to the site dialog with the typed name still in place.
        click(sites.butSiteCancel)
        assertEquals("倶知安", dialogText(R.id.ediSite))
        click(dialog().findViewById(R.id.texList))
        val search = (screen() as SiteListFragment)._binding!!
        // Searching for ニ leaves only ニセコ in the list.
        search.editTextText.setText("ニ")
        click(search.texSearch)
        assertEquals(listOf("ニセコ"), names(search.recSiteList))
        click(rows(search.recSiteList)[0].findViewById(R.id.texSiteName))
        assertEquals("ニセコ", dialogText(R.id.ediSite))
        click(dialog().findViewById(R.id.texChangeSite))
        // Row 2's arrival becomes ニセコ. As with any site change, its distance and transfer are
        // cleared, so the arrival equals the 12:00 departure.
        assertEquals("余市 12:00 ニセコ 12:00 0 00:00 00:00", shown()[2])
    }

    @Test
    fun siteMapMemoCancel() {
        openTrip()
        val before = stored()
        siteDialog(0, R.id.texDeparture, "札幌駅", R.id.texMap)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds 小樽, row 0's arrival, not the typed 札幌駅, and a map activity is
        // started with a geo URI.
        assertEquals("小樽", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("geo:0,0?q=%E6%9C%AD%E5%B9%8C%E9%A7%85", shadowOf(activity).nextStartedActivity.data.toString())
        siteDialog(0, R.id.texDeparture, "札幌駅", R.id.texMemo)
        // Map, memo and cancel all leave the rows unchanged on screen and in storage.
        siteDialog(0, R.id.texDeparture, "札幌駅", R.id.texCancelSite)
        assertEquals(before, shown())
        assertEquals(before, stored())
    }

    /** The add-site dialog of that row's site cell. */
    private fun addSite(row: Int, id: Int, name: String): Dialog {
        siteDialog(row, id, name, R.id.texAddSite)
        return dialog()
    }

    @Test
    fun addSiteBetween() {
        openTrip()
        val add = addSite(0, R.id.texDeparture, "円山")
        // The add dialog starts at the tapped row's departure time.
        assertEquals("09時00分", add.findViewById<TextView>(R.id.texAddedTime).text.toString())
        click(add.findViewById(R.id.texAddedTime))
        pickTime(11, 0)
        // 11:00 lies after row 0's 10:30 arrival, so placing the site between the row's ends is
        // refused with caution_between. OK closes only the message, not the add dialog.
        assertEquals(activity.getString(R.string.caution_between), dialogText(R.id.texMessage))
        click(dialog().findViewById(R.id.texOK))
        click(add.findViewById(R.id.texAddedTime))
        pickTime(10, 0)
        click(add.findViewById(R.id.texAddButton))
        // 10:00 splits row 0 into legs of 60 and 30 minutes, both with distance 0. The 30-minute
        // stay moves to the second leg, and later rows are untouched.
        val split = listOf("札幌 09:00 円山 10:00 0 01:00 00:00", "円山 10:00 小樽 10:30 0 00:30 00:30",
            "小樽 11:00 余市 11:45 50 00:45 00:15", "余市 12:00 倶知安 13:00 40 01:00 00:00")
        assertEquals(split, shown())
        assertEquals(split, stored())
    }

    @Test
    fun addSiteFirstAndLast() {
        openTrip()
        var add = addSite(0, R.id.texDeparture, "円山")
        assertEquals(activity.getString(R.string.add_top), add.findViewById<TextView>(R.id.radBefore).text.toString())
        click(add.findViewById(R.id.radBefore))
        click(add.findViewById(R.id.texAddedTime))
        pickTime(8, 0)
        click(add.findViewById(R.id.texAddButton))
        // Adding before the first row at 08:00 gives a new first leg that ends at the old 09:00
        // departure.
        assertEquals("円山 08:00 札幌 09:00 0 01:00 00:00", stored()[0])
        assertEquals(4, shown().size)

        add = addSite(3, R.id.texArrival, "ニセコ")
        assertEquals(activity.getString(R.string.add_last), add.findViewById<TextView>(R.id.radAfter).text.toString())
        click(add.findViewById(R.id.radAfter))
        // The after position starts at the last arrival, 13:00, so 12:30 comes before it and is
        // refused with caution_after.
        assertEquals("13時00分", add.findViewById<TextView>(R.id.texAddedTime).text.toString())
        click(add.findViewById(R.id.texAddedTime))
        pickTime(12, 30)
        assertEquals(activity.getString(R.string.caution_after), dialogText(R.id.texMessage))
        click(add.findViewById(R.id.texAddedTime))
        pickTime(14, 0)
        click(add.findViewById(R.id.texAddButton))
        // The new last leg runs from 13:00 to 14:00 and is the fifth row.
        assertEquals("倶知安 13:00 ニセコ 14:00 0 01:00 00:00", shown()[4])
        assertEquals(shown(), stored())
    }

    @Test
    fun addSiteNowBox() {
        // A line from 0:00 to 23:59 keeps the current time inside the row whenever the test runs.
        line("u1", "終日", "2026/8/2", 100, "札幌", "函館", "0:00", "23:59", 300, 1439, 0)
        open("終日")
        val add = addSite(0, R.id.texDeparture, "長万部")
        val now = clickNow(add.findViewById(R.id.cheInputNow))
        // The time shown must be one of the two minutes read around the tick.
        assertTrue(add.findViewById<TextView>(R.id.texAddedTime).text.toString() in now)
        assertTrue(add.findViewById<CheckBox>(R.id.cheInputNow).isChecked)
    }

    @Test
    fun deleteFirstAndLast() {
        openTrip()
        // Deleting the first site drops row 0. The next row takes its 09:00 departure, so every
        // later time moves two hours earlier.
        siteDialog(0, R.id.texDeparture, "札幌", R.id.texdeletesite)
        assertEquals(listOf("小樽 09:00 余市 09:45 50 00:45 00:15", "余市 10:00 倶知安 11:00 40 01:00 00:00"), shown())
        assertEquals(shown(), stored())
        siteDialog(1, R.id.texArrival, "倶知安", R.id.texdeletesite)
        // Deleting the last arrival drops the last row.
        assertEquals(listOf("小樽 09:00 余市 09:45 50 00:45 00:15"), stored())
    }

    @Test
    fun deleteMiddle() {
        openTrip()
        siteDialog(1, R.id.texDeparture, "小樽", R.id.texdeletesite)
        // Deleting a middle site joins rows 0 and 1. The distances add to 150, the transfer is the
        // span from 09:00 to 11:45, which is 165 minutes, and row 1's 15-minute stay remains.
        assertEquals(listOf("札幌 09:00 余市 11:45 150 02:45 00:15", "余市 12:00 倶知安 13:00 40 01:00 00:00"), stored())
        assertEquals(stored(), shown())
        // A fourth line is posted. Picking item 0 of the list opened from texTripDate, then
        // idling, reloads the rows so the new line appears.
        line("u1", "北海道", "2026/8/1", 400, "倶知安", "ニセコ", "13:30", "14:00", 20, 30, 0)
        click(trip()._binding!!.texTripDate)
        shadowOf(dialog() as AlertDialog).clickOnItem(0)
        idle()
        siteDialog(1, R.id.texArrival, "倶知安", R.id.texdeletesite)
        // The distances add to 60, and the transfer is the span from 12:00 to 14:00, 120 minutes.
        // It is not 60 + 30, because the added line leaves 30 minutes after the 13:00 arrival.
        assertEquals(listOf("札幌 09:00 余市 11:45 150 02:45 00:15", "余市 12:00 ニセコ 14:00 60 02:00 00:00"), stored())
    }

    /** Sets the time in the time dialog through its picker, then the way later lines change. */
    private fun timeDialog(row: Int, id: Int, hour: Int, minute: Int, how: Int) {
        cell(row, id)
        // The time dialog is held in set, since dialog() returns the picker while the picker is
        // open.
        val set = dialog()
        click(set.findViewById(R.id.texInputTimeBut))
        pickTime(hour, minute)
        click(set.findViewById(how))
        click(set.findViewById(R.id.texDecideBut))
    }

    @Test
    fun departureAndArrivalTimes() {
        openTrip()
        // radShift moves everything after the edit. Row 0's stay grows to 60 minutes to reach
        // 11:30, and rows 1 and 2 move 30 minutes later.
        timeDialog(1, R.id.texDepartureTime, 11, 30, R.id.radShift)
        assertEquals(listOf("札幌 09:00 小樽 10:30 100 01:30 01:00", "小樽 11:30 余市 12:15 50 00:45 00:15",
            "余市 12:30 倶知安 13:30 40 01:00 00:00"), stored())
        // radStay keeps the later rows. The 12:00 arrival cuts the transfer to 30 minutes and
        // lengthens the stay to 30, so row 2 still leaves at 12:30.
        timeDialog(1, R.id.texArrivalTime, 12, 0, R.id.radStay)
        assertEquals("小樽 11:30 余市 12:00 50 00:30 00:30", stored()[1])
        // An earlier departure under radStay keeps row 1's 30-minute transfer, so the row arrives
        // at 11:30. The stays before and after absorb the change, becoming 30 and 60 minutes.
        timeDialog(1, R.id.texDepartureTime, 11, 0, R.id.radStay)
        assertEquals(listOf("札幌 09:00 小樽 10:30 100 01:30 00:30", "小樽 11:00 余市 11:30 50 00:30 01:00",
            "余市 12:30 倶知安 13:30 40 01:00 00:00"), stored())
        assertEquals(stored(), shown())
    }

    @Test
    fun timeDialogNowBox() {
        openTrip()
        cell(0, R.id.texArrivalTime)
        // The dialog opens with the cell's time. Ticking cheNow puts the current minute in
        // texTimeAfter, and unticking restores 10時30分.
        assertEquals("10時30分", dialogText(R.id.texTimeBefore))
        assertTrue(dialogText(R.id.texTimeAfter) in clickNow(dialog().findViewById(R.id.cheNow)))
        click(dialog().findViewById(R.id.cheNow))
        assertEquals("10時30分", dialogText(R.id.texTimeAfter))
    }

    @Test
    fun transferTime() {
        openTrip()
        cell(0, R.id.texTransferTime)
        assertEquals("01時30分", dialogText(R.id.texTimeBefore))
        click(dialog().findViewById(R.id.texCancelBut))
        // A 60-minute transfer under radShift moves row 0's arrival to 10:00 and every later row
        // 30 minutes earlier.
        timeDialog(0, R.id.texTransferTime, 1, 0, R.id.radShift)
        assertEquals(listOf("札幌 09:00 小樽 10:00 100 01:00 00:30", "小樽 10:30 余市 11:15 50 00:45 00:15",
            "余市 11:30 倶知安 12:30 40 01:00 00:00"), stored())
        // Under radStay the 30-minute transfer ends row 1 at 11:00, and its stay grows from 15 to
        // 30 minutes, so row 2 still leaves at 11:30.
        timeDialog(1, R.id.texTransferTime, 0, 30, R.id.radStay)
        assertEquals(listOf("札幌 09:00 小樽 10:00 100 01:00 00:30", "小樽 10:30 余市 11:00 50 00:30 00:30",
            "余市 11:30 倶知安 12:30 40 01:00 00:00"), stored())
        assertEquals(stored(), shown())
    }

    @Test
    fun distance() {
        // This row is seeded before openTrip and has distance 0; its distance dialog hides both
        // past-data buttons.
        line("u1", "北海道", "2026/8/1", 400, "倶知安", "ニセコ", "13:30", "14:00", 0, 30, 0)
        openTrip()
        cell(3, R.id.texDistance)
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.texPastDataButton).visibility)
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.texPastDataDeleteButton).visibility)
        click(dialog().findViewById(R.id.texDistanceCancel))

        cell(0, R.id.texDistance)
        assertEquals("1時間30分", dialogText(R.id.ediTime))
        assertEquals(View.VISIBLE, dialog().findViewById<View>(R.id.texPastDataButton).visibility)
        // A new distance alone changes only the distance column; the transfer and times stay.
        type(R.id.ediDistanceKiro, "120")
        click(dialog().findViewById(R.id.texModify))
        assertEquals("札幌 09:00 小樽 10:30 120 01:30 00:30", stored()[0])

        cell(0, R.id.texDistance)
        // With cheTransferToo ticked, 2時間0分 is applied as 120 minutes. The arrival becomes 11:00,
        // and row 1 moves 30 minutes later.
        dialog().findViewById<TextView>(R.id.ediTime).text = "2時間0分"
        click(dialog().findViewById(R.id.cheTransferToo))
        click(dialog().findViewById(R.id.texModify))
        assertEquals(listOf("札幌 09:00 小樽 11:00 120 02:00 00:30", "小樽 11:30 余市 12:15 50 00:45 00:15"),
            stored().take(2))

        cell(0, R.id.texDistance)
        click(dialog().findViewById(R.id.texPastDataButton))
        val list = dialog() as AlertDialog
        // Each entry pairs a saved distance and time with their speed, for example 100 km in 90
        // minutes → 66.7 km/h.
        assertEquals(listOf("100Km 1時間30分　(66.7Km/時)", "120Km 1時間30分　(80.0Km/時)", "120Km 2時間0分　(60.0Km/時)"),
            items(list))
        shadowOf(list).clickOnItem(0)
        idle()
        // The list was opened without cheTransferToo, so only the distance 100 is applied and the
        // 02:00 transfer remains.
        assertEquals("札幌 09:00 小樽 11:00 100 02:00 00:30", stored()[0])

        cell(0, R.id.texDistance)
        click(dialog().findViewById(R.id.texPastDataDeleteButton))
        shadowOf(dialog() as AlertDialog).clickOnItem(1)
        idle()
        click(dialog().findViewById(R.id.texPastDataButton))
        val left = dialog() as AlertDialog
        // The deleted 120 km / 1:30 entry is gone. The 100 km / 2:00 pair made by the previous
        // step now appears at 50.0 km/h.
        assertEquals(listOf("100Km 1時間30分　(66.7Km/時)", "120Km 2時間0分　(60.0Km/時)", "100Km 2時間0分　(50.0Km/時)"),
            items(left))
        left.dismiss()

        cell(3, R.id.texDistance)
        dialog().findViewById<TextView>(R.id.ediTime).text = "0分"
        type(R.id.ediDistanceKiro, "50")
        click(dialog().findViewById(R.id.cheTransferToo))
        // For 50 km, ticking the box fills the time and speed fields, and Modify then moves the
        // arrival to 14:30.
        assertEquals("1時間0分", dialogText(R.id.ediTime))
        assertEquals("50.0Km/時", dialogText(R.id.ediKmh))
        click(dialog().findViewById(R.id.texModify))
        assertEquals("倶知安 13:30 ニセコ 14:30 50 01:00 00:00", stored()[3])
        assertEquals(stored(), shown())
    }

    @Test
    fun speed() {
        openTrip()
        cell(0, R.id.texKmh)
        // The dialog shows 66.7, which is 100 km over 90 minutes. Entering 50 gives 120 minutes,
        // so the arrival becomes 11:00 and the later rows move 30 minutes later.
        assertEquals(activity.getString(R.string.title_kmh), dialogText(R.id.texNumTitle))
        assertEquals("66.7", dialogText(R.id.ediTextNumber))
        dialog().findViewById<TextView>(R.id.ediTextNumber).text = "50"
        click((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(listOf("札幌 09:00 小樽 11:00 100 02:00 00:30", "小樽 11:30 余市 12:15 50 00:45 00:15",
            "余市 12:30 倶知安 13:30 40 01:00 00:00"), stored())
        assertEquals(stored(), shown())
        cell(0, R.id.texKmh)
        // A speed of 0 is ignored, and row 0 stays as it was.
        dialog().findViewById<TextView>(R.id.ediTextNumber).text = "0"
        click((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("札幌 09:00 小樽 11:00 100 02:00 00:30", stored()[0])
    }

    @Test
    fun stay() {
        openTrip()
        cell(0, R.id.texStayTime)
        // The stay cell opens the picker directly. A 60-minute stay moves every later row 30
        // minutes later.
        pickTime(1, 0)
        assertEquals(listOf("札幌 09:00 小樽 10:30 100 01:30 01:00", "小樽 11:30 余市 12:15 50 00:45 00:15",
            "余市 12:30 倶知安 13:30 40 01:00 00:00"), stored())
        assertEquals(stored(), shown())
    }

    @Test
    fun savedLine() {
        hokkaido()
        open("北海道")
        controller.pause().stop().destroy()
        // After destroy, the local trip table's row with id 0 holds the opened title, date and
        // user. The next launch reads them back into the screen.
        val saved = DatabaseHelper(activity).readableDatabase
            .rawQuery("SELECT title, trip_date, userID FROM trip WHERE id = 0", null)
        saved.moveToFirst()
        assertEquals(listOf("北海道", "2026/8/1", "u1"), (0..2).map { saved.getString(it) })
        saved.close()
        launch()
        assertEquals("北海道", trip()._binding!!.texTripTitle.text.toString())
        assertEquals("2026/8/1", trip()._binding!!.texTripDate.text.toString())
        assertEquals(2, shown().size)
    }

    /** The date and past-distance lists while the activity is recreated, as on rotation. */
    @Test
    fun listDialogsRecreated() {
        openTrip()
        click(trip()._binding!!.texTripDate)
        // The activity is recreated while the date list is open, and again while the past-distance
        // list is open; the title and the rows survive both.
        activity = controller.recreate().get()
        idle()
        assertEquals("北海道", trip()._binding!!.texTripTitle.text.toString())
        cell(0, R.id.texDistance)
        click(dialog().findViewById(R.id.texPastDataButton))
        activity = controller.recreate().get()
        idle()
        assertEquals(stored(), shown())
    }

    /** With the servers gone, each screen's request fails, and the screens stay up. */
    @Test
    fun offline() {
        openTrip()
        val before = shown()
        // With both servers stopped, the stay edit leaves the rows unchanged and the past-data
        // button stays hidden. The site, title, site-edit and weather views also come up empty.
        server.stop()
        weather.stop()
        cell(0, R.id.texStayTime)
        pickTime(1, 0)
        assertEquals(before, shown())
        cell(0, R.id.texDistance)
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.texPastDataButton).visibility)
        click(dialog().findViewById(R.id.texDistanceCancel))
        siteDialog(0, R.id.texDeparture, "札幌", R.id.texList)
        assertEquals(emptyList<String>(), names((screen() as SiteListFragment)._binding!!.recSiteList))
        click((screen() as SiteListFragment)._binding!!.butSiteCancel)
        dialog().dismiss()
        click(trip()._binding!!.imgTitleList)
        assertEquals(emptyList<String>(), names(titleList().recTitleList))
        shadowOf(activity).clickMenuItem(R.id.nav_gallery)
        idle()
        val sites = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as SiteListChangeFragment
        assertEquals(emptyList<String>(), names(sites._binding!!.recSiteListEdit))
        shadowOf(activity).clickMenuItem(R.id.nav_weather)
        idle()
        val weatherScreen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.requireView()
        click(weatherScreen.findViewById(R.id.text_slideshow))
        assertEquals("", text(weatherScreen, R.id.texJson))
    }

    // The time texts, position checks, order numbers and shifts that row editing rests on.

    /** 規則 on 2026/8/3: 札幌 09:07 → 小樽 10:37 (90 km, 90 minutes, stay 135), 小樽 12:52 → 余市 13:22. */
    private fun openRules() {
        // Odd minutes make errors visible: 9:07 + 90 gives 10:37, and 10:37 + 135 gives 12:52, the
        // next departure.
        line("u1", "規則", "2026/8/3", 100, "札幌", "小樽", "9:07", "10:37", 90, 90, 135)
        line("u1", "規則", "2026/8/3", 200, "小樽", "余市", "12:52", "13:22", 30, 30, 0)
        open("規則")
    }

    @Test
    fun timeTexts() {
        val adapter = TripAdapter(ArrayList())
        // Minute counts format as signed HH:MM: -75 gives "-01:15", 75 gets a leading space, and
        // 6000 gives "100:00" with three hour digits.
        assertEquals(listOf("-01:15", " 01:15", "100:00"), listOf(-75, 75, 6000).map { adapter.strFormatHourMinutes(it) })
        openRules()
        cell(0, R.id.texDepartureTime)
        assertEquals("09時07分", dialogText(R.id.texTimeBefore))
        // Deciding without a new time keeps the row as it was seeded.
        click(dialog().findViewById(R.id.radShift))
        click(dialog().findViewById(R.id.texDecideBut))
        assertEquals("札幌 09:07 小樽 10:37 90 01:30 02:15", stored("規則", "2026/8/3")[0])

        val add = addSite(0, R.id.texDeparture, "円山")
        assertEquals("09時07分", add.findViewById<TextView>(R.id.texAddedTime).text.toString())
        // The add dialog shows row 0's 135-minute stay as 02時15分. radAfter moves the suggested
        // time to 12時52分, the next departure.
        assertEquals("02時15分", add.findViewById<TextView>(R.id.texStayTimeInsertSiteDialog).text.toString())
        click(add.findViewById(R.id.radAfter))
        assertEquals("12時52分", add.findViewById<TextView>(R.id.texAddedTime).text.toString())
        click(add.findViewById(R.id.texCanelButton))

        cell(0, R.id.texDistance)
        assertEquals("1時間30分", dialogText(R.id.ediTime))
        // 2時間5分 is 125 minutes, HHMM 205, so the arrival is 09:07 + 2:05 = 11:12. Then 45分 gives
        // 09:52.
        dialog().findViewById<TextView>(R.id.ediTime).text = "2時間5分"
        click(dialog().findViewById(R.id.cheTransferToo))
        click(dialog().findViewById(R.id.texModify))
        assertEquals("札幌 09:07 小樽 11:12 90 02:05 02:15", stored("規則", "2026/8/3")[0])
        cell(0, R.id.texDistance)
        dialog().findViewById<TextView>(R.id.ediTime).text = "45分"
        click(dialog().findViewById(R.id.cheTransferToo))
        click(dialog().findViewById(R.id.texModify))
        assertEquals("札幌 09:07 小樽 09:52 90 00:45 02:15", stored("規則", "2026/8/3")[0])
    }

    /** Picks the time in the add-site dialog at that position and returns what it then shows. */
    private fun tryTime(add: Dialog, position: Int, hour: Int, minute: Int): String {
        click(add.findViewById(position))
        click(add.findViewById(R.id.texAddedTime))
        pickTime(hour, minute)
        // A refused time opens a message dialog, which is closed with OK after its text is read.
        // An accepted time returns the add dialog's time text instead.
        return if (dialog().findViewById<View>(R.id.texMessage) != null)
            dialogText(R.id.texMessage).also { click(dialog().findViewById(R.id.texOK)) }
        else add.findViewById<TextView>(R.id.texAddedTime).text.toString()
    }

    @Test
    fun addSitePositionChecks() {
        openRules()
        var add = addSite(0, R.id.texDeparture, "円山")
        // Before the first row, 9:10 falls after the 9:07 departure and is refused, while 9:00 is
        // accepted.
        assertEquals(activity.getString(R.string.caution_before), tryTime(add, R.id.radBefore, 9, 10))
        assertEquals("09時00分", tryTime(add, R.id.radBefore, 9, 0))
        click(add.findViewById(R.id.texCanelButton))
        add = addSite(1, R.id.texDeparture, "塩谷")
        // From row 1, radBefore refuses 12:00 with caution_after and accepts 13:00. radBetween
        // refuses 13:30, which is past the 13:22 arrival. radAfter refuses 13:00 and accepts
        // 13:22, equal to the last arrival.
        assertEquals(activity.getString(R.string.caution_after), tryTime(add, R.id.radBefore, 12, 0))
        assertEquals("13時00分", tryTime(add, R.id.radBefore, 13, 0))
        assertEquals(activity.getString(R.string.caution_between), tryTime(add, R.id.radBetween, 13, 30))
        assertEquals("13時00分", tryTime(add, R.id.radBetween, 13, 0))
        assertEquals(activity.getString(R.string.caution_after), tryTime(add, R.id.radAfter, 13, 0))
        assertEquals("13時22分", tryTime(add, R.id.radAfter, 13, 22))
    }

    @Test
    fun orderNumbersAndShifts() {
        openRules()
        val add = addSite(0, R.id.texArrival, "朝里")
        assertEquals("13時50分", tryTime(add, R.id.radAfter, 13, 50))
        click(add.findViewById(R.id.texAddButton))
        // New rows get order numbers halfway into the gap: 150 between 100 and 200, then 175
        // between 150 and 200.
        assertEquals(listOf(100, 150, 175, 200), storedLines("規則", "2026/8/3").map { it.getInt("num") })
        // The two new legs last 58 minutes each, from 12:52 to 13:50 and back to 14:48. The former
        // second row therefore moves 116 minutes later.
        assertEquals(listOf("札幌 09:07 小樽 10:37 90 01:30 02:15", "小樽 12:52 朝里 13:50 0 00:58 00:00",
            "朝里 13:50 小樽 14:48 0 00:58 00:00", "小樽 14:48 余市 15:18 30 00:30 00:00"), stored("規則", "2026/8/3"))
        assertEquals(stored("規則", "2026/8/3"), shown())
    }
}

