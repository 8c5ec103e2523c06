/*
 * Supplies a constraint block that pins an element's bottom edge to the top edge of the given
 * button reference.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToBottomLink(
    private val button: ConstrainedLayoutReference
) : ConstrainScope.() -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(button.top)
    }
}
