package xyz.garrerio.tripplan

import java.nio.file.Files
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xyz.garrerio.tripplan.ui.home.HomeFragment
import xyz.garrerio.tripplan.ui.siteListEdit.SiteListChangeFragment
import xyz.garrerio.tripplan.ui.weather.WeatherFragment
import xyz.garrerio.tripplan.ui.weather.WeatherViewModel

@RunWith(RobolectricTestRunner::class)
class WeatherAndMenuTest : TestApp() {
    private fun menu(id: Int) = shadowOf(activity).clickMenuItem(id).also { idle() }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!

    private fun weatherScreen() = (shown() as WeatherFragment).requireView()

    @Test
    fun menu() {
        login("u1")
        menu(R.id.nav_weather)
        assertTrue(shown() is WeatherFragment)
        menu(R.id.nav_gallery)
        assertTrue(shown() is SiteListChangeFragment)
        menu(R.id.nav_home)
        assertTrue(shown() is HomeFragment)
    }

    @Test
    fun weather() {
        launch()
        menu(R.id.nav_weather)
        val model = androidx.lifecycle.ViewModelProvider(shown()).get(WeatherViewModel::class.java)
        assertEquals(model.text.value, text(weatherScreen(), R.id.text_slideshow))
        click(weatherScreen().findViewById(R.id.text_slideshow))
        assertTrue(text(weatherScreen(), R.id.texJson).startsWith("{\"coord\":{\"lon\":142.7667"))
        val report = text(weatherScreen(), R.id.texWeather)
        listOf("浦河町の天気\n現在は小雨です。", "緯度は42.1667度で経度は142.7667度です。", "気温は12.3度です", "体感気温は11.7度です",
            "気圧は1012hPaです。", "湿度は82%です。", "最低気温は11.0度です", "最高気温は13.4度です", "視認性は10000mです。",
            "風速は4.6m/sです。", "風向は200度です。", "突風は7.2m/sです。", "曇り度は75%です。",
            "一時間雨量は0.35mmです。", "三時間雨量は??mmです。").forEach { assertTrue(it, report.contains(it)) }
        assertTrue(!report.contains("降雪量"))

        activity = controller.recreate().get()
        idle()
        assertEquals(text(weatherScreen(), R.id.texWeather), report)
    }

    /** The report for 浦河町 when the service's reply has `to` in place of `from`. */
    private fun reportWith(from: String, to: String): String {
        val data = Files.createTempFile("cities", ".tsv")
        Files.writeString(data, "浦河町\t" + Files.readAllLines(Path.of("stubs/weatherserver/cities.tsv"))[0]
            .substringAfter("\t").replace(from, to))
        weather.stop()
        startWeather(data)
        launch()
        menu(R.id.nav_weather)
        click(weatherScreen().findViewById(R.id.text_slideshow))
        return text(weatherScreen(), R.id.texWeather)
    }

    @Test
    fun rainAndSnow() {
        val report = reportWith("\"rain\":{\"1h\":0.35}", "\"rain\":{\"1h\":0.35,\"3h\":1.2},\"snow\":{\"1h\":0.5,\"3h\":1.5}")
        listOf("三時間雨量は1.2mmです。", "一時間降雪量は0.5mmです。", "三時間降雪量は1.5mmです。")
            .forEach { assertTrue(it, report.contains(it)) }
    }

    @Test
    fun missingValues() {
        val report = reportWith(",\"gust\":7.2},\"rain\":{\"1h\":0.35}", "},\"rain\":{\"3h\":1.2},\"snow\":{\"1h\":0.5}")
        listOf("突風は??m/sです。", "一時間雨量は??mmです。", "三時間雨量は1.2mmです。", "一時間降雪量は0.5mmです。", "三時間降雪量は??mmです。")
            .forEach { assertTrue(it, report.contains(it)) }
    }
}
