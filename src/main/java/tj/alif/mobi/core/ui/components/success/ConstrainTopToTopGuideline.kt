/*
 * A constraint block that pins a composable's top edge to the given horizontal anchor; its body
 * matches the start-guideline block, and only the field name differs.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class ConstrainTopToTopGuideline(
    private val topGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(topGuideline)
        }
    }
}
