package xyz.garrerio.tripplan.ui.home

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.URL

//   トリップサーバーのアドレス: the setting tripplan.server (a Java system property), by default
//   the address of the app's own server
internal fun strTripServer(): String =
    System.getProperty("tripplan.server", "https://tripplan.example/my/work/php/")

//   ＜postTripData＞
//   データをトリップサーバーにポストする
//   ●パラメータ：ポストデータ
//   ●戻値：PHPサーバーからの応答
internal fun postTripData(postData : String) : String {

    //   インターネットに接続するおまじない　ここから
    val wUrl = URL(strTripServer() + "trip.php")
    // Both timeouts are 1000 ms, so a slow connect or read ends the call with an exception instead
    // of a result.
    val wCon = wUrl.openConnection()

    wCon.connectTimeout = 1000
    wCon.readTimeout    = 1000
    wCon.doOutput       = true
    wCon.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")


    //   インターネットに接続する（POST送信）
    DataOutputStream(wCon.outputStream).use { it.writeBytes(postData) }


    //   プログラム実行結果のJSONを取得（最後の行を返す）
    var strJson : String = ""
    // Only the last line of the response is kept. An empty response gives an empty string.
    BufferedReader(InputStreamReader(wCon.inputStream)).use { it ->
        var wText = it.readLine()
        while (wText != null) {
            strJson = wText
            wText = it.readLine()
        }
    }
    return strJson

}
