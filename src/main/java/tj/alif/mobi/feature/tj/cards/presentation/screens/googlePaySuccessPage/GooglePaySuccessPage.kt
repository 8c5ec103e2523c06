package tj.alif.mobi.feature.tj.cards.presentation.screens.googlePaySuccessPage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Takes no modifier or click handler, so tap handling must come from whatever layout wraps this
 * label.
 */
@Composable
fun ReturnToMainText() {
    Text(
        text = stringResource(R.string.return_to_main),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, end = 8.dp),
        color = AlifTheme.colors.primary500,
        textAlign = TextAlign.Center,
        style = AlifTheme.typography.subtitle2
    )
}
