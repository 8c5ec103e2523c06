/*
 * Draws a bordered card with three label–value rows, stacked top to bottom in a fixed order. Each
 * row has a label from string resources on the left, a dotted filler line across the gap, and a
 * value from the caller on the right. The values arrive as ready strings and are shown as given,
 * so any currency or number formatting must happen before the call. The third row uses the larger
 * body1 style for both texts so it stands out from the two rows above.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.components.DottedShape
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Each parameter fills the value slot of one row, in order. An empty string gives an empty value
 * text, while the label and dotted line still keep their space.
 */
@Composable
fun AmountContentView(
    commission: String,
    totalAmount: String,
    labelPayment: String
) {
    // Modifiers apply in order, so the first vertical 16.dp padding sits outside the border as
    // spacing from nearby content, and the last 16.dp padding sits inside it.
    Column(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
            .border(1.dp, AlifTheme.colors.surface300, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth gives the row the card's full width, so the weighted filler can take
        // whatever width the two texts leave.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
        ) {
            // The label keeps its natural width; only the Box after it has a weight.
            Text(
                text = stringResource(R.string.nasia_qr_markup),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
            // weight(1f) lets the Box take the leftover row width. For example, a 300dp row with
            // texts of 100dp and 60dp leaves 140dp, and the 4dp start and end padding cut the
            // drawn line to 132dp. The row aligns children to Top, so align(Bottom) with 4dp
            // bottom padding moves the 1dp dotted line down near the text's lower edge.
            Box(
                modifier = Modifier
                    .padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
                    .weight(1f)
                    .background(AlifTheme.colors.surface300, DottedShape(4.dp))
                    .height(1.dp)
                    .align(Alignment.Bottom)
                )
            // TextAlign.End only has an effect when the value wraps onto more than one line,
            // because the text otherwise sizes to its content.
            Text(
                text = commission,
                style = AlifTheme.typography.body2,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.End,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }
        // Same layout as the first row.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
        ) {
            Text(
                textAlign = TextAlign.Start,
                text = stringResource(R.string.salom_conditions_total_amount),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
            Box(
                modifier = Modifier
                    .padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
                    .weight(1f)
                    .background(AlifTheme.colors.surface300, DottedShape(4.dp))
                    .height(1.dp)
                    .align(Alignment.Bottom)
                )
            Text(
                text = totalAmount,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2,
                textAlign = TextAlign.End,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }
        // Same layout again, but the label uses basic500 and body1 instead of basic300 and body3.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
        ) {
            Text(
                textAlign = TextAlign.Start,
                text = stringResource(R.string.salom_label_2),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
            Box(
                modifier = Modifier
                    .padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
                    .weight(1f)
                    .background(AlifTheme.colors.surface300, DottedShape(4.dp))
                    .height(1.dp)
                    .align(Alignment.Bottom)
                )
            // Uses the same body1 style as its label so the pair reads as one line.
            Text(
                text = labelPayment,
                style = AlifTheme.typography.body1,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.End,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }
    }
}
