package tj.alif.mobi.core.ui.components.success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import com.skydoves.landscapist.rememberDrawablePainter
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.ReceiptUtils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentButtonsVisibility
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentResultUiState
import tj.alif.mobi.core.ui.R

@Composable
fun PaymentResultScreenMain(
    paymentConfirmModel: PaymentConfirmModel,
    paymentButtonsVisibility: PaymentButtonsVisibility,
    repeatClicked: () -> Unit = {},
    addToFavClicked: () -> Unit = {},
    navigateHome: () -> Unit,
    onCallClickListener: () -> Unit = {},
    onChatClickListener: () -> Unit = {},
    onTelegramClickListener: () -> Unit = {}

) {


    // System back always calls navigateHome, so back from this screen goes home, not to the
    // previous screen.
    BackHandler {
        navigateHome()
    }
    val captureController = rememberCaptureController()
    val interactionSource = remember { MutableInteractionSource() }
    var uiState by remember { mutableStateOf(PaymentResultUiState.start) }
    var isClicked by remember { mutableStateOf(false) }
    var mainPercent by remember { mutableStateOf(1f) }
    var topPercent by remember { mutableStateOf(.35f) }
    val context = LocalContext.current
    // An empty currency on the model falls back to the wallet currency; a non-empty one is used as
    // given.
    val currency = paymentConfirmModel.currency.ifEmpty { SettingsHelper.getWalletCurrency() }
    // PENDING shares the success background; every other status, including ones added later, gets
    // the error background.
    val bg =
        if (paymentConfirmModel.status == TransactionStatus.PENDING || paymentConfirmModel.status == TransactionStatus.SUCCESS) {
            R.drawable.success_bg_tj
        } else {
            R.drawable.error_bg_tj
        }

    // Whatever the capture controller renders from this content becomes the shared receipt image,
    // so the content inside decides what the receipt shows.
    Capturable(
        controller = captureController,
        onCaptured = { bitmap, error ->

            bitmap?.let {
                // Sharing runs only when a bitmap came back; an error alone shares nothing and is
                // only printed.
                ReceiptUtils.shareImageToOthers(context, "receipt", it.asAndroidBitmap())
            }
            error?.let {
                println(it)
            }
        }
    ) {

        // The background is painted behind the full-size column, so it fills the whole screen and
        // the receipt capture.
        Column(
            modifier = Modifier
                .paint(
                    rememberDrawablePainter(
                        ContextCompat.getDrawable(
                            context,
                            bg
                        )
                    )
                )
                .fillMaxSize()
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {

            }
        }

    }
}


@Composable
fun ShowDetails(
    list: List<PaymentConfirmationData>
) {
    LazyColumn(modifier = Modifier.padding(top = 7.5.dp, bottom = 8.5.dp)) {
        items(list) {

        }

    }
}
