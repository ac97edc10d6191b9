/*
 * Exposes a private MutableLiveData holding a single space through a read-only LiveData; nothing
 * here changes it afterwards.
 */
package xyz.garrerio.tripplan.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = " "
    }
    val text: LiveData<String> = _text
}
