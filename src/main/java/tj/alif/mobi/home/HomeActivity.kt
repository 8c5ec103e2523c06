/*
 * Hosts the app's navigation graph and turns app-wide signals into navigation or dialogs: EventBus
 * LiveData observers, the AlifBroadcastReceivers listener callbacks, dynamic and app links, shared
 * images and tel: intents all end in a navController call. It also keeps a PIN re-entry scheme. A
 * PinCodeScreenService is restarted on every touch, a timer broadcast calls login() while resumed,
 * and onResume compares the time since lastBackgroundTime. navController is only assigned partway
 * through onCreate, so every path that navigates depends on onCreate having run. Receivers are
 * registered in onCreate and onResume and released in onStop, finish and onDestroy. Status-bar
 * styling and network and VPN warnings depend on SettingsHelper's country code and the stored
 * darkMode value.
 */
package tj.alif.mobi.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.get
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.fensanix.sdk.Jivo

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.isDarkThemeOn
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.broadcast.AlifBroadcastReceivers
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.appdataHash
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bonusId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.darkMode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isFirebaseTokenSent
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationData
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.profileUserId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.helpers.PreferenceHelper.splashTitleName
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.service.PinCodeScreenService
import tj.alif.mobi.core.common.service.backgroundTimerMilliseconds
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.enums.AppbarCaregory
import tj.alif.mobi.core.model.enums.GlobalAction
import tj.alif.mobi.core.model.installment.SupportNavigation
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.push.PushNotificationMessages
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.ActivityHomeBinding
import tj.alif.mobi.databinding.ConfirmAlertBinding
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.evaluation.ServiceEvaluationBottomSheetDialog
import tj.alif.mobi.feature.miniapp.worker.MiniAppBackgroundWorker
import tj.alif.mobi.help.SupportFragment
import tj.alif.mobi.home.ui.home.PrayTimeBottomDialog
import tj.alif.mobi.home.ui.home.RootFragment
import tj.alif.mobi.repositories.auth.AuthRepository
import tj.alif.mobi.utils.viewVisible
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity(), AlifBroadcastReceivers.AlifBroadcastReceiversListener {

    /**
     * Used here only by sendNotificationViewed to report that a push was viewed.
     */
    @Inject
    lateinit var auth: AuthRepository

    /**
     * Holds the session values (PIN, auth token, wallet data), the chosen language, the last
     * notification payload and the "sequence_number" used by checkChangedPackages.
     */
    @Inject
    lateinit var defaultPrefs: SharedPreferences

    /**
     * Assigned in onCreate after setContentView. Every observer, receiver callback and intent
     * handler navigates through it and would throw UninitializedPropertyAccessException if it ran
     * before that point.
     */
    private lateinit var navController: NavController

    /**
     * Recreated on every onResume and unregistered in onStop, so it only lives between those two
     * calls.
     */
    private lateinit var timerReceiver: BroadcastReceiver
    /**
     * Points at PinCodeScreenService. onPause stops it, and resetTimer stops and restarts it on
     * every touch and on each resume.
     */
    private lateinit var serviceIntent: Intent

    private lateinit var appBarConfiguration: AppBarConfiguration

    var deepLinkIntent: Intent? = null

    private val binding by lazy { ActivityHomeBinding.inflate(layoutInflater) }

    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Scoped to this activity through viewModels(), so it survives configuration changes.
     * setupAppbar reads its app bar category and info from it.
     */
    private val appbarSharedModel: SharedAppbarViewModel by viewModels()

    /**
     * Set to true in onStop and cleared at the end of onResume. onResume reads it before clearing
     * it to decide whether the PIN prompt is due.
     */
    private var isAppInBackground = false
    /**
     * Keeps onHasVpn from building a second VPN dialog while one is on screen. Only the confirm
     * button clears it.
     */
    private var isDialogActive = false
    /**
     * Latest VPN state. The confirm button reads this field at click time rather than the value
     * captured when the dialog was built, so the dialog can be dismissed only after a later report
     * says there is no VPN.
     */
    private var hasVpn: Boolean = false

    /**
     * Set to true on each disconnect. It lets exactly one "connected" toast follow a disconnect
     * and keeps repeated connected reports silent.
     */
    private var isInternetConnectionStatusChanged = false

    private var isInetAvailable: Boolean = false

    private var isCheckPinNeeds = false

    /**
     * Null whenever no receiver is registered. Setting it back to null after unregistering lets
     * finish and onDestroy both run without unregistering the same receiver twice, which would
     * throw.
     */
    private var alifBroadcastReceivers: AlifBroadcastReceivers? = null

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Written in onPause and again at the end of onResume. The elapsed-time check in onResume adds
     * backgroundTimerMilliseconds to it.
     */
    private var lastBackgroundTime: Long = 0
    /**
     * Posting false after navigating consumes the event. Otherwise LiveData would hand the stored
     * true to the next observer, for example after the activity is recreated, and the scanner
     * would open again.
     */
    private val openScannerObserver = Observer<Boolean> {
        if (it) {
            navController.navigateSafe(R.id.action_global_scannerFragment)
            EventBus.openScannerCard.postValue(false)
        }
    }
    private val profileNavigation = Observer<Boolean> {
        if (it) {
            navController.navigateSafe(R.id.action_global_to_profileFragment)
        }
    }

    /**
     * The payload goes to the mini-app destination under "miniAppPayload". postValue(null) arrives
     * asynchronously later, and the null check turns that second delivery into a no-op.
     */
    private val miniAppHandler = Observer<MiniAppPayload?> {
        if (it != null) {
            navController.navigateSafe(
                R.id.action_global_to_miniApp,
                bundleOf("miniAppPayload" to it)
            )
            EventBus.openMiniApp.postValue(null)
        }
    }

    /**
     * Shows the prayer-time bottom sheet, then clears the LiveData with null so the same payload
     * is not shown again to a new observer.
     */
    private val prayTimeListener = Observer<PrayTimePayload?> {
        if (it != null) {
            PrayTimeBottomDialog.newInstance(it).show(supportFragmentManager, "tes")
            EventBus.openPrayTime.postValue(null)
        }
    }

    /**
     * Finds uninstalled apps through PackageManager.getChangedPackages, which lists packages
     * changed after the stored sequence number or returns null when nothing changed. onResume
     * calls it on a plain background thread.
     */
    private fun checkChangedPackages(context: Context) {

        val packageManager = context.packageManager

        val sequenceNumber = getSequenceNumber()

        // Below API 26 nothing is checked and the stored sequence number never moves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val changedPackages = packageManager.getChangedPackages(sequenceNumber)

            if (changedPackages != null) {

                for (packageName in changedPackages.packageNames) {
                    try {
                        // The label itself is discarded. Only the NameNotFoundException matters,
                        // because it means the changed package is no longer installed and is
                        // counted as a DELETE_APP event.
                        packageManager.getApplicationLabel(
                            packageManager.getApplicationInfo(
                                packageName,
                                0
                            )
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.DELETE_APP)
                    }
                }

                // Storing the returned number makes the next resume see only later changes.
                // Without it, every resume would report the same removals again.
                val newSequenceNumber = changedPackages.sequenceNumber
                saveSequenceNumber(newSequenceNumber)
            }
        }
    }

    /**
     * Called in onCreate. It shows the PIN prompt only if the process-wide Utils.isLoginFragment
     * flag is already true (login() sets it) and both a PIN and an auth token are stored.
     */
    private fun checkPin() {
        if (Utils.isLoginFragment && defaultPrefs.pinCode
                .isNotEmpty() && defaultPrefs.authToken
                .isNotNullOrEmpty()
        ) {
            login()
        }
    }

    private fun getSequenceNumber(): Int {
        val sharedPreferences = defaultPrefs
        // Returns ZERO_VALUE when no number has been saved yet.
        return sharedPreferences.getInt("sequence_number", ZERO_VALUE)
    }

    /**
     * Default is the idle value. Every other value is acted on and then reset to Default. Because
     * Default itself posts nothing, the reset does not trigger another round of postValue and
     * observe.
     */
    private val supportNavigationObserver = Observer<SupportNavigation> {
        if (it == SupportNavigation.Call) {
            SupportFragment.call(this)
        } else if (it == SupportNavigation.Chat) {
            navController.navigateSafe(R.id.action_global_onlineChat)
        } else if (it == SupportNavigation.TelegramBot) {
            SupportFragment.openTelegramChat(this)
        }
        if (it != SupportNavigation.Default) {
            EventBus.supportNavigation.postValue(SupportNavigation.Default)
        }
    }


    private val logOutObserver = Observer<Unit> {
        navController.navigateSafe(R.id.action_global_registration)
    }

    /**
     * Resolves the launch intent through Firebase Dynamic Links. The listeners are registered with
     * this activity, so the Task API drops them when the activity stops. A resolved link is first
     * matched by path. Otherwise the app navigates through the graph's deep links, except when the
     * country code is UZ. Without a dynamic link, only the raw intent path is tried.
     */
    private fun handleDeepLink() {
        if (intent.data == null) return
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                if (pendingDynamicLinkData?.link != null) {
                    var isHandled = handleDeepLinkPath(pendingDynamicLinkData.link!!.path ?: "")
                    if (!isHandled) {
                        try {
                            if (SettingsHelper.getCountryCode() != CountryCode.UZ.name) {
                                // navigate(Uri) throws IllegalArgumentException when no
                                // destination in the graph matches the link. The empty catch turns
                                // that into doing nothing.
                                navController.navigate(pendingDynamicLinkData.link!!)
                            }
                        } catch (e: Exception) {

                        }
                    }
                } else {
                    handleDeepLinkPath(
                        intent?.data?.path ?: ""
                    )
                }
            }
            .addOnFailureListener(this) { }
    }

    /**
     * Lowercases the path and removes every slash, so "/Telegram/" and "/telegram" both become
     * "telegram", while "/help/call" becomes "helpcall" and matches nothing. Returns true only
     * when the path was handled.
     */
    private fun handleDeepLinkPath(path: String): Boolean {
        val pathCopy = path.lowercase().replace("/", "")

        return when (pathCopy) {
            "telegram" -> {
                SupportFragment.openTelegramChat(this)
                return true
            }

            "call" -> {
                SupportFragment.call(this)
                return true
            }

            else -> false
        }
    }

    /**
     * Handles two independent cases. An ACTION_SEND share of an image opens the QR scanner with
     * the image. An ACTION_VIEW tel: intent opens a payment screen for the number, but only after
     * a delay.
     */
    private fun handleQrIntent(intent: Intent) {

        if (intent.action == Intent.ACTION_SEND) {
            val isImage = intent.type?.startsWith("image/") == true
            if (isImage) {
                // The as? cast drops any stream extra that is not a Uri, and then nothing happens.
                val imageUri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri

                imageUri?.let {
                    val bundle = Bundle().apply {
                        putParcelable("qrImg", it)
                    }
                    navController.navigate(R.id.acttion_global_to_QrScannerFragment, bundle)
                }
            }
        }

        if (intent.scheme == "tel" && intent.action == Intent.ACTION_VIEW) {
            // Waits 2000 ms before navigating on the main thread. Because the coroutine belongs to
            // lifecycleScope, it is cancelled if the activity is destroyed during the wait.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(2000)
                runOnUiThread {
                    var account = intent.data.toString()
                    account = account.filter { it.isDigit() }
                    // Keeps digits only, then removes a leading "992" once more than nine digits
                    // remain. For example, "tel:+992 11 222 3344" gives "992112223344", which
                    // becomes "112223344", while a plain "112223344" is kept as is.
                    if (account.length > 9) account = account.removePrefix("992")
                    val bundle = bundleOf("account" to account, "accountId" to account)
                    // Country id 2 leads to the top-up screen and any other id to the transfer
                    // container. Both receive the same digits under "account" and "accountId".
                    if (SettingsHelper.getCountryId() == 2) {
                        navController.navigate(
                            R.id.topUpToAlifMobiFirstFragment,
                            bundle
                        )
                    } else {
                        navController.navigate(
                            R.id.TransferToMobiContainer,
                            bundle
                        )
                    }


                }
            }
        }
    }

    /**
     * Does nothing when no view has focus, because a window token is needed to hide the keyboard.
     */
    private fun hideSoftKeyboard() {
        if (this.currentFocus != null) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Applies the given system UI flags (light status-bar icons by default). It does nothing when
     * night mode is forced on, applies them when forced off, and when following the system applies
     * them only if the system dark theme is off.
     */
    private fun lightStatusBar(
        flags: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
        lollipop: Boolean = false
    ) {
        when {
            AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES -> return

            AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO -> {
                window.decorView.systemUiVisibility = flags
            }

            !baseContext.isDarkThemeOn() -> {
                window.decorView.systemUiVisibility = flags
            }
        }
    }

    /**
     * Unregisters any earlier instance first, because it runs in onCreate and again on every
     * onResume. RECEIVER_NOT_EXPORTED keeps other apps from sending the four app-defined actions,
     * while the system connectivity broadcast is still delivered.
     */
    private fun registerNetworkReceiver() {
        alifBroadcastReceivers?.let { unregisterReceiver(it) }
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction("tj.alif.mobi.services.REDIRECT_TO_IDENTIFICATION")
        filter.addAction("tj.alif.mobi.services.MOBI_LOG_OUT")
        filter.addAction("tj.alif.mobi.services.SHOW_RATING")
        filter.addAction("tj.alif.mobi.services.NAVIGATE_TO_MOBI_SCREEN")

        alifBroadcastReceivers = AlifBroadcastReceivers()
        ContextCompat.registerReceiver(
            this, alifBroadcastReceivers, filter, ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun saveSequenceNumber(newSequenceNumber: Int) {
        val sharedPreferences = defaultPrefs
        val editor = sharedPreferences.edit()
        editor.putInt("sequence_number", newSequenceNumber)
        // apply() writes asynchronously. The in-memory value is visible to the next getInt right
        // away.
        editor.apply()
    }

    /**
     * Reads the notification JSON that callers store in preferences just before calling this. When
     * it carries a non-empty pushId, it reports "?pushId=<id>&status=viewed". A null stored value
     * sends nothing.
     */
    private fun sendNotificationViewed() {
        lifecycleScope.launch {
            val notificationData = defaultPrefs.notificationData
            if (notificationData != null) {
                val pushNotificationMessages =
                    PushNotificationMessages().fromJson(notificationData)!!
                if (pushNotificationMessages.pushId.isNotNullOrEmpty()) {
                    val params =
                        "?pushId=${pushNotificationMessages.pushId}&status=viewed"
                    auth.pushNotificationOtpCallback(params)
                }
            }
        }
    }


    /**
     * Runs on every onResume. Every app bar category hides the app bar and removes the nav host's
     * CoordinatorLayout behavior, so the layout no longer places the host relative to the app bar.
     * requestLayout makes the change take effect.
     */
    private fun setupAppbar() {
        appbarSharedModel.getAppbarCategory().observe(this) { caregory ->
            when (caregory) {
                AppbarCaregory.HOME -> {
                    binding.appbar.visibility = View.GONE
                    val params = binding.navHostFragment.layoutParams as CoordinatorLayout.LayoutParams
                    params.behavior = null
                    binding.navHostFragment.requestLayout()
                }

                AppbarCaregory.COMMON -> {
                    binding.appbar.visibility = View.GONE
                    val params = binding.navHostFragment.layoutParams as CoordinatorLayout.LayoutParams
                    params.behavior = null
                    binding.navHostFragment.requestLayout()
                }

                else -> {
                    binding.appbar.visibility = View.GONE
                    val params = binding.navHostFragment.layoutParams as CoordinatorLayout.LayoutParams
                    params.behavior = null
                    binding.navHostFragment.requestLayout()
                }
            }
        }
        // Loads a non-null logo with Glide, showing a placeholder while loading and an error image
        // on failure, then fits and rounds it with a 15 px radius and caches it on disk. The
        // application context keeps the request independent of this activity's lifecycle. The name
        // becomes the collapsing toolbar title either way.
        appbarSharedModel.getAppbarInfoModel().observe(this) {
            if (it.logo != null) {
                val options = RequestOptions()
                    .placeholder(R.drawable.loading_img_24)
                    .error(R.drawable.no_photo)
                    .transforms(FitCenter(), RoundedCorners(15))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(applicationContext)
                    .load(it.logo).apply(options).into(binding.providerLogo)
                binding.providerLogo.visibility = View.VISIBLE
            } else {
                binding.providerLogo.visibility = View.GONE
            }
            binding.collapseToolbar.title = it.name
        }
    }

    /**
     * Shows a custom-view Toast. The shared Utils.isInternetConnected flag is written first, so it
     * stays current even when no toast appears. For example: disconnect gives a "no internet"
     * toast, reconnect gives a "connected" toast, and a second connected report shows nothing.
     */
    private fun showSnackBar(isConnected: Boolean) {

        tj.alif.mobi.core.common.utils.Utils.isInternetConnected = isConnected

        val message: String
        val color: Drawable?

        if (isConnected) {
            if (!isInternetConnectionStatusChanged) return
            isInternetConnectionStatusChanged = false
            message = getString(R.string.has_connected_to_internet)
            color = ContextCompat.getDrawable(this, R.drawable.success_toast_bg)
            isInetAvailable = true
        } else {
            isInternetConnectionStatusChanged = true
            message = getString(R.string.no_internet_found)
            color = ContextCompat.getDrawable(this, R.drawable.snackbar_bg)
            isInetAvailable = false
        }

        // The parent only supplies layout params. attachToRoot is false, so the view is not added
        // to the screen layout.
        val toastView = layoutInflater.inflate(R.layout.bg_toast, binding.homeLinearLayout, false)
        toastView.background = color
        toastView.findViewById<TextView>(R.id.tvMessage)!!.text = message

        val toast = Toast(this)
        toast.duration = Toast.LENGTH_LONG
        toast.view = toastView
        toast.show()
    }

    /**
     * Unregisters the previous timer receiver inside runCatching, because onStop may already have
     * done so and a second unregister throws. The new receiver shows the PIN prompt only while
     * RESUMED. A timer that fires while paused is covered by the elapsed-time check in onResume.
     */
    private fun timerActionReceiver() {
        try {
            if (::timerReceiver.isInitialized) runCatching { unregisterReceiver(timerReceiver) }
            val intentFilter = IntentFilter(GlobalAction.TIMER.value)
            timerReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) login()
                }
            }
            ContextCompat.registerReceiver(
                this, timerReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forces fontScale to 1.0 so the system font-size setting does not scale the app's text. The
     * override has to be applied before the resources are first read, which is why it comes before
     * the super call.
     */
    override fun attachBaseContext(newBase: Context?) {
        val override = Configuration(newBase?.resources?.configuration)
        override.fontScale = 1.0f
        applyOverrideConfiguration(override)
        super.attachBaseContext(newBase)
    }

    /**
     * Every touch restarts the PIN timer through resetTimer. On ACTION_UP with an EditText
     * focused, the raw screen point is moved into the parent's coordinates. For example, with
     * left=40, on-screen x=100 and rawX=50, x = 50+40-100 = -10, which is left of 40, so the
     * keyboard is hidden and focus cleared. Any exception reports the event as consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        return try {
            val withinBounds = super.dispatchTouchEvent(ev)
            resetTimer()
            if (ev?.action == MotionEvent.ACTION_UP) {
                val v = this.currentFocus
                if (v != null && v is EditText) {
                    val sourceCoordinates = IntArray(2)
                    v.getLocationOnScreen(sourceCoordinates)
                    val x = ev.rawX + v.getLeft() - sourceCoordinates[0]
                    val y = ev.rawY + v.getTop() - sourceCoordinates[1]
                    if (x < v.left || x >= v.right
                        || y < v.top || y > v.bottom
                    ) {
                        val imm =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                        v.clearFocus()
                    }
                }
            }
            withinBounds
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Releases the network receiver as soon as finishing starts and sets it to null, so the same
     * check in onDestroy finds nothing to unregister.
     */
    override fun finish() {
        super.finish()
        alifBroadcastReceivers?.let {
            unregisterReceiver(it)
            alifBroadcastReceivers = null
        }
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * Shows the PIN dialog unless no PIN is stored or a dialog tagged "PinDialogFragment" already
     * exists. This keeps the timer broadcast and onResume from stacking two prompts. pinCodeEvent
     * is set synchronously, so this must run on the main thread. show() failing after the state is
     * saved is caught and only printed.
     */
    fun login() {
        try {
            val existingFragment =
                supportFragmentManager.findFragmentByTag("PinDialogFragment")

            if (defaultPrefs.pinCode.isEmpty()
            ) return
            if (existingFragment == null) {
                Utils.isLoginFragment = true
                EventBus.pinCodeEvent.value = false
                val dialog = PinDialogFragment()
                dialog.show(supportFragmentManager, "PinDialogFragment")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order matters here. Hilt injection in super.onCreate comes first. Locale and theme must be
     * set before the lazy binding is first used in setContentView. navController exists only after
     * that. Receivers and intent handling come last because they may navigate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPin()
        serviceIntent = Intent(this, PinCodeScreenService::class.java)
        val selectedLanguage =
            defaultPrefs.selectedLanguage
        // Runs before setContentView so the layout inflates with the stored language. The default
        // changedLanguage=false means no recreate happens here, so a recreate cannot loop back
        // into another one.
        setLocale(selectedLanguage)
        // LiveData delivers to these observers only once the activity is started, which is after
        // the rest of onCreate has assigned navController.
        EventBus.navigateToProfile.observe(this, profileNavigation)
        EventBus.openMiniApp.observe(this, miniAppHandler)
        EventBus.openPrayTime.observe(this, prayTimeListener)
        EventBus.logOut.observe(this, logOutObserver)
        EventBus.changeActivityStatusBar.observe(this, changeStatusBarObserver)
        EventBus.supportNavigation.observe(this, supportNavigationObserver)
        EventBus.openScannerCard.observe(this, openScannerObserver)
        // Handled only on a fresh start (savedInstanceState is null) and removed from the intent
        // afterwards, so a recreated activity does not report the same push again. The payload is
        // stored in preferences before sendNotificationViewed reads it.
        if (intent.getStringExtra("notification").isNotNullOrEmpty() && savedInstanceState == null) {
            val notificationData =
                intent.getStringExtra("notification")

            lifecycleScope.launch {
                sendPushData(notificationData)
            }

            defaultPrefs.notificationData = notificationData
            sendNotificationViewed()
            intent.removeExtra("notification")
        }

        // All whitespace is removed from the wallet number, so "90 123 45" becomes "9012345".
        SettingsHelper.initSettings(
            defaultPrefs.countryCode.toString(),
            (defaultPrefs.walletNumber ?: "").replace("\\s".toRegex(), ""),
            defaultPrefs.profileUserId.toString()
        )
        SettingsHelper.setMyIdHash(myIdHash = AlifMobiApplication.instance
            ?.getMyIdHash("tj.alif.mobi").toString())

        // Runs only with a stored auth token. REPLACE under the unique name "replaceCompletedWork"
        // cancels any pending or running instance and enqueues a fresh MiniAppBackgroundWorker, so
        // at most one exists under that name.
        if (defaultPrefs.authToken.isNotNullOrEmpty()) {
            WorkManager.getInstance(applicationContext)
                .beginUniqueWork(
                    "replaceCompletedWork",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.from(MiniAppBackgroundWorker::class.java)
                ).enqueue()
        }
        // Set before the binding is first touched on the next line. The lazy binding inflates
        // there, so its views take this theme.
        setTheme(R.style.AppTheme)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        val navGraph = navController.graph
        // Built from the graph, so only the start destination counts as top level and every other
        // destination shows the up arrow. The fallback listener returns false when navigateUp has
        // nothing left to do.
        appBarConfiguration = AppBarConfiguration.Builder(navGraph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        crashlytics.setUserId(defaultPrefs.walletNumber!!)

        // Runs on every destination change. controller.graph[id] throws IllegalArgumentException
        // if an id is missing from the graph. Both branches request the HOME app bar category.
        // Only destinations outside the list also put their label in the collapsing toolbar.
        navController.addOnDestinationChangedListener { controller, destination, _ ->

            val isCollapseActionBar =
                when (destination.id) {
                    controller.graph[R.id.welcomeFragment].id,
                    controller.graph[R.id.chooseRegionFragment].id,
                    controller.graph[R.id.pinAndTouchIDFragment].id,
                    controller.graph[R.id.smsCodeFragment].id,
                    controller.graph[R.id.phoneNumberFragment].id,
                    controller.graph[R.id.rootFragment].id,
                    controller.graph[R.id.salomFragment].id,
                    controller.graph[R.id.transferNoCardFragment].id,
                    controller.graph[R.id.qrPaymentFragment].id,
                    controller.graph[R.id.mapFragment].id,
                    controller.graph[R.id.qrScannerFragment].id,
                    controller.graph[R.id.myQRFragment].id,
                    controller.graph[R.id.historyFragment].id,
                    controller.graph[R.id.sendIdentificationDocsFragment].id,
                    controller.graph[R.id.identificationFragment].id,
                    controller.graph[R.id.orderCourierIdentificationFragment].id,
                    controller.graph[R.id.officeIdentificationFragment].id,
                    controller.graph[R.id.onlineIdentificationInfoFragment].id,
                    controller.graph[R.id.identDemoFragment].id,
                    controller.graph[R.id.identificationSuccessFragment].id,
                    controller.graph[R.id.historyFragment].id,
                    controller.graph[R.id.resetPinFragment].id,
                    controller.graph[R.id.menuFragment].id,
                    controller.graph[R.id.analytics_fragment].id,
                    controller.graph[R.id.identificationSuccessFragment].id,
                    controller.graph[R.id.cardDetailsFragment].id,
                    controller.graph[R.id.addCardFragment].id,
                    controller.graph[R.id.addBonusCardFragment].id -> true

                    else -> false
                }

            if (isCollapseActionBar) {
                appbarSharedModel.showCollapseActionBar(AppbarCaregory.HOME)
            } else {
                appbarSharedModel.showCollapseActionBar(AppbarCaregory.HOME)
                binding.collapseToolbar.title = destination.label
            }

            // Closes any open keyboard so it does not carry over to the next screen.
            hideSoftKeyboard()

            // Every destination except the scanner, salom, menu and root screens gets the normal
            // visible status bar back. Those four keep whatever status-bar mode they already have.
            if (destination.id != controller.graph[R.id.qrScannerFragment].id &&
                destination.id != controller.graph[R.id.salomFragment].id &&
                destination.id != controller.graph[R.id.menuFragment].id &&
                destination.id != controller.graph[R.id.rootFragment].id
            )
                statusBarVisibility(isInvisible = false)
        }
        // The receiver registered here is replaced by the one registered again in onResume.
        registerNetworkReceiver()
        handleDeepLink()
        intent?.let {
            handleQrIntent(it)
        }
    }

    /**
     * Unregisters only if finish has not already done so.
     */
    override fun onDestroy() {
        super.onDestroy()
        alifBroadcastReceivers?.let {
            unregisterReceiver(it)
            alifBroadcastReceivers = null
        }
    }

    /**
     * Records the state first. If a dialog is already up, it returns there, which is how a later
     * "no VPN" report enables the confirm button. Example: VPN on shows the dialog; tapping does
     * nothing; VPN off updates the field and returns; tapping now dismisses the dialog and clears
     * isDialogActive. The dialog cannot be cancelled and is built on every call but shown only
     * when hasVpn is true.
     */
    override fun onHasVpn(hasVpn: Boolean) {
        this.hasVpn = hasVpn

        if (isDialogActive) {
            return
        }

        val dialogBuilder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        val customBinding = ConfirmAlertBinding.inflate(LayoutInflater.from(baseContext))
        dialogBuilder.setView(customBinding.root)

        customBinding.title.viewVisible()
        customBinding.title.text = baseContext.getString(R.string.error)
        customBinding.message.text = baseContext.getString(R.string.vpn_warning)
        customBinding.confirm.text = baseContext.getString(R.string.got_it)

        dialogBuilder.setCancelable(false)

        val dialog = dialogBuilder.create()

        customBinding.confirm.setOnClickListener {
            if (!this.hasVpn) {
                dialog.dismiss()
                isDialogActive = false
            }
        }
        if (hasVpn) {
            isDialogActive = true
            dialog.show()
        }
    }

    override fun onIdentificationWarning() {
        navController.navigateSafe(R.id.action_global_identificationFragment)
    }

    /**
     * Clears the stored token, PIN, wallet and bonus ids, hashes, the Firebase-sent flag and the
     * in-memory appDataCache. walletNumber, countryCode and the language are kept. Failures while
     * dismissing the PIN dialog or showing the alert are swallowed so the app still navigates to
     * registration.
     */
    override fun onMobiLogout(message: String) {
        Jivo.clear()
        defaultPrefs.splashTitleName = ""
        defaultPrefs.authToken = ""
        defaultPrefs.pinCode = ""
        defaultPrefs.walletId = ""
        defaultPrefs.bonusId = ""
        defaultPrefs.appdataHash = ""
        defaultPrefs.isFirebaseTokenSent = false
        appDataCache = null

        try {
            supportFragmentManager.findFragmentByTag("PinDialogFragment")?.let {
                (it as PinDialogFragment).dismiss()
            }
            AlifAlert.showAlert(this, message = message)
        } catch (e: Exception) {
        }

        navController.navigateSafe(R.id.action_global_registration)
    }

    /**
     * Only the three screen names below are handled; any other string is ignored. The bundle is
     * forwarded only for WEB_KIT.
     */
    override fun onNavigateToMobiScreen(screen: String, bundle: Bundle?) {
        when (screen) {
            "LINK_CARD" -> {
                // Compares against the literal "UZ". UZ gets the add-card screen; every other
                // country gets the BIN-checker attach flow.
                if (SettingsHelper.getCountryCode() == "UZ") {
                    navController.navigateSafe(R.id.action_global_addCardFragment)
                } else {
                    navController.navigateSafe(R.id.action_global_binCheckerAttachCardFragment)
                }
            }

            "INSTALLMENT_ONBOARDING" -> {
                navController.navigateSafe(R.id.action_global_to_nasiyaFragment)
            }

            "WEB_KIT" -> {
                navController.navigateSafe(R.id.action_miniAppDialogFragment_toWebkit, bundle)
            }
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        showSnackBar(isConnected)
    }

    /**
     * Reads the active network again, as a connectivity broadcast would: the shared connected
     * flag and the VPN state are refreshed. The connection toast is shown only when showToast is
     * true.
     */
    fun updateConnectionType(showToast: Boolean) {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network counts as disconnected.
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected == true
        if (showToast) showSnackBar(isConnected)
        else tj.alif.mobi.core.common.utils.Utils.isInternetConnected = isConnected
        // The VPN check runs even when showToast is false, so a silent refresh can still bring up
        // the VPN dialog.
        onHasVpn(AlifBroadcastReceivers.hasVpn(connectivityManager))
    }

    /**
     * Handles intents delivered to the running instance. A tel: intent navigates at once, without
     * the 2000 ms delay used in handleQrIntent. Other intents go to the prefix-based
     * handleDeepLink(Uri) and then to handleQrIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        deepLinkIntent = intent

        if (intent != null) {
            if (intent.scheme == "tel") {
                var account = intent.data.toString()
                account = account.filter { it.isDigit() }
                if (account.length > 9) account = account.removePrefix("992")
                val bundle = bundleOf("account" to account, "accountId" to account)
                if (SettingsHelper.getCountryId() == 2) {
                    navController.navigate(
                        R.id.topUpToAlifMobiFirstFragment,
                        bundle
                    )
                } else {
                    navController.navigate(
                        R.id.TransferToMobiContainer,
                        bundle
                    )
                }
            } else {
                handleDeepLink(intent.data)
                handleQrIntent(intent)
                supportFragmentManager.findFragmentById(R.id.rootFragment) as RootFragment?
            }
        }

        lifecycleScope.launch {
            sendPushFromIntent(intent)
        }
        // Overwrites the stored payload with the new intent's extra. When the extra is absent this
        // stores null, so sendNotificationViewed then sends nothing.
        defaultPrefs.notificationData = intent?.getStringExtra("notification")
        lifecycleScope.launch {
            configRepository.updateNotificationReceived(true)
        }
        sendNotificationViewed()
    }

    /**
     * Records when the activity left the foreground and stops the PIN timer service while paused.
     */
    override fun onPause() {
        lastBackgroundTime = System.currentTimeMillis()
        stopService(serviceIntent)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        timerActionReceiver()

        // Runs on a plain thread so the PackageManager queries stay off the main thread.
        thread {
            checkChangedPackages(applicationContext)
        }

        // A timer value of 0 counts as having been in the background, even if onStop never ran.
        if (backgroundTimerMilliseconds == 0L) isAppInBackground = true

        // Prompts when now - (lastBackgroundTime + backgroundTimerMilliseconds) is at least 180000
        // ms. Example: paused at 1,000,000 with a timer of 60,000 and resumed at 1,250,000 gives
        // 190,000, so the prompt shows; resumed at 1,200,000 gives 140,000, so it does not. On the
        // first resume lastBackgroundTime is 0, so only the background flag decides.
        if (System.currentTimeMillis() - (lastBackgroundTime + backgroundTimerMilliseconds) >= 180000 && isAppInBackground) {
            login()
        }
        setupAppbar()
        // Reset after the check so the next comparison starts from this resume.
        lastBackgroundTime = System.currentTimeMillis()
        AlifMobiApplication.setConnectivityListener(this)
        registerNetworkReceiver()
        resetTimer()
        isAppInBackground = false
        isCheckPinNeeds = false
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Re-reads the VPN state on every resume so the dialog reflects changes made while the app
        // was away.
        hasVpn = AlifBroadcastReceivers.hasVpn(connectivityManager)

        onHasVpn(hasVpn)
    }

    /**
     * Unregistering throws if the receiver is already gone or was never set. Both cases are
     * caught. The action bar is hidden for the listed destinations and shown for all others.
     */
    override fun onStop() {
        super.onStop()
        isAppInBackground = true
        try {
            unregisterReceiver(timerReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val currentDestination = navController.currentDestination?.id

        if (currentDestination in setOf(
                R.id.pinAndTouchIDFragment,
                R.id.historyDetailsFragment,
                R.id.qrScannerFragment,
                R.id.cashBackFragment,
                R.id.cashBackDetailFragment,
                R.id.myQRFragment,
                R.id.mapFragment,
                R.id.salomFragment,
                R.id.menuFragment,
                R.id.historyFragment,
                R.id.cardDetailsFragment
            )
        ) {
            supportActionBar?.hide()
        } else {
            supportActionBar?.show()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Lets the NavController pop the back stack first and falls back to the activity's own up
        // handling only when it cannot.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
    }

    override fun refreshCards() {
        appbarSharedModel.updateCards()
    }

    /**
     * Stopping and then starting restarts PinCodeScreenService's countdown. This runs on every
     * touch and every resume. Any exception, such as a start refused while in the background, is
     * ignored.
     */
    fun resetTimer() {
        try {
            stopService(serviceIntent)
            startService(serviceIntent)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Updates the shared Resources configuration and the default Locale in place, then forwards
     * the change to onConfigurationChanged as if the system had made it. Only a real language
     * change in the TJ country code recreates the activity. Other countries rely on the in-place
     * update alone.
     */
    fun setLocale(language: String, changedLanguage: Boolean = false) {
        val myLocale = Locale(language)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        createConfigurationContext(conf)
        res.updateConfiguration(conf, dm)
        Locale.setDefault(myLocale)
        onConfigurationChanged(conf)
        LocaleHelper.persist(this, language)
        if (changedLanguage && SettingsHelper.getCountryCode() == CountryCode.TJ.name) {
            recreate()
        }
    }

    /**
     * Shows the rating sheet only while resumed and only when preferences hold a non-empty
     * "requestId". Otherwise the request is dropped without retry.
     */
    override fun showRatingDialog() {
        if (lifecycle.currentState == Lifecycle.State.RESUMED && defaultPrefs.getString(
                "requestId",
                ""
            ).isNotNullOrEmpty()
        ) {
            ServiceEvaluationBottomSheetDialog()
                .show(supportFragmentManager, null)
        }
    }

    /**
     * The TJ country code gets edge-to-edge handling controlled by isInvisible. All other
     * countries get a solid Surface500 bar and ignore isInvisible. Dark mode is derived the same
     * way in both branches. darkMode 0 follows the system night flag, 1 is always dark, and any
     * other value is light. For example, darkMode=0 with the system in night mode means dark.
     */
    fun statusBarVisibility(isInvisible: Boolean, changeTextColor: Boolean = false) {
        if (SettingsHelper.getCountryCode() == CountryCode.TJ.name) {
            binding.navHostFragment.let {
                it.parent.requestFitSystemWindows()
                it.fitsSystemWindows = isInvisible
                val nightModeFlags =
                    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                val darkMode = defaultPrefs.darkMode
                val isDarkMode = (darkMode == 0 && nightModeFlags == Configuration.UI_MODE_NIGHT_YES) ||
                        darkMode == 1
                // LAYOUT_FULLSCREEN is used only when the bar is invisible and the mode is dark.
                // Every other case resets the flags to VISIBLE.
                window.decorView.systemUiVisibility = if (isDarkMode && isInvisible) {
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                } else {
                    View.SYSTEM_UI_FLAG_VISIBLE
                }

                if (isInvisible) {
                    when {
                        // Below Q the bar becomes translucent and the flags are replaced with
                        // LAYOUT_STABLE. From Q on it turns transparent, and lightStatusBar
                        // applies light icons plus fullscreen layout unless night mode is forced.
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                            window?.apply {
                                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            }
                        }

                        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                            window?.apply {
                                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                statusBarColor = Color.TRANSPARENT
                            }
                        }

                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                            window.statusBarColor = Color.TRANSPARENT
                            lightStatusBar(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        }
                    }
                    if (changeTextColor && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        lightStatusBar()
                    }
                } else {
                    // Passes the same insets to every direct child of homeLinearLayout and returns
                    // them unconsumed, so each child applies them itself. Each call replaces any
                    // previous listener on that view.
                    ViewCompat.setOnApplyWindowInsetsListener(binding.homeLinearLayout) { view, insets ->
                        val v = view as ViewGroup
                        val childCount = v.childCount
                        for (i in 0 until childCount) {
                            val child = v[i]
                            ViewCompat.dispatchApplyWindowInsets(child, insets)
                        }
                        insets
                    }
                    window?.apply {
                        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        clearFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        statusBarColor = Color.TRANSPARENT
                        lightStatusBar()
                    }
                }
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = this.getColor(R.color.Surface500)

            val nightModeFlags =
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val darkMode = defaultPrefs.darkMode
            val isDarkMode =
                when {
                    (darkMode == 0 && nightModeFlags == Configuration.UI_MODE_NIGHT_YES) ||
                            darkMode == 1 -> true
                    else -> false
                }
            // Setting isAppearanceLightStatusBars to true draws dark icons for a light bar, so the
            // icons switch to light only in dark mode.
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).isAppearanceLightStatusBars = !isDarkMode
        }
    }

    /**
     * Property initializers run in declaration order when the activity is constructed, before
     * onCreate. So this observer exists when onCreate registers it, even though it is declared
     * further down.
     */
    private val changeStatusBarObserver = Observer<Boolean> {
        statusBarVisibility(it)
    }

    /**
     * Acts only on links that start with the fixed app-link prefix. A null link becomes the string
     * "null", which never matches, so the !! below only ever sees a non-null link. The TJ country
     * code navigates through the graph; other countries pass the link to sendDeepLink. Navigation
     * failures are printed and otherwise ignored.
     */
    private fun handleDeepLink(link: Uri?) {
        if (link.toString().startsWith("https://app-links.example/")) {
            try {
                if (SettingsHelper.getCountryCode() == CountryCode.TJ.name) {
                    navController.navigate(link!!)
                } else {
                    lifecycleScope.launch {
                        sendDeepLink(link!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Default returned by getSequenceNumber before any sequence number has been saved.
         */
        const val ZERO_VALUE = 0
    }
}
