/*
 * Shows a fixed sample of the light theme in a rounded card, like the Tj preview, but with the
 * user_uz label and isLatinLanguage = false. It passes literal date and number values to
 * ComponentThemePreviewItem.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun UzThemePreviewItem() {
    val radius = 16
    val padding = 16
    // Argument order differs from the Tj preview, but all arguments are named, so each value still
    // reaches the matching parameter.
    val mockDialogView = @Composable {
        ComponentThemePreviewItem(
            title = stringResource(R.string.lightThemeUzLabel),
            dateDialog = "14.01.2023",
            buttonText = stringResource(R.string.register),
            infoText = stringResource(R.string.myTransactionsLabel),
            welcomeText = stringResource(R.string.welcome),
            numbersItem = "10194",
            tjExitLetterDialog = stringResource(R.string.user_uz),
            shapes = RoundedCornerShape(radius.dp),
            isDarkMode = false,
            isLatinLanguage = false
        )
    }
    val shapes = RoundedCornerShape(radius.dp)
    // No elevation is passed here, so this card keeps Card's default elevation, unlike the Tj
    // preview, which sets 0.dp.
    Card(
        modifier = Modifier
            .padding(start = padding.dp, end = padding.dp)
            .fillMaxWidth(),
        shape = shapes,
        backgroundColor = AlifTheme.colors.surface500,
        content = mockDialogView
    )
}
