/*
 * Drives the face identification screen. onEvent sends each TimerCommand to set up identity data,
 * send a captured photo, run a countdown or reset the UI. UI state lives in one MutableStateFlow,
 * exposed as state and changed only through updateState. Timer and retry status live apart in a
 * ScopedStateHolder, exposed as resultFlow. InitEvent is the only event here that fills uniqueId,
 * passport, pinfl, documentNumber and dateOfBirth. Background work runs in viewModelScope, so it
 * is cancelled when the ViewModel is cleared.
 */
package uz.myid.android.sdk

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uz.myid.android.sdk.ErrorMessages.createException
import uz.myid.android.sdk.capture.MyIdException

internal class IdentificationViewModel : ViewModel() {
    val repository: ImageEncryptor by lazy(EmptyRepositoryFactory)

    /**
     * InitEvent sets these fields and leaves at most one of pinfl, passport and documentNumber
     * non-null.
     */
    var uniqueId: String? = null
    var pinfl: String? = null
    var passport: String? = null
    var documentNumber: String? = null

    private val mutableState = MutableStateFlow(IdentificationState())
    val state: StateFlow<IdentificationState> = mutableState.asStateFlow()

    /**
     * Holds timer and retry status apart from the UI state, with its own job slot so that a
     * running countdown can be cancelled.
     */
    private val identificationProcessor = ScopedStateHolder(viewModelScope)
    val resultFlow = identificationProcessor.state

    fun onEvent(event: TimerCommand) {
        when (event) {
            is InitEvent -> {
                try {
                    // Reads the stored id from private preferences. On first run it creates and
                    // saves a random UUID, so later runs reuse the same id.
                    val sharedPrefs = event.context.getSharedPreferences("MYID_SHARED_PREFS", Context.MODE_PRIVATE)
                    UniqueIdStore.uniqueId = sharedPrefs.getString("MYID_UNIQUE_ID", null)
                    if (UniqueIdStore.uniqueId == null) {
                        UniqueIdStore.uniqueId = UUID.randomUUID().toString()
                        val editor = sharedPrefs.edit()
                        editor.putString("MYID_UNIQUE_ID", UniqueIdStore.uniqueId)
                        editor.apply()
                    }
                } catch (e: Throwable) {
                    UniqueIdStore.uniqueId = UUID.randomUUID().toString()
                }
                uniqueId = UniqueIdStore.uniqueId
                // Clears values left by an earlier InitEvent before choosing which identifier
                // applies.
                pinfl = null
                passport = null
                dateOfBirth = ""
                documentNumber = null
                // A document number in sdkHash takes priority and skips every date and passport
                // check.
                if (isDocumentNumber(SdkSettings.sdkHash)) {
                    documentNumber = SdkSettings.sdkHash
                } else {
                    // Before passport data is considered, the date must be valid, meet minAge and
                    // normalize to a non-empty string.
                    val isPassPort = isValidDate(SdkSettings.dateOfBirth) &&
                        isMinAgeReached(SdkSettings.dateOfBirth, SdkSettings.minAge) &&
                        !normalizeDateOfBirth(SdkSettings.dateOfBirth).isEmpty()
                    if (isPassPort) {
                        dateOfBirth = normalizeDateOfBirth(SdkSettings.dateOfBirth)
                        // Passport is checked before PINFL and is stored uppercased. Data matching
                        // neither sets an error state and fills neither field.
                        if (isPassport(SdkSettings.passportData)) {
                            passport = SdkSettings.passportData.uppercase()
                        } else if (isPinfl(SdkSettings.passportData)) {
                            pinfl = SdkSettings.passportData
                        } else {
                            // Messages are English or Russian by locale language, and Uzbek for
                            // every other language.
                            val message = when (SdkSettings.locale.language) {
                                "en" -> "Either passport (9 characters) or PINFL (14 characters) should be entered"
                                "ru" -> "Пожалуйста введите реквизиты паспорта (9 символов), либо ПИНФЛ (14 символов)"
                                else -> "Iltimos pasport ma'lumotlarini (9 belgi) yoki JSHSHIRni (14 belgi) kiriting"
                            }
                            updateState(exception = createException(message, null))
                        }
                    } else {
                        val message = when (SdkSettings.locale.language) {
                            "en" -> "Incorrect format of date of birth"
                            "ru" -> "Неверный формат даты рождения"
                            else -> "Tug'ilgan sana formati noto'g'ri"
                        }
                        updateState(exception = createException(message, null))
                    }
                }
            }

            is SetBase64Event -> {
                val message = when (SdkSettings.locale.language) {
                    "en" -> "Capturing photo"
                    "ru" -> "Съемка фото"
                    else -> "Suratga olinmoqda"
                }
                updateState(loading = true, loadingMessage = message)
                val msg2 = when (SdkSettings.locale.language) {
                    "en" -> "Sending photo"
                    "ru" -> "Отправка фото"
                    else -> "Rasm yuborilmoqda"
                }
                updateState(loading = true, loadingMessage = msg2)
                // The upload runs in viewModelScope, so it outlives this call but not the
                // ViewModel.
                viewModelScope.launch {
                    ImageFlowProcessor(event.sensorEventChangedCount, event.context, event.imageBitmap, event.rcToken, this@IdentificationViewModel)
                }
            }

            is StartTimer -> {
                // Cancels any earlier countdown first, so only one timer job runs at a time.
                identificationProcessor.job?.cancel()
                identificationProcessor.job = identificationProcessor.scope.launch {
                    CountdownTimerJob(identificationProcessor, event.seconds)()
                }
            }

            is ClearEvent -> {
                // An empty loadingMessage clears the previous text, where null would keep it.
                updateState(loading = true, loadingMessage = "")
                viewModelScope.launch {
                    ScreenDataLoader(this@IdentificationViewModel)()
                }
            }

            is TimerStopped -> {
                // Writes RetryState straight into the holder and leaves the UI state untouched.
                identificationProcessor.stateFlow.value = RetryState()
            }

            is DismissEvent -> {
                // With all defaults this clears loading, error, success and response, but keeps
                // the last loading message.
                updateState()
            }
        }
    }

    /**
     * Shows the in-progress message, then hands the image and the faceRcDisabled flag to
     * StartIdentificationLambda in viewModelScope.
     */
    fun startIdentification(imageData: String, faceRcDisabled: Boolean) {
        val msg = when (SdkSettings.locale.language) {
            "en" -> "Identification is in progress"
            "ru" -> "Проводится идентификация"
            else -> "Identifikatsiya amalga oshirilmoqda"
        }
        updateState(loading = true, loadingMessage = msg)
        viewModelScope.launch {
            StartIdentificationLambda(faceRcDisabled, this@IdentificationViewModel, imageData)
        }
    }

    /**
     * Replaces the whole state. Every omitted argument resets to its default, except
     * loadingMessage, where null keeps the previous text. For example, updateState(exception = e)
     * after a loading state gives loading=false, succeeded=false, response=null, the old message
     * and e.
     */
    fun updateState(
        loading: Boolean = false,
        loadingMessage: String? = null,
        exception: MyIdException? = null,
        succeeded: Boolean = false,
        frc: Boolean? = null,
        response: MyIdHttpResponse? = null,
    ) {
        mutableState.update {
            IdentificationState(
                loading = loading,
                loadingMessage = loadingMessage ?: it.loadingMessage,
                exception = exception,
                succeeded = succeeded,
                frc = frc,
                response = response
            )
        }
    }

    /**
     * Holds the normalized birth date from InitEvent. It stays empty when sdkHash holds a document
     * number or the date check fails.
     */
    var dateOfBirth: String = ""
    var lastInput: String = ""
}
