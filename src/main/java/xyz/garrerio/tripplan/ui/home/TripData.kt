/*
 * Holds one leg of a trip: places, times, distance, durations and some text fields, all mutable
 * and with defaults. Departure and arrival times start at the moment of creation, and the init
 * block sets the trip date to midnight of the current day.
 */
package xyz.garrerio.tripplan.ui.home

import java.util.Calendar

// 行先の構造データ
class TripData() {
    var _intId                  = 0             //TKEY
    var _intNum                 = 100           //No.
    var _strDeparture           = "出発地"       // 出発地
    var _strArrival             = "到着地"       // 到着地
    var _calDepartureTime       = Calendar.getInstance() // 出発時刻
    var _calArrivalTime         = Calendar.getInstance() // 到着時刻
    var _strTitle               = "新規旅行タイトル入力"  // 旅行タイトル
    var _calTripDate            = Calendar.getInstance()  // 旅行日
    var _intDistanceKiro        = 0             // 距離
    var _intTransferMinutes     = 0             // 移動時間
    var _intStayMinutes         = 0             // 滞在時間
    var _strMemo                = "メモ"        //メモ
    var _strAction              = "none"        //アクション
    var _strUserId              = "none"        //ユーザーUid

    init {
        // 時刻を0:0:0に変換
        val calD = Calendar.getInstance()
        calD.set(Calendar.HOUR_OF_DAY, 0)
        calD.set(Calendar.MINUTE, 0)
        calD.set(Calendar.SECOND, 0)
        calD.set(Calendar.MILLISECOND, 0)
        // The property initializers run before init, so this replaces the earlier value and leaves
        // only the day.
        _calTripDate = calD.clone() as Calendar
    }
}
