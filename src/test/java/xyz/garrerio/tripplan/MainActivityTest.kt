/*
 * Robolectric tests of the first screen and of HomeFragment's local settings. Each test starts
 * with launch from TestApp and reads views through its helpers dialog, texts and text.
 */
package xyz.garrerio.tripplan

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : TestApp() {

    /**
     * The start: the app with the trip server stand-in, the setting pointing at it. A new user
     * gets the login dialog. The README's start command runs this.
     */
    @Test
    fun start() {
        launch()
        val root = dialog().window!!.decorView
        // The printed texts are for whoever runs the test; only the asserts below decide the
        // result.
        println("The first screen shows:")
        (texts(activity.window.decorView) + texts(root)).forEach { println("  $it") }
        // A fresh start shows a login dialog with a user id field, a password field and the two
        // labelled buttons.
        assertTrue(dialog().isShowing)
        assertTrue(root.findViewById<View>(R.id.ediUserId) is EditText)
        assertTrue(root.findViewById<View>(R.id.ediPassword) is EditText)
        assertEquals("ログイン", text(root, R.id.texLoginButton))
        assertEquals("元に戻す", text(root, R.id.texRestoreButton))
    }

    /** HomeFragment's stored data: "common" for a name never stored, the last value otherwise. */
    @Test
    fun storedData() {
        launch()
        assertEquals("common", home().strGetInitialDataFromSQLite("userid"))
        home().voiWriteStrIdOnSQLight("userid", "first")
        home().voiWriteStrIdOnSQLight("userid", "second")
        assertEquals("second", home().strGetInitialDataFromSQLite("userid"))
    }
}
