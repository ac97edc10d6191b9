package xyz.garrerio.tripplan

import android.app.Dialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tripserver.TripServer
import xyz.garrerio.tripplan.ui.home.HomeFragment

/** Runs the app against the trip server stand-in, as a user would. */
abstract class TestApp {
    lateinit var server: TripServer
    lateinit var activity: MainActivity

    @Before
    fun startServer() {
        server = TripServer.start(0)
        System.setProperty("tripplan.server", server.address())
    }

    @After
    fun stopServer() = server.stop()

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

    fun launch(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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

    /** Lets the main looper run until the app's requests are answered and the screen is quiet. */
    fun idle() {
        repeat(15) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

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
