package tj.alif.mobi.core.ui.components.alifcalendar

import android.content.Context
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The day, the full month name and the year in the context's language, e.g. "12 January 2024".
 */
fun Calendar.toPrettyFullDateString(context: Context): String =
    SimpleDateFormat("d MMMM yyyy", context.locale()).format(time)

/** The day, the short month name and the year: the label the picker hands to its listeners. */
internal fun Date.toPrettyDateString(locale: Locale): String =
    SimpleDateFormat("d MMM yyyy", locale).format(this)

internal fun Context.locale(): Locale {
    val configuration = resources.configuration
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        configuration.locale
    }
}

/** The same day at 00:00:00.000. */
internal fun Date.startOfDay(): Date = Calendar.getInstance().apply {
    time = this@startOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
