/*
 * Holds the root screen's state. It copies the repository's notification flag into LiveData, keeps
 * a deep-link Uri until the screen clears it, and exposes a RootUiState StateFlow that changes
 * only through onEventDispatcher. Creation starts the notification collector and a MyID picture
 * check-and-upload, both in viewModelScope, so both stop when the ViewModel is cleared.
 * Tokenization and version history go straight to ConfigRepository and return its LiveData.
 */
package tj.alif.mobi.home.ui.home

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.model.config.TokenizationModel
import tj.alif.mobi.core.model.config.VersionHistoryModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.home.tjbottombar.RootIntent
import tj.alif.mobi.home.tjbottombar.RootUiState

@HiltViewModel
class RootViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val myIdUseCase: MyIdUseCase,
) : ViewModel() {

    /**
     * This is public and mutable, but this class only writes it from the repository collector in
     * getNotification.
     */
    val hasNotification = MutableLiveData(false)

    private val _deepLinkUri = MutableLiveData<Uri?>()
    val deepLinkUri: LiveData<Uri?> = _deepLinkUri

    private var _uiState = MutableStateFlow(RootUiState())
    val uiState: StateFlow<RootUiState> = _uiState

    init {
        getNotification()
        viewModelScope.launch { myIdUseCase.checkIdentificationPictureAndUpload() }
    }

    private fun getNotification() {
        viewModelScope.launch {
            configRepository.getHasNotification().collect {
                // postValue works from any dispatcher the flow emits on; emissions that arrive
                // before the main thread runs collapse to the last one.
                hasNotification.postValue(it)
            }
        }
    }

    fun accessTokenization(phone: String, isConfirmed: Boolean): LiveData<TokenizationModel> {
        val jsonObject = JSONObject()
        jsonObject.put("phone", phone)
        jsonObject.put("confirmed", isConfirmed)
        // The body sent is {"phone": phone, "confirmed": isConfirmed}; observers get whatever
        // LiveData the repository returns.
        return configRepository.accessTokenization(jsonObject)
    }

    fun clearDeepLinkUri() {
        // Clearing after handling stops a re-subscribing observer from acting on the same link
        // twice; like setDeepLinkUri, this assigns value, so it must be called on the main thread.
        _deepLinkUri.value = null
    }

    fun onEventDispatcher(intent: RootIntent) {
        when (intent) {
            is RootIntent.OpenBottomSheet -> {
                // update swaps the state in one step, and copy changes only openNeedAccountsSheet.
                _uiState.update { it.copy(openNeedAccountsSheet = intent.openNeedAccountsSheet) }
            }
        }
    }

    fun setDeepLinkUri(uri: Uri?) {
        _deepLinkUri.value = uri
    }

    fun updateNotification() {
        viewModelScope.launch {
            // This runs in viewModelScope, so the write is dropped if the ViewModel is cleared
            // before it completes.
            configRepository.updateNotificationReceived(false)
        }
    }

    fun versionHistory(): LiveData<VersionHistoryModel> = configRepository.versionHistory()
}
