/*
 * Builds the credit details list as a function applied to a LazyListScope. It adds two items in
 * order: a header that receives the whole credit state and the item handler, then the tranche
 * pager.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.google.accompanist.pager.ExperimentalPagerApi

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentCreditViewModel

internal class InstallmentCreditDetailsListContent(
    private val credit: State<Resource<Installment>>,
    private val itemHandler: (Installment) -> Unit,
    private val installmentCreditViewModel: InstallmentCreditViewModel,
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalPagerApi::class)
    override fun invoke(lazyColumn: LazyListScope) {

        lazyColumn.item {
            InstallmentCreditDetailsHeaderItem(
                credit = credit,
                itemHandler = itemHandler,
            )
        }

        lazyColumn.item {
            // The pager needs a loaded Installment, so it appears only when the resource holds a
            // model; while the model is null, the second item stays in the list but draws nothing.
            credit.value.model?.let {
                TrancheInfoViewPager(
                    installment = it,
                    installmentViewModel = installmentCreditViewModel
                )
            }
        }
    }
}
