/*
 * Posts form-encoded data to trip_distance.php on the trip server and returns only the last line
 * of the reply, which the comments treat as JSON.
 */
package xyz.garrerio.tripplan.ui.home

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.URL

//   ＜PostTripDistanceData＞
//   データをトリップサーバーにポストする
//   ●パラメータ：ポストデータ
//   ●戻値：PHPサーバーからの応答
internal fun postTripDistanceData(
    postData : String
) : String
{
//   インターネットに接続するおまじない　ここから
    val wUrl = URL(strTripServer() + "trip_distance.php")
    val wCon = wUrl.openConnection()

    // Connecting and reading are each limited to 1000 ms, so a slow server makes the call throw
    // instead of waiting.
    wCon.connectTimeout = 1000
    wCon.readTimeout = 1000
    wCon.doOutput = true
    wCon.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")

//   インターネットに接続する（POST送信）
    DataOutputStream(wCon.outputStream).use { it.writeBytes(postData) }

//   プログラム実行結果のJSONを取得（最後の行を返す）
    var strJson : String = ""
    BufferedReader(InputStreamReader(wCon.inputStream)).use { it ->
        var wText = it.readLine()
        // Each line read overwrites the one before, so only the last line is kept, and an empty
        // reply returns "".
        while (wText != null) {
            strJson = wText
            wText = it.readLine()
        }
    }
    return strJson
}
