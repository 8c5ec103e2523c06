/*
 * Sets up process-wide services when the app process starts. Construction loads a native library
 * and sets the static instance, then onCreate schedules a one-time font copy, opens a Vigo session
 * keyed by an MD5 of the Android ID, applies the saved theme, initializes the chat and attribution
 * SDKs, and forwards activity resume and pause to Adjust. Key material is then built from native
 * functions and AlifSecurityManager and handed to SettingsUtils before it is initialized.
 * WorkManager gets its workers from the injected Hilt factory.
 */
package tj.alif.mobi

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.provider.Settings

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.security.ProviderInstaller
import com.fensanix.sdk.Jivo
import com.fensanix.sdk.support.builders.Config

import dagger.hilt.android.HiltAndroidApp

import dev.shreyaspatil.composeCompilerMetricsGenerator.core.ComposeCompilerMetricsProvider
import dev.shreyaspatil.composeCompilerMetricsGenerator.core.ComposeCompilerRawReportProvider
import dev.shreyaspatil.composeCompilerMetricsGenerator.generator.HtmlReportGenerator
import dev.shreyaspatil.composeCompilerMetricsGenerator.generator.ReportOptions
import dev.shreyaspatil.composeCompilerMetricsGenerator.generator.ReportSpec

import java.math.BigInteger
import java.security.MessageDigest

import javax.inject.Inject
import javax.net.ssl.SSLContext

import tj.alif.mobi.core.common.broadcast.AlifBroadcastReceivers
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.darkMode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.setReferrer
import tj.alif.mobi.core.common.helpers.PreferenceHelper.shouldCopyFonts
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.SettingsUtils
import tj.alif.mobi.core.localstorage.utils.RemindersManager
import tj.alif.mobi.feature.miniapp.worker.CopyFontsWorker
import tj.alif.mobi.utils.AlifSecurityManager
import tj.alif.mobi.utils.Utils

import vigo.sdk.VigoBootstrapBuilder
import vigo.sdk.VigoSession

@HiltAndroidApp(Application::class)
class AlifMobiApplication : Hilt_AlifMobiApplication(), Configuration.Provider {
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Stays null until onCreate assigns the session; other code can read it, but only this class
     * sets it.
     */
    var vigo: VigoSession? = null
        private set

    /**
     * Injected by Hilt and read by workManagerConfiguration to build workers.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var remindersManager: RemindersManager

    /**
     * Runs at construction, before onCreate. The instance must be assigned before getSignatureKey
     * is called through it, and native-lib must be loaded before any external function runs. A
     * null key reaches setRequestPassKey as the text "null", because toString is called on a
     * nullable value.
     */
    init {
        instance = this
        System.loadLibrary("native-lib")
        SettingsHelper.setRequestPassKey(instance?.getSignatureKey("tj.alif.mobi").toString())
    }

    override fun onCreate() {
        super.onCreate()
        // One-shot flag: the copy work is enqueued once, then the flag is cleared so later
        // launches skip it. REPLACE under this unique name cancels a pending copy with the same
        // name and starts a new one.
        if (PreferenceHelper.defaultPreference(applicationContext).shouldCopyFonts) {
            val workManager = WorkManager.getInstance(applicationContext)
            workManager.beginUniqueWork(
                "replaceCompletedWork", ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.from(CopyFontsWorker::class.java)
            ).enqueue()
            PreferenceHelper.defaultPreference(applicationContext).shouldCopyFonts = false
        }

        // The raw ANDROID_ID is hashed by md5 before being handed to Vigo as the device
        // identifier.
        val androidID = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        val vigoSession =
            VigoBootstrapBuilder.getInstance(applicationContext(), md5(androidID)).withDebug()
                .getApiSession("YOUR_VIGO_SERVICE_ID")

        vigo = vigoSession

        // Applies the stored dark-mode choice before any activity is created.
        Utils.setAppTheme(PreferenceHelper.defaultPreference(applicationContext).darkMode)

        // Builds a report spec and a parser over raw Compose compiler report files read from
        // filesDir.
        val report = ReportSpec("Your Application Name", ReportOptions())
        val rawReport = ComposeCompilerRawReportProvider.FromDirectory(filesDir)
        val parser = ComposeCompilerMetricsProvider(rawReport)
        val generator = HtmlReportGenerator(report, parser)

        // A failing Jivo.init is caught so startup continues; setConfig below still runs.
        try{
            Jivo.init(this, "YOUR_JIVO_WIDGET_ID")
        }catch (e: Exception){

        }

        Adjust.onCreate(
            AdjustConfig(
                this, "YOUR_ADJUST_APP_TOKEN",
                AdjustConfig.ENVIRONMENT_PRODUCTION
            )
        )

        Jivo.setConfig(
            Config.Builder()
                .setNotificationSmallIcon(R.drawable.ic_icon_alif_chat)
                .setNotificationColorIcon(R.color.Primary500)
                .setWelcomeMessage(R.string.jivo_welcome_message_placeholder).build()
        )

        // Only resume and pause reach Adjust, which gives it session timing from the foreground
        // activity; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        // Resets process-wide state held in core Utils: the key-map flag and the cached card
        // balances.
        tj.alif.mobi.core.common.utils.Utils.haveKeyMap = false
        tj.alif.mobi.core.common.utils.Utils.cardBalancesCache.clear()

        try {
            // Updates the security provider if needed, then initializes a TLSv1.2 context with
            // null arguments, meaning default key managers, trust managers and randomness. Any
            // exception is printed and startup goes on.
            ProviderInstaller.installIfNeeded(this)
            val sslContext: SSLContext
            sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, null, null)
            sslContext.createSSLEngine()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Aliases and Vectors -----------------------------------------------
        val secureKeyAlias = secureKeyAlias()
        val secureFallbackKey = secureFallbackKey()
        val sharedPrefFileKey = sharedPrefFileKey()
        val sharedPrefRecordKey = sharedPrefRecordKey()

        // The non-null assertion throws if no key bytes are produced, which ends onCreate before
        // SettingsUtils receives its keys.
        val secretKeyBytes = AlifSecurityManager(
            secureKeyAlias,
            secureFallbackKey,
            sharedPrefFileKey,
            sharedPrefRecordKey
        ).secretKeyBytes!!

        val initialVector = secureBinaryPrefsInitialVector()
        val xorKey = secureBinaryPrefsXORKey()

        // Aliases and Vectors -----------------------------------------------

        SettingsUtils.setKeys(secretKeyBytes, initialVector, xorKey)
        // Runs after setKeys, so the instance is created with its keys already in place.
        SettingsUtils.initInstance(this)

        trackReferrer()
    }

    override fun onTerminate() {
        // Because we are in APPLICATION class, this method will be never called
        super.onTerminate()
    }

    private fun trackReferrer() {
        // Runs only until one setup callback arrives. The flag is set for every response code,
        // success or failure, and the connection is then closed.
        if (PreferenceHelper.defaultPreference(applicationContext).setReferrer) return
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                PreferenceHelper.defaultPreference(applicationContext).setReferrer = true
                referrerClient.endConnection()
            }

            // A disconnect before setup leaves the flag unset, so the next launch tries again.
            override fun onInstallReferrerServiceDisconnected() {}
        })
    }

    /**
     * The getter builds a new Configuration on each read, wiring in the injected worker factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * Implemented in native-lib, which init loads. Each value feeds the key setup in onCreate.
     */
    private external fun secureKeyAlias(): String
    private external fun secureFallbackKey(): String
    private external fun sharedPrefFileKey(): String
    private external fun sharedPrefRecordKey(): String
    private external fun secureBinaryPrefsInitialVector(): String
    private external fun secureBinaryPrefsXORKey(): String
    /**
     * Public native calls, usable once init has loaded native-lib.
     */
    external fun getSignature(packageName: String, data: String): String?
    external fun getMyIdHash(packageName: String): String?
    external fun getSignatureKey(packageName: String): String?

    fun md5(input: String): String {
        // The digest becomes a positive BigInteger in hex. toString(16) drops leading zeros, so a
        // digest starting with byte 0x0f gives 31 characters, and padStart restores them to 32.
        val md = MessageDigest.getInstance("MD5")
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }

    companion object {
        /**
         * Set in the constructor's init block and never cleared; it is null before the Application
         * object exists.
         */
        var instance: AlifMobiApplication? = null
            private set

        /**
         * Throws NullPointerException if called before instance is set.
         */
        fun applicationContext() = instance!!.applicationContext

        /**
         * Hands the listener to AlifBroadcastReceivers, which keeps it for connectivity changes.
         */
        fun setConnectivityListener(listener: AlifBroadcastReceivers.AlifBroadcastReceiversListener) {
            AlifBroadcastReceivers.setConnectivityReceiverListener(listener)
        }
    }
}
