package xyz.garrerio.tripplan

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import xyz.garrerio.tripplan.ui.home.HomeFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** The start: a new user gets the login dialog. The README's start command runs this. */
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val shown = texts(activity.window.decorView) + texts(dialog.window!!.decorView)
        println("The first screen shows:")
        shown.forEach { println("  $it") }
        val root = dialog.window!!.decorView
        assertTrue(dialog.isShowing)
        assertTrue(root.findViewById<View>(R.id.ediUserId) is EditText)
        assertTrue(root.findViewById<View>(R.id.ediPassword) is EditText)
        assertEquals("ログイン", root.findViewById<TextView>(R.id.texLoginButton).text.toString())
        assertEquals("元に戻す", root.findViewById<TextView>(R.id.texRestoreButton).text.toString())
    }

    /** HomeFragment's stored data: "common" for a name never stored, the last value otherwise. */
    @Test
    fun storedData() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_main) as HomeFragment
        assertEquals("common", home.strGetInitialDataFromSQLite("userid"))
        home.voiWriteStrIdOnSQLight("userid", "first")
        home.voiWriteStrIdOnSQLight("userid", "second")
        assertEquals("second", home.strGetInitialDataFromSQLite("userid"))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf("[${view.text}]")
        view is TextView -> if (view.text.isNullOrBlank()) emptyList() else listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
