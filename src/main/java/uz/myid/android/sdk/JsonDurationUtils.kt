/*
 * Checks whether text parses as a JSON object or array, and turns a count of seconds into hour,
 * minute and second text in the language of SdkSettings.locale. A unit appears only when it is
 * above zero, padded to two digits and followed by a space, so non-empty output always ends with a
 * space. The String extension at the end forwards to the same check.
 */
package uz.myid.android.sdk

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** The SDK's JSON check and its duration text, as IdentificationScreen and RemoteConfigParser call them. */
object JsonDurationUtils {

@JvmStatic
fun isValidJson(str: String?): Boolean {
    // Tries an object parse, then an array parse, and returns true on the first that does not
    // throw. A null input is tried as empty text.
    try {
        JSONObject(str ?: "")
        return true
    } catch (e: JSONException) {
    }
    try {
        JSONArray(str ?: "")
        return true
    } catch (e: JSONException) {
    }
    return false
}

@JvmStatic
fun formatDuration(totalSeconds: Long): String {
    // For example, 3725 gives hours 1, a remainder of 125, minutes 2 and seconds 5, which in
    // English reads "01 hour 02 minutes 05 seconds ".
    val hours = totalSeconds/3600
    val calc=totalSeconds%3600
    val minutes = calc/60
    val seconds = calc%60

    // The singular word is used only for exactly 1. The ru and default branches use the same word
    // for both counts, and any language other than en or ru takes the default words.
    val houval= when{
        hours==1L-> {
            "${hours.padWithZero()} ${when (SdkSettings.locale.language) { "en"->"hour"; "ru"->"час"; else->"soat" }} "
        }
        hours>1L-> {
            "${hours.padWithZero()} ${when (SdkSettings.locale.language) { "en"->"hours"; "ru"->"час"; else->"soat" }} "
        }
        else-> {
            ""
        }
    }
    val minval= when{
        minutes==1L-> {
            "${minutes.padWithZero()} ${when (SdkSettings.locale.language) { "en"->"minute"; "ru"->"мин"; else->"daqiqa" }} "
        }
        minutes>1L-> {
            "${minutes.padWithZero()} ${when (SdkSettings.locale.language) { "en"->"minutes"; "ru"->"мин"; else->"daqiqa" }} "
        }
        else-> {
            ""
        }
    }
    val secval= when{
        seconds==1L-> {
            "${seconds.padWithZero()} ${when (SdkSettings.locale.language) { "en"->"second"; "ru"->"сек"; else->"soniya" }} "
        }
        seconds>1L-> {
            "${seconds.padWithZero()} ${when (SdkSettings.locale.language) { "en"->"seconds"; "ru"->"сек"; else->"soniya" }} "
        }
        else-> {
            ""
        }
    }
    // Zero gives an empty string, and so does a negative total, because every part is then below
    // 1.
    return houval+ minval +secval
}

/**
 * Pads to at least two digits but never truncates, so 5 becomes "05" and 120 stays "120".
 */
private fun Long.padWithZero(): String = toString().padStart(2, '0')
}

/** The same check on a body that HttpResponseHandler reads. */
internal fun String.isValidJson(): Boolean = JsonDurationUtils.isValidJson(this)
