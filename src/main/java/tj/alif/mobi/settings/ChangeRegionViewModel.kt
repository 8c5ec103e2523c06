/*
 * Exposes region data from ConfigRepository to the UI. Each query method creates its own LiveData,
 * launches the repository call in viewModelScope and returns the LiveData at once, with the result
 * posted later. Callers must observe the instance a call returns, and each call starts a new
 * request.
 */
package tj.alif.mobi.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import tj.alif.mobi.core.model.config.CityModel
import tj.alif.mobi.core.model.config.CountryCodesModel
import tj.alif.mobi.core.model.config.CountryMccMncModel
import tj.alif.mobi.core.model.config.CountryNames
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
class ChangeRegionViewModel @Inject constructor(private val configRepository: ConfigRepository) :
    ViewModel() {

    /**
     * Loaded eagerly when the view model is constructed, unlike the lazy properties below.
     */
    val getCountries: LiveData<CountryCodesModel> = configRepository.loadCountries()

    private val countries: LiveData<CountryCodesModel> by lazy { configRepository.loadCountries() }
    private val mmcMncCountry: LiveData<List<CountryMccMncModel>> by lazy { configRepository.loadMccMncCountries() }

    fun getCountyId(code: String): Int {
        // A direct synchronous call, run on the caller's thread.
        return configRepository.getCountyId(code)
    }

    fun getCountryName(id: Int): LiveData<CountryNames> {
        val countryNames: MutableLiveData<CountryNames> = MutableLiveData()
        viewModelScope.launch {
            val names = configRepository.getCountryName(id)
            // A null result posts nothing, so observers of the returned LiveData never receive a
            // value for that id.
            if (names != null) {
                countryNames.postValue(names)
            }
        }
        return countryNames
    }

    fun updateLocation(data: JSONObject): LiveData<Response<ProfileModel>> {
        val locationData = MutableLiveData<Response<ProfileModel>>()
        viewModelScope.launch {
            // The argument here is still the method parameter; the new local only shadows it from
            // this line on.
            val data = configRepository.changeLocation(data)
            locationData.postValue(data)
        }
        return locationData
    }

    fun getCitiesList(params: JSONObject): LiveData<Response<CityModel>> {
        val cities: MutableLiveData<Response<CityModel>> = MutableLiveData()
        viewModelScope.launch {
            // The whole Response is posted, so observers must check success and the body
            // themselves.
            val cityNames = configRepository.getCities(params)
            cities.postValue(cityNames)
        }
        return cities
    }
}
