/*
 * Shows a heading followed by a horizontally scrolling lazy row with one CardDocument per pair in
 * docsList. Each item displays only the pair's first string. Tapping an item passes both strings
 * of that pair to docListClick. An empty list leaves only the heading.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.cards.CardDocument
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

@Composable
fun CardDocsListComponent(
    docsList: List<Pair<String, String>>,
    docListClick: (String, String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.visa_onboarding_more_info),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle1
        )

        LazyRow(modifier = Modifier.padding(top = 12.dp)) {
            // No key is given, so items are tracked by position, and duplicate pairs simply appear
            // twice.
            items(docsList) {
                CardDocument(name = it.first) {
                    // The lambda captures this item's pair, so each tap reports the pair it was
                    // drawn from.
                    docListClick(it.first, it.second)
                }
            }
        }
    }
}
