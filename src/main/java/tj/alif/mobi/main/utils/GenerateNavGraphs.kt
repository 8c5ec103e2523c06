/*
 * Pairs each feature's nested navigation graph with one shared set of default transition
 * animations. The animation set is built once by getNavGraphAnimation and the same instance is
 * reused as the value for every graph, so all listed graphs animate alike. The resulting map is
 * the only output, and nothing here keeps state between calls.
 */
package tj.alif.mobi.main.utils

import com.ramcosta.composedestinations.animations.defaults.NestedNavGraphDefaultAnimations
import com.ramcosta.composedestinations.spec.NavGraphSpec
import tj.alif.mobi.cards.presentation.CardsNavGraph
import tj.alif.mobi.favorites.presentation.FavoritesNavGraph
import tj.alif.mobi.feature.uz.history.presentation.ui.HistoryNavGraph
import tj.alif.mobi.feature.uz.installment.InstallmentNavGraph
import tj.alif.mobi.home.presentation.HomeNavGraph
import tj.alif.mobi.myhome.presentation.MyhomeNavGraph
import tj.alif.mobi.news_notifications.presentation.NotificationsNavGraph
import tj.alif.mobi.remittance.presentation.RemittanceNavGraph
import tj.alif.mobi.requisite.presentation.RequisiteNavGraph
import tj.alif.mobi.search.presentation.SearchNavGraph
import tj.alif.mobi.showqr.presentation.ShowqrNavGraph
import tj.alif.mobi.transfer.presentation.TransferNavGraph
import tj.alif.mobi.transfercategory.presentation.screens.TransfercategoryNavGraph
import tj.alif.mobi.uz.payment.presentation.PaymentNavGraph
import tj.alif.mobi.uzatto.presentation.AttoNavGraph

/**
 * Builds a fresh map on every call. A graph left out of the list gets no entry here.
 */
internal fun generateNavGraphs(): Map<NavGraphSpec, NestedNavGraphDefaultAnimations> {
    // Built once so all entries share one instance instead of building fifteen identical ones.
    val navGraphAnimation = getNavGraphAnimation()
    // mapOf keeps insertion order. If a key were listed twice, the later pair would silently
    // replace the earlier one.
    return mapOf(
        HomeNavGraph to navGraphAnimation,
        TransfercategoryNavGraph to navGraphAnimation,
        PaymentNavGraph to navGraphAnimation,
        ShowqrNavGraph to navGraphAnimation,
        InstallmentNavGraph to navGraphAnimation,
        HistoryNavGraph to navGraphAnimation,
        TransferNavGraph to navGraphAnimation,
        RemittanceNavGraph to navGraphAnimation,
        CardsNavGraph to navGraphAnimation,
        AttoNavGraph to navGraphAnimation,
        MyhomeNavGraph to navGraphAnimation,
        FavoritesNavGraph to navGraphAnimation,
        RequisiteNavGraph to navGraphAnimation,
        NotificationsNavGraph to navGraphAnimation,
        SearchNavGraph to navGraphAnimation,

        )
}
