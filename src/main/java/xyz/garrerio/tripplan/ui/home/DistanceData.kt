/*
 * Holds a memo, a distance in km and travel minutes.
 */
package xyz.garrerio.tripplan.ui.home

class DistanceData {
    var _strMemo: String = "メモ"
    var _intKiro: Int = 0
    var _intMinutes: Int = 0
}
