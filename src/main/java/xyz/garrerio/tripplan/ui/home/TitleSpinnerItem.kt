/*
 * Pairs an id with a trip name and its Calendar date.
 */
package xyz.garrerio.tripplan.ui.home

import java.util.Calendar

data class TitleSpinnerItem (
    val id: Int,
    var strName : String,
    var calTripDate: Calendar
){
}
