/*
 * Renders a collapsible card for one dua. The header row always shows the title, read from a
 * string resource, next to an arrow. A tap anywhere on the card toggles a local flag that reveals
 * the dua text and its meaning. The flag lives only in `remember`, so callers cannot read or set
 * it, and `animateContentSize` animates the height change between the two states.
 */
package tj.alif.mobi.home.presentation.components

import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.R

/**
 * `duaTitleId` and `duaMeaningId` are string resource ids resolved with `stringResource` during
 * composition, while `duaText` is shown exactly as passed.
 */
@Composable
fun RamadanTimeDuaItem(
    @StringRes duaTitleId: Int,
    duaText: String,
    @StringRes duaMeaningId: Int,
) {
    // The card starts collapsed, and `remember` keeps the flag across recompositions of this item.
    var showArabic by remember {
        mutableStateOf(false)
    }

    // The arrow points up while expanded and down while collapsed.
    val arrow = if (showArabic) {
        painterResource(R.drawable.ic_arrow_up_24)
    } else painterResource(R.drawable.ic_arrow_down_24)

    // `clip` comes before `background` and `clickable`, so both the fill and the tap area follow
    // the 16dp rounded corners. `animateContentSize` is placed before the inner padding, so the
    // padded content's resize is animated.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface400)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // With `indication` set to null no ripple is drawn, so the arrow swap and the
                // animated resize are the only feedback for a tap.
                showArabic = !showArabic
            }
            .fillMaxWidth()
            .animateContentSize(animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The outer padding is horizontal only, so this spacer and the one at the end supply the
        // 16dp vertical padding.
        Spacer(Modifier.height(16.dp))
        // First line: dua title and expand/collapse arrow
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` gives the title all the width the 24dp icon leaves, so a long title
            // wraps instead of pushing the arrow out.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(duaTitleId),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1
            )
            Icon(
                painter = arrow,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AlifTheme.colors.basic300
            )
        }


        // Both texts are composed only while expanded, each preceded by a 12dp spacer.
        if (showArabic) {
            Spacer(Modifier.height(12.dp))
            Text(
                modifier = Modifier,
                text = duaText,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(duaMeaningId),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}
