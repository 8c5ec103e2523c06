/*
 * Shows the installment condition for a payment started by a Capacitor plugin call, and submits
 * that payment. The amount, invoiceId, currencyCode and extraInfo object are read from the
 * PluginCall, and extraInfo's merchantID is sent to model.bmlCondition. The noBillingPayload that
 * then appears in PaymentViewModel's uiState drives the duration tile and ConditionContent. The
 * apply button builds a JSON request and collects model.payment, and each response either resolves
 * the call, switches the shared PaymentScreenState, or shows a toast.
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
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

import kotlinx.coroutines.launch

import org.json.JSONObject

import java.util.UUID

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.bml.ConditionContent
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.miniapp.R

/**
 * The state parameter is navigation shared with the caller, so every assignment to state.value
 * here moves the payment flow to another screen. When call is null, every value read from it is
 * null.
 */
@Composable
internal fun BmlConditionScreen(
    state: MutableState<PaymentScreenState>,
    miniAppId: String,
    call: PluginCall?,
    model: PaymentViewModel = viewModel()
) {
    val context = LocalContext.current
    val handler = LocalUriHandler.current
    val coroutineScope = rememberCoroutineScope()
    // Reading uiState.value below makes this composable recompose whenever the view model emits
    // loading or payload changes.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // extraParams is used twice: its merchantID feeds the condition request, and the whole object
    // is forwarded unchanged as "params" in the payment request.
    val extraParams = call?.getObject("extraInfo")
    val serviceToken = extraParams?.getString("merchantID")
    val amount = call?.getDouble("amount")
    val invoiceId = call?.getString("invoiceId")
    val currencyCode = call?.getString("currencyCode")

    // This launch sits in the composable body rather than in an effect, so a new bmlCondition
    // request is started each time this function body runs. serviceToken.toString() turns a
    // missing merchantID into the text "null".
    coroutineScope.launch {
        model.bmlCondition(serviceToken.toString())
    }

    Column(
        modifier = Modifier.padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 14.dp)
                .clickable {
                    // The back arrow only changes the shared screen state; the plugin call is
                    // neither resolved nor rejected here.
                    state.value = PaymentScreenState.Payment
                },
            tint = AlifTheme.colors.basic500,
        )
        Spacer(Modifier.height(35.dp))

        Text(
            text = stringResource(R.string.nasia_installments_period),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )

        // Only the first condition of the payload is shown, and the tile and ConditionContent
        // appear only once that condition is non-null.
        if (uiState.value.noBillingPayload?.condition?.first() != null) {
            val condition =
                remember { mutableStateOf(uiState.value.noBillingPayload?.condition?.first()) }
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .width(107.dp)
                    .height(68.dp)
                    .then(
                        Modifier
                            .border(
                                width = 3.dp,
                                color = AlifTheme.colors.primary500,
                                shape = RoundedCornerShape(16.dp)
                            )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize() // Заполняем весь размер родительского Box
                        .clip(RoundedCornerShape(16.dp))
                        .background(AlifTheme.colors.primary400),
                    contentAlignment = Alignment.Center
                ) {
                    // A durationType of "daily" selects the daily string; any other value,
                    // including null, falls back to the months string. For example, duration 6
                    // with type "monthly" formats the months string with "6".
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = if (condition.value?.durationType == "daily") stringResource(
                            R.string.bml_installment_daily_duration,
                            "${condition.value?.duration}"
                        ) else stringResource(
                            R.string.bml_installment_months_duration,
                            "${condition.value?.duration}"
                        ),
                        textAlign = TextAlign.Center,
                        style = AlifTheme.typography.subtitle2,
                        color = AlifTheme.colors.basic500
                    )
                }
            }
            // Here the lambda's model parameter shadows the view model and refers to the payload.
            // amount.toString() passes the Double's text, so 150.0 becomes "150.0".
            uiState.value.noBillingPayload?.let { model ->
                amount.toString().let { amountText ->
                    ConditionContent(
                        noBillingPayload = model,
                        amount = amountText,
                        context = context,
                    )
                }
            }
        }
        // weight(1f) lets this column take the remaining height, and Arrangement.Bottom pins the
        // terms text and button to the bottom edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Bottom
        ) {
            val clickablePart = stringResource(R.string.public_offer)
            val textToClick = stringResource(R.string.bml_accept_conditions)
            val startIndex = textToClick.indexOf(clickablePart)
            val endIndex = startIndex + clickablePart.length
            val clickStyle = SpanStyle(
                color = AlifTheme.colors.primary500,
                textDecoration = TextDecoration.None
            )
            val annotatedText = buildAnnotatedString {
                append(textToClick)
                // The base grey style covers the whole sentence. The offer style added next over
                // the same range takes precedence, so only the phrase shows the primary colour.
                addStyle(
                    SpanStyle(color = AlifTheme.colors.basic200),
                    start = 0,
                    end = textToClick.length
                )
                addStyle(clickStyle, startIndex, endIndex)
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The clickable modifier is on the whole Text, so a tap anywhere on the
                        // sentence opens the terms page, not just a tap on the styled phrase.
                        handler.openUri("https://store.example/uz/bml-terms/actual")
                    },
                text = annotatedText,
                style = AlifTheme.typography.tiny2,
                textAlign = TextAlign.Center,
                color = AlifTheme.colors.basic300,
            )

            // A fresh random orderId is generated on each press, so repeated presses send distinct
            // orders. The amount is converted with Utils.somoniToDiram from its text form before
            // it is sent.
            DefaultButton(
                text = stringResource(R.string.bml_apply),
                modifier = Modifier
                    .imePadding()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                onClick = {
                    val json = JSONObject()
                    json.put("amount", Utils.somoniToDiram(amount.toString()))
                    json.put("currencyCode", currencyCode)
                    json.put("destAccount", invoiceId)
                    json.put("orderId", UUID.randomUUID().toString())
                    json.put("miniAppId", miniAppId)
                    json.put("params", extraParams)

                    coroutineScope.launch {
                        // Every value the payment flow emits is handled separately, so a flow that
                        // emits several responses can trigger several of the branches below.
                        model.payment(json).collect { data ->

                            val result = JSObject()
                            result.apply {
                                put("code", data?.code)
                                // The response payload is preferred over its message, both for the
                                // result returned to the plugin call and for the toast text.
                                val message = data?.payload ?: data?.message
                                put("message", message)
                            }

                            // Codes 200, 201 and 202 count as success: the plugin call receives
                            // the code and message, and the screen state closes the flow.
                            if (data?.code == 200 || data?.code == 201 || data?.code == 202) {
                                call?.resolve(result)
                                state.value = PaymentScreenState.Close
                            } else if (data?.code == 1574 || data?.code == 1610) {
                                // Codes 1574 and 1610 route to onboarding without resolving the
                                // plugin call, so the call stays pending for whatever screen
                                // follows.
                                state.value = PaymentScreenState.NasiaOnboardingScreen
                            } else {
                                // Any other code, including a null response, only shows a toast,
                                // which leaves the user on this screen and the call unresolved.
                                Toast
                                    .makeText(
                                        context,
                                        "${data?.payload ?: data?.message}",
                                        Toast.LENGTH_LONG
                                    )
                                    .show()
                            }
                        }
                    }
                }
            )
        }
        Spacer(Modifier.height(12.dp))
    }

    // LoadingDialog is emitted after the Column so it draws over the content while uiState reports
    // loading.
    if (uiState.value.loading)
        LoadingDialog()
}
