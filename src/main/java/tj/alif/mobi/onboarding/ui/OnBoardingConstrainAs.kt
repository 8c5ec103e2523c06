/*
 * Pins a ConstraintLayout child to all four edges of its parent so it spans it; its
 * (ConstrainScope) -> Unit shape fits a constraint block.
 */
package tj.alif.mobi.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object OnBoardingConstrainAs: (ConstrainScope) -> Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
