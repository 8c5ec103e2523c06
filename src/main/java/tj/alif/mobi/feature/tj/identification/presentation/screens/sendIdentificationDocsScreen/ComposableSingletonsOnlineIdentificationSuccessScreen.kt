package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.R

// Composable lambdas shared by OnlineIdentificationSuccessScreen
object `ComposableSingletons$OnlineIdentificationSuccessScreenKt` {
    // Label of the "back to home" button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.nasia_back_to_home_screen),
            style = AlifTheme.typography.subtitle2,
            color = AlifTheme.colors.primary500
        )
    }

    // Success screen with a no-op back action
    internal val lambda_2: @Composable () -> Unit = {
        OnlineIdentificationSuccessScreen({ })
    }
}
