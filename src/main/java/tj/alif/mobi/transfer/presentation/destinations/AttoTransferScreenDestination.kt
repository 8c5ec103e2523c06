/*
 * Defines the destination for the Atto transfer screen. It can be opened by its plain route or by
 * an external VIEW intent whose URI matches the declared deep-link pattern.
 */
package tj.alif.mobi.transfer.presentation.destinations

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.transfer.presentation.screens.AttoTransferScreen

object AttoTransferScreenDestination : TransferDirectionDestination {

  override val baseRoute = "atto_transfer_screen"
  override val route: String
    get() = baseRoute

  /**
   * Because the link is declared with ACTION_VIEW, a matching view intent from outside the app can
   * open this screen directly.
   */
  override val deepLinks: List<NavDeepLink>
    get() = listOf(
      navDeepLink {
        action = Intent.ACTION_VIEW
        uriPattern = "https://links.example/transfers?type=transferToAtto"

      }
    )

  @Composable
  override fun DestinationScope<Unit>.Content() {
    AttoTransferScreen(navController = destinationsNavigator)
  }
}
