/*
 * Registers a bottom-sheet navigation destination whose content is the add-favorite sheet. The
 * sheet gets a navigator for moving forward and a result-back navigator for closing with a Boolean
 * result. Its route is just the base route because its argument type is Unit.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.transfer.presentation.dialogs.AddFavoriteTransferBottomSheet

object AddFavoriteTransferBottomSheetDestination :
  TransferDirectionDestination {

  override val baseRoute: String
    get() = "add_favorite_transfer_bottom_sheet"
  override val route: String
    get() = baseRoute

  /**
   * The opt-in is needed because bottom-sheet destinations rely on accompanist's experimental
   * material navigation API.
   */
  @OptIn(ExperimentalMaterialNavigationApi::class)
  override val style: DestinationStyle
    get() = DestinationStyleBottomSheet

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val destinationsNavigator: DestinationsNavigator = destinationsNavigator
    // The Boolean type here must match the type the calling screen listens for, or that screen
    // will not receive the result.
    val navigator: ResultBackNavigator<Boolean> = resultBackNavigator()
    AddFavoriteTransferBottomSheet(
      navController = destinationsNavigator,
      resultBackNavigator = navigator
    )
  }
}
