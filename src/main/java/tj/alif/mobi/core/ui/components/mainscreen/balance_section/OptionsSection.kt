/*
 * Draws a single 60dp-high row of three tappable option items, left to right QR, transfer and
 * payment, with a 1dp divider and 12dp gaps on each side between each pair. Each item gets its own
 * click lambda and a distinct tag string. The caller can change only the QR label and the payment
 * label and icon.
 */
package tj.alif.mobi.core.ui.components.mainscreen.balance_section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The text default is resolved during composition, so the QR label follows the current locale;
 * textPayment and iconPayment are resource ids that are resolved inside the row.
 */
@Composable
fun OptionsSection(
    text: String = stringResource(R.string.show_qr_home_title),
    textPayment: Int = R.string.payment,
    iconPayment: Int = R.drawable.ic_home_wallet,
    onQRClick: () -> Unit,
    onPaymentClick: () -> Unit,
    onTransfersClick: () -> Unit
) {
 // The fixed 60dp height is what bounds the dividers below, because they fill the row's height
 // instead of setting their own.
 Row(
  modifier = Modifier
   .fillMaxWidth()
   .padding(horizontal = 16.dp)
   .height(60.dp),
  horizontalArrangement = Arrangement.Start,
  verticalAlignment = Alignment.Top,
 ) {
  OptionItem(
   modifier = Modifier.setTag("Qr"),
   text = text,
   icon = R.drawable.ic_qr_white,
   onClick = onQRClick
  )
  Spacer(modifier = Modifier.width(12.dp))
  Divider(
   modifier = Modifier
    .fillMaxHeight()
    .width(1.dp),
   color = AlifTheme.colors.special400,
  )
  Spacer(modifier = Modifier.width(12.dp))
  OptionItem(
   modifier = Modifier.setTag("Transfer"),
   text = stringResource(id = R.string.transfer),
   icon = R.drawable.ic_fast_transfer,
   onClick = onTransfersClick
  )
  Spacer(modifier = Modifier.width(12.dp))
  Divider(
   modifier = Modifier
    .fillMaxHeight()
    .width(1.dp),
   color = AlifTheme.colors.special400,
  )
  Spacer(modifier = Modifier.width(12.dp))
  OptionItem(
   modifier = Modifier.setTag("Pay"),
   text = stringResource(id = textPayment),
   icon = iconPayment,
   onClick = onPaymentClick
  )
 }
}
