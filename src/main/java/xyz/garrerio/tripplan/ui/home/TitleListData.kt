/*
 * Holds one titled entry with its id and a year, month and day.
 */
package xyz.garrerio.tripplan.ui.home

class TitleListData(
    val id: Int,
    var strTitle: String,
    var intYear: Int,
    var intMonth: Int,
    var intDay: Int
)
