/*
 * Draws one row of the calculator screen: a label on the left and, on the right, the last-payment
 * date with an arrow icon. The date text is read from state.value.dateSpendCredit during
 * composition, so the row redraws when that state changes. Only the right-hand date group responds
 * to taps. Its click handler is an InvoiceCalculatorViewShowDatePicker that wraps the
 * DatePickerDialog passed into the constructor.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import android.app.DatePickerDialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

class DateRowContent(private val dialog: DatePickerDialog, private val state: State<InvoiceCalculatorState>) :
    @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f) gives the label all the width the date group leaves free, which pushes the date
      // and icon to the right edge.
      Text(
          text = stringResource(R.string.nasia_payment_date_last),
          modifier = Modifier.padding(
              horizontal = 0.dp,
              vertical = 4.dp,
          ).weight(1f),
          color = AlifTheme.colors.basic500,
          style = AlifTheme.typography.body2,
      )
      // Tapping the date opens the date picker
      Row(modifier = Modifier.clickable(onClick = InvoiceCalculatorViewShowDatePicker(dialog)), verticalAlignment = Alignment.Top) {
        Text(
            text = state.value.dateSpendCredit,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
        )
        // The inner row aligns its children to Top, so the icon centres itself vertically to line
        // up with the date text.
        Icon(
            painter = painterResource(id = R.drawable.ic_to_right),
            contentDescription = "to_right",
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp).align(Alignment.CenterVertically),
            tint = AlifTheme.colors.basic500,
        )
      }
    }
  }
}
