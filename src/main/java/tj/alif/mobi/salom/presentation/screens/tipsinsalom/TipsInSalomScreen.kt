package tj.alif.mobi.salom.presentation.screens.tipsinsalom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

/**
 * A value rather than a function, so the question-and-answer block can be handed to another
 * composable as content. The column centres the question at its own width; the answer stretches
 * instead.
 */
internal val tipsFeeLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.tips_fee_question),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2
        )

        // fillMaxWidth lets TextAlign.Center centre each wrapped line across the full width, not
        // just within the text's own bounds.
        Text(
            text = stringResource(id = R.string.tips_fee_answer),
            modifier = Modifier
                .padding(
                    top = 16.dp
                )
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )
    }
}
