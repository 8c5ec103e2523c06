package tj.alif.mobi.maps.presentation.utils

import android.annotation.SuppressLint

/**
 * 1500 meters gives "1.5 км", but the default locale may print "1,5 км".
 */
@SuppressLint("DefaultLocale")
fun convertMetersToKilometers(meters: Int): String {
    val kilometers = meters / 1000.0
    return String.format("%.1f км", kilometers)
}
