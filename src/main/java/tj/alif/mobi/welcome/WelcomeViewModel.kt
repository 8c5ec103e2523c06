/*
 * Drives the welcome screen: creation stores HOME as the login state and starts a three-second
 * countdown. When the countdown ends, goNext becomes true for the UI to observe. cancelTimer stops
 * the countdown and resets goNext, and startTimer starts it again. Other calls pass through to
 * ConfigRepository, map the current locale to a display name, or store the chosen country in both
 * SharedPreferences and SettingsHelper.
 */
package tj.alif.mobi.welcome

import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.json.JSONObject
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.LoginState
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginState
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.network.CommonResponse
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val prefs: SharedPreferences,
    private val configRepository: ConfigRepository
) : ViewModel() {
    private var timer: CountDownTimer? = null
    /**
     * Compose state read by the welcome UI; only the timer's onFinish sets it true, while each
     * tick and cancelTimer put it back to false.
     */
    val goNext: MutableState<Boolean> = mutableStateOf(false)
    private val defaultLang = prefs.selectedLanguage

    init {
        prefs.loginState = LoginState.HOME.name
        startTimer()
    }

    fun cancelTimer() {
        timer?.cancel()
        goNext.value = false
    }

    fun clearAppData() = configRepository.clearAppData()

    fun getSelectedLanguage(context: Context): String {
        // Maps the locale's language code to the language's own name; an unlisted code such as
        // "de" falls to else and is returned unchanged as "de".
        return when (LocaleHelper.getLanguage(context)) {
            "tg" -> "Тоҷикӣ"
            "ru" -> "Русский"
            "en" -> "English"
            "uz" -> "O'zbekcha"
            else -> LocaleHelper.getLanguage(context)
        }
    }

    fun identifyApp(params: JSONObject): LiveData<CommonResponse> =
        configRepository.sendFirstOpenIdentification(params)

    fun setPrefs(code: Int) {
        // Codes 1, 2 and 3 select TJ, UZ and RU in both stores; any other code matches no branch
        // and changes nothing.
        when (code) {
            1 -> {
                SettingsHelper.setCountryId(1)
                prefs.countryCode = CountryCode.TJ.name
                SettingsHelper.setCountryCode(CountryCode.TJ.name)
            }
            2 -> {
                SettingsHelper.setCountryId(2)
                SettingsHelper.setCountryCode(CountryCode.UZ.name)
                prefs.countryCode = CountryCode.UZ.name
            }
            3 -> {
                SettingsHelper.setCountryId(3)
                prefs.countryCode = CountryCode.RU.name
                SettingsHelper.setCountryCode(CountryCode.RU.name)
            }
        }
    }

    fun startTimer() {
        // Three seconds counted in one-second ticks, so goNext turns true about 3000 ms after
        // start.
        timer = object : CountDownTimer(3000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                goNext.value = false
            }

            override fun onFinish() {
                goNext.value = true
            }
        }
        timer?.start()
    }
}
