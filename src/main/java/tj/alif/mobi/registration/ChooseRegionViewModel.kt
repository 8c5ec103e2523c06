/*
 * Backs the region screen with country data. The countries LiveData calls
 * ConfigRepository.getCountries inside a liveData builder and emits the result, which may be null.
 */
package tj.alif.mobi.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.core.model.config.CountryModel
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
class ChooseRegionViewModel @Inject constructor(
    private val configRepository: ConfigRepository
) : ViewModel() {

    private val countries: LiveData<CountryModel?> = liveData {
        emit(configRepository.getCountries())
    }
}
