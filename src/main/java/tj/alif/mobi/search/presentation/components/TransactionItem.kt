/*
 * Renders one tappable transaction row: an icon fetched from the base URL plus image path, the
 * description above a formatted date, and a signed amount at the far edge. The date and amount
 * strings live in remembered state that a keyed effect fills in. They therefore show as empty text
 * for the first frame and after any change to date or amount, until the effect has run.
 */
package tj.alif.mobi.search.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.search.R

@Composable
fun TransactionItem(
    description: String,
    img: String,
    date: String,
    baseUrl: String,
    amount: String,
    transactionType: String,
    onItemClick: () -> Unit,
) {

    // Starts empty and stays empty until the LaunchedEffect below writes the formatted value.
    val dateItemFormat = remember { mutableStateOf("") }
    val amountItemFormat = remember { mutableStateOf("") }
    val context = LocalContext.current

    // Keyed on date and amount, so this reruns whenever new values are passed to the same item.
    LaunchedEffect(key1 = date, key2 = amount) {
        // The pattern has two spaces between the date and time parts, and that spacing appears in
        // the rendered text.
        dateItemFormat.value = date.toTime("dd.MM.yyyy  HH:mm")
        // The currency label comes from string resources through the context captured during
        // composition.
        amountItemFormat.value =
            amount.toCurrencyFormat() + " " + context.getString(R.string.currency_uzs)
    }

    // Because clickable comes before padding, the horizontal padding area is also part of the tap
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onItemClick
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The URL is plain concatenation with no separator added, so either baseUrl must end with
        // "/" or img must start with one.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("$baseUrl$img")
                .build(), contentDescription = null,
            modifier = Modifier
                .padding(vertical = 10.dp)
                .size(48.dp),
            loading = { CircularProgressIndicator() }
        )
        Spacer(modifier = Modifier.width(16.dp))
        // This is the only weighted child, so it takes all width left after the icon, spacers and
        // amount, which pushes the amount to the end.
        Column(
            modifier = Modifier
                .weight(0.6f)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = description,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
            Text(
                text = dateItemFormat.value,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Only an exact, case-sensitive "income" gets "+" and primary500; any other type shows
        // "-". For amount text "X" the result is "+X " or "-X ", with a trailing space.
        Text(
            text = if (transactionType == "income") "+" + "${amountItemFormat.value} " else "-" + "${amountItemFormat.value} ",
            color = if (transactionType == "income") AlifTheme.colors.primary500 else AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
    }
}
