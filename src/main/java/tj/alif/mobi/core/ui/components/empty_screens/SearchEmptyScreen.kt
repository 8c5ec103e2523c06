/*
 * Shows a search placeholder: a drawable centred above a centred line of text, inside a padded
 * box. The caller may replace the text, the drawable or the outer modifier, and the defaults come
 * from this module's resources.
 */
package tj.alif.mobi.core.ui.components.empty_screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The default text is read with stringResource during composition, so it follows the current
 * locale. painterResourceId must name a drawable that painterResource can load.
 */
@Composable
fun SearchEmptyScreen(
    emptySearchText: String = stringResource(id = R.string.search_empty_txt),
    painterResourceId: Int = R.drawable.ic_empty_search_icon,
    modifier: Modifier = Modifier
) {

    // The caller's modifier comes before the 16dp padding, so the padding sits inside any size the
    // caller sets.
    Box(
        modifier = modifier.padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The column's height only wraps its content, so Arrangement.Center leaves the content at
        // the top of the box.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = painterResourceId),
                contentDescription = "empty_search",
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            // Top padding on an empty Spacer gives it a height of 20dp, which is the gap between
            // image and text.
            Spacer(modifier = Modifier.padding(top = 20.dp))

            Text(
                text = emptySearchText,
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
        }
    }

}
