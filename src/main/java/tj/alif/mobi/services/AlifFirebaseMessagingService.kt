/*
 * Handles incoming Firebase Cloud Messaging pushes and new registration tokens, turning each push
 * into broadcasts, preference writes, cache resets, repository calls or a system notification.
 * onMessageReceived reads string fields from the message data map and reports delivery when a
 * pushId is present. It runs the rating or push-OTP handling and bumps the stored notification
 * count. It then either carries out a silent command and stops, or builds a
 * PushNotificationMessages for sendNotification. sendNotification posts each message under a fresh
 * id plus a group summary under id 0, and both open HomeActivity through getPendingIntent.
 * Background repository work runs on the service's own IO coroutine scope, which onDestroy
 * cancels.
 */
package tj.alif.mobi.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import androidx.core.net.toUri

import com.adjust.sdk.Adjust
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fensanix.sdk.Jivo

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import timber.log.Timber

import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isFirebaseTokenSent
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationCount
import tj.alif.mobi.core.common.helpers.PreferenceHelper.splashTitleName
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.CategoryCommands
import tj.alif.mobi.core.model.enums.CategoryEvents
import tj.alif.mobi.core.model.push.PushNotificationMessages
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.config.commissionCache
import tj.alif.mobi.domain.data.config.paymentMethodsCache
import tj.alif.mobi.domain.data.profile.IProfileRepository
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.repositories.auth.AuthRepository
import tj.alif.mobi.repositories.contacts.ContactRepository

/**
 * The injected fields are assigned by the generated Hilt base class during onCreate, so they are
 * usable once super.onCreate has run.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class AlifFirebaseMessagingService : Hilt_AlifFirebaseMessagingService() {
    @Inject lateinit var authRepository: AuthRepository

    @Inject lateinit var configRepository: ConfigRepository

    @Inject lateinit var contactRepository: ContactRepository

    @Inject lateinit var defaultPrefs: SharedPreferences

    @Inject lateinit var profileRepository: IProfileRepository

    /**
     * Coroutines launched here run on the IO dispatcher and can outlive the onMessageReceived call
     * that started them, until onDestroy cancels the scope.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any unfinished repository calls from earlier pushes when the system
        // destroys the service.
        scope.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // When this returns true, the message is left entirely to that call: no delivery callback,
        // badge update or notification happens here.
        if (Jivo.handleRemoteMessage(remoteMessage)) {
            return
        }
        val data = remoteMessage.data
        val title = data["title"]
        val category = data["category"]
        var comment = data["message"]
        val pushType = data["pushType"]
        val service = data["service"]
        val transactionId = data["transactionID"]
        val userPhone = data["userPhone"]
        val partnerName = data["partnerName"]
        val cashBackId = data["cashBackID"]
        val cashBackCategoryId = data["cashBackCategoryID"]
        val image = data["image"]
        // A missing or non-numeric badge becomes 0, so only an explicit "1" increments the stored
        // count below.
        val badge = data["badge"]?.toIntOrNull() ?: 0
        val deepLink = data["deepLink"]
        val pushId = data["pushId"]

        // The section name is only taken when no deep link is given
        val sectionName =
            if (deepLink.isNullOrEmpty())
                // Example: a push with deepLink "x" and sectionName "rating" gets sectionName "",
                // so the rating branch below is skipped.
                data["sectionName"]
            else
                ""

        // Delivery is reported for every push carrying a pushId, silent ones included, before any
        // category handling.
        if (isNotNullOrEmpty(pushId)) {
            pushNotificationCallback("?pushId=$pushId&status=delivered")
        }

        if (sectionName == "rating" && category == "OpenUISection") {
            val appPreferences = defaultPrefs
            // edit applies the changes, which updates the in-memory preferences at once, so a
            // receiver of the broadcast sent next can read these values.
            appPreferences.edit {
                with(PreferenceHelper) {
                    // toString on a missing key stores the text "null" instead of leaving the key
                    // out.
                    put("ratingTo" to remoteMessage.data["ratingTo"].toString())
                    put("requestId" to remoteMessage.data["requestId"].toString())
                    put("message" to remoteMessage.data["message"].toString())
                    put("subMessage" to remoteMessage.data["subMessage"].toString())
                    put("title" to remoteMessage.data["title"].toString())
                    put("answer" to remoteMessage.data["answer"].toString())
                }
            }
            Intent().also { intent ->
                intent.action = "tj.alif.mobi.services.SHOW_RATING"
                AlifMobiApplication.applicationContext().sendBroadcast(intent)
            }
        } else if (category == "pushOtp") {
            try {
                scope.launch {
                    // This status path uses "id=" where the delivery callback above uses
                    // "pushId=".
                    authRepository.pushNotificationOtpCallback("?status=arrived&id=$pushId")
                }
            } catch (_: Exception) {
            }

            // The intent is shaped like an SMS Retriever result and limited to this app's package,
            // so an in-app receiver gets the push "message" text as the SMS body, with pushId
            // placed in the consent-intent extra.
            Intent().also { intent ->
                intent.action = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
                intent.setPackage(packageName)
                intent.putExtra(
                    SmsRetriever.EXTRA_STATUS,
                    Status.RESULT_SUCCESS
                )
                intent.putExtra(
                    SmsRetriever.EXTRA_SMS_MESSAGE,
                    comment
                )
                intent.putExtra(
                    SmsRetriever.EXTRA_CONSENT_INTENT,
                    pushId
                )

                AlifMobiApplication.applicationContext().sendBroadcast(intent)
            }
        }

        // Only a badge of exactly 1 counts; a badge of 2 leaves the count unchanged. The value is
        // read again from defaultPrefs after the increment and posted to observers.
        if (badge == 1) {
            var notificationCount = defaultPrefs.notificationCount
            notificationCount.value += badge
            EventBus.notificationCount.postValue(
                defaultPrefs.notificationCount.value
            )
        }

        // This fallback runs after the OTP branch, so the SMS extra above only ever carries the
        // "message" value.
        if (comment.isNullOrEmpty()) {
            comment = data["comment"]
        }

        // Silent pushes never reach sendNotification, whatever their title; a category matching
        // none of these branches is ignored.
        if (pushType == "silent") { // silent push
            if (category == CategoryEvents.CommissionsUpdated.name) {
                commissionCache = null
            } else if (category == CategoryEvents.RefreshCards.name ||
                category == CategoryEvents.UpdateCardBalance.name
            ) {
                paymentMethodsCache = null
                Utils.cardBalancesCache.clear()

                // No package is set, and this broadcast goes through the service context, unlike
                // the others, which use the application context.
                Intent().also { intent ->
                    intent.action = "tj.alif.mobi.services.UPDATE_BALANCE"
                    sendBroadcast(intent)
                }
            } else if (category == CategoryEvents.RefreshProfile.name) {
                scope.launch { profileRepository.updateProfile() }
            } else if (category == CategoryCommands.MonitoringUpdated.name) {
                scope.launch { EventBus.updateHistoryMonitoring.emit(true) }
            } else if (category == CategoryEvents.ProfileUpdated.name) {
                // Inside one coroutine the Nasiya signal is sent before the profile update starts.
                scope.launch {
                    EventBus.updateNasiyaProfile.send(true)
                    profileRepository.updateProfile()
                }
            } else if (category == CategoryCommands.ForceLogout.name) {
                // Local session values are cleared synchronously, while the database deletes
                // follow on the IO scope and may finish after this method has returned.
                defaultPrefs.splashTitleName = ""
                defaultPrefs.authToken = ""
                defaultPrefs.isFirebaseTokenSent = false
                Utils.launch = false
                scope.launch {
                    configRepository.deleteAll()
                    configRepository.deleteProfile()
                }
            }
            return
        }

        // Arguments are positional, so their order must match the constructor; comment fills the
        // slot later read as message.
        val messages = PushNotificationMessages(
            title,
            comment,
            category,
            sectionName,
            service,
            transactionId,
            userPhone,
            partnerName,
            cashBackId,
            cashBackCategoryId,
            image,
            badge,
            deepLink,
            pushId
        )

        if (category == CategoryEvents.ContactJoined.name) {
            // A ContactJoined push without userPhone throws here. The title first names the phone
            // number and is replaced by the saved contact's name when one exists, and that contact
            // is then marked as a wallet and saved.
            val contactDb = contactRepository.getContactByName(userPhone!!)
            messages.title = getString(R.string.news_joined_to_mobi, userPhone)
            if (contactDb != null) {
                messages.title = getString(R.string.news_joined_to_mobi, contactDb.name)
                contactDb.isWallet = true
                contactRepository.updateContact(contactDb)
            }
        }

        // A push with, for example, only an image and neither title nor comment shows nothing.
        if (isNotNullOrEmpty(title) || isNotNullOrEmpty(comment)) {
            sendNotification(messages)
        }
    }

    override fun onNewToken(token: String) {
        // The same token is passed to three consumers: the server through configRepository, Jivo
        // and Adjust.
        sendRegistrationToServer(token)
        Jivo.updatePushToken(token)
        Adjust.setPushToken(token, applicationContext)
    }

    private fun sendNotification(pushMessages: PushNotificationMessages) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The id comes from the millisecond time, kept positive and never 0, because 0 is the
        // group summary id.
        val notificationId = (Date().time % (Int.MAX_VALUE - 1)).toInt() + 1

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Once a channel with this id exists, the system keeps its importance, lights,
            // vibration and badge settings, so later calls only refresh name and description.
            val name = "my_channel"
            val description = "This is my channel"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channelId = "alif.mobi.default"
            val notificationChannel = NotificationChannel(channelId, name, importance)

            notificationChannel.description = description
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = resources.getColor(R.color.Primary500)
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            // The badge setting reflects the count at the moment the channel is first created, not
            // at each notification.
            notificationChannel.setShowBadge(
                defaultPrefs.notificationCount.value > 0
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        var style: NotificationCompat.Style
        try {
            // The image is downloaded synchronously on the calling thread. A malformed URL or a
            // network error is an IOException and falls back to the plain text style.
            if (!pushMessages.image.isNullOrEmpty() == true) {
                style = NotificationCompat.BigPictureStyle()
                    .setBigContentTitle(pushMessages.title)
                style.setSummaryText(pushMessages.message)
                val url = URL(pushMessages.image)
                (url.content as InputStream).use { stream ->
                    style.bigPicture(BitmapFactory.decodeStream(stream))
                }
            } else {
                style = NotificationCompat.BigTextStyle()
                    .setBigContentTitle(pushMessages.title)
                    .bigText(pushMessages.message)
            }
        } catch (e: IOException) {
            style = NotificationCompat.BigTextStyle()
                .setBigContentTitle(pushMessages.title)
                .bigText(pushMessages.message)
            e.printStackTrace()
        }
        try {
            // This id must match the channel created above, or the notification is posted to a
            // channel that does not exist on Oreo and later.
            val channelId = "alif.mobi.default"

            // On Oreo and later the channel importance decides how the alert behaves, and
            // setPriority only affects older versions.
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentTitle(pushMessages.title)
                .setContentText(pushMessages.message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setVibrate(longArrayOf(0, 1000, 500, 1000))
                // Set pending intent
                .setContentIntent(
                    getPendingIntent(
                        this,
                        pushMessages,
                        notificationId
                    )
                ) // Set priority, style and group
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setGroup("default")
                .setOnlyAlertOnce(true)
                .setStyle(style)
                .setNumber(defaultPrefs.notificationCount.value)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                // Set icon and app color
                .setColor(resources.getColor(R.color.Primary500))
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        baseContext.resources,
                        R.mipmap.ic_launcher_foreground
                    )
                )
            // Each message uses its own id, so earlier notifications stay visible, while the
            // summary below always reuses id 0 and is replaced each time, carrying the newest
            // message in its tap intent.
            notificationManager.notify(notificationId, notificationBuilder.build())

            // Create NotificationCompat.Builder for summary notification
            val summaryNotificationBuilder = NotificationCompat.Builder(this, channelId)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setGroup("default")
                // Set pending intent
                .setContentIntent(
                    getPendingIntent(
                        this,
                        pushMessages
                    )
                )
                // Set summary style
                .setGroupSummary(true)
                // Set icon and app color
                .setColor(resources.getColor(R.color.Primary500))
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        baseContext.resources,
                        R.mipmap.ic_launcher_foreground
                    )
                )

            // Notify the group summary notification with ID 0
            notificationManager.notify(0, summaryNotificationBuilder.build())
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The request code id keeps each notification's PendingIntent separate. Intents that differ
     * only in extras count as the same, so the summary's fixed code 0 with FLAG_UPDATE_CURRENT
     * overwrites its extras on every push.
     */
    private fun getPendingIntent(
        context: Context,
        pushNotificationMessages: PushNotificationMessages,
        id: Int = 0
    ): PendingIntent {
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("notification", pushNotificationMessages.toJson())
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        pushNotificationMessages.deepLink?.let {
            try {
                // If parsing fails, the intent is still used, only without data, and opens
                // HomeActivity with just the JSON extra.
                intent.data = it.toUri()
            } catch (e: Exception) {
                e.printStackTrace()

                Timber.e("Error parse Uri")
            }
        }
        // Android 12 and later require an explicit mutability flag. Before that, FLAG_ONE_SHOT
        // makes each PendingIntent usable for a single tap.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            }
        val pending = PendingIntent.getActivity(context, id, intent, flags)
        return pending
    }

    private fun sendRegistrationToServer(token: String?) {
        // A null token is ignored. The save runs in GlobalScope, so cancelling the service scope
        // does not stop it.
        if (token != null) {
            GlobalScope.launch {
                configRepository.saveNotification(token, true)
            }
        }
    }

    private fun pushNotificationCallback(path: String) {
        // The try only covers starting the coroutine. An exception thrown inside
        // pushNotificationOtpCallback surfaces in the scope and is not printed here.
        try {
            scope.launch {
                authRepository.pushNotificationOtpCallback(path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
