/*
 * Fetches current weather for one fixed town from the OpenWeather current-weather endpoint when
 * the text view is tapped, and shows both the raw JSON and a Japanese summary. A tap builds the
 * request URL, asyncExecute runs backgroundTaskRunner on the IO dispatcher, and
 * postBackGroundTaskRunner then writes the body to one view and passes a non-empty body to
 * showWeather. The last URL is kept in _strUrlFull and saved to the instance-state bundle, so a
 * recreated fragment repeats the request. Binding access is valid only between onCreateView and
 * onDestroyView.
 */
package xyz.garrerio.tripplan.ui.weather

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import xyz.garrerio.tripplan.databinding.FragmentWeatherBinding

class WeatherFragment: Fragment() {


    // OpenWeather
    //--------------------------------------------------------------------------
    companion object{
        /**
         * Bundle key under which onSaveInstanceState stores the last request URL and onCreateView
         * reads it back.
         */
        private const val URL_FULL : String = "strUrlFull"
        private const val APP_ID: String = "YOUR_OPENWEATHER_APP_ID"
        private const val WEATHERINFO_URL = "https://api.openweathermap.org/data/2.5/weather?lang=ja"
    }
    /**
     * Last request URL; it stays empty until the first tap, and the restore path fetches only when
     * it is non-empty.
     */
    var _strUrlFull = ""

    private var _binding: FragmentWeatherBinding? = null

    /* This property is only valid between onCreateView and
     * onDestroyView.
     * */
    private val binding get() = _binding!!

    /**
     * A saved URL triggers a refetch before the binding is inflated; this works only because
     * asyncExecute applies the result later, on the main thread.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        /** 保存されたデータがあるか判定 */
        if (savedInstanceState != null) {
            //データがある状態
            _strUrlFull = savedInstanceState.getString(URL_FULL).toString()

            //現在取得でデータがあった際同じ情報を再度表示させるため、
            // 現在取得の最終URLが来た場合は再取得を実施
            if(_strUrlFull.isNotEmpty()){
                asyncExecute(_strUrlFull)
            }
        }

        //WeatherViewModelのインスタンス化
        val weatherViewModel = ViewModelProvider(this).get(WeatherViewModel::class.java)
        //FragmentWeatherBindingは
        //fragment_weather.xmlを元に生成されたもの
        _binding = FragmentWeatherBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val textView: TextView = binding.textSlideshow // xmlのTestViewにこの変数で触れるようにする

        //textView に呼び出しのテキストを指定
        weatherViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }

        // textView をクリックした際の挙動を記述
        textView.setOnClickListener() {
            // Fixed town name, sent as the q query parameter.
            val strOr = "浦河町"
            // Stored in the field so onSaveInstanceState can persist it and a recreated fragment
            // can repeat the same request.
            // The service's address: the setting tripplan.weather (a Java system property), by
            // default the service the app was written for.
            _strUrlFull = System.getProperty("tripplan.weather", WEATHERINFO_URL) + "&q=" + strOr + "&appid=" + APP_ID

            asyncExecute(_strUrlFull)
        }

        return root
    }

    override fun onPause(){
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; any later access through binding would throw on the null.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An empty string is saved when nothing was fetched yet, and the restore path then skips
        // the refetch.
        outState.putString(URL_FULL, _strUrlFull)
    }




    // BackGroundTask
    //--------------------------------------------------------------------------
    private fun asyncExecute(strUrlFull: String) {
        // The coroutine is tied to the view's lifecycle, so no result reaches a destroyed view. The
        // network call runs on IO, and the result is applied back on the main thread, never before
        // onCreateView has made the binding: the restore path calls this first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Suspends on the IO dispatcher and resumes here on the main thread with the body, or
            // with an empty string on failure.
            val result = backgroundTaskRunner(strUrlFull)
            postBackGroundTaskRunner(result)
        }
    }

    /**
     * 非同期プロセスを実行する
     * @param urlFull URL（引数情報付き）
     * @return 実行結果
     */
    private suspend fun backgroundTaskRunner(
        urlFull: String
    ) = withContext(Dispatchers.IO) {
        var result = ""
        val con = URL(urlFull).openConnection() as HttpURLConnection
        // Connect and read timeouts are 1000 ms each; on a timeout the result stays empty and
        // nothing is parsed.
        con.connectTimeout = 1000
        con.readTimeout = 1000
        con.requestMethod = "GET"
        try {
            con.connect()
            val stream = con.inputStream //ここで見つけてきたURLからJSON情報を取得
            // Reads the whole body into one string.
            result = is2Sting(stream)
            stream.close()
        } catch (ex: SocketTimeoutException) {
            Log.d("mylog", "通信タイムアウト", ex)
        } catch (ex: IOException) {
            Log.d("mylog", "通信エラー", ex)
        }
        // Runs after success and after either caught failure, so the connection is released in
        // both cases.
        con.disconnect()
        result
    }

    /**
     * 非同期処理実行後に続いて起動されるプロセス
     * @param result 実行結果
     */
    private fun postBackGroundTaskRunner(result: String) {
        // Shows the raw body even when it is empty, which clears the previous response after a
        // failed request.
        val texJson = binding.texJson
        texJson.text = result

        // 通信タイムアウト、通信エラー時は空文字のため解析しない
        if (result.isNotEmpty()) {
            showWeather(result)
        }
    }



    // others
    //--------------------------------------------------------------------------
    // 天気の詳細情報を表示
    private fun showWeather(strJson:String){
        val sb = StringBuilder()
        // In org.json, getString and getJSONObject throw JSONException on a missing key, so name,
        // coord, weather, main, wind, clouds, visibility and dt must all be present; gust and the
        // rain and snow amounts use optString fallbacks instead.
        val rootJSON = JSONObject(strJson)

        //値を抜き取る
        val CityName = rootJSON.getString("name")
        val coodJSON = rootJSON.getJSONObject("coord")
        val weatherJSONAr = rootJSON.getJSONArray("weather")
        // An empty weather array makes getJSONObject(0) throw.
        val weatherJSON = weatherJSONAr.getJSONObject(0) //先頭の要素を使用
        val mainJSON = rootJSON.getJSONObject("main")
        val windJSON = rootJSON.getJSONObject("wind")
        val cloudsJSON = rootJSON.getJSONObject("clouds")
        var rainJSON : JSONObject? = null
        var snowJSON: JSONObject? = null

        // 緯度
        val latitude = coodJSON.getString("lat")
        val longitude = coodJSON.getString("lon")

        // 天気
        val weather = weatherJSON.getString("description")

        // 気温,気温快適指数,湿度など一気に
        //気温
        val strTemp = mainJSON.getString("temp")
        // Temperatures arrive in kelvin because the URL has no units parameter, so each one passes
        // through douConvertTemp.
        val douTemp = douConvertTemp(strTemp)
        //体感気温
        val strFeelsLike = mainJSON.getString("feels_like")
        val douFeels_like = douConvertTemp(strFeelsLike)
        //湿度
        val strHumidity = mainJSON.getString("humidity")
        //最低気温
        val strTempMin = mainJSON.getString("temp_min")
        val douTemp_min = douConvertTemp(strTempMin)
        //最高気温
        val strTempMax = mainJSON.getString("temp_max")
        val douTemp_max = douConvertTemp(strTempMax)
        //気圧
        val strPressure = mainJSON.getString("pressure")
        //視界
        val strVisibility = rootJSON.getString("visibility")
        //風速風向き
        val strSpeed = windJSON.getString("speed") //m/s
        val strDeg = windJSON.getString("deg")     //度
        // Gust is often absent, so "??" is shown in its place.
        val strGust = windJSON.optString("gust", "??") // 無い事が多い
        //曇り指数
        val strAll = cloudsJSON.getString("all")

        //データがあるのか分からない可能性あり
        var str1h = ""
        // Nullable because optString("3h") is read only when the raw text contains "3h".
        var str3h: String? = null

        // Looks for the word in the raw JSON text rather than as a key, and requires it to appear
        // after the first character.
        if(strJson.indexOf("rain")>0){
            //雨データ有り
            rainJSON = rootJSON.getJSONObject("rain")

            //1時間
            str1h = rainJSON.optString("1h", "??")

            //3時間
            if (strJson.indexOf("3h") > 0) {
                str3h = rainJSON.optString("3h")
            }
            // Covers both the unread and the empty case, so the rain lines always show a value or
            // "??".
            if (str3h.isNullOrBlank()) {
                str3h = "??"       //データが無から注意表示
            }
        }

        //降雪量
        var strSnow1h = ""
        var strSnow3h = ""

        if(strJson.indexOf("snow")>0){
            //降雪データ有り
            snowJSON = rootJSON.getJSONObject("snow")

            //1時間
            strSnow1h = snowJSON.optString("1h", "??")

            //3時間
            strSnow3h = snowJSON.optString("3h", "??")
        }

        //時刻情報のJSONIndex　ちょい原始的な処理
        val strDt = rootJSON.getString("dt")

        //時刻情報の取得と加工
        val intDate = strDt.toInt()

        val intMinutes = (intDate/60)%60
        val intHour = (intDate/60/60)%60
        val intDay = (intDate/60/60/24)%24
        val intMonth = (intDate/60/60/24/12)%12
        val strDate = "${intMonth}月${intDay}日${intHour}時${intMinutes}分"

        if(strJson.indexOf("snow")>0){
            //降雪データ有り
            snowJSON = rootJSON.getJSONObject("snow")

            //1時間
            strSnow1h = snowJSON.optString("1h", "??")

            //3時間
            strSnow3h = snowJSON.optString("3h", "??")
        }

        // TextViewに指定する表示用のテキストの作成
        sb.append("${CityName}の天気\n現在は${weather}です。\n")
        sb.append("緯度は${latitude}度で経度は${longitude}度です。\n")
        // The format gives one decimal, so 27.04 prints as 27.0, using the device's default
        // locale.
        sb.append(String.format("気温は%.1f度です\n",douTemp))
        sb.append(String.format("体感気温は%.1f度です\n",douFeels_like))
        sb.append("気圧は${strPressure}hPaです。\n")
        sb.append("湿度は${strHumidity}%です。\n")
        sb.append(String.format("最低気温は%.1f度です\n",douTemp_min))
        sb.append(String.format("最高気温は%.1f度です\n",douTemp_max))
        sb.append("視認性は${strVisibility}mです。\n")
        sb.append("風速は${strSpeed}m/sです。\n")
        sb.append("風向は${strDeg}度です。\n")
        sb.append("突風は${strGust}m/sです。\n")
        sb.append("曇り度は${strAll}%です。\n")

        if(strJson.indexOf("rain")>0){
            //雨データ有り
            sb.append("一時間雨量は${str1h}mmです。\n")
            sb.append("三時間雨量は${str3h}mmです。\n") // データが無い時は??
        }

        if(strJson.indexOf("snow")>0){
            //降雪データ有り
            sb.append("一時間降雪量は${strSnow1h}mmです。\n") // データが無い時は??
            sb.append("三時間降雪量は${strSnow3h}mmです。\n") // データが無い時は??
        }

        //表示処理
        val strMessage = sb.toString()
        // Only this view gets the summary; texJson keeps the raw body.
        val texWeather = binding.texWeather
        texWeather.text = strMessage
    }

    // null の場合に注意及び0に変換 --> 処理後-273.15
    private fun douConvertTemp(temp:String): Double {
        // A value that does not parse becomes 0.0 and then -273.15; for example "300.15" gives
        // 27.0.
        var douTemp = temp.toDoubleOrNull()
        if (douTemp == null) {
            douTemp = 0.0 //データが無い場合は0とする
        }
        douTemp -= 273.15 // ケルシウス度数に変換
        return douTemp
    }

    // InputStream型をStringに変換する関数
    internal fun is2Sting(stream: InputStream): String {
        // readLine drops line terminators, so a body spread over several lines is joined with
        // nothing between them, which is harmless for JSON.
        val sb = StringBuilder()
        val reader =BufferedReader(InputStreamReader(stream,StandardCharsets.UTF_8))

        var line = reader.readLine()
        while(line != null) {
            sb.append(line)
            line = reader.readLine()
        }
        // Closing the reader also closes the wrapped stream.
        reader.close()
        return sb.toString()
    }
}
