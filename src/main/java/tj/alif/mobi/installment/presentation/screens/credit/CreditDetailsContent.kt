/*
 * Shows the credit's popup menu in a top-start box and turns each menu choice into an action.
 * Which items are enabled is worked out from the current credit model. An act download goes to the
 * view model. A receipt click closes the popup and opens the credit's QR code link in an external
 * viewer. A penalty click stores data on the back stack entry before navigating.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.model.installment.InstallmentPenalty
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditPopupMenuAction
import tj.alif.mobi.installment.presentation.components.penalty.CreditPopupMenuContent
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentCreditViewModel

@Composable
fun CreditDetailsContent(
  credit: State<Resource<Installment>>,
  activity: Activity,
  navController: NavController,
  installmentCreditViewModel: InstallmentCreditViewModel,
  popupControl: MutableState<Boolean>,
  penalties: State<Resource<List<InstallmentPenalty>>>
) {

  Box(
    modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
    contentAlignment = Alignment.TopStart
  ) {
    CreditPopupMenuContent(
      isPenaltyEnable = credit.value.model?.pf != null && !credit.value.model?.pf!!,
      isTaxReceiptEnable = credit.value.model?.qrCodeUrl.isNotNullOrEmpty(),
      onItemClick = {
        if (it == CreditPopupMenuAction.OnDownloadActClick &&
          credit.value.model?.applicationId != null
        ) {
          installmentCreditViewModel.downLoadAct(credit.value.model?.applicationId!!)
        } else if (it == CreditPopupMenuAction.OnDownloadReceiptClick) {
          popupControl.value = false
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse(credit.value.model?.qrCodeUrl.toString())
          activity.startActivity(intent)
        } else if (it == CreditPopupMenuAction.OnPenaltyClick) {
          // The penalty screen reads its data from the current back stack entry
          navController.currentBackStackEntry?.savedStateHandle?.set(
            key = "penalties", value = penalties.value.model
          )
          navController.currentBackStackEntry?.savedStateHandle?.set(
            key = "penaltyPercent", value = credit.value.model?.penaltyPercent
          )
          // Both values are stored before navigating, so they sit on this screen's entry; once
          // navigate runs, the current entry is the penalty destination.
          navController.navigate(InstallmentScreens.CreditPenalty.route)
        }
      }
    )
  }
}
