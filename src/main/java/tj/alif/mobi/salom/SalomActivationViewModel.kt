/*
 * Turns two suspending repository calls into LiveData the fragment can observe. Each call creates
 * a fresh MutableLiveData, launches the repository call on the IO dispatcher in viewModelScope,
 * and returns the LiveData at once, before any value exists. postValue delivers the result to the
 * main thread. The coroutine is cancelled if the view model is cleared first.
 */
package tj.alif.mobi.salom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tj.alif.mobi.repositories.salom.SalomCardModel
import tj.alif.mobi.repositories.salom.SalomRepository
import tj.alif.mobi.repositories.salom.SalomResult

@HiltViewModel
class SalomActivationViewModel @Inject constructor(private val salomRepository: SalomRepository) :
    ViewModel() {

    fun activateSalom(otp: String): LiveData<SalomResult> {
        val result = MutableLiveData<SalomResult>()
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(salomRepository.activateSalom(otp))
        }
        return result
    }


    fun getSalom(): LiveData<SalomCardModel> {
        val result = MutableLiveData<SalomCardModel>()
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(salomRepository.infoCardSalom())

        }
        return result
    }

}
