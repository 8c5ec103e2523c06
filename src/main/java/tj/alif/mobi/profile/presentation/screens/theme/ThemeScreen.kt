/*
 * Shows a theme picker with three options side by side, and each tap sends a mode change to the
 * caller. ThemeContent lays out the three options. It works out which one is checked by comparing
 * uiState.modeType with the code each option sends. When an option is tapped, it dispatches
 * ThemeIntent.ChangeMode with that code, then calls statusBarVisibility on the host when the host
 * is a HomeActivity. ThemeItem draws one option: an icon, a title and a check circle.
 */
package tj.alif.mobi.profile.presentation.screens.theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.presentation.viewmodels.intents.ThemeIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ThemeUiState

/**
 * Holds no selection state of its own, so the checkmark moves only when the caller supplies a new
 * uiState. For example, tapping the dark option dispatches ChangeMode(1), and the third item shows
 * as checked only once modeType becomes 1. If modeType is anything other than 0, 1 or 2, no option
 * is checked.
 */
@Composable
fun ThemeContent(
    paddingValues: PaddingValues,
    uiState: ThemeUiState,
    eventDispatcher: (ThemeIntent) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(paddingValues)
            .background(AlifTheme.colors.background)
            .fillMaxSize(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The as? cast gives null when the composition's context is not a HomeActivity. In that
        // case the status bar call is skipped, but the intent is still dispatched.
        val activity = LocalContext.current as? HomeActivity
        // A zero width plus weight 1 splits the row into three equal columns whatever each item's
        // own width is, and each item is centered in its third.
        Box(modifier = Modifier.width(0.dp).weight(1.0f), contentAlignment = Alignment.Center) {
            ThemeItem(
                icon = R.drawable.ic_theme_system,
                title = stringResource(R.string.theme_system),
                isChecked = uiState.modeType == 0,
                onClick = {
                    eventDispatcher.invoke(ThemeIntent.ChangeMode(0))
                    activity?.statusBarVisibility(true, true)
                }
            )
        }
        Box(modifier = Modifier.width(0.dp).weight(1.0f), contentAlignment = Alignment.Center) {
            // The middle option uses code 2 while the last uses code 1, so the codes do not follow
            // screen order. The isChecked comparison and the ChangeMode argument must keep the
            // same code for each option.
            ThemeItem(
                icon = R.drawable.ic_theme_light,
                title = stringResource(R.string.theme_light),
                isChecked = uiState.modeType == 2,
                onClick = {
                    eventDispatcher.invoke(ThemeIntent.ChangeMode(2))
                    activity?.statusBarVisibility(true, true)
                }
            )
        }
        Box(modifier = Modifier.width(0.dp).weight(1.0f), contentAlignment = Alignment.Center) {
            ThemeItem(
                icon = R.drawable.ic_theme_dark,
                title = stringResource(R.string.theme_dark),
                isChecked = uiState.modeType == 1,
                onClick = {
                    eventDispatcher.invoke(ThemeIntent.ChangeMode(1))
                    activity?.statusBarVisibility(true, true)
                }
            )
        }
    }
}

@Composable
private fun ThemeItem(
    @DrawableRes
    icon: Int,
    title: String,
    isChecked: Boolean = false,
    onClick: () -> Unit,
) {
    // Remembering the source keeps the same instance across recompositions. Passing null as the
    // indication below means a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.clickable(interactionSource, null, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top padding is applied after the fixed 160dp height, so the icon is drawn inside the
        // remaining 128dp.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .width(80.dp)
                .height(160.dp)
                .padding(top = 32.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body3
        )

        // The checked icon is drawn with its own colors, while the empty circle is tinted with
        // surface300.
        if (isChecked) {
            Image(
                painter = painterResource(id = R.drawable.ic_circle_checked),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_empty_circle),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AlifTheme.colors.surface300),
                modifier = Modifier
                    .size(24.dp)
            )
        }
    }
}
