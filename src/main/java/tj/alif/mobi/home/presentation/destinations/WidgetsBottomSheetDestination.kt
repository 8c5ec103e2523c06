/*
 * Registers the widgets bottom sheet as a navigation destination, shown in bottom-sheet style,
 * that can return a Boolean result to the screen that opened it.
 */
package tj.alif.mobi.home.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.home.presentation.bottomsheet.WidgetsBottomSheet

object WidgetsBottomSheetDestination : HomeDirectionDestination {

	/**
	 * Returns the object itself because the route takes no arguments, so a call like
	 * WidgetsBottomSheetDestination() gives a ready Direction.
	 */
	operator fun invoke(): Direction = this

	override val baseRoute: String = "widgets_bottom_sheet"

	override val route: String = baseRoute

	override val style: DestinationStyle = DestinationStyleBottomSheet

	@Composable
	override fun DestinationScope<Unit>.Content() {
		WidgetsBottomSheet(
			navigator = resultBackNavigator<Boolean>(),
		)
	}
}
