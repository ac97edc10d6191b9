package xyz.garrerio.tripplan

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import xyz.garrerio.tripplan.ui.home.LoginDialog
import xyz.garrerio.tripplan.ui.siteListEdit.SiteListChangeFragment

@RunWith(RobolectricTestRunner::class)
class TripTest : TestApp() {

    private fun titles() = post("trip_title.php", "userID" to "u1", "action" to "none", "search" to "")

    @Test
    fun logIn() {
        hokkaido()
        line("u2", "九州", "2026/8/2", 100, "博多", "熊本", "9:00", "10:30", 100, 90, 0)
        launch()
        activity = controller.recreate().get()
        idle()
        assertEquals(1, home().childFragmentManager.fragments.count { it is LoginDialog })
        dialog().findViewById<TextView>(R.id.ediUserId).text = "u1"
        dialog().findViewById<TextView>(R.id.ediPassword).text = "secret"
        click(dialog().findViewById(R.id.texLoginButton))
        assertEquals("u1", home().strGetInitialDataFromSQLite("userid"))
        val password = home().strGetInitialDataFromSQLite("password")
        assertTrue(password, password.matches(Regex("[0-9a-f]{32}:[0-9a-f]{64}")))
        assertEquals(listOf("北海道"), names(titleList().recTitleList))

        ShadowDialog.reset()
        launch()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(listOf("北海道"), names(titleList().recTitleList))
    }

    @Test
    fun tripList() {
        hokkaido()
        line("u1", "北陸", "2026/9/1", 100, "金沢", "富山", "9:00", "10:00", 60, 60, 0)
        line("u1", "九州", "2026/9/2", 100, "博多", "熊本", "9:00", "10:00", 100, 60, 0)
        login("u1")
        titleList().ediTitle.setText("北")
        click(titleList().texTitleSearch)
        assertEquals(listOf("北海道", "北陸"), names(titleList().recTitleList))

        click(rows(titleList().recTitleList)[0].findViewById(R.id.texSiteName))
        assertEquals("北海道", trip()._binding!!.texTripTitle.text.toString())
        assertEquals("2026/8/1", trip()._binding!!.texTripDate.text.toString())
        assertEquals(2, rows(trip()._binding!!.tripRecyclerView).size)

        click(trip()._binding!!.imgTitleList)
        click(titleList().butTitleCancel)
        assertEquals("北海道", trip()._binding!!.texTripTitle.text.toString())
        assertEquals("2026/8/1", trip()._binding!!.texTripDate.text.toString())
    }

    @Test
    fun tripScreen() {
        hokkaido()
        open("北海道")
        val rows = rows(trip()._binding!!.tripRecyclerView).map {
            listOf(R.id.texDeparture, R.id.texDepartureTime, R.id.texArrival, R.id.texArrivalTime, R.id.texDistance,
                R.id.texTransferTime, R.id.texKmh, R.id.texStayTime).map { id -> text(it, id).trim() }
        }
        assertEquals(listOf("札幌", "09:00", "小樽", "10:30", "100", "01:30", "66.7", "00:30"), rows[0])
        assertEquals(listOf("小樽", "11:00", "余市", "11:45", "50", "00:45", "66.7", "00:00"), rows[1])
        val b = trip()._binding!!
        assertEquals(listOf("150km", "2時15分", "66km/h", "0時30分"),
            listOf(b.texTotalKm, b.texTotalTime, b.texTotalKmh, b.texTotalStay).map { it.text.toString() })
    }

    /** Opens the title dialog, types the title and taps the button. */
    private fun titleDialog(title: String, button: Int) {
        click(trip()._binding!!.texTripTitle)
        dialog().findViewById<TextView>(R.id.ediTripTitle).text = title
        click(dialog().findViewById(button))
    }

    @Test
    fun titleAdd() {
        hokkaido()
        line("u1", "九州", "2026/9/2", 100, "博多", "熊本", "9:00", "10:00", 100, 60, 0)
        open("北海道")
        titleDialog("九州", R.id.texAdd)
        assertEquals("既にそのタイトルは存在します", ShadowToast.getTextOfLatestToast())
        titleDialog("新規旅行タイトル入力", R.id.texAdd)
        assertEquals("新しいタイトルを入力して下さい", ShadowToast.getTextOfLatestToast())
        titleDialog("四国", R.id.texAdd)
        assertEquals("四国", trip()._binding!!.texTripTitle.text.toString())
        assertEquals(listOf("出発地"), rows(trip()._binding!!.tripRecyclerView).map { text(it, R.id.texDeparture) })
        assertTrue(titles().contains("\"四国\""))
    }

    @Test
    fun titleModifyCopyDeleteCancel() {
        hokkaido()
        open("北海道")
        titleDialog("道央", R.id.texCancel)
        assertEquals("北海道", trip()._binding!!.texTripTitle.text.toString())
        titleDialog("道央", R.id.texOlter)
        assertEquals(2, rows(trip()._binding!!.tripRecyclerView).size)
        assertFalse(titles().contains("北海道"))
        titleDialog("道央", R.id.texCopy)
        assertEquals("道央コピー", trip()._binding!!.texTripTitle.text.toString())
        assertEquals(listOf("札幌", "小樽"), rows(trip()._binding!!.tripRecyclerView).map { text(it, R.id.texDeparture) })
        titleDialog("道央", R.id.texDelete)
        assertEquals("[{\"title\":\"道央\",\"trip_date\":\"2026-08-01\"}]",
            titles().substringAfter("\"SQL_TITLE\":").dropLast(1))
    }

    /** Taps the date and picks the item of the date list. */
    private fun dateList(item: String) {
        click(trip()._binding!!.texTripDate)
        val dialog = dialog() as AlertDialog
        shadowOf(dialog).clickOnItem(items(dialog).indexOf(item))
        idle()
    }

    private fun pickDate(year: Int, month: Int, day: Int) {
        val picker = dialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun dates() {
        hokkaido()
        line("u1", "北海道", "2026/8/2", 100, "余市", "倶知安", "9:00", "10:00", 40, 60, 0)
        open("北海道")
        dateList("2026-08-02")
        assertEquals("2026/8/2", trip()._binding!!.texTripDate.text.toString())
        assertEquals(listOf("余市"), rows(trip()._binding!!.tripRecyclerView).map { text(it, R.id.texDeparture) })

        dateList("行追加")
        pickDate(2026, 7, 5)
        assertEquals("2026/8/5", trip()._binding!!.texTripDate.text.toString())
        assertEquals(listOf("余市"), rows(trip()._binding!!.tripRecyclerView).map { text(it, R.id.texDeparture) })

        dateList("日付変更")
        pickDate(2026, 7, 10)
        assertEquals("2026/8/10", trip()._binding!!.texTripDate.text.toString())
        val dates = post("trip.php", "userID" to "u1", "action" to "select", "title" to "北海道", "trip_date" to "2026/8/10")
        assertTrue(dates, dates.contains("\"SQL_DATE\":[{\"trip_date\":\"2026-08-01\"},{\"trip_date\":\"2026-08-02\"},{\"trip_date\":\"2026-08-10\"}]"))
    }

    @Test
    fun siteListScreen() {
        post("trip_site.php", "userID" to "u1", "action" to "insert", "site" to "札幌")
        post("trip_site.php", "userID" to "u1", "action" to "insert", "site" to "小樽")
        login("u1")
        shadowOf(activity).clickMenuItem(R.id.nav_gallery)
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as SiteListChangeFragment
        val list = fragment._binding!!.recSiteListEdit
        fun edit(index: Int, name: String, button: Int) {
            click(rows(list)[index].findViewById(R.id.texSiteName))
            dialog().findViewById<TextView>(R.id.ediSite).text = name
            click(dialog().findViewById(button))
        }
        assertEquals(listOf("札幌", "小樽"), names(list))
        edit(0, "函館", R.id.texAddSite)
        assertEquals(listOf("札幌", "小樽", "函館"), names(list))
        edit(1, "余市", R.id.texOlterSiteName)
        assertEquals(listOf("札幌", "余市", "函館"), names(list))
        edit(0, "札幌", R.id.texdeletesite)
        assertEquals(listOf("余市", "函館"), names(list))
        edit(0, "旭川", R.id.texCancelSite)
        assertEquals(listOf("余市", "函館"), names(list))
        edit(1, "函館", R.id.texMap)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("函館", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("geo:0,0?q=%E5%87%BD%E9%A4%A8", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
