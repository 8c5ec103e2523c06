package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.destinations.MyIdErrorBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.MyIdErrorViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MyIdErrorUiState

internal class MyIdErrorViewModelImpl(
    private val stateHandle: SavedStateHandle,
) : ViewModel(), MyIdErrorViewModel {
    override val uiState = MutableStateFlow(MyIdErrorUiState())

    init {
        val arg = MyIdErrorBottomSheetDestination.argsFrom(stateHandle)

        // The button switches to the another-method text only when the try count is exactly 3. Any
        // other count keeps the default text from MyIdErrorUiState.
        uiState.update {
            it.copy(
                maxTryCount = arg.myIdTryCount,
                btnTextId = if (arg.myIdTryCount == 3) R.string.nasia_another_method else it.btnTextId,
                errorMessage = arg.errorMessage
            )
        }
    }

}
