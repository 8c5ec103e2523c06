/*
 * Shows one or two settings rows that share the same icon-row flag, background, text and accent
 * colors, and report taps through a single callback. The first row always reports
 * CardSettingsType.BLOCK_CARD. The second row appears only when isSecondLine is true and reports
 * DELETE_CARD.
 */
package tj.alif.mobi.cards.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import tj.alif.mobi.cards.R
import tj.alif.mobi.core.model.enums.cards.CardSettingsType
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CardDeleteItems(
    title: String,
    secondTitle: String = "",
    icon: Int = R.drawable.ic_baseline_not_interested_24,
    secondIcon: Int = R.drawable.ic_delete,
    isShowRow: Boolean = false,
    isSecondLine: Boolean = false,
    bgColor: Color = AlifTheme.colors.background,
    textColor: Color = AlifTheme.colors.basic500,
    color: Color = AlifTheme.colors.primary500,
    onClick: (type: CardSettingsType) -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The reported type is fixed to BLOCK_CARD whatever title or icon the caller passes.
        SettingsItem(
            icon = icon,
            title = title,
            isShowRow = isShowRow,
            bgColor = bgColor,
            textColor = textColor,
            color = color,
            onClick = { onClick(CardSettingsType.BLOCK_CARD) }
        )
        // With the default secondTitle this row shows an empty title, and its tap is still
        // reported as DELETE_CARD.
        if (isSecondLine) {
            SettingsItem(
                title = secondTitle,
                icon = secondIcon,
                isShowRow = isShowRow,
                bgColor = bgColor,
                textColor = textColor,
                color = color,
                onClick = { onClick(CardSettingsType.DELETE_CARD) }
            )
        }
    }
}
