/*
 * Keeps the eight TextViews of one trip_rows row, looked up once when the holder is created, so
 * each bind in TripAdapter only sets their text and click handlers. Each id must exist in the
 * given view, because a null lookup assigned to a non-null TextView throws at construction.
 */
package xyz.garrerio.tripplan.ui.home

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import xyz.garrerio.tripplan.R

class TripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var _texDeparture       :TextView = itemView.findViewById(R.id.texDeparture) //出発地
    var _texArrival         :TextView = itemView.findViewById(R.id.texArrival) //到着地
    var _texDepartureTime   :TextView = itemView.findViewById(R.id.texDepartureTime) //出発時刻
    var _texArrivalTime     :TextView = itemView.findViewById(R.id.texArrivalTime) //到着時刻
    var _texDistance        :TextView = itemView.findViewById(R.id.texDistance) //距離 (km)
    var _texTransferTime    :TextView = itemView.findViewById(R.id.texTransferTime) //移動時間
    var _texKmh             :TextView = itemView.findViewById(R.id.texKmh) //移動速度 (km/h)
    var _texStayTime        :TextView = itemView.findViewById(R.id.texStayTime) //滞在時間
}
