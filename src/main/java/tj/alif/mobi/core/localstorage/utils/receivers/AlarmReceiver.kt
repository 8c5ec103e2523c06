/*
 * Turns an alarm broadcast into a localized reminder notification. The broadcast's extras choose
 * between Ramadan texts (suhur or iftar, chosen by timeName) and an ordinary prayer reminder.
 * Language, city and the on/off status come from the injected SharedPreferences. Ordinary prayer
 * reminders post only when prayTimeStatus is 1, while Ramadan reminders always post. The channel
 * is created before every send, and each kind uses a fixed notification id.
 */
package tj.alif.mobi.core.localstorage.utils.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import tj.alif.mobi.core.common.helpers.PreferenceHelper

import tj.alif.mobi.core.common.helpers.PreferenceHelper.prayTimeCity
import tj.alif.mobi.core.common.helpers.PreferenceHelper.prayTimeStatus
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
@AndroidEntryPoint(BroadcastReceiver::class)
class AlarmReceiver: Hilt_AlarmReceiver() {
    @Inject lateinit var defaultPrefs: SharedPreferences


    override fun onReceive(context: Context?, intent: Intent?) {
        // This call must come first, because the generated Hilt base injects defaultPrefs here,
        // and reading the lateinit field before injection throws.
        super.onReceive(context, intent)

        if (context == null) return

        // A missing intent or a missing extra is treated as an ordinary prayer alarm.
        val isRamadanTime = intent?.getBooleanExtra("isRamadanTime", false)?: false
        // Any status other than 1, including an unset one, silences ordinary prayer reminders. It
        // has no effect on Ramadan ones.
        val isPrayTimeEnabled = defaultPrefs.prayTimeStatus == 1

        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager

        // These ids must match the ones createNotificationsChannels registers. On Android 8+ a
        // notification sent to an unregistered channel is not shown.
        val channelId = if (isRamadanTime) "RAMADAN_TIME_ID" else "PRAY_TIME_ID"
        // Only the exact value "suhur" selects suhur texts below. Any other value, or null, gives
        // the iftar texts.
        val timeName = intent?.getStringExtra("timeName")
        val prayTime = intent?.getStringExtra("prayTime")?: ""
        val prayTimeName = intent?.getStringExtra("prayTimeName")?: ""

        // Texts fall back to Russian for any language other than uz, en and tg
        val description: (isSuhur: Boolean) -> String = if (isRamadanTime) ({ isSuhur ->
            when(defaultPrefs.selectedLanguage.lowercase(Locale.ROOT)){
                "uz" ->
                    if(isSuhur) "Bomdod vaqti kirdi, Alloh ro'zangizni yengil va barokatli qilsin."
                    else "Iftorlik muborak. Alloh ro'zangizni qabul qilsin va umringiz barokatli bo'lsin."

                "en" ->
                    if(isSuhur) "The time of fajr has come, May Allah make your fast easy and full of barakah."
                    else "Have a wonderful Iftar. May Allah accept your fast and bless you throughout your life."

                "tg" ->
                    if(isSuhur) "Вакти бомдод омад, Аллох рузатонро осону пурбаракат гардонад."
                    else "Ифтор муборак. Аллох рузатонро кабул кунад ва умратонро баракат дихад."

                else ->
                    if(isSuhur) "Наступило время бомдода. Пусть Аллах сделает ваш пост легким и полным благословения."
                    else "Приятного ифтара. Пусть Аллах примет ваш пост и благословит вас на протяжении всей вашей жизни."
            }
        }) else ({ _ ->
            when(defaultPrefs.selectedLanguage.lowercase(Locale.ROOT)){
                "uz" -> "${ defaultPrefs.prayTimeCity ?: "" } shahri"
                "en" -> "${ defaultPrefs.prayTimeCity ?: "" } city"
                "tg" -> "Шахри ${ defaultPrefs.prayTimeCity ?: "" }"
                else -> "Город ${ defaultPrefs.prayTimeCity ?: "" }"
            }
        })

        // For an ordinary reminder the language prefix is followed by the time. For example,
        // prayTimeName "Asr" and prayTime "15:30" with language "en" give "Asr at 15:30". A
        // missing name or time becomes an empty string.
        val title: (isSuhur: Boolean) -> String = if (isRamadanTime) ({ isSuhur ->
            when(defaultPrefs.selectedLanguage.lowercase(Locale.ROOT)){
                "uz" -> if(isSuhur) "Og'iz yopish vaqti" else "Iftor vaqti"
                "en" -> if(isSuhur) "Suhoor end time" else "Time of ifta"
                "tg" -> if(isSuhur) "Вақти анҷоми суҳур" else "Вакти ифтор"
                else -> if(isSuhur) "Конец времени сухура" else "Время ифтара"
            }
        }) else ({ _ ->
            when(defaultPrefs.selectedLanguage.lowercase(Locale.ROOT)){
                "uz" -> "$prayTimeName vaqti "
                "en" -> "$prayTimeName at"
                "tg" -> "Вакти $prayTimeName дар"
                else -> "Время $prayTimeName в"
            } + " $prayTime"
        })

        // Fixed ids mean a new reminder of the same kind replaces the one still shown instead of
        // stacking.
        val notificationId = if(isRamadanTime) 100 else 200

        // The channel is registered on every alarm, so it exists even after the user clears app
        // data. Registering an existing id again does not create a duplicate.
        createNotificationsChannels(context, isRamadanTime)

        // The same isSuhur flag is passed to both lambdas so that title and text always describe
        // the same meal.
        if(isRamadanTime) notificationManager.sendReminderNotification(context, channelId, description(timeName == "suhur"), title(timeName == "suhur"), notificationId)
        else if(isPrayTimeEnabled){
            notificationManager.sendReminderNotification(
                context,
                channelId,
                description(false),
                title(false),
                notificationId
            )
        }
    }
}
