/*
 * Reads and writes app settings in an Android SharedPreferences through extension properties, each
 * tied to one fixed key and returning a default when that key is absent. Setters go through the
 * private edit helper, which opens an editor, runs the block and calls apply, so a read right
 * after a write sees the new value while the disk write finishes in the background. The authToken
 * and pinCode properties ignore their receiver and delegate to SettingsUtils.instance. The
 * notification counter is exposed as one cached SharedPreferencesObservableIntData that writes
 * through to preferences and posts each new value to per-LifecycleOwner listeners on the main
 * looper.
 */
package tj.alif.mobi.core.common.helpers

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.Locale
import tj.alif.mobi.core.common.utils.SettingsUtils
import tj.alif.mobi.core.common.utils.Utils

/**
 * Members of an object can be imported one by one, so callers bring in only the extensions they
 * use. The key strings are what is persisted: renaming a property is harmless, but changing its
 * key makes every existing install read the default again.
 */
object PreferenceHelper {

    /**
     * Every extension below works on whatever receiver it is called on, so a key written through
     * one preferences file is not visible through another; reads and writes of a key must use the
     * same instance, and this one is the shared default file for the package.
     */
    fun defaultPreference(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * An absent key reads as true, so the push for any key counts as enabled until it is first
     * toggled.
     */
    fun SharedPreferences.takePrayTimePushState(key: String): Boolean {
        return getBoolean(key, true)
    }

    /**
     * Uses the same true default as takePrayTimePushState, so the first call on an absent key
     * stores false and the next call stores true.
     */
    fun SharedPreferences.changeStatePrayTimePush(key: String) {
        val value = !getBoolean(key, true)
        edit { putBoolean(key, value) }
    }

    /**
     * Same name as the platform edit(), but it takes a lambda; the no-argument edit() inside
     * resolves to the platform method that returns the Editor. Being inline, the lambda body runs
     * in place with the Editor as receiver before apply().
     */
    private inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        editor.operation()
        editor.apply()
    }

    /**
     * Chooses the typed putter from the runtime type of the value, e.g. "loginTime" to 5L goes to
     * putLong. A null value or any other type, such as Double or a Set, falls to else, and error()
     * throws IllegalStateException. The caller still has to apply or commit the editor.
     */
    fun SharedPreferences.Editor.put(pair: Pair<String, Any?>) {
        when (val value = pair.second) {
            is String -> putString(pair.first, value)
            is Int -> putInt(pair.first, value)
            is Boolean -> putBoolean(pair.first, value)
            is Long -> putLong(pair.first, value)
            is Float -> putFloat(pair.first, value)
            else -> error("Only primitive types can be stored in SharedPreferences")
        }
    }

    /**
     * Read-only here: no member of this object writes "isVerified", so an absent key reads as
     * false.
     */
    val SharedPreferences.isVerified
        get() = getBoolean("isVerified", false)

    /**
     * The type is String? because getString is nullable. Passing null to putString removes the
     * key, so after setting null the getter returns the "" default again. The same holds for the
     * other string setters below.
     */
    var SharedPreferences.providersImgUrl
        get() = getString("providersImgUrl", "")
        set(value) {
            edit {
                putString("providersImgUrl", value)
            }
        }

    var SharedPreferences.bannerImageUrl
        get() = getString("bannerImageUrl", "")
        set(value) {
            edit {
                putString("bannerImageUrl", value)
            }
        }

    var SharedPreferences.isShowDepositsBalance
        get() = getBoolean("isShowDepositsBalance", false)
        set(value) {
            edit {
                putBoolean("isShowDepositsBalance", value)
            }
        }

    var SharedPreferences.isShowWalletBalance
        get() = getBoolean("isShowWalletBalance", false)
        set(value) {
            edit {
                putBoolean("isShowWalletBalance", value)
            }
        }


    var SharedPreferences.isShowCardsBalance
        get() = getBoolean("isShowCardsBalance", false)
        set(value) {
            edit {
                putBoolean("isShowCardsBalance", value)
            }
        }

    /**
     * The property name and the key "isBalanceHidden" differ; keep the key unchanged when
     * renaming.
     */
    var SharedPreferences.isHiddenHomeBalance
        get() = getBoolean("isBalanceHidden", false)
        set(value) {
            edit {
                putBoolean("isBalanceHidden", value)
            }
        }

    //THEME
    var SharedPreferences.darkMode
        get() = getInt("isDarkTheme", AppCompatDelegate.MODE_NIGHT_YES)
        set(value) {
            // Stores an AppCompatDelegate night-mode Int under the key "isDarkTheme". An absent
            // key reads as MODE_NIGHT_YES, not as a boolean.
            edit {
                putInt("isDarkTheme", value)
            }
        }

    /**
     * Unlike most string settings, an absent key reads as null, not "".
     */
    var SharedPreferences.walletBalance
        get() = getString("walletBalance", null)
        set(value) {
            edit {
                putString("walletBalance", value)
            }
        }

    var SharedPreferences.walletNumber
        get() = getString("walletNumber", "")
        set(value) {
            edit {
                putString("walletNumber", value)
            }
        }

    /**
     * The key is "addCardState", not the property name; an absent key reads as 0.
     */
    var SharedPreferences.appCardState
        get() = getInt("addCardState", 0)
        set(value) {
            edit {
                putInt("addCardState", value)
            }
        }

    var SharedPreferences.addCardOnEnter
        get() = getBoolean("addCardOnEnter", false)
        set(value) {
            edit {
                putBoolean("addCardOnEnter", value)
            }
        }

    /**
     * Stored under "prayStatus"; an absent key reads as 2.
     */
    var SharedPreferences.prayTimeStatus
        get() = getInt("prayStatus", 2)
        set(value) {
            edit {
                putInt("prayStatus", value)
            }
        }

    var SharedPreferences.selectedRegionID
        get() = getInt("selectedRegionID", 0)
        set(value) {
            edit {
                putInt("selectedRegionID", value)
            }
        }

    var SharedPreferences.locationID
        get() = getInt("locationId", 0)
        set(value) {
            edit {
                putInt("locationId", value)
            }
        }

    var SharedPreferences.locationCode
        get() = getString("location_code", "")
        set(value) {
            edit {
                putString("location_code", value)
            }
        }

    var SharedPreferences.locationCityId
        get() = getInt("location_city_id", 0)
        set(value) {
            edit {
                putInt("location_city_id", value)
            }
        }

    var SharedPreferences.locationCityName
        get() = getString("location_city_name", "")
        set(value) {
            edit {
                putString("location_city_name", value)
            }
        }

    /**
     * The -1 default tells an unset step apart from a stored step 0.
     */
    var SharedPreferences.monitoringStep
        get() = getInt("monitoringStep", -1)
        set(value) {
            edit {
                putInt("monitoringStep", value)
            }
        }

    /**
     * The receiver is not used: the value lives in SettingsUtils.instance. If instance is null,
     * the getter yields null and the setter does nothing. Setting null stores "" instead.
     */
    var SharedPreferences.authToken
        get() = SettingsUtils.instance?.getAuthToken()
        set(value) {
            SettingsUtils.instance?.setAuthToken(value ?: "")
        }

    /**
     * The elvis covers the whole chain, so a null instance and a null pin both read as "". The
     * setter type is therefore non-null String.
     */
    var SharedPreferences.pinCode
        get() = SettingsUtils.instance?.getPinCode() ?: ""
        set(value) {
            SettingsUtils.instance?.setPinCode(value)
        }

    /**
     * Passing null removes the key, so getOnboarding then returns a fresh empty set.
     */
    fun SharedPreferences.setOnboarding(value: MutableSet<String>?) {
        edit {
            putStringSet("onBoardingConfig", value)
        }
    }

    /**
     * An absent key returns a new empty MutableSet. The platform does not allow changing a set
     * returned by getStringSet, so copy it before changing it.
     */
    fun SharedPreferences.getOnboarding() =
        getStringSet("onBoardingConfig", mutableSetOf())

    /**
     * Read-only here: nothing in this object writes "ramadanTime".
     */
    val SharedPreferences.ramadanTimeShowed
        get() = getBoolean("ramadanTime", false)

    var SharedPreferences.prayTimeCity
        get() = getString("prayTimeCity", "")
        set(value) {
            edit {
                putString("prayTimeCity", value)
            }
        }

    var SharedPreferences.prayTimeNotification
        get() = getString("", "")
        set(value) {
            edit {
                putString("", value)
            }
        }

    var SharedPreferences.prayScheduleData
        get() = getString("prayScheduleData", "")
        set(value) {
            edit {
                putString("prayScheduleData", value)
            }
        }

    var SharedPreferences.hasBiometricIdentification
        get() = getBoolean("hasBiometricIdentification", false)
        set(value) {
            edit {
                putBoolean("hasBiometricIdentification", value)
            }
        }

    var SharedPreferences.isUseBiometric
        get() = getBoolean("isUseBiometric", false)
        set(value) {
            edit {
                putBoolean("isUseBiometric", value)
            }
        }

    /**
     * The type is declared String? explicitly, which matches what the getter can return.
     */
    var SharedPreferences.countryCode: String?
        get() = getString("country", "")
        set(value) {
            edit {
                putString("country", value)
            }
        }

    var SharedPreferences.activePushId
        get() = getString("activePushId", "")
        set(value) {
            edit {
                putString("activePushId", value)
            }
        }
    /**
     * This and the other hash properties (appDataUI, stories, configHash, miniAppsHash) all read
     * as the literal "123" when unset, not as empty.
     */
    var SharedPreferences.appdataHash
        get() = getString("appData", "123")
        set(value) {
            edit {
                putString("appData", value)
            }
        }

    var SharedPreferences.appdataUIHash
        get() = getString("appDataUI", "123")
        set(value) {
            edit {
                putString("appDataUI", value)
            }
        }

    var SharedPreferences.storiesHash
        get() = getString("stories", "123")
        set(value) {
            edit {
                putString("stories", value)
            }
        }

    var SharedPreferences.cardsBaseUrl
        get() = getString("cardsBaseUrl", "")
        set(value) {
            edit {
                putString("cardsBaseUrl", value)
            }
        }

    /**
     * An absent key reads as "A".
     */
    var SharedPreferences.testGroupId
        get() = getString("testGroupId", "A")
        set(value) {
            edit {
                putString("testGroupId", value)
            }
        }

    var SharedPreferences.configHash
        get() = getString("configHash", "123")
        set(value) {
            edit {
                putString("configHash", value)
            }
        }

    var SharedPreferences.miniAppsHash
        get() = getString("miniAppsHash", "123")
        set(value) {
            edit {
                putString("miniAppsHash", value)
            }
        }

    var SharedPreferences.newsBaseUrl
        get() = getString("newsBaseUrl", "")
        set(value) {
            edit {
                putString("newsBaseUrl", value)
            }
        }

    var SharedPreferences.cashBackBaseUrl
        get() = getString("cashBackBaseUrl", "")
        set(value) {
            edit {
                putString("cashBackBaseUrl", value)
            }
        }

    var SharedPreferences.remoteIdentBaseUrl
        get() = getString("remoteIdentBaseUrl", "")
        set(value) {
            edit {
                putString("remoteIdentBaseUrl", value)
            }
        }

    var SharedPreferences.salomConditionBaseUrl
        get() = getString("salomConditionsBaseUrl", "")
        set(value) {
            edit {
                putString("salomConditionsBaseUrl", value)
            }
        }

    var SharedPreferences.reviewCount
        get() = getInt("reviewCount", 0)
        set(value) {
            edit {
                putInt("reviewCount", value)
            }
        }

    var SharedPreferences.storiesBaseUrl
        get() = getString("storiesBaseUrl", "")
        set(value) {
            edit {
                putString("storiesBaseUrl", value)
            }
        }

    var SharedPreferences.depositBaseUrl
        get() = getString("depositBaseUrl", "")
        set(value) {
            edit {
                putString("depositBaseUrl", value)
            }
        }

    var SharedPreferences.pushOtpCallbackUrl
        get() = getString("pushOtpCallbackUrl", "")
        set(value) {
            edit {
                putString("pushOtpCallbackUrl", value)
            }
        }

    /**
     * The value is one string, not a set. Its default lists several wildcard host patterns
     * separated by a comma and a space, so readers have to split and trim it themselves.
     */
    var SharedPreferences.sslWhiteList
        get() = getString("sslWhiteList", "*.transcapital.com, *.sbrf.ru, *.sberbank.ru")
        set(value) {
            edit {
                putString("sslWhiteList", value)
            }
        }

    /**
     * Despite its name this is a Boolean property stored under "set_referrer", not a setter.
     */
    var SharedPreferences.setReferrer
        get() = getBoolean("set_referrer", false)
        set(value) {
            edit {
                putBoolean("set_referrer", value)
            }
        }

    var SharedPreferences.setLastResetDate
        get() = getString("setLastResetDate", "")
        set(value) {
            edit {
                putString("setLastResetDate", value)
            }
        }

    var SharedPreferences.splashTitleName
        get() = getString("splash_title_name", "")
        set(value) {
            edit {
                putString("splash_title_name", value)
            }
        }

    var SharedPreferences.shouldCopyFonts
        get() = getBoolean("shouldCopyFonts", true)
        set(value) {
            edit {
                putBoolean("shouldCopyFonts", value)
            }
        }

    var SharedPreferences.bonusId
        get() = getString("bonus_id", "")
        set(value) {
            edit {
                putString("bonus_id", value)
            }
        }

    var SharedPreferences.walletId
        get() = getString("wallet_id", "")
        set(value) {
            edit {
                putString("wallet_id", value)
            }
        }

    /**
     * Unlike the other base URLs, this one has a non-empty built-in default, so an unset key still
     * gives a usable prefix.
     */
    var SharedPreferences.nasiyaIconsBaseUrl
        get() = getString("nasiyaIconsBaseUrl", "https://static.cdn.example/icon/nasia/4x/")
        set(value) {
            edit {
                putString("nasiyaIconsBaseUrl", value)
            }
        }

    /**
     * When nothing is stored, the default is built on each read from the current device locale via
     * Utils.checkLanguage, so an unset value follows a change of device language. The elvis stops
     * a null from getString from reaching the caller. Once set, the stored value wins.
     */
    var SharedPreferences.selectedLanguage
        get() = getString(
            "selectedLanguage",
            Utils.checkLanguage(Locale.getDefault().language)
        ) ?:
        Utils.checkLanguage(Locale.getDefault().language)
        set(value) {
            edit {
                putString("selectedLanguage", value)
            }
        }

    var SharedPreferences.action
        get() = getString("action", "")
        set(value) {
            edit {
                putString("action", value)
            }
        }

    var SharedPreferences.walletVerifiedStatus
        get() = getBoolean("walletVerifiedStatus", false)
        set(value) {
            edit {
                putBoolean("walletVerifiedStatus", value)
            }
        }

    var SharedPreferences.notificationData
        get() = getString("notificationData", null)
        set(value) {
            edit {
                putString("notificationData", value)
            }
        }

    var SharedPreferences.uiBaseUrl
        get() = getString("uiBaseurl", "")
        set(value) {
            edit {
                putString("uiBaseurl", value)
            }
        }

    var SharedPreferences.uiImagesBaseUrl
        get() = getString("uiImagesBaseUrl", "")
        set(value) {
            edit {
                putString("uiImagesBaseUrl", value)
            }
        }

    var SharedPreferences.installmentApp
        get() = getString("installmentApp", null)
        set(value) {
            edit {
                putString("installmentApp", value)
            }
        }

    var SharedPreferences.isFirebaseTokenSent
        get() = getBoolean("isFirebaseTokenSent", false)
        set(value) {
            edit {
                putBoolean("isFirebaseTokenSent", value)
            }
        }

    /**
     * Stored under "isFirstTransactionAdjust"; an absent key reads as false.
     */
    var SharedPreferences.isFirstTransaction
        get() = getBoolean("isFirstTransactionAdjust", false)
        set(value) {
            edit {
                putBoolean("isFirstTransactionAdjust", value)
            }
        }
    /**
     * An absent key reads as true, so the first read on a new install gives true until something
     * stores false.
     */
    var SharedPreferences.isFirstTimeLaunch
        get() = getBoolean("isFirstTimeLaunch", true)
        set(value) {
            edit {
                putBoolean("isFirstTimeLaunch", value)
            }
        }

    /**
     * Stored under the key "CARDS".
     */
    var SharedPreferences.updateCards
        get() = getBoolean("CARDS", false)
        set(value) {
            edit {
                putBoolean("CARDS", value)
            }
        }

    /**
     * Stored under the key "SIM_PUSH".
     */
    var SharedPreferences.isSumPushRequested
        get() = getBoolean("SIM_PUSH", false)
        set(value) {
            edit {
                putBoolean("SIM_PUSH", value)
            }
        }

    var SharedPreferences.cityId
        get() = getString("cityId", "")
        set(value) {
            edit {
                putString("cityId", value)
            }
        }

    var SharedPreferences.paymentMethodStyle
        get() = getString("paymentMethodStyle", "")
        set(value) {
            edit {
                putString("paymentMethodStyle", value)
            }
        }

    var SharedPreferences.showPaymentMethodTooltip
        get() = getBoolean("showPaymentMethodTooltip", false)
        set(value) {
            edit {
                putBoolean("showPaymentMethodTooltip", value)
            }
        }

    /**
     * Stored under "feature_was_shown", a name unrelated to the property.
     */
    var SharedPreferences.isMobiDemoPrompt
        get() = getBoolean("feature_was_shown", false)
        set(value) {
            edit {
                putBoolean("feature_was_shown", value)
            }
        }

    var SharedPreferences.isSalomOnboardingShowed
        get() = getBoolean("salom_onboarding", false)
        set(value) {
            edit {
                putBoolean("salom_onboarding", value)
            }
        }

    var SharedPreferences.isNasiyaEventSend
        get() = getBoolean("isNasiyaEventSend", false)
        set(value) {
            edit {
                putBoolean("isNasiyaEventSend", value)
            }
        }

    /**
     * Defaults to true, so pushes count as enabled before the user changes anything. The same
     * holds for isEnabledNewFriendPush.
     */
    var SharedPreferences.isEnabledPush
        get() = getBoolean("isEnabledPush", true)
        set(value) {
            edit {
                putBoolean("isEnabledPush", value)
            }
        }

    var SharedPreferences.isEnabledNewFriendPush
        get() = getBoolean("isEnabledNewFriendPush", true)
        set(value) {
            edit {
                putBoolean("isEnabledNewFriendPush", value)
            }
        }

    /**
     * Read-only here: nothing in this object writes "vpn".
     */
    val SharedPreferences.hasVpn
        get() = getBoolean("vpn", false)

    var SharedPreferences.nasiyaToolTip
        get() = getBoolean("nasiyaToolTip", false)
        set(value) {
            edit {
                putBoolean("nasiyaToolTip", value)
            }
        }

    /**
     * Stored under "nasiyaToolTipVisibility"; an absent key reads as true, while nasiyaToolTip
     * above reads as false.
     */
    var SharedPreferences.nasiyaToolTipVisible
        get() = getBoolean("nasiyaToolTipVisibility", true)
        set(value) {
            edit {
                putBoolean("nasiyaToolTipVisibility", value)
            }
        }

    var SharedPreferences.installmentPopupStatus
        get() = getBoolean("installmentPopUpStatus", true)
        set(value) {
            edit {
                putBoolean("installmentPopUpStatus", value)
            }
        }

    var SharedPreferences.installmentWelcomePopupStatus
        get() = getBoolean("installmentWelcomePopupStatus", true)
        set(value) {
            edit {
                putBoolean("installmentWelcomePopupStatus", value)
            }
        }

    /**
     * The type is a nullable MutableSet. Writing null removes the key, and the next read returns a
     * new empty set.
     */
    var SharedPreferences.savedProviderIds
        get() = getStringSet("savedProviderIds", mutableSetOf())
        set(value) {
            edit {
                putStringSet("savedProviderIds", value)
            }
        }

    var SharedPreferences.randomCashbackEnabled
        get() = getBoolean("randomCashbackEnabled", true)
        set(value) {
            edit {
                putBoolean("randomCashbackEnabled", value)
            }
        }

    var SharedPreferences.loginTime
        get() = getLong("loginTime", 0L)
        set(value) {
            edit {
                putLong("loginTime", value)
            }
        }

    /**
     * An absent key reads as 2, not 0.
     */
    var SharedPreferences.loginCounter
        get() = getInt("login_counter", 2)
        set(value) {
            edit {
                putInt("login_counter", value)
            }
        }

    /**
     * An absent key reads as "ONBOARDING", so a fresh install starts in that state.
     */
    var SharedPreferences.loginState
        get() = getString("loginstate", "ONBOARDING")
        set(value) {
            edit {
                putString("loginstate", value)
            }
        }
    var SharedPreferences.loginBlockedType
        get() = getString("loginBlockedType", "")
        set(value) {
            edit {
                putString("loginBlockedType", value)
            }
        }
    /**
     * The default is taken at read time: while the key is unset, every read returns the current
     * time. Elapsed time computed as now minus this value is therefore about 0 until a value is
     * first stored.
     */
    var SharedPreferences.lastContactsSyncDate
        get() = getLong("lastContactsSyncDate", System.currentTimeMillis())
        set(value) {
            edit {
                putLong("lastContactsSyncDate", value)
            }
        }

    var SharedPreferences.transferTooltipInitial
        get() = getBoolean("transferTooltipInitial", true)
        set(value) {
            edit {
                putBoolean("transferTooltipInitial", value)
            }
        }

    var SharedPreferences.transferTooltipFinal
        get() = getBoolean("transferTooltipFinal", true)
        set(value) {
            edit {
                putBoolean("transferTooltipFinal", value)
            }
        }

    var SharedPreferences.showMobileHint
        get() = getBoolean("mobileHintShowed", true)
        set(value) {
            edit {
                putBoolean("mobileHintShowed", value)
            }
        }

    var SharedPreferences.isHasTranches
        get() = getBoolean("isHasTranches", false)
        set(value) {
            edit {
                putBoolean("isHasTranches", value)
            }
        }

    var SharedPreferences.ramadanNotificationState
        get() = getBoolean("ramadanNotificationState", true)
        set(value) {
            edit {
                putBoolean("ramadanNotificationState", value)
            }
        }

    /**
     * A plain property despite its name: the getter returns the stored Int (1 when absent) and
     * changes nothing. Any counting is up to the caller, e.g. x = x + 1 reads 1 and stores 2.
     */
    var SharedPreferences.getAndIncrementCountUpdateAppDialog
        get() = getInt("getAndIncrementCountUpdateAppDialog", 1)
        set(value) {
            edit {
                putInt("getAndIncrementCountUpdateAppDialog", value)
            }
        }

    /**
     * One instance for the whole process. It is bound to whichever SharedPreferences receiver
     * first reads notificationCount.
     */
    private var observableNotificationCount: SharedPreferencesObservableIntData? = null

    val SharedPreferences.notificationCount: SharedPreferencesObservableIntData
        get() {
            // Only the first call creates the wrapper. Later calls ignore their receiver and
            // return that same instance.
            if(observableNotificationCount == null) {
                observableNotificationCount = SharedPreferencesObservableIntData(this, "notificationCount")
            }
            return observableNotificationCount!!
        }

    /**
     * Wraps one Int key and keeps it in memory after the first read. Writes made to that key
     * through any other path are not seen once the value is cached. The map holds at most one
     * callback per LifecycleOwner, and registering again for the same owner replaces the earlier
     * callback.
     */
    class SharedPreferencesObservableIntData(private val pref: SharedPreferences, private val kay: String) {
        /**
         * Callers add entries directly. SharedPreferencesObservableIntDataObserver removes an
         * owner's entry when that owner is destroyed.
         */
        val listeners = mutableMapOf<LifecycleOwner, (data: Int)->Unit>()
        /**
         * Posts one task per listener to the main looper, so callbacks run later on the main
         * thread even if the setter ran there. When a task runs, an owner still below CREATED
         * (DESTROYED or INITIALIZED) is removed instead of called.
         */
        private fun notifyDataChanged(newData: Int) {
            for(listener in listeners) {
                // Each task captures newData, so quick successive sets deliver every value, in the
                // order posted.
                Handler(Looper.getMainLooper()).post {
                    if (listener.key.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        listener.value(newData)
                    } else {
                        // The removal runs inside the posted task, not within the for loop above.
                        listeners.remove(listener.key)
                    }
                }
            }
        }
        /**
         * A null here means the key has not been loaded yet.
         */
        private var _value: Int? = null
        var value : Int
            get() {
                // The first read loads the key, with 0 when absent. After that, the cached number
                // is returned.
                if(_value == null) {
                    _value = pref.getInt(kay, 0)
                }
                return _value!!
            }
            set(value) {
                // This resolves to the object's private inline edit helper, so the write is
                // applied asynchronously.
                pref.edit {
                    putInt(kay, value)
                }
                // The cache is updated before notifying, so a listener that reads value gets the
                // new number. There is no equality check: setting the same value again still
                // notifies every listener.
                _value = value
                notifyDataChanged(value)
            }
    }

    /**
     * Stored under "installmentDataToNasiya"; an absent key reads as false.
     */
    var SharedPreferences.installmentDataSend
        get() = getBoolean("installmentDataToNasiya", false)
        set(value) {
            edit {
                putBoolean("installmentDataToNasiya", value)
            }
        }

    var SharedPreferences.profileUserId
        get() = getInt("profileUserId", 0)
        set(value) {
            edit {
                putInt("profileUserId", value)
            }
        }

    var SharedPreferences.hasInstallmentApp
        get() = getBoolean("hasInstallmentApp", false)
        set(value) {
            edit {
                putBoolean("hasInstallmentApp", value)
            }
        }

    var SharedPreferences.showMyHomeOnboarding
        get() = getBoolean("showMyHomeOnboarding", false)
        set(value) {
            edit {
                putBoolean("showMyHomeOnboarding", value)
            }
        }

    /**
     * Stored under "pushCount"; an absent key reads as 0.
     */
    var SharedPreferences.reminderPushCount
        get() = getInt("pushCount", 0)
        set(value) {
            edit {
                putInt("pushCount", value)
            }
        }

}
