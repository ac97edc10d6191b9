package xyz.garrerio.tripplan

import android.app.AlertDialog
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path
import tripserver.TripServer
import weatherserver.WeatherServer
import xyz.garrerio.tripplan.ui.home.HomeFragment
import xyz.garrerio.tripplan.ui.home.HomeMainFragment
import xyz.garrerio.tripplan.ui.home.TitleListFragment

/** Runs the app against the trip server and weather service stand-ins, as a user would. */
abstract class TestApp {
    lateinit var server: TripServer
    lateinit var weather: WeatherServer
    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startServer() {
        server = TripServer.start(0)
        System.setProperty("tripplan.server", server.address())
        startWeather(Path.of("stubs/weatherserver/cities.tsv"))
    }

    fun startWeather(data: Path) {
        weather = WeatherServer.start(0, data)
        System.setProperty("tripplan.weather", weather.address())
    }

    @After
    fun stopServers() {
        server.stop()
        weather.stop()
    }

    /** Posts form fields to the stand-in, as the app does, and returns its reply. */
    fun post(script: String, vararg fields: Pair<String, Any>): String {
        val connection = URL(server.address() + script).openConnection()
        connection.doOutput = true
        val body = fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "utf-8") }
        connection.getOutputStream().use { it.write(body.toByteArray()) }
        return connection.getInputStream().reader().readText().trim()
    }

    /** Stores a trip line for user on the stand-in. */
    fun line(user: String, title: String, date: String, num: Int, departure: String, arrival: String,
             departureTime: String, arrivalTime: String, kiro: Int, minutes: Int, stay: Int) =
        post("trip.php", "userID" to user, "action" to "insert", "title" to title, "trip_date" to date,
            "num" to num, "departure" to departure, "arrival" to arrival,
            "departure_time" to "$date $departureTime:00", "arrival_time" to "$date $arrivalTime:00",
            "distance_kiro" to kiro, "transfer_minutes" to minutes, "stay_minutes" to stay, "memo" to "")

    /** Two lines of the trip 北海道 on 2026/8/1, stored for u1 in reverse order. */
    fun hokkaido() {
        line("u1", "北海道", "2026/8/1", 200, "小樽", "余市", "11:00", "11:45", 50, 45, 0)
        line("u1", "北海道", "2026/8/1", 100, "札幌", "小樽", "9:00", "10:30", 100, 90, 30)
    }

    fun titleList() = (screen() as TitleListFragment)._binding!!

    fun trip() = screen() as HomeMainFragment

    /** Logs in as u1 and opens the trip of that title from the trip list. */
    fun open(title: String) {
        login("u1")
        click(rows(titleList().recTitleList).first { text(it, R.id.texSiteName) == title }
            .findViewById(R.id.texSiteName))
    }

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        return activity
    }

    /** Starts the app and logs in as a new user. */
    fun login(user: String, password: String = "pw"): MainActivity {
        launch()
        val dialog = dialog()
        dialog.findViewById<TextView>(R.id.ediUserId).text = user
        dialog.findViewById<TextView>(R.id.ediPassword).text = password
        click(dialog.findViewById(R.id.texLoginButton))
        return activity
    }

    /** Lets the main looper run until the app's requests are answered and it stays quiet. */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10000
        var quiet = 0
        while (quiet < 10 && System.currentTimeMillis() < end) {
            if (looper.isIdle && !requesting()) quiet++ else quiet = 0
            looper.idle()
            Thread.sleep(30)
        }
    }

    /** Whether another thread runs the app's code, as one does while a request waits for its reply. */
    private fun requesting() = Thread.getAllStackTraces().any { (thread, stack) ->
        thread != Thread.currentThread() && stack.any { it.className.startsWith("xyz.garrerio.tripplan.ui.") }
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The items of a list dialog. */
    fun items(list: AlertDialog): List<String> =
        (0 until list.listView.adapter.count).map { list.listView.adapter.getItem(it).toString() }

    fun home(): HomeFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as HomeFragment

    /** The fragment that HomeFragment shows. */
    fun screen(): Fragment = home().childFragmentManager.findFragmentById(R.id.fragmentContainerView)!!

    /** The rows a RecyclerView shows, laid out. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** The texts of the site or title list that the screen shows. */
    fun names(list: RecyclerView): List<String> = rows(list).map { text(it, R.id.texSiteName) }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> if (view.text.isNullOrBlank()) emptyList() else listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
