package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDoc

// Navigates to the OTP, identification documents or payment success screen depending
// on the verification state and whether documents exist.
@Composable
private fun GoToOtp(
    isUserVerified: Boolean,
    localNavController: NavController,
    hasDocs: Boolean,
    orderId: Int?
) {
    if (isUserVerified) {
        if (hasDocs) {
            // The constant key makes navigation run once while this stays in composition, not on
            // every recomposition.
            LaunchedEffect(true) {
                localNavController.navigate("virtualSendIdentificationDocs?orderID=$orderId")
            }
        } else {
            // Built outside the effect because stringResource works only in composable scope, not
            // in the LaunchedEffect block. The date uses the device's default locale and time zone
            // at composition time.
            val args = listOf(
                CardDoc("title", stringResource(R.string.visa_virtual_order_success_page_desc)),
                CardDoc(
                    stringResource(R.string.amount_title),
                    stringResource(R.string.iden_free)
                ),
                CardDoc(
                    stringResource(R.string.data),
                    SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
                ),
                CardDoc(
                    stringResource(R.string.visa_order_success_page_invoiceNumber),
                    orderId.toString()
                )
            )
            LaunchedEffect(true) {
                // The list goes into the route as a JSON string in the history query argument.
                localNavController.navigate("orderPaymentSuccess?history=${
                    Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                        .adapter<List<CardDoc>>(Types.newParameterizedType(List::class.java, CardDoc::class.java))
                        .lenient().toJson(args)
                }")
            }
        }
    } else {
        // A null orderId is sent as the text "null".
        LaunchedEffect(true) {
            localNavController.navigate("orderOTP?orderID=$orderId")
        }
    }
}
