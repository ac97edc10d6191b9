/*
 * Binds a list of TitleListData to RecyclerView rows inflated from slte_list_item, putting each
 * strTitle into the holder's _texSiteName. A click on that text is forwarded to
 * onItemClickListener with the holder, the bound position and the text view. The adapter keeps the
 * caller's list itself, so the caller must notify the adapter after changing it.
 */
package xyz.garrerio.tripplan.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import xyz.garrerio.tripplan.R

class TitleListAdapter(
    private val _titleList: MutableList<TitleListData>,
) : RecyclerView.Adapter<SiteListViewHolder>() {

    interface OnItemClickListener {
        /**
         * The default empty body lets a listener be created without overriding this method.
         */
        fun onItemClick(
            holder: SiteListViewHolder,
            intPosition: Int,
            textView: TextView
        ) {
        }
    }
    var onItemClickListener: OnItemClickListener? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SiteListViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.slte_list_item, parent, false)
        val viewHolder = SiteListViewHolder(view)

        return viewHolder
    }

    override fun onBindViewHolder(holder: SiteListViewHolder, position: Int) {

        val titleListLine = _titleList[position]
        holder._texSiteName.text = titleListLine.strTitle

        //クリックイベントをセット
        holder._texSiteName.setOnClickListener {
            // Nothing happens on click while no listener is set.
            onItemClickListener?.onItemClick(holder, position,holder._texSiteName)
        }
}

    override fun getItemCount() = _titleList.size
}
