/*
 * Draws a section title row for the main screen: a title, with an optional icon after it, sits at
 * the start, and an optional second label sits at the far end. The title group and the second
 * label each have their own click flag and callback, so either can be tappable without the other.
 */
package tj.alif.mobi.core.ui.components.mainscreen.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * With its default parameters this draws a plain, non-clickable title with no icon and no trailing
 * label. Each callback fires only when its matching flag is true.
 */
@Composable
fun SectionHeader(
    text: String,
    isTextClickable: Boolean = false,
    @DrawableRes textIcon: Int = 0,
    actionType: String = "",
    additionalText: String = "",
    isAdditionalTextClickable: Boolean = false,
    onTextClick: () -> Unit = {},
    onAdditionalClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The title and icon share one clickable wrapper, so a tap on either calls onTextClick.
        // Setting indication to null means no ripple or highlight is drawn.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = isTextClickable,
                    onClick = onTextClick
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = text,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.subtitle2
            )

            // Zero means no icon, since Android never assigns 0 as a resource id.
            if (textIcon != 0) {
                Spacer(modifier = Modifier.size(6.dp))
                Icon(
                    painter = painterResource(id = textIcon),
                    contentDescription = null,
                    tint = AlifTheme.colors.primary500
                )
            }
        }

        if (additionalText.isNotEmpty()) {
            // The weighted spacer takes all the width left over after both texts, pushing the
            // label to the right edge. Without a label nothing fills the gap, and the title stays
            // at the start.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = additionalText,
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = isAdditionalTextClickable,
                        onClick = onAdditionalClick
                    )
                    .setTag(tag = actionType),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2
            )
        }
    }
}
