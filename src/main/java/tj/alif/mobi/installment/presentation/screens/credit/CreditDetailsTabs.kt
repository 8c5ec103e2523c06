package tj.alif.mobi.installment.presentation.screens.credit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.ui.theme.AlifTheme

/** Turns the credit detail's pager to the tapped tab. */
@OptIn(ExperimentalPagerApi::class)
internal fun scrollToPage(scope: CoroutineScope, pagerState: PagerState, index: Int) {
    scope.launch { pagerState.scrollToPage(index) }
}

/** A tab's title on the credit detail screen. */
@Composable
internal fun TabTitle(title: String) = Text(text = title, style = AlifTheme.typography.subtitle2)

/** The credit detail's header once the credit has loaded. */
@Composable
internal fun InstallmentCreditDetailsHeaderItem(credit: State<Resource<Installment>>, itemHandler: (Installment) -> Unit) {
    credit.value.model?.let { TrancheDetailHeader(it, itemHandler) }
}
