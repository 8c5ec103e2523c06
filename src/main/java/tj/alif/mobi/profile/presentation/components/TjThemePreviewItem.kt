/*
 * Shows a fixed sample of the light theme in a rounded card. It passes literal date and number
 * strings, resource texts and isLatinLanguage = true to ComponentThemePreviewItem.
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
fun TjThemePreviewItem() {
    val radius = 16
    val padding = 16
    // The preview is wrapped in a composable lambda and given to Card as its content, so the
    // stringResource calls run when the card composes it.
    val mockDialogView = @Composable {
        ComponentThemePreviewItem(
            title = stringResource(R.string.lightThemeTjLabel),
            dateDialog = "14.01.2023",
            buttonText = stringResource(R.string.register),
            infoText = stringResource(R.string.myTransactionsLabel),
            welcomeText = stringResource(R.string.welcome),
            tjExitLetterDialog = stringResource(R.string.user_tj),
            numbersItem = "10194",
            shapes = RoundedCornerShape(radius.dp),
            isDarkMode = false,
            isLatinLanguage = true
        )
    }
    val shapes = RoundedCornerShape(radius.dp)
    // Elevation 0.dp removes the card's shadow. The same radius of 16 shapes both the card and the
    // inner component, so their corners line up.
    Card(
        modifier = Modifier
            .padding(start = padding.dp, end = padding.dp)
            .fillMaxWidth(),
        shape = shapes,
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp,
        content = mockDialogView
    )
}
