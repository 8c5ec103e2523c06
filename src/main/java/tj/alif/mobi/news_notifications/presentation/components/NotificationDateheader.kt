/*
 * Shows a centered date header: a fixed-position date string is split into day, month and year,
 * the month becomes a name, and a localized suffix is appended. Parsing runs in a LaunchedEffect
 * that writes remembered state, so the first frame may show only the suffix.
 */
package tj.alif.mobi.news_notifications.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.news_notifications.R

@Composable
fun NotificationDateHeader(header: String, dash: String) {
    // Starts empty and keeps its previous value whenever parsing throws.
    var formatted by remember { mutableStateOf("") }
    val context = LocalContext.current

    // Keyed on header and dash, so a later header value is formatted again.
    LaunchedEffect(header, dash) {
        // A header shorter than six characters or a non-numeric month throws here and is caught,
        // leaving formatted unchanged.
        try {
            // header holds day, month and year at fixed positions (dd?MM?yyyy)
            val day = header.substring(if (header[0] == '0') 1 else 0, 2)
            val month = header.substring(3, 5)
            val year = header.substring(6)
            // "03" parses to 3 before the name lookup.
            val monthName = Utils.getMonthName(Integer.parseInt(month), context)
            // With dash "-", this gives "5-<month name>, 2024-".
            formatted = "$day$dash$monthName, $year$dash"
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The year resource text always follows, even when formatted is empty.
        Text(
            text = formatted + stringResource(id = R.string.year),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
