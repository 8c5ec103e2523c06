/*
 * Renders one closed installment credit as a rounded card showing the application number with the
 * first product name, the rounded total amount in UZS, a divider and the closing date. The product
 * name and date live in remembered state that starts empty and is filled by a one-time effect, so
 * the first frame shows blank text until the effect runs and triggers recomposition.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.getMonthNameId
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toDate
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData

@Composable
fun ClosedCreditItem(
    installment: CreditData
) {
    // Empty until the effect runs; stays empty if the credit has no items or the first item has no
    // name.
    var productsName by remember { mutableStateOf("") }
    // Stays empty when closedAt is null or cannot be parsed, leaving the bottom line blank.
    var closedDate by remember { mutableStateOf("") }
    val context = LocalContext.current

    // Keyed on Unit, so it runs once when the item enters composition.
    LaunchedEffect(Unit) {
        // Any null along the chain falls back to an empty string, and the title then shows only
        // the number.
        productsName = installment.infoCredit?.applicationItems?.firstOrNull()?.goodName ?: ""
        // The day uses pattern "d", so "05" becomes "5"; the two-digit month goes through
        // getMonthNameId to a string resource id that the context resolves to a month name.
        installment.closedAt?.toDate("yyyy-MM-dd")?.let {
            // " <day> <month name>, <year>"
            closedDate = " ${DateFormat.format("d", it)} " +
                    "${
                        context.getString(
                            DateFormat.format("MM", it).toString().getMonthNameId()
                        )
                    }, ${DateFormat.format("yyyy", it)}"
        }
    }
    // Vertical spacing comes from spacers, and each child applies its own 16dp side padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AlifTheme.colors.surface400, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "№ ${installment.applicationId} $productsName",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )

        // totalAmount is turned into a string, formatted with rounding, and then followed by the
        // currency label.
        Text(
            text = "${installment.totalAmount.toString().toCurrencyFormat(withRound = true)} ${stringResource(R.string.currency_uzs)}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )

        Spacer(modifier = Modifier.height(12.dp))

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(1.dp),
            color = AlifTheme.colors.special400
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Shows the date built by the effect, or nothing if no closing date was parsed.
        Text(
            text = closedDate,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}
