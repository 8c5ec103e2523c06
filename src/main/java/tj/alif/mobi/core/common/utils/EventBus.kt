/*
 * Singleton holders that let distant screens signal each other. StateFlows keep the latest value
 * for new collectors, and LiveData delivers to observers on the main thread. Each Channel uses the
 * default rendezvous capacity, so it hands each item to one receiver and suspends the sender until
 * the item is taken.
 */
package tj.alif.mobi.core.common.utils

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import tj.alif.mobi.core.common.card.BalanceManageType
import tj.alif.mobi.core.model.installment.SupportNavigation
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.push.PushNotificationMessages
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.ui.common.ChangeLanguageState

object EventBus {
    /**
     * A StateFlow ignores a value equal to the current one, so setting true twice notifies
     * collectors once unless it is reset to false in between.
     */
    val cardAdded = MutableStateFlow(false)

    val notificationCount = MutableLiveData<Int>()

    val changedLanguage = MutableStateFlow(ChangeLanguageState())

    val isDoneStoriesIds = MutableLiveData<Boolean>()

    val isDoneGetOrder = MutableLiveData<Boolean>()

    val customPassportID = MutableStateFlow(false)

    val updateHistoryMonitoring = MutableStateFlow(false)

    val updateMainProfile = MutableLiveData<Unit>()

    val pinCodeEvent = MutableLiveData(false)

    val launchMyId = MutableLiveData(false)

    val myIdResult = MutableStateFlow<AppMyIdResult>(AppMyIdResult.Empty)

    val changeActivityStatusBar = MutableLiveData(false)

    val navigateToProfile = MutableLiveData(false)

    private val refreshCardSilentPush = MutableStateFlow(false)

    val balanceManage = MutableStateFlow<BalanceManageType>(BalanceManageType.DEFAULT)

    /**
     * Null means nothing is pending; an observer added later still gets the last non-null payload
     * unless the value is set back to null.
     */
    val openMiniApp = MutableLiveData<MiniAppPayload?>(null)

    val openPrayTime = MutableLiveData<PrayTimePayload?>(null)

    val navigateToNasia = MutableStateFlow(false)

    val prayTimeChannel = Channel<Boolean>()

    val updateAlifShopOffers = Channel<Boolean>()

    val updateAlifInstallmentShopOffers = Channel<Boolean>()

    val updateNasiyaProfile = Channel<Boolean>()

    val handleDeeplink = Channel<Uri?>()

    val handlePush = Channel<PushNotificationMessages?>()

    val logOut = MutableLiveData<Unit>()

    val supportNavigation = MutableLiveData<SupportNavigation>(SupportNavigation.Default)

    val openScannerCard =  MutableLiveData<Boolean>()
}
