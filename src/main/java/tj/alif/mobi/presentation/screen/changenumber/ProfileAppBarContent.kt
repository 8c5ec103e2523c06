/*
 * Renders the change-number app bar, whose back click navigates up and then sends Back to the view
 * model.
 */
package tj.alif.mobi.presentation.screen.changenumber

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.presentation.component.ProfileAppBarView
import tj.alif.mobi.presentation.screen.viewmodel.ChangeMobiNumberViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ChangeMobiNumberIntent
import tj.alif.mobi.profile.R

class ProfileAppBarContent(
    private val navigateUp: () -> Unit,
    private val viewModel: ChangeMobiNumberViewModel
) {

    @Composable
    operator fun invoke() {
        // navigateUp runs before Back is dispatched, so the view model hears of leaving only after
        // navigation was requested.
        ProfileAppBarView(
            title = stringResource(id = R.string.profile_change_number_title),
            onBackClick = {
                navigateUp()
                viewModel.onEventDispatcher(ChangeMobiNumberIntent.Back)
            },
        )
    }
}
