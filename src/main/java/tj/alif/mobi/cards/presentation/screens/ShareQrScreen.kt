/*
 * Shows a card-sharing view with a logo, an optional QR bitmap, the masked card number and a
 * shared description string, stacked in one centred column. The bitmap argument is copied into
 * remembered state by a one-time effect, and the image row is composed only once that state holds
 * a non-null value.
 */
package tj.alif.mobi.cards.presentation.screens

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.cards.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun ShareQrScreen(
    maskNumber: String,
    bitmap: Bitmap?,
) {
    // Starts as null, so the first frame leaves out the QR image; being remembered, the value
    // survives recomposition.
    val stateBitm = remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Keyed on Unit, the effect runs once when the screen enters composition, so a different
    // bitmap passed on later recompositions is not copied. Writing the state schedules the
    // recomposition that draws the image.
    LaunchedEffect(key1 = Unit) {
        stateBitm.value = bitmap
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background)
            .padding(
                horizontal = 10.dp, vertical = 16.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_alif_products_logo),
            contentDescription = null,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
        )
        Spacer(Modifier.height(58.dp))
        // A null bitmap leaves out only the image while both spacers still render, so the logo and
        // the number are then 98 dp apart (58 + 40).
        stateBitm.value?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = "qrCode",
                modifier = Modifier
                    .size(180.dp),
            )
        }
        Spacer(Modifier.height(40.dp))
        Text(
            text = maskNumber,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Start,
            style = AlifTheme.typography.title1
        )
        Spacer(Modifier.height(30.dp))
        Text(
            text = stringResource(id = R.string.card_share_desc),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1
        )
    }

}
