/*
 * Holds the state for the Atto QR screen: a terminal lookup result, its error message and a
 * loading flag, each exposed read-only as LiveData. getInfoQR turns the flag on, then collects the
 * use case's flow in viewModelScope, clearing the flag on every emission and sending success or
 * error to the matching LiveData.
 */
package tj.alif.mobi.qrpayment.uz.atto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.uzatto.domain.usecases.AttoUseCase

@HiltViewModel
class QRAttoScannerViewModel @Inject constructor(
	private val useCase: AttoUseCase,
) : ViewModel() {

	private var _infoQRLiveData = MutableLiveData<AttoInfoQRPayload>()
	val infoQRLiveData: LiveData<AttoInfoQRPayload> = _infoQRLiveData

	private var _errorLiveData = MutableLiveData<String>()
	val errorLiveData: LiveData<String> = _errorLiveData

	private var _progressLiveData = MutableLiveData<Boolean>()
	val progressLiveData: LiveData<Boolean> = _progressLiveData

	private var terminalID: String = ""

	/**
	 * Read once at construction; the bottom sheet uses it as a prefix for image addresses.
	 */
	var imageUrl = String()
		private set

	init {
		imageUrl = useCase.getValidatorUrl()
	}

	fun getInfoQR(terminalID: String) {
		// Setting value directly means callers must be on the main thread; each call starts a new
		// collection that lasts until the view model is cleared.
		_progressLiveData.value = true
		useCase.getAttoInfoQR(terminalID).onEach { data ->
			_progressLiveData.value = false
			if (data is ResultData.Success) {
				val data = data.data
				// The terminal is remembered only after a successful lookup.
				this@QRAttoScannerViewModel.terminalID = terminalID
				_infoQRLiveData.value = data
			}
			if (data is ResultData.Error) {
				val error = data.error
				_errorLiveData.value = error.message
			}
		}.launchIn(viewModelScope)
	}
}
