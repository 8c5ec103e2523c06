/*
 * Builds the add-contact screen from values the previous back-stack entry left in its saved state:
 * a title, an index and an optional contact to edit. It feeds them to a Hilt view model as
 * intents, then hands that view model, the title and the controller to the route's content.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.InstallmentAddContactRoute
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentAddContactViewModel
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentAddContactIntent

@Composable
internal fun AnimatedContentScope.AddContactDestination(
    navController: NavHostController,
    it: NavBackStackEntry
) {
    // Without a "title" string the let block is skipped and nothing is drawn.
    navController.previousBackStackEntry?.savedStateHandle?.get<String>("title")
        ?.let { _title ->
            val _index =
                navController.previousBackStackEntry?.savedStateHandle?.get<Int>("index") ?: 0
            val editedContact =
                navController.previousBackStackEntry?.savedStateHandle?.get<ContactData>("editContact")
            // The view model is scoped to this destination's back-stack entry. The three intents
            // below are sent in this order on every composition, the index before the phone load
            // and the edited contact.
            val _viewModel = hiltViewModel<InstallmentAddContactViewModel>()
            _viewModel.onEventDispatcher(InstallmentAddContactIntent.ContactIndex(_index))
            _viewModel.onEventDispatcher(InstallmentAddContactIntent.LoadPhone)
            // editedContact is null when the previous entry stored no "editContact", and it is
            // passed on as null.
            _viewModel.onEventDispatcher(InstallmentAddContactIntent.EditedContact(editedContact))

            InstallmentAddContactRoute.Content(
                _viewModel,
                _title,
                navController
            )
        }
}
