/*
 * Two checkbox-style composables draw a fixed-size square holding TriStateMultiselect with a white
 * tick faded over it. Each maps the Boolean checked to a ToggleableState and builds a click
 * handler only when onCheckedChange is non-null. The tick follows a local state that a tap flips
 * at once and SideEffect sets back to checked after every composition, so the caller still owns
 * the checked value. The M variant uses a 24 dp square; the S variant uses a 19 dp square and
 * passes headerText "S".
 */
package tj.alif.mobi.core.ui.components.selectionControls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R

/**
 * Callers must feed the value from onCheckedChange back into checked; if they don't, the tap flips
 * the tick, the recomposition that follows runs SideEffect, and the tick goes back to the old
 * value.
 */
@Composable
fun AlifMMultiselect(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: AlifCheckboxColors = AlifCheckboxDefaults.colors(),
) {
    // The fixed square centres both the control and the 16 dp tick; the caller's modifier goes to
    // the inner control, not to this Box.
    Box(
        modifier = Modifier
            .width(24.dp)
            .height(24.dp),
        contentAlignment = Alignment.Center
    ) {
        // Seeded from checked and brought back to it after every composition; the click handler
        // below sets it early, so the tick's fade can start on the tap itself.
        val hasCheckMark = remember { mutableStateOf(checked) }
        SideEffect { hasCheckMark.value = checked }

        // ToggleableState(checked) gives On for true and Off for false, so Indeterminate never
        // reaches the control from here.
        TriStateMultiselect(
            state = ToggleableState(checked),
            onClick = if (onCheckedChange != null) {
                {
                    // Example: with checked false, a tap shows the tick at once and reports true;
                    // when the parent recomposes with checked true, SideEffect keeps the tick
                    // shown.
                    hasCheckMark.value = !checked
                    onCheckedChange(!checked)
                }
            } else null,
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = colors
        )

        // Checkmark
        AnimatedVisibility(
            visible = hasCheckMark.value,
            enter = fadeIn(animationSpec = tween(100)),
            exit = fadeOut(animationSpec = tween(100))
        ) {
            // The tick is decorative, so it has no contentDescription; the control's state is
            // carried by TriStateMultiselect.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.tick_button_emblem), // Checkmark icon
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Same flow as AlifMMultiselect, in a smaller square and with the "S" header text passed to the
 * control.
 */
@Composable
fun AlifSMultiselect(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: AlifCheckboxColors = AlifCheckboxDefaults.colors(),
) {
    // The tick stays 16 dp inside this 19 dp square, leaving less margin than in the 24 dp
    // variant.
    Box(
        modifier = Modifier
            .width(19.dp)
            .height(19.dp),
        contentAlignment = Alignment.Center
    ) {
        val hasCheckMark = remember { mutableStateOf(checked) }
        SideEffect { hasCheckMark.value = checked }

        TriStateMultiselect(
            state = ToggleableState(checked),
            onClick = if (onCheckedChange != null) {
                {
                    hasCheckMark.value = !checked
                    onCheckedChange(!checked)
                }
            } else null,
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = colors,
            headerText = "S"
        )

        // Checkmark
        AnimatedVisibility(
            visible = hasCheckMark.value,
            enter = fadeIn(animationSpec = tween(100)),
            exit = fadeOut(animationSpec = tween(100))
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.tick_button_emblem), // Checkmark icon
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
