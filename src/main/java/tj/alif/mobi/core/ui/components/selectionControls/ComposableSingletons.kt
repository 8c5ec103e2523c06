/*
 * Defines composable lambdas as fields of one object, so each lambda is created only once. Two
 * lambdas draw a checkmark icon with the AnimatedVisibilityScope receiver that animated-visibility
 * content takes. The third lays out multiselects in checked, unchecked and disabled states beside
 * a Material Checkbox. Every click handler is empty, so the shown states never change.
 */
package tj.alif.mobi.core.ui.components.selectionControls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R

/**
 * Composable lambdas shared by the multiselect components: the checkmark icons shown inside
 * an animated visibility scope and a column of sample multiselects.
 */
internal object ComposableSingletons {
    /**
     * Color.Unspecified skips tinting, so the drawable keeps its own colors instead of taking the
     * content color. A null contentDescription keeps the icon out of accessibility output.
     */
    internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_checkmark),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }

    /**
     * Matches lambda1 except for the ic_checkmark_s drawable. Passing the bare Modifier is the
     * same as leaving it out.
     */
    internal val lambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_checkmark_s),
            contentDescription = null,
            modifier = Modifier,
            tint = Color.Unspecified
        )
    }

    /**
     * wrapContentSize is applied before padding, so the column fits its children plus 16dp on each
     * side. spacedBy puts 10dp between neighbouring children.
     */
    internal val lambda3: @Composable () -> Unit = {
        Column(
            Modifier
                .wrapContentSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AlifMMultiselect(
                checked = true,
                onClick = {},
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                enabled = true
            )
            AlifSMultiselect(
                checked = true,
                onClick = {},
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp),
                enabled = true
            )
            // Without a size modifier, this instance keeps the component's own default size.
            AlifMMultiselect(
                checked = false,
                onClick = {},
                modifier = Modifier,
                enabled = true
            )
            // Checked but disabled, showing the non-interactive look of a selected box.
            AlifMMultiselect(
                checked = true,
                onClick = {},
                modifier = Modifier,
                enabled = false
            )
            // default Material checkbox
            Checkbox(checked = true, onCheckedChange = {}, modifier = Modifier, enabled = true)
            // The spacer adds 10dp after the 10dp spacedBy gap, leaving 20dp below the checkbox
            // before the 16dp bottom padding.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
