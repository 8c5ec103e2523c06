/*
 * Renders a two-option segmented toggle: a rounded container holds two equal-width buttons, and
 * each button is styled as active or inactive by comparing activeItem with its own enum value.
 * Clicks only report the tapped item through onStateChanged and store no state here, so the caller
 * must keep activeItem and pass the new value back for the highlight to move. Inactive buttons use
 * zeroElevation so they sit flat on the container.
 */
package tj.alif.mobi.core.ui.components.tabs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TabsVariable(
    activeItem: TabsVariableActiveItem,
    firstText: String,
    secondText: String,
    onStateChanged: (TabsVariableActiveItem) -> Unit,
) {
    // The fixed 47dp height minus 4dp padding on each side leaves 39dp for the buttons, which fill
    // that height.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(47.dp),
        shape = RoundedCornerShape(14.dp),
        color = AlifTheme.colors.search,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
        ) {
            // Selection comes only from activeItem, so tapping the tab that is already active
            // still calls onStateChanged with the same value.
            TabsVariableButton(
                text = firstText,
                isActive = activeItem == TabsVariableActiveItem.FIRST,
                onClick = { onStateChanged(TabsVariableActiveItem.FIRST) },
            )
            TabsVariableButton(
                text = secondText,
                isActive = activeItem == TabsVariableActiveItem.SECOND,
                onClick = { onStateChanged(TabsVariableActiveItem.SECOND) },
            )
        }
    }
}

/**
 * The RowScope receiver is needed for weight(1f), and since both buttons have equal weight, each
 * takes half the row width whatever its text length.
 */
@Composable
fun RowScope.TabsVariableButton(
    text: String,
    isActive: Boolean,
    onClick: () -> Unit
) {
    // The active branch keeps the default Material elevation, so only the selected tab looks
    // raised.
    if (isActive) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .fillMaxHeight(),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AlifTheme.colors.special500
            )
        ) {
            Text(
                text = text,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
        }
    } else {
        // Inactive tab: transparent background without any elevation
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .fillMaxHeight(),
            elevation = ButtonDefaults.zeroElevation(),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent
            )
        ) {
            Text(
                text = text,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.subtitle3,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * All five elevation states are 0dp, so the transparent inactive button shows no shadow even when
 * pressed, hovered or focused.
 */
@Composable
fun ButtonDefaults.zeroElevation(): ButtonElevation = elevation(
    defaultElevation = 0.dp,
    pressedElevation = 0.dp,
    hoveredElevation = 0.dp,
    focusedElevation = 0.dp,
    disabledElevation = 0.dp,
)
