package tj.alif.mobi.home.tjbottombar

import androidx.fragment.app.Fragment
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountListViewModel

// Collecting a shared flow never completes; this suspends until the caller's scope is cancelled.
internal suspend fun observeDepositList(
    depositViewModel: DepositAccountListViewModel,
    fragment: Fragment,
) {
    // Each emitted state goes to a collector bound to this fragment, which uses it for navigation
    // and dialogs.
    depositViewModel.depositListState.collect(
        DepositAccountListCollector(fragment = fragment),
    )
}
