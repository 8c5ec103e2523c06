/*
 * A stateless constraint block that pins a composable's top edge to its parent's top edge.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopToParentTop : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
        }
    }

}
