/*
 * Draws a rounded day-switcher bar with a back arrow, a label for the current day taken from the
 * UI state, and a forward arrow. The arrows only send PreviousDay or NextDay intents through the
 * given dispatcher; the label changes once the intent handler updates the state.
 */
package tj.alif.mobi.praytime.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifIcon
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.praytime.ui.intent.PrayTimeIntent
import tj.alif.mobi.praytime.ui.state.PrayTimeUiState

@Composable
fun PrayTimeDaySection(
    uiState: State<PrayTimeUiState>,
    eventDispatcher: (PrayTimeIntent) -> Unit
) {
    val context = LocalContext.current
    // Padding comes before clip and background, so the 24dp is an outer margin and the colored
    // rounded box starts inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 24.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AlifTheme.colors.primary400),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With SpaceBetween, the two spacers are the outer children, which keeps the arrows 6dp in
        // from the rounded edges.
        Spacer(modifier = Modifier.width(6.dp))
        // Nothing changes here directly, and the null contentDescription leaves the arrow without
        // a spoken label.
        IconButton(
            onClick = { eventDispatcher.invoke(PrayTimeIntent.PreviousDay) },
            content = {
                Icon(
                    painter = painterResource(id = AlifIcon.ic_arrow_back_red),
                    contentDescription = null,
                )
            },
        )
        // The first part of the triple prints as-is, the second is a string resource id resolved
        // through the context, and the third is uppercased, so (3, id, "fri") renders as "3 <text
        // of id>, FRI".
        Text(
            text = "${uiState.value.currentDay.first} ${context.getString(uiState.value.currentDay.second)}, ${uiState.value.currentDay.third.uppercase()}",
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic500
        )
        IconButton(
            onClick = { eventDispatcher.invoke(PrayTimeIntent.NextDay) },
            content = {
                Icon(
                    painter = painterResource(id = AlifIcon.ic_arrow_forward_red),
                    contentDescription = null,
                )
            },
        )
        Spacer(modifier = Modifier.width(6.dp))
    }
}
