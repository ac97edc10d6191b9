/*
 * Shows a list of TripData items as RecyclerView rows, inflating trip_rows and filling one
 * TripViewHolder per row. onBindViewHolder reads the item at the row position and fills the row:
 * places as text, times as HH:mm, durations through strFormatHourMinutes, and an average speed
 * from distance and transfer minutes. Each text view of a bound row gets a click handler that
 * passes the holder, position and tapped view to onItemClickListener, if one is set. The list
 * passed in is read directly, so getItemCount and binding follow its current contents.
 */
package xyz.garrerio.tripplan.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat

import xyz.garrerio.tripplan.R

class TripAdapter(private val _TripData: ArrayList<TripData>)
        : RecyclerView.Adapter<TripViewHolder>() {

    // クリックリスナーの型定義
    interface OnItemClickListener {
        /**
         * The empty default body means an implementing object need not override this, and a tap
         * then does nothing.
         */
        fun onItemClick(
            holder: TripViewHolder,
            intPosition: Int,
            textView: TextView)
        { /*無処理*/ }
    }
    // クリックリスナーのインスタンス
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        val view: View = inflater.inflate(R.layout.trip_rows, parent, false)
        val viewHolder = TripViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        // 各セルの描画
        val tripData = _TripData[position]
        // 文字列系
        holder._texDeparture.text = tripData._strDeparture
        holder._texArrival.text = tripData._strArrival
        // 時刻
        val sdf = SimpleDateFormat("HH:mm")
        // Only the hour and minute of each Calendar are shown; the date part is dropped.
        holder._texDepartureTime.text = sdf.format( tripData._calDepartureTime.time )
        holder._texArrivalTime.text = sdf.format( tripData._calArrivalTime.time )
        // 距離 (km)
        holder._texDistance.text = tripData._intDistanceKiro.toString()
        // 移動時間
        holder._texTransferTime.text = strFormatHourMinutes(tripData._intTransferMinutes)
        // 移動速度 (km/h)
        val floKmh: Float =
            if (tripData._intTransferMinutes > 0) {
                // Distance per minute times 60 gives km/h, e.g. 120 km over 90 minutes gives 80.0.
                tripData._intDistanceKiro.toFloat() / tripData._intTransferMinutes.toFloat()  * 60.0F
            } else {
                // A zero or negative transfer time shows 0.0 instead of being divided.
                0.0F
            }
        val strKmh = String.format("%.1f", floKmh)
        holder._texKmh.text = strKmh
        // 滞在時間
        holder._texStayTime.text = strFormatHourMinutes(tripData._intStayMinutes)

        // クリックリスナー ここから
        listOf(
            holder._texDeparture,
            holder._texArrival,
            holder._texDepartureTime,
            holder._texArrivalTime,
            holder._texDistance,
            holder._texTransferTime,
            holder._texKmh,
            holder._texStayTime
        ).forEach{ textView ->
            textView.setOnClickListener {
                // The position is the one captured when this row was bound; every bind sets new
                // listeners that replace the old ones.
                onItemClickListener?.onItemClick(holder, position, textView)
            }
        }
        // クリックリスナー ここまで

    }

    override fun getItemCount(): Int {
        return _TripData.size
    }

    // 時間を時分表記に変換
    fun strFormatHourMinutes(intMinutes:Int) : String {
        val strResut : String
        val strBuilder = StringBuilder()
        val intMinutesAbs:Int
        // マイナスの場合は記号をつける
        if (intMinutes < 0) {
            // The sign is written first and the digits come from the absolute value, e.g. -75
            // gives -01:15.
            strBuilder.append("-")
        }
        // 絶対値
        intMinutesAbs = Math.abs(intMinutes)
        // 時
        strBuilder.append( (intMinutesAbs / 60).toString().padStart(2, '0') )
        strBuilder.append(":")
        // 分
        strBuilder.append( (intMinutesAbs % 60).toString().padStart(2, '0') )
        // 左を半角スペースで6文字まで埋める
        strResut = strBuilder.toString().padStart(6, ' ')
        // The result is at least 6 characters: 75 gives " 01:15", while -75 or 6000 (100:00)
        // already have 6 and get no padding.
        return strResut
    }

    // 時間を時分表記に変換 delldelldell
    fun strFormatHourMinutes_delldelldell(intMinutes:Int) : String {
        var strResult : String
        var strHour : String
        var strMinutes : String

        // 時
        strHour = (intMinutes / 60).toString()
        strHour = "00" + strHour
        // Prefixing "00" and keeping the last two characters leaves exactly two digits, e.g. 125
        // minutes gives 02:05.
        val strHourTwo = strHour.substring(strHour.length - 2)
        // 分
        strMinutes = (intMinutes % 60).toString()
        strMinutes = "00" + strMinutes
        val strMinuteTwo = strMinutes.substring(strMinutes.length - 2)
        // 文字列の合成
        strResult = strHourTwo + ":" + strMinuteTwo

        return strResult
    }

}
