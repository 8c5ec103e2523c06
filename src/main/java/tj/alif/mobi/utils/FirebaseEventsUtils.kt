/*
 * Logs a parameterless Firebase Analytics event whose name is built from a screen name.
 */
package tj.alif.mobi.utils

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

object FirebaseEventsUtils {

    fun registerEntryEvents(context: Context, screenName: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Locale.ROOT makes the uppercasing independent of the device language, so "home" always
        // logs HOME_ENTRY.
        firebaseAnalytics.logEvent("${screenName.uppercase(Locale.ROOT)}_ENTRY", null)
    }

}
