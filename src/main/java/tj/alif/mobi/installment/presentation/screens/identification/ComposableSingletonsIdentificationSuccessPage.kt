@file:Suppress("ktlint:standard:filename", "ktlint:standard:class-naming")

package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

// Composable lambdas shared by the identification success page.
object `ComposableSingletons$IdentificationSuccessPageKt` {

    /**
     * The label fills the width minus an 8 dp end inset, so the centered text sits 4 dp toward the
     * start. The 16 dp top padding separates it from content above, and its colour and type style
     * come from AlifTheme.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.go_to_profile,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 16.dp,
                    end = 8.dp,
                ),
            color = AlifTheme.colors.primary500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle2,
        )
    }
}
