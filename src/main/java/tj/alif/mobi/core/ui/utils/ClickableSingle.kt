/*
 * Builds a clickable modifier whose click is handed to a MultipleEventsCutter instead of being
 * called directly. Inside composed, each place the modifier is used remembers its own cutter from
 * MultipleEventsCutter.get() and its own MutableInteractionSource, and the ripple comes from
 * LocalIndication. The caller's onClick is passed to processEvent.
 */
package tj.alif.mobi.core.ui.utils

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import tj.alif.mobi.core.model.utils.MultipleEventsCutter
import tj.alif.mobi.core.model.utils.get

/**
 * Same arguments as clickable, but every click is routed through a MultipleEventsCutter. The
 * inspector name stays "clickable".
 */
fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = composed(
    inspectorInfo = debugInspectorInfo {
        // Tooling sees the four caller arguments under the clickable name; the indication and
        // interaction source chosen in the factory are not listed.
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    },
    factory = {
        val multipleEventsCutter: MultipleEventsCutter = remember { MultipleEventsCutter.get() }
        Modifier.clickable(
            enabled = enabled,
            onClickLabel = onClickLabel,
            onClick = { multipleEventsCutter.processEvent { onClick() } },
            role = role,
            indication = LocalIndication.current,
            interactionSource = remember { MutableInteractionSource() },
        )
    },
)
