/*
 * Connects the history list screen to a host fragment. It gets a list view model and a detail view
 * model through Hilt and sends the detail model's progress and error LiveData to observers built
 * from the fragment. It also turns the screen's navigation intents into bottom sheets shown on the
 * activity's fragment manager. Each filter sheet writes its choice back into the list view model
 * and reloads the list, while the detail sheet receives its record through arguments. Screen
 * events go straight to the list view model's eventDispatcher.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import tj.alif.history.presentation.screens.HistoryListScreen
import tj.alif.mobi.feature.history.presentation.bottomsheets.AmountBottomSheetFragment
import tj.alif.mobi.feature.history.presentation.bottomsheets.PaymentMethodBottomSheetFragment
import tj.alif.mobi.feature.history.presentation.bottomsheets.PaymentTypeBottomSheetFragment
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryDetailViewModel
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryListViewModel
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent
import tj.alif.mobi.history.compose.HistoryDetailBottomSheetFragment

/**
 * Holds the fragment so that compose code can reach its view lifecycle owner and its activity's
 * fragment manager.
 */
class HistoryListDestination(private val fragment: Fragment) {

    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        // hiltViewModel() with no arguments uses the current LocalViewModelStoreOwner, so both
        // models live as long as that owner does.
        val viewModel: HistoryListViewModel = hiltViewModel()
        val historyDetailViewModel: HistoryDetailViewModel = hiltViewModel()
        // Bound to the fragment's view lifecycle, and removed when this composable leaves.
        DisposableEffect(historyDetailViewModel) {
            val progressObserver = BankProgressObserver(fragment)
            val messageObserver = BankMessageObserver(fragment)
            historyDetailViewModel.progressLiveData.observe(fragment.viewLifecycleOwner, progressObserver)
            historyDetailViewModel.errorLiveData.observe(fragment.viewLifecycleOwner, messageObserver)
            onDispose {
                historyDetailViewModel.progressLiveData.removeObserver(progressObserver)
                historyDetailViewModel.errorLiveData.removeObserver(messageObserver)
            }
        }

        // Each navigation intent opens a new sheet instance, so repeated taps can stack several
        // sheets.
        HistoryListScreen(
            viewModel = viewModel,
            navigationDispatcher = { intent ->
                when (intent) {

                    is NavigationIntent.OpenAmountBottomSheet -> {
                        // The first callback only updates filterWithContent, while the second
                        // stores the chosen amount and triggers a reload.
                        val bottomSheet =  AmountBottomSheetFragment(
                            { filterModel -> viewModel.filterWithContent = filterModel },
                            { amountData ->
                                // Stores the bounds, reloads the list from the start under the
                                // current filter, then turns fetchMore off.
                                viewModel.amountData = amountData
                                viewModel.getHistoryAndResetList()
                                viewModel.fetchMore = false
                            }
                        )
                        // requireActivity() throws IllegalStateException when the fragment is
                        // detached. The sheet is shown on the activity's manager, not the
                        // fragment's child manager, and its tag comes from its own toString().
                        bottomSheet.show(fragment.requireActivity().supportFragmentManager, bottomSheet.toString())
                    }

                    is NavigationIntent.OpenPaymentMethodBottomSheet -> {
                        // The position is passed as a lambda, so the sheet reads the selected
                        // method's current index each time it calls it.
                        val bottomSheet = PaymentMethodBottomSheetFragment(
                            serviceRepository = viewModel,
                            paymentTypePosition = { viewModel.uiState.value.selectedPaymentMethodIndex },
                            closeListener = { selectedPaymentMethod ->
                                viewModel.eventDispatcher(EventIntent.SelectPaymentMethod(selectedPaymentMethod))
                                viewModel.getHistoryAndResetList()
                                viewModel.fetchMore = false
                            },
                            typePosition = { position ->
                                viewModel.eventDispatcher(EventIntent.SelectPaymentMethodIndex(position))
                            }
                        )
                        bottomSheet.show(fragment.requireActivity().supportFragmentManager, bottomSheet.toString())
                    }

                    is NavigationIntent.OpenPaymentTypeBottomSheet -> {
                        // This follows the amount sheet's order: store the selection, reset and
                        // reload the list, then clear fetchMore.
                        val bottomSheet = PaymentTypeBottomSheetFragment(
                            { viewModel.filterWithContent = it },
                            { paymentType ->
                                viewModel.paymentType = paymentType
                                viewModel.getHistoryAndResetList()
                                viewModel.fetchMore = false
                            },
                            serviceRepository = viewModel
                        )
                        bottomSheet.show(fragment.requireActivity().supportFragmentManager, bottomSheet.toString())
                    }

                    is NavigationIntent.OpenHistoryDetailFragment -> {
                        // Unlike the filter sheets, this sheet gets no callbacks and never writes
                        // back into either view model.
                        val bottomSheet = HistoryDetailBottomSheetFragment().apply {
                            // The record travels in the arguments bundle under the key "history",
                            // so any code that reads it must use the same key.
                            arguments = bundleOf("history" to intent.historyPayload)
                        }
                        bottomSheet.show(fragment.requireActivity().supportFragmentManager, bottomSheet.toString())
                    }

                    // The detail sheet's intents are handled by HistoryDetailBottomSheetFragment.
                    else -> {}
                }
            },
            eventDispatcher = viewModel::eventDispatcher
        )
    }
}
