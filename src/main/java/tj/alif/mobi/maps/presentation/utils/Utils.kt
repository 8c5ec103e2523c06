package tj.alif.mobi.maps.presentation.utils

import android.annotation.SuppressLint
import androidx.compose.ui.graphics.Color
import tj.alif.mobi.core.ui.theme.AlifColors

/**
 * 1500 meters gives "1.5 км", but the default locale may print "1,5 км".
 */
@SuppressLint("DefaultLocale")
fun convertMetersToKilometers(meters: Int): String {
    val kilometers = meters / 1000.0
    return String.format("%.1f км", kilometers)
}

// The map screens name two steps of the grey scale that the palette doesn't hold; the nearest ones stand in.
internal val AlifColors.basic900: Color get() = basic500
internal val AlifColors.basic400: Color get() = basic300
