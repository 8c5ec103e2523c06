/*
 * A constraint block that links a composable's top edge to the bottom of the given row reference,
 * so the composable sits below that row.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTopToRowBottom(
    private val row: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
	
	override fun invoke(constrainAs: ConstrainScope) {
		with(constrainAs) {
			top.linkTo(row.bottom)
		}
	}
}
