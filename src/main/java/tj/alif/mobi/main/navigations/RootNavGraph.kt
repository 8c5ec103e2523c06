/*
 * Declares the root navigation graph, which holds no screens of its own. It groups the app's
 * feature graphs as nested graphs and opens on the home graph, so every feature screen is reached
 * through one of the graphs listed here.
 */
package tj.alif.mobi.main.navigations

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.cards.presentation.CardsNavGraph
import tj.alif.mobi.favorites.presentation.FavoritesNavGraph
import tj.alif.mobi.feature.uz.history.presentation.ui.HistoryNavGraph
import tj.alif.mobi.feature.uz.installment.InstallmentNavGraph
import tj.alif.mobi.home.presentation.HomeNavGraph
import tj.alif.mobi.myhome.presentation.MyhomeNavGraph
import tj.alif.mobi.news_notifications.presentation.NotificationsNavGraph
import tj.alif.mobi.offlinemode.presentation.screeens.OfflinemodeNavGraph
import tj.alif.mobi.praytime.ui.screen.PraytimeNavGraph
import tj.alif.mobi.remittance.presentation.RemittanceNavGraph
import tj.alif.mobi.requisite.presentation.RequisiteNavGraph
import tj.alif.mobi.search.presentation.SearchNavGraph
import tj.alif.mobi.showqr.presentation.ShowqrNavGraph
import tj.alif.mobi.transfer.presentation.TransferNavGraph
import tj.alif.mobi.transfercategory.presentation.screens.TransfercategoryNavGraph
import tj.alif.mobi.uz.payment.presentation.PaymentNavGraph
import tj.alif.mobi.uzatto.presentation.AttoNavGraph

object RootNavGraph: NavGraphSpec {
    override val route = "root"
    /**
     * The home graph opens first, and it is also listed in nestedNavGraphs below, so the start
     * route points to a graph this root contains.
     */
    override val startRoute: Route = HomeNavGraph
    /**
     * Empty because every screen lives in a nested graph, and the root itself holds no
     * destinations.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = emptyMap()
    /**
     * Seventeen feature graphs hang off the root, and a new feature graph has to be added to this
     * list.
     */
    override val nestedNavGraphs: List<NavGraphSpec> = listOf(
        HomeNavGraph,
        TransfercategoryNavGraph,

        PaymentNavGraph,
        ShowqrNavGraph,
        InstallmentNavGraph,
        HistoryNavGraph,
        TransferNavGraph,
        RemittanceNavGraph,
        CardsNavGraph,
        AttoNavGraph,
        MyhomeNavGraph,
        FavoritesNavGraph,
        RequisiteNavGraph,
        NotificationsNavGraph,
        SearchNavGraph,
        OfflinemodeNavGraph,
        PraytimeNavGraph,
    )
}
