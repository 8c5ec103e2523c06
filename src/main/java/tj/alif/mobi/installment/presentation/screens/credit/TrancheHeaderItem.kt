/*
 * Puts the tranche detail header into a lazy list item and passes header clicks on to the given
 * handler.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment

@Composable
fun LazyItemScope.TrancheHeaderItem(
  credit: State<Resource<Installment>>,
  itemHandler: (Installment) -> Unit
) {
  // While the resource holds no model, nothing is drawn.
  credit.value.model?.let {
    TrancheDetailHeader(credit = it) { installment ->
      itemHandler(installment)
    }
  }
}
