/*
 * Holds the typed card number as a digit string capped at 16 characters, which key presses extend
 * and backspace trims.
 */
package tj.alif.mobi.card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CardActivateViewModel @Inject constructor() : ViewModel() {

    val number = MutableLiveData<String>()

    init {
        number.value = ""
    }

    /**
     * For "123" and 4 the value becomes "1234"; the parameter shadows the property, hence
     * this.number.
     */
    fun keypadClickHandler(number: Int) {
        if (this.number.value?.length == 16) {
            return
        }
        this.number.value =  this.number.value + number
    }

    fun clearButtonHandler() {
        if (number.value!!.isNotEmpty()) {
            number.value =
                number.value!!.substring(0, number.value!!.length - 1)
        }
    }
}
