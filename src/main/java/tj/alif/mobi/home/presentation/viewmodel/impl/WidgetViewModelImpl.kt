/*
 * Holds the widget-settings screen state and turns user intents into use-case calls. The init
 * block collects two flows, each writing only its own field of one state flow. Intents change item
 * visibility, swap two active items by index or upload the widgets. Changing the prayer-time item
 * also updates the prayer-time status, config and toggles, and can send an event.
 */
package tj.alif.mobi.home.presentation.viewmodel.impl

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.domain.usecase.praytime.PrayTimeUseCase
import tj.alif.mobi.home.domain.usecases.HomeUseCase
import tj.alif.mobi.home.presentation.viewmodel.WidgetViewModel
import tj.alif.mobi.home.presentation.viewmodel.intent.WidgetIntent
import tj.alif.mobi.home.presentation.viewmodel.state.WidgetUiState

@HiltViewModel
class WidgetViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val homeUseCase: HomeUseCase,
    private val prayTimeUseCase: PrayTimeUseCase,
) : ViewModel(), WidgetViewModel {

    override val uiState = MutableStateFlow(WidgetUiState())

    init {
        // Both collectors run in viewModelScope and stop when the ViewModel is cleared.
        homeUseCase.loadActiveWidgets().onEach { activeWidgets ->
            uiState.update { it.copy(activeWidgets = activeWidgets) }
        }.launchIn(viewModelScope)
        homeUseCase.loadExistWidgets().onEach { existWidgets ->
            uiState.update { it.copy(existWidgets = existWidgets) }
        }.launchIn(viewModelScope)
    }

    override fun eventDispatcher(intent: WidgetIntent) {
        when (intent) {
            is WidgetIntent.ChangeWidget -> {
                if (intent.mainScreenItem.type == "namazTime") {
                    // A false value means the item is being switched on: status 1, config 1,
                    // toggles true, then true is sent on the channel. A null value falls through
                    // to the else branch, like true.
                    if (intent.mainScreenItem.isVisible == false) {
                        prayTimeUseCase.prayTimeStatus = 1
                        viewModelScope.launch(Dispatchers.IO) {
                            prayTimeUseCase.changeConfig(1)
                            prayTimeUseCase.updatePrayTimeToggles(true)
                            EventBus.prayTimeChannel.send(true)
                        }
                    } else {
                        viewModelScope.launch(Dispatchers.IO) {
                            prayTimeUseCase.updatePrayTimeToggles(false)
                            prayTimeUseCase.changeConfig(2)
                        }
                    }
                }
                viewModelScope.launch {
                    // This runs for every item type, not only prayer time. A visible true value
                    // gives 2, while false or null gives 1.
                    prayTimeUseCase.prayTimeStatus = if ((intent.mainScreenItem.isVisible == true)) 2 else 1
                    homeUseCase.changeMainItemVisibility(intent.mainScreenItem)
                }
            }

            WidgetIntent.UploadWidgets -> {
                viewModelScope.launch {
                    homeUseCase.uploadWidgets()
                }
            }

            is WidgetIntent.SwapItemWidget -> {
                // Equal indices mean nothing to swap, so no coroutine is started.
                if (intent.fromItem == intent.toItem) return
                // Snapshot of the list at the moment of the swap request
                val activeWidgets = uiState.value.activeWidgets
                viewModelScope.launch {
                    // Indexing happens inside the coroutine, so an out-of-range index throws
                    // there. For example, indices 0 and 2 pass the first and third snapshot items.
                    val fromItem = activeWidgets[intent.fromItem]
                    val toItem = activeWidgets[intent.toItem]
                    homeUseCase.swapMainItem(fromItem, toItem)
                }
            }

            // The end of a drag needs no action.
            WidgetIntent.OnDragEnd -> Unit
        }
    }
}
