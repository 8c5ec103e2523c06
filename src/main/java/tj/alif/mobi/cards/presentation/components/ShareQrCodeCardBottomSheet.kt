/*
 * Shows a bottom sheet that turns the deep link from its navigation arguments into a QR code image
 * and offers one button. The composable reads ShareQrNavArgs from the back stack entry and builds
 * the bitmap once in a LaunchedEffect. It draws the image only after that bitmap state becomes
 * non-null. Pressing the button closes the sheet and hands true back to the opening screen through
 * the ResultBackNavigator. The sheet itself starts no sharing.
 */
package tj.alif.mobi.cards.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.cards.R
import tj.alif.mobi.cards.presentation.arguments.ShareQrNavArgs
import tj.alif.mobi.cards.presentation.destinations.ShareQrCodeCardBottomSheetDestination
import tj.alif.mobi.core.ui.common.qr_generator.CodeGenerator
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * navArgsDelegate lets the generated destination decode ShareQrNavArgs from the entry, and the
 * bottom sheet style makes this destination open as a sheet instead of a full screen.
 */
@Destination(navArgsDelegate = ShareQrNavArgs::class, style = DestinationStyleBottomSheet::class)
@Composable
fun ShareQrCodeCardBottomSheet(
    navBackStackEntry: NavBackStackEntry,
    resultBackNavigator: ResultBackNavigator<Boolean>
) {
    val qrNavArgs: ShareQrNavArgs = ShareQrCodeCardBottomSheetDestination.argsFrom(navBackStackEntry)
    // remember keeps the state across recompositions, so the bitmap is built once rather than on
    // every redraw. The value stays null until generation finishes.
    val qrCode = remember { mutableStateOf<Bitmap?>(null) }
    // The constant Unit key starts the effect once when the sheet enters composition and does not
    // restart it on recomposition.
    LaunchedEffect(key1 = Unit) {
        qrCode.value = CodeGenerator().generateQRCode(qrNavArgs.deepLink, 180, 180)
    }

    Column(
        Modifier
            .background(AlifTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        //dragger
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = AlifTheme.colors.surface300,
                    shape = CircleShape,
                )
        )
        Spacer(modifier = Modifier.height(20.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.card_share_qr_link_title),
            textAlign = TextAlign.Start,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1,
        )

        Spacer(modifier = Modifier.height(44.dp))

        // While the bitmap is still null nothing is drawn here, so the 44.dp and 32.dp spacers sit
        // together. Once the 180.dp image appears, the button moves down by that amount.
        qrCode.value?.asImageBitmap()?.let {
            Image(
                bitmap = it,
                modifier = Modifier.size(180.dp),
                contentDescription = "qrCode"
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
        // This button is the only path that sends a result, and it always sends true, which also
        // pops the sheet.
        ButtonPrimaryL(
            text = stringResource(R.string.card_share_qr_link),
            iconId = R.drawable.ic_share_light_grey_20
        ) { resultBackNavigator.navigateBack(result = true) }
        Spacer(modifier = Modifier.height(12.dp))
    }
}
