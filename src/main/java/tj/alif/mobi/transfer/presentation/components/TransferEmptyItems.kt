/*
 * Compose building blocks for transfer lists. They cover a row per user card, a row that offers to
 * add a card, and centred placeholders for an empty history, contact list or search.
 * MyCardEmptyItem and MyCardItem share the same padding, a 40 dp image and a 12 dp gap, so the add
 * row lines up with the card rows. RecentTransfersEmptyItem and SearchEmptyItem only choose an
 * icon and texts, then delegate to the private EmptyItem layout.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R

/** The user's cards list when it has none: a row that leads to adding a card. */
@Composable
fun MyCardEmptyItem(onClick: () -> Unit) {
    // clickable comes before padding, so taps on the padded area also trigger onClick.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is decorative; the text beside it carries the meaning, so no content
        // description is given.
        Image(painter = painterResource(R.drawable.ic_plus), contentDescription = null, modifier = Modifier.size(40.dp))
        Spacer(modifier = Modifier.width(12.dp))
        // Uses the same colour and style as the balance line of MyCardItem.
        Text(text = stringResource(R.string.p2p_add_card), color = AlifTheme.colors.basic500, style = AlifTheme.typography.title2)
    }
}

/** One of the user's cards: its logo, balance and "last digits • name". */
@Composable
fun MyCardItem(balance: String, title: String, logo: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // logo is a drawable resource id, resolved with painterResource.
        Image(painter = painterResource(logo), contentDescription = null, modifier = Modifier.size(40.dp))
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the logo and spacer.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = balance, color = AlifTheme.colors.basic500, style = AlifTheme.typography.title2)
            Text(text = title, color = AlifTheme.colors.basic300, style = AlifTheme.typography.subtitle2)
        }
    }
}

/** An empty list of recent transfers (or of contacts, with their own words and picture). */
@Composable
fun RecentTransfersEmptyItem(
    title: String = stringResource(R.string.p2p_recents_empty),
    message: String = stringResource(R.string.transfer_uz_here_will_be_recent_transfers),
    icon: Int = R.drawable.ic_history_empty
) = EmptyItem(icon, title, message)

/** A search that found nothing. */
@Composable
fun SearchEmptyItem() =
    EmptyItem(R.drawable.ic_clock_search, stringResource(R.string.transfer_uz_nothing_found), stringResource(R.string.p2p_search_empty_text))

/**
 * Shared empty-state layout: a 64 dp icon, a 12 dp gap, then the title and message centred. The
 * title uses the darker basic500 colour and the message the lighter basic300.
 */
@Composable
private fun EmptyItem(icon: Int, title: String, message: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(64.dp))
        Spacer(modifier = Modifier.height(12.dp))
        // textAlign centres wrapped lines, while horizontalAlignment only centres the text block
        // itself.
        Text(text = title, color = AlifTheme.colors.basic500, style = AlifTheme.typography.title2, textAlign = TextAlign.Center)
        Text(text = message, color = AlifTheme.colors.basic300, style = AlifTheme.typography.subtitle2, textAlign = TextAlign.Center)
    }
}
