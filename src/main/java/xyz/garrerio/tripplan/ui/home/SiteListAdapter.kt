/*
 * Binds each SiteListItem's strSite into a row and reports taps on that name to
 * onItemClickListener, passing the holder, the bound position and the tapped view. The listener is
 * read at tap time, so it can be set after the adapter is attached.
 */
package xyz.garrerio.tripplan.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import xyz.garrerio.tripplan.R

class SiteListAdapter(private val _siteList: List<SiteListItem>) :
    RecyclerView.Adapter<SiteListViewHolder>() {

    interface OnItemClickListener {
        /**
         * The empty default body lets an implementer leave this method out.
         */
        fun onItemClick(holder: SiteListViewHolder, intPosition: Int, textView: TextView) {}
    }

    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.slte_list_item, parent, false)
        val viewHolder = SiteListViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: SiteListViewHolder, position: Int) {
        val siteListLine = _siteList[position]
        holder._texSiteName.text = siteListLine.strSite

        holder._texSiteName.setOnClickListener {
            onItemClickListener?.onItemClick(holder, position, holder._texSiteName)
        }
    }

    override fun getItemCount(): Int {
        return _siteList.size
    }
}
