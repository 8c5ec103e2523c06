/*
 * Compose rows for the installment cards list. CardItem shows one attached card as a 40dp logo
 * beside a column holding an optional label, the holder's name and the card number. AddCardItem is
 * a tappable row with the add-card text. Neither keeps state: the caller supplies every string,
 * the logo resource and the click.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/** A card attached to the installment profile: its logo, the holder's name and the masked number. */
@Composable
fun CardItem(
    modifier: Modifier = Modifier,
    title: String,
    fullName: String,
    cardNumber: String,
    logo: Int,
) {
    // fillMaxWidth comes before padding, so the row spans the whole width and only its content is
    // inset, by 16dp at the sides and 12dp top and bottom.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo has no description because the texts beside it carry the card's details.
        Image(painter = painterResource(logo), contentDescription = null, modifier = Modifier.size(40.dp))
        Spacer(Modifier.width(12.dp))
        Column(verticalArrangement = Arrangement.Top) {
            // An empty title is skipped entirely, so no blank line sits above the name. For
            // example, title "" leaves just the name and number lines.
            if (title.isNotEmpty()) Text(text = title, style = AlifTheme.typography.body3, color = AlifTheme.colors.basic300)
            Text(text = fullName, style = AlifTheme.typography.body1, color = AlifTheme.colors.basic500)
            // The number is shown exactly as passed; nothing here masks or formats it.
            Text(text = cardNumber, style = AlifTheme.typography.body3, color = AlifTheme.colors.basic300)
        }
    }
}

/** The row that opens adding a card. */
@Composable
fun AddCardItem(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.cards_add), style = AlifTheme.typography.body1, color = AlifTheme.colors.primary500)
    }
}
