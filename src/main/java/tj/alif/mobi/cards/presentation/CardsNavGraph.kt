/*
 * Declares the navigation graph with the route "cards" for the Compose Destinations library. The
 * graph opens on the cards list. Its eight destinations, the list included, are indexed by their
 * route strings for lookup.
 */
package tj.alif.mobi.cards.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.cards.presentation.destinations.AddCardOtpScreenDestination
import tj.alif.mobi.cards.presentation.destinations.AddCardScreenDestination
import tj.alif.mobi.cards.presentation.destinations.CardSettingsScreenDestination
import tj.alif.mobi.cards.presentation.destinations.CardsListScreenDestination
import tj.alif.mobi.cards.presentation.destinations.CardsTypedDestination
import tj.alif.mobi.cards.presentation.destinations.CashCardBottomSheetDestination
import tj.alif.mobi.cards.presentation.destinations.ContentCardDetailDestination
import tj.alif.mobi.cards.presentation.destinations.RenameCardScreenDestination
import tj.alif.mobi.cards.presentation.destinations.ShareQrCodeCardBottomSheetDestination

object CardsNavGraph : NavGraphSpec {

    override val route: String = "cards"

    override val startRoute: Route = CardsListScreenDestination

    /**
     * startRoute is typed only as Route, so the cast lets the same start destination join the
     * list. associateBy keys each entry by its route, and if two shared one, the later would
     * replace the earlier.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<CardsTypedDestination<*>>(
        CashCardBottomSheetDestination,
        ShareQrCodeCardBottomSheetDestination,
        AddCardOtpScreenDestination,
        AddCardScreenDestination,
        startRoute as CardsTypedDestination<*>,
        ContentCardDetailDestination,
        CardSettingsScreenDestination,
        RenameCardScreenDestination,
    ).associateBy { it.route }
}
