package tj.alif.mobi.core.ui.common.extensions

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment

/**
 * Flat button: every state has 0 dp elevation, so pressing does not lift it.
 */
@Composable
fun ButtonDefaults.zeroElevation(): ButtonElevation = elevation(
    defaultElevation = 0.dp,
    pressedElevation = 0.dp,
    disabledElevation = 0.dp,
    hoveredElevation = 0.dp,
    focusedElevation = 0.dp
)

/**
 * Tags the element so UI tests and analytics can find it by name.
 */
fun Modifier.setTag(tag: String): Modifier = this.testTag(tag)

/**
 * The view for a DialogFragment's onCreateView that shows the given Compose content. The
 * composition lives as long as the fragment's view.
 */
fun DialogFragment.dialogFragmentComposeView(content: @Composable () -> Unit): ComposeView =
    ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }
