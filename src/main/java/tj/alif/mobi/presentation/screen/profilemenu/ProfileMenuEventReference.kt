/*
 * Function object that hands every intent unchanged to the view model's onEventDispatcher; its
 * type matches the dispatcher parameter that the action classes here take.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import tj.alif.mobi.presentation.screen.viewmodel.ProfileMenuViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent

/*
* Passes events from View to ViewModel.
*/
class ProfileMenuEventReference(
    private val viewModel: ProfileMenuViewModel
) : (ProfileMenuIntent) -> Unit {

    override fun invoke(event: ProfileMenuIntent) {
        viewModel.onEventDispatcher(event)
    }
}
