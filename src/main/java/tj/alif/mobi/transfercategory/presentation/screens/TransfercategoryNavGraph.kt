/*
 * Declares the transfercategory navigation graph, which opens at the start screen and maps each
 * route string to one of its two destinations.
 */
package tj.alif.mobi.transfercategory.presentation.screens

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

import tj.alif.mobi.transfercategory.presentation.screens.destinations.StartTransferCategoryScreenDestination
import tj.alif.mobi.transfercategory.presentation.screens.destinations.TransferCategoryScreenDestination

object TransfercategoryNavGraph : NavGraphSpec {
    override val route = "transfercategory"

    override val startRoute: Route = StartTransferCategoryScreenDestination

    /**
     * associateBy keeps only the last destination for a repeated route, so the two destinations
     * need distinct routes for both to stay reachable.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf(StartTransferCategoryScreenDestination,TransferCategoryScreenDestination)
            .associateBy { it.route }
}
