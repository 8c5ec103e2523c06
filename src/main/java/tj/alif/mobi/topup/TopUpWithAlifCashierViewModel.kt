/*
 * Loads app configuration for the country stored in settings and hands it to the cashier top-up
 * screen as LiveData.
 */
package tj.alif.mobi.topup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
class TopUpWithAlifCashierViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
) : ViewModel() {

    /**
     * Each call returns a new LiveData. The country code is read and the repository is called on
     * the IO dispatcher, and the result is posted for observers on the main thread.
     */
    fun getAppData(): LiveData<AppDataModel> {
        val livedata = MutableLiveData<AppDataModel>()
        viewModelScope.launch(Dispatchers.IO) {
            val countryCode = SettingsHelper.getCountryCode()
            livedata.postValue(configRepository.getAppData(countryCode))
        }
        return livedata
    }
}
