/*
 * Draws a horizontal row of fixed-height payment method cards and tells the caller which one was
 * tapped. ShowProviders keeps the selected position in remembered local state. A tap writes that
 * state first and then calls selectedMethod. Each card's background, border, name colour and
 * balance style come from comparing its own position with that state.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import java.util.Locale
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * selectedMethod runs only on a tap, after selectedIndex has been updated, so it receives the
 * tapped entry and its position. The initial selection at position 0 is never reported to the
 * caller.
 */
@Composable
fun ShowProviders(
    paymentMethods: List<PaymentMethodProps>,
    selectedMethod: (PaymentMethodProps, Int) -> Unit
) {
    // Selection lives only inside this composable and starts at 0, so the first card looks
    // selected before any tap. The remember call has no key, so a changed list does not reset it.
    var selectedIndex by remember { mutableStateOf(0) }
    LazyRow(contentPadding = PaddingValues(horizontal = 13.dp)){
        // Builds one card per entry, keyed by position. An empty list produces an empty row.
        items(paymentMethods.size) { index ->
            Column(
                modifier = Modifier
                    .padding(start = 3.dp, end = 3.dp)
                    .height(70.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(if (selectedIndex != index) AlifTheme.colors.surface400 else AlifTheme.colors.primary400, RoundedCornerShape(6.dp))
                    .border(
                        2.dp,
                        color = if (selectedIndex == index) AlifTheme.colors.primary500 else AlifTheme.colors.surface400 ,
                        shape = RoundedCornerShape(6.dp)
                    )
                    .selectable(
                        selected = selectedIndex == index,
                        onClick = {
                            selectedIndex = index
                            selectedMethod(
                                paymentMethods[selectedIndex],
                                selectedIndex
                            )
                        }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The index comes from items over paymentMethods.size, so it is within range for
                // the list this composition received.
                val paymentMethod = paymentMethods[index]
                Row(
                    modifier = Modifier
                        .padding(start = 14.dp, end = 14.dp, top = 12.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Uppercasing uses the device's default locale, so casing follows the device
                    // language. Unselected names use a different colour from the selected one.
                    Text(
                        text = paymentMethod.accountName.uppercase(Locale.getDefault()),
                        color = if (selectedIndex != index) AlifTheme.colors.basic300 else AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                }
                // Inside the Column, weight(1f) takes up the space left in the 70dp height. This
                // keeps the name at the top of the card and pushes the balance to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .padding(start = 14.dp, end = 14.dp, bottom = 12.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The balance string is shown exactly as given. Only its text style marks
                    // selection: subtitle2 when selected, subtitle3 otherwise.
                    Text(
                        text = paymentMethod.balance,
                        color = AlifTheme.colors.basic500,
                        style = if (selectedIndex == index) AlifTheme.typography.subtitle2 else AlifTheme.typography.subtitle3
                    )
                }
            }
        }
    }
}
