/*
 * Draws a rounded card with a tinted cashback icon, a fixed label and the amount as "+", the
 * cashBack text, a space and the currency string. The amount sits in remembered state that a
 * LaunchedEffect fills from the parameter, while the currency text is read during composition and
 * captured by the effect.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CashBackBlock(cashBack: String) {

    // State starts empty and only the effect fills it, so the first frame shows just "+" before
    // the amount appears; remember keeps the value across recompositions.
    val rememberCashBack = remember { mutableStateOf("") }
    // stringResource is composable, so it is read here rather than inside the effect.
    val sum = stringResource(id = R.string.currency_uzs)

    // Keyed on the value: the effect runs once on entry, even for an empty
    // cashBack, and again whenever cashBack changes.
    LaunchedEffect(cashBack) {
        // For cashBack "250" this stores "250", a space, then the currency text; an empty cashBack
        // still leaves a space and the currency.
        rememberCashBack.value = "$cashBack $sum"
    }

    // Clipping before background makes the fill follow the 12dp rounded corners; in the other
    // order the background would be square.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip( RoundedCornerShape(12.dp) )
            .background(AlifTheme.colors.primary400),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start

    ) {
        // The row has no horizontal padding, so this gap keeps the icon off the left edge.
        Spacer(
            modifier = Modifier
                .width(12.dp)
        )
        // The icon's 19dp vertical padding helps set the card's height together with the column's
        // 12dp padding.
        Icon(
            painter = painterResource(id = R.drawable.ic_cashback_green), contentDescription = "noBilling cashback",
            modifier = Modifier
                .padding(vertical = 19.dp),
            tint = AlifTheme.colors.primary500
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(R.string.myhome_cashback_return),
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The plus sign is added only here and is not part of the stored state.
            Text(
                "+${rememberCashBack.value}",
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle2
            )
        }
    }
}
