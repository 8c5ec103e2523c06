/*
 * Lays out payment, between-accounts transfer and QR scanner entries in one row, in that order,
 * split by 60dp dividers with 12dp gaps on each side. Callers pass the callbacks positionally as
 * payment, transfers, QR, which differs from the order in OptionsSection, so named arguments avoid
 * swapped handlers.
 */
package tj.alif.mobi.core.ui.components.mainscreen.balance_section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun OptionsSectionTj(onPaymentClick: () -> Unit, onTransfersClick: () -> Unit, onQRClick: () -> Unit) {
 Row(
  modifier = Modifier
   .fillMaxWidth()
   .padding(horizontal = 16.dp),
  horizontalArrangement = Arrangement.Start,
  verticalAlignment = Alignment.CenterVertically,
 ) {
  // Both outer items carry weight 0.5f and the middle one has none, so Row measures the middle
  // item first and splits the leftover width equally between the outer two.
  OptionItemTj(
   modifier = Modifier.weight(0.5f),
   text = stringResource(id = R.string.payment),
   icon = R.drawable.ic_home_wallet,
   onClick = onPaymentClick
  )
  Spacer(modifier = Modifier.width(12.dp))
  // The row has no fixed height, so each divider sets its own 60dp height.
  Divider(
   modifier = Modifier
    .height(60.dp)
    .width(1.dp),
   color = AlifTheme.colors.special400,
  )
  Spacer(modifier = Modifier.width(12.dp))
  OptionItemTj(
   text = stringResource(id = R.string.between_accounts),
   icon = R.drawable.ic_home_transfers,
   onClick = onTransfersClick
  )
  Spacer(modifier = Modifier.width(12.dp))
  Divider(
   modifier = Modifier
    .height(60.dp)
    .width(1.dp),
   color = AlifTheme.colors.special400,
  )
  Spacer(modifier = Modifier.width(12.dp))
  OptionItemTj(
   modifier = Modifier.weight(0.5f),
   text = stringResource(id = R.string.home_qr_scanner),
   icon = R.drawable.ic_qr_white,
   onClick = onQRClick
  )
 }
}
