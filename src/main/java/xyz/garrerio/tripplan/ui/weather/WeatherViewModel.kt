/*
 * Gives the fragment its starting text through LiveData: the seconds fields of two Calendar
 * instances taken at construction, joined by a hyphen.
 */
package xyz.garrerio.tripplan.ui.weather

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar

class WeatherViewModel : ViewModel() {
    val _caleder : Calendar = Calendar.getInstance()

    private val _text = MutableLiveData<String>().apply {

        Log.d("mylog", "MutableLiveData")

        val caleder = Calendar.getInstance()
        value = "${_caleder.get(Calendar.SECOND)}-${caleder.get(Calendar.SECOND)}"
    }
    val text: LiveData<String> = _text


}
