/*
 * Holds one row view of the site list and looks up its texSiteName view once, when the holder is
 * created.
 */
package xyz.garrerio.tripplan.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import xyz.garrerio.tripplan.R

    class SiteListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var _texSiteName: TextView

    init {
        _texSiteName = itemView.findViewById(R.id.texSiteName)
    }
}
