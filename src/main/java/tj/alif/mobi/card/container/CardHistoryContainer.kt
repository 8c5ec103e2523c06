/*
 * Shows the payment history of one account as a Compose screen inside a fragment. onCreate reads
 * the "accountId" argument, dispatches a SelectPaymentMethod event carrying only that account, and
 * then calls getHistoryAndResetList on the shared HistoryListViewModel. onCreateView renders that
 * view model's historyState in a scaffold with a back-navigating top bar and a swipe-to-refresh
 * list. Navigation intents from the list come back through listNavigation, which opens a detail
 * bottom sheet.
 */
package tj.alif.mobi.card.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.history.presentation.screens.SwipeToRefreshHistory
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.navigateUp
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryListViewModel
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent
import tj.alif.mobi.history.compose.HistoryDetailBottomSheetFragment

/**
 * With Fragment::class given explicitly, the class must extend the generated
 * Hilt_CardHistoryContainer base, as it does here.
 */
@AndroidEntryPoint(Fragment::class)
class CardHistoryContainer : Hilt_CardHistoryContainer() {

    /**
     * Scoped to this fragment by viewModels(), so onCreate and the composed list share one
     * instance.
     */
    private val historyViewModel: HistoryListViewModel by viewModels()

    /**
     * Stays empty until onCreate runs, and is also empty if the argument exists but has no
     * "accountId" key.
     */
    private var accountId: String = ""

    /**
     * Handles only OpenHistoryDetailFragment; every other intent is ignored.
     */
    private fun listNavigation(intent: NavigationIntent) {
        when (intent) {
            is NavigationIntent.OpenHistoryDetailFragment -> {
                val bottomSheet = HistoryDetailBottomSheetFragment()
                // The sheet reads its payload from the "history" key.
                bottomSheet.arguments = bundleOf("history" to intent.historyPayload)
                // Uses the activity's fragment manager, with a tag derived from the new sheet
                // instance.
                bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.toString())
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        accountId = requireArguments().getString("accountId", "")
        // Only the account is known here; everything else keeps its default.
        val selectedPaymentMethodProps = PaymentMethodProps(
            accountId = accountId,
            accountName = "",
            balance = ""
        )
        // Dispatched before the load on the next line, so the account is selected first.
        historyViewModel.eventDispatcher(EventIntent.SelectPaymentMethod(selectedPaymentMethodProps))
        historyViewModel.getHistoryAndResetList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireActivity()).apply {
            // Tears down the composition with the fragment's view, not with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    val historyData = historyViewModel.historyState.value
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        topBar = {
                            CustomTopAppBar(
                                stringResource(id = R.string.history),
                                0.dp
                            ) { navigateUp() }
                        },
                        contentColor = AlifTheme.colors.background
                    ) {
                        // padding(it) applies the scaffold's inner padding so the list starts
                        // below the top bar.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(AlifTheme.colors.background)
                                .padding(it),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Search mode is off, and list navigation is routed to listNavigation.
                            SwipeToRefreshHistory(
                                viewModel = historyViewModel,
                                state = historyData,
                                searchState = false,
                                navigationDispatcher = ::listNavigation
                            )
                        }
                    }
                }
            }
        }
        return composeView
    }
}
