/*
 * A constraint block that links a composable's top edge to the horizontal anchor it was built
 * with, so the composable starts at that line.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class ConstrainTopToStartGuideline(
    private val startGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(startGuideline)
        }
    }
}
