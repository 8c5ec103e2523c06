/*
 * Drives an identification step and a few related screen actions. identification sends a code to
 * the config repository and reports Loading, then Success or Error, through a shared event bus; it
 * also exposes the response as LiveData. saveUserPicture turns a bitmap into JPEG bytes and hands
 * them to the use case. sendMixpanelEvent maps a route string to an analytics event. Each piece of
 * work runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package tj.alif.mobi.feature.uz.myid.presentation.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase

@HiltViewModel
class MyIdViewModel @Inject constructor(
    private val useCase: MyIdUseCase,
    private val configRepository: ConfigRepository,
    internal val mixPanelUseCase: MixPanelUseCase
) : ViewModel() {

    private val _infoLiveData = MutableLiveData<InfoModel>()
    val infoLiveData: LiveData<InfoModel> = _infoLiveData

    /**
     * Progress is reported only through EventBus.myIdResult: Loading first, then Success or Error
     * once the request returns.
     */
    fun identification(code: String) {
        viewModelScope.launch {
            EventBus.myIdResult.emit(AppMyIdResult.Loading)
        }

        val params = JSONObject().apply {
            put("code", code)
        }
        viewModelScope.launch {


            val response = configRepository.identification(params)
            // Only a non-null response with code 200 counts as success. Any other code, or a null
            // response, becomes Error, with an empty message when the response is null.
            if (response != null && response.code == 200) {
                // The limit refresh is called before Success is emitted, in the same coroutine.
                configRepository.updateNasiyaLimit()
               // update new limit
                EventBus.myIdResult.emit(AppMyIdResult.Success(response.message))
            } else {
                EventBus.myIdResult.emit(AppMyIdResult.Error(response?.message ?: ""))
            }
            // the code is good once: the answer already had is the one to show
            _infoLiveData.postValue(response)
        }
    }

    fun saveUserPicture(bitmap: Bitmap?) {
        val baos = ByteArrayOutputStream()
        // A null bitmap writes nothing, so an empty byte array is still passed to the use case.
        // The quality of 60 is on JPEG's 0–100 scale.
        bitmap?.compress(Bitmap.CompressFormat.JPEG,60, baos)
        val imgData = baos.toByteArray()
        viewModelScope.launch {
            useCase.saveIdentificationPicture(imgData)
        }
    }

    fun sendMixpanelEvent(route: String) {
        viewModelScope.launch {
            // Routes other than these two send no event.
            when (route) {
                "payment" -> {
                    val event = MixPanelProperty(
                        key = MixPanelEvents.USER_ENTER_PAYMENT_SECTION.value,
                        value = "first enter",
                        location = MixPanelEventValues.PAYMENT_BOTTOM_BAR.value
                    )
                    mixPanelUseCase.sendEvent(event)
                }

                "transfercategory" -> {
                    val event = MixPanelProperty(
                        key = MixPanelEvents.USER_ENTER_TRANSFER_SECTION.value,
                        value = "first enter",
                        location = MixPanelEventValues.P2P_BOTTOM_BAR.value
                    )
                    mixPanelUseCase.sendEvent(event)
                }
            }
        }
    }
}
