/*
 * Hosts the app's screens. onCreate sets activity_main, and onCreateOptionsMenu inflates the
 * drawer menu. A menu tap maps the item id to one of three fragment classes, and that fragment
 * replaces whatever fills the content container.
 */
package xyz.garrerio.tripplan

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import xyz.garrerio.tripplan.ui.home.HomeFragment
import xyz.garrerio.tripplan.ui.siteListEdit.SiteListChangeFragment
import xyz.garrerio.tripplan.ui.weather.WeatherFragment

/**
 * The app's start: activity_main shows HomeFragment, and the menu puts one of the three screens
 * in its place.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_main_drawer, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Unknown ids go to the superclass, so other items keep their default handling.
        val fragment = when (item.itemId) {
            R.id.nav_home -> HomeFragment::class.java
            R.id.nav_gallery -> SiteListChangeFragment::class.java
            R.id.nav_weather -> WeatherFragment::class.java
            else -> return super.onOptionsItemSelected(item)
        }
        // The manager builds the fragment from its class, with no arguments, and allowing
        // reordering lets it optimise the swap. Returning true reports the tap as handled.
        supportFragmentManager.beginTransaction().setReorderingAllowed(true)
            .replace(R.id.nav_host_fragment_content_main, fragment, null).commit()
        return true
    }
}
