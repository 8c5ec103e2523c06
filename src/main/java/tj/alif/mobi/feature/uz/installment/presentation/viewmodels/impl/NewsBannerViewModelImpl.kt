/*
 * Copies the url navigation argument into the banner sheet's state once, when the view model is
 * created. There is no further logic, so the screen reads a fixed state.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.feature.uz.installment.destinations.NewsBannerBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.NewsBannerViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.NewsBannerUiState

@HiltViewModel
internal class NewsBannerViewModelImpl @Inject constructor(
    private val stateHandle: SavedStateHandle,
) : ViewModel(), NewsBannerViewModel {

    override val uiState = MutableStateFlow(NewsBannerUiState())

    init {
        val arg =
            NewsBannerBottomSheetDestination.argsFrom(stateHandle)
        uiState.update {
            // The url is passed by position, so it fills the first constructor parameter of
            // NewsBannerUiState. Reordering that class's parameters would change which field
            // receives it.
            it.copy(arg.url)
        }
    }

}
