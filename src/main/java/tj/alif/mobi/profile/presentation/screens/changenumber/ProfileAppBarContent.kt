/*
 * Shows the change-number app bar with its title string, and its navigation icon dispatches Back
 * to the view model.
 */
package tj.alif.mobi.profile.presentation.screens.changenumber

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.R
import tj.alif.mobi.profile.presentation.screens.profile.ProfileAppBarView
import tj.alif.mobi.profile.presentation.viewmodels.ChangeMobiNumberViewModel
import tj.alif.mobi.profile.presentation.viewmodels.intents.ChangeMobiNumberIntent

@Composable
internal fun ProfileAppBarContent(viewModel: ChangeMobiNumberViewModel) {
    ProfileAppBarView(
        title = stringResource(R.string.profile_change_number_title),
        navIconClickListener = { viewModel.onEventDispatcher(ChangeMobiNumberIntent.Back) })
}
