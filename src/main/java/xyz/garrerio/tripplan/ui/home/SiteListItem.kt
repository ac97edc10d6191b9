/*
 * Holds one site row: its SQL_DATA index and its site name.
 */
package xyz.garrerio.tripplan.ui.home

data class SiteListItem(
    val id: Int,
    var strSite:String
)
