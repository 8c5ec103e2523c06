/*
 * Exposes the activation and card-info requests of SalomRepository as LiveData: each method runs
 * its repository call on the IO dispatcher inside viewModelScope and posts the result to a new
 * LiveData.
 */
package tj.alif.mobi.salom.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.salom.SalomCardModel
import tj.alif.mobi.core.model.salom.SalomResult
import tj.alif.mobi.salom.data.remote.SalomRepository

@HiltViewModel
class SalomActivationViewModel @Inject constructor(
    private val salomRepository: SalomRepository
): ViewModel() {

    /**
     * Each call returns a fresh LiveData, so an observer sees only the result of the call that
     * returned it.
     */
    fun activateSalom(otp: String): LiveData<SalomResult> {
        val data = MutableLiveData<SalomResult>()
        viewModelScope.launch (Dispatchers.IO) {
            val response = salomRepository.activateSalom(otp)
            // postValue is needed because this runs off the main thread.
            data.postValue(response)
        }
        return data
    }

    fun getSalom() : LiveData<SalomCardModel>{
        var data = MutableLiveData<SalomCardModel>()
        viewModelScope.launch(Dispatchers.IO) {
            val response = salomRepository.infoCardSalom()
            data.postValue(response)
        }
        return data
    }
}
