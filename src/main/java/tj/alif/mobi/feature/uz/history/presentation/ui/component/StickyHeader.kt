/*
 * Shows a sticky date header for the history list, turning a "dd.MM.yyyy" string into the day
 * number, the localized month name and the weekday, all lowercased. The formatting runs inside a
 * LaunchedEffect and writes into remembered state. The Row reads that state, so it recomposes once
 * the formatted text is ready.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.getMonthNameId
import tj.alif.mobi.core.common.extensions.toDate
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun TransactionHeader(header: String) {
    var formated by remember { mutableStateOf("") }
    val context = LocalContext.current
    // Keyed on header, this reruns and re-formats whenever header changes. Until it runs, the
    // text is empty.
    LaunchedEffect(header) {
        // The header must match this pattern for the lookups below to work.
        val date = header.toDate("dd.MM.yyyy")
        // "EEEE" yields the full weekday name in the device locale.
        val dayOfWeek = DateFormat.format("EEEE", date)
        // "d" is the day of the month with no zero padding, so a day of 05 gives "5".
        val monthNumber = DateFormat.format("d", date)
        // "MM" gives the two-digit month, such as "03", which getMonthNameId maps to a string
        // resource id.
        val month = DateFormat.format("MM", date)
        val monthName = monthNumber.toString() + " " +
                context.getString(month.toString().getMonthNameId())
                    .lowercase()
        // The result reads as "5 <month>, <weekday>".
        formated = "$monthName, ${dayOfWeek.toString().lowercase()}"
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(33.dp)
            .background(AlifTheme.colors.surface400),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16dp inset matches the horizontal padding of ReceiptItem.
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = formated,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )
    }
}
