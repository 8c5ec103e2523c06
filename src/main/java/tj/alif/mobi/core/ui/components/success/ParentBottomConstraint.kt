/*
 * Shared constraint block that pins an element's bottom edge to its parent's bottom.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.constraintlayout.compose.ConstrainScope

object ParentBottomConstraint : ConstrainScope.() -> Unit {
    override fun ConstrainScope.invoke() {
        bottom.linkTo(parent.bottom)
    }
}
