/*
 * Shows installment conditions for a payment requested through a Capacitor plugin call and submits
 * that payment. Amount, invoice, currency and extraInfo are read from the call, the view model is
 * asked for conditions for the merchant id, and its uiState drives the duration tiles, the details
 * block and a loading dialog. Tapping apply builds a JSON payment, collects the view model's
 * payment flow, and either resolves the call and sets the shared state to Close or shows a toast.
 * The back arrow and a successful payment are the only places that write the shared state.
 */
package tj.alif.mobi.feature.miniapp.payment

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.installment.ConditionMain
import tj.alif.mobi.core.ui.components.bml.ConditionContent
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.miniapp.R
import java.util.UUID

@Composable
internal fun SalomConditionScreen(
    state: MutableState<PaymentScreenState>,
    miniAppId: String,
    storeId: String?,
    call: PluginCall?,
    model: PaymentViewModel = viewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so updates from the view model are
    // picked up again when the screen returns to the foreground.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val scope: CoroutineScope = rememberCoroutineScope()

    // The same extraInfo object is later forwarded unchanged as the payment's "params".
    val extraInfo: JSObject? = call?.getObject("extraInfo")
    // A "merchantID" inside extraInfo wins over storeId, which is only the fallback; with no
    // extraInfo at all merchantId is null and the load below receives the text "null".
    val merchantId: String? = extraInfo?.getString("merchantID", storeId)

    // The fractional part is kept, so 12.75 stays 12.75. The same value is shown and sent for
    // payment, and null prints as "null".
    val amount: Double? = call?.getDouble("amount")
    // With org.json, putting a null value removes the key, so a missing invoiceId or currencyCode
    // means "destAccount" or "currencyCode" is simply absent from the payment.
    val invoiceId: String? = call?.getString("invoiceId")
    val currencyCode: String? = call?.getString("currencyCode")

    // The conditions arrive later through uiState, which recomposes the tiles below.
    scope.launch {
        model.salomCondition(merchantId.toString())
    }

    Column(
        modifier = Modifier.padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Writing Payment into the caller-owned state is how this screen hands control back;
        // nothing is resolved on the plugin call here.
        Icon(
            Icons.Default.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 14.dp)
                .clickable { state.value = PaymentScreenState.Payment },
            tint = AlifTheme.colors.basic500
        )

        Spacer(modifier = Modifier.height(35.dp))

        Text(
            text = stringResource(R.string.nasia_installments_period),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )

        // Tiles are drawn only when daily conditions exist; regular conditions alone never render.
        if (uiState.salomConditionsPayload?.dailyConditions != null) {
            var dailyConditions: List<ConditionMain>? =
                uiState.salomConditionsPayload?.dailyConditions
            val conditions: List<ConditionMain>? = uiState.salomConditionsPayload?.conditions
            if (conditions != null && dailyConditions != null) {
                // The plus operator builds a new list and reassigns the local, so daily entries
                // come first, then regular ones, e.g. two daily plus three regular gives five
                // tiles in that order.
                dailyConditions += conditions
            }
            // For each condition a tile is drawn followed by the full ConditionContent block, so
            // the details repeat once per condition.
            dailyConditions?.forEach { dailyCondition ->
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp)
                        .width(107.dp)
                        .height(68.dp)
                        .border(
                            3.dp, AlifTheme.colors.primary500, RoundedCornerShape(16.dp),
                        )
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(16.dp))
                            .background(color = AlifTheme.colors.primary400),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = if (dailyCondition.durationType == "in_days") {
                                stringResource(
                                    id = R.string.bml_installment_daily_duration,
                                    dailyCondition.duration.toString()
                                )
                            } else {
                                stringResource(
                                    id = R.string.bml_installment_months_duration,
                                    dailyCondition.duration.toString()
                                )
                            },
                            modifier = Modifier.fillMaxWidth(),
                            color = AlifTheme.colors.basic500,
                            textAlign = TextAlign.Center,
                            style = AlifTheme.typography.subtitle2
                        )
                    }
                }

                // Nothing is drawn under a tile until noBillingPayload has loaded; the amount goes
                // in as text, so null shows as "null".
                uiState.noBillingPayload?.let { no ->
                    ConditionContent(
                        no,
                        amount.toString(),
                        context
                    )
                }
            }
        }

        // weight(1F) lets this column take the remaining height, and Bottom arrangement pins the
        // terms text and button to the foot of the screen.
        Column(
            modifier = Modifier
                .weight(1F)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            val redirectTo = stringResource(id = R.string.public_offer)
            val text = stringResource(id = R.string.bml_accept_conditions)
            // The offer phrase is located inside the sentence so only that range gets the
            // highlight, e.g. a 12-character phrase found at index 20 is styled from 20 to 32.
            val startIndex = text.indexOf(redirectTo)
            val endIndex = startIndex + redirectTo.length
            val spanStyle = SpanStyle(
                color = AlifTheme.colors.primary500,
                textDecoration = TextDecoration.None
            )
            val annotatedText = buildAnnotatedString {
                append(text)

                // The whole sentence is first greyed; the later span on the offer phrase is
                // applied on top and overrides the colour for that range.
                addStyle(
                    SpanStyle(color = AlifTheme.colors.basic200),
                    start = 0,
                    end = text.length,
                )

                addStyle(
                    spanStyle,
                    start = startIndex,
                    end = endIndex
                )
            }
            // The click target is the whole text, not only the highlighted phrase.
            Text(
                text = annotatedText,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        uriHandler.openUri("https://terms.example/uz/bml-terms/actual")
                    },
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.tiny2,
                textAlign = TextAlign.Center
            )

            //button
            DefaultButton(
                text = stringResource(R.string.bml_apply),
                modifier = Modifier
                    .imePadding()
                    .fillMaxWidth()
                    .padding(16.dp),
                onClick = {
                    val payment = JSONObject()
                    payment.put("amount", Utils.somoniToDiram(amount.toString()))
                    payment.put("currencyCode", currencyCode)
                    payment.put("destAccount", invoiceId)
                    payment.put("orderId", UUID.randomUUID().toString())
                    payment.put("miniAppId", miniAppId)
                    payment.put("params", extraInfo)

                    scope.launch {
                        // Every emission of the payment flow is handled, and a null model yields a
                        // null code, which falls to the toast branch.
                        model.payment(payment).collect { paymentModel ->
                            val responseObject = JSObject()
                            // The payload text is preferred; the message is used only when payload
                            // is null.
                            val msg: String? = paymentModel?.payload ?: paymentModel?.message
                            responseObject.put("code", paymentModel?.code)
                            responseObject.put("message", msg)

                            // Only 200, 201 and 202 count as success; the plugin call is resolved
                            // once with code and message and the screen is closed, while any other
                            // code leaves the user here with the message shown.
                            if (paymentModel?.code == 200 || paymentModel?.code == 201 || paymentModel?.code == 202) {
                                call?.resolve(responseObject)
                                state.value = PaymentScreenState.Close
                            } else {
                                // A null message is shown as the text "null".
                                Toast.makeText(
                                    context,
                                    msg.toString(),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                }
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
    }

    // The dialog sits outside the column, so it overlays the whole screen while loading is true.
    if (uiState.loading) {
        LoadingDialog()
    }
}
