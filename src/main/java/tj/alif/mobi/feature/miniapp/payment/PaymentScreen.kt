/*
 * Renders a payment sheet for a mini-app request carried by a Capacitor PluginCall. It reads the
 * name, amount, currency, invoice and extra info from the call, shows the payer's payment methods
 * loaded by PaymentViewModel, and submits the payment. All navigation is done by writing
 * PaymentScreenState values into the caller-owned state. Choosing an installment method routes to
 * condition, onboarding or identification screens depending on the country and the view model's
 * limitsProfileId. Any other method is checked against the amount and paid through
 * viewModel.payment, and the result is resolved to the call, passed through paymentModelState for
 * a web flow, or shown as a toast.
 */
package tj.alif.mobi.feature.miniapp.payment

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.ui.components.banners.InfoBanner
import tj.alif.mobi.core.ui.components.bml.MyIdIdentificationBottomSheet
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.mainscreen.cards.AddCardItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.CardHorizontalListItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.InstallmentPaymentMethodItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.miniapp.R

/**
 * The state parameter is the screen's only way out: every exit replaces its value.
 * paymentModelState is optional and is written only when a payment answers with code 203 or 303.
 */
@Composable
internal fun PaymentScreen(
    miniAppId: String,
    state: MutableState<PaymentScreenState>,
    call: PluginCall?,
    paymentModelState: MutableState<PaymentModel?>? = null,
    viewModel: PaymentViewModel = viewModel()
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val scrollLazyListState = rememberLazyListState()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Every request field is read from the plugin call. With a null call the strings are null and
    // total falls back to 0.0, so the title renders the text "null" through toString.
    val digest = call?.getString("name")
    val invoiceId = call?.getString("invoiceId")
    val total = call?.getDouble("amount") ?: 0.0
    val currencyCode = call?.getString("currencyCode")
    val periodicity = call?.getString("periodicPayment")
    val extraInfo = call?.getObject("extraInfo")
    // An absent merchantID key yields an empty string. When extraInfo itself is missing,
    // merchantId is null, which also counts as not equal to "" in the item check below.
    val merchantId = extraInfo?.getString("merchantID","")
    // This is held in remembered state so the installment preselection below can clear it and run
    // only once. A null call gives null here, which never equals true.
    var isInstallment by remember { mutableStateOf(call?.getBoolean("isInstallment", false)) }
    // This guards against double submission. It is set before the payment coroutine starts and
    // cleared only when that coroutine completes.
    val paymentInProgress = remember { mutableStateOf(false) }
    val isMethodInstallment = remember { mutableStateOf(false) }
    // -2 keeps both bottom sheets hidden. The button copies limitsProfileId (only values below 7)
    // here, and each sheet's dismiss resets it to -2.
    val bmlRedirect = remember { mutableStateOf(-2) }
    // AnimatedVisibility animates on changes to targetState, so the banner is driven by setting
    // targetState rather than by recreating this object.
    val showErrorNotEnough = remember { MutableTransitionState(false).apply { targetState = false } }

    // The Unit key makes the payment-method load run once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.paymentMethods()
    }

    // Example: limitsProfileId 3 shows the installment registration sheet, 6 shows the
    // identification sheet, and -2 shows neither.
    if (bmlRedirect.value in -1..5) {
        MyIdIdentificationBottomSheet(
            icon = R.drawable.ic_salom_limits_info,
            title = R.string.bml_installment,
            desc = R.string.bml_get_bonus_becoming_azo,
            confirmText = R.string.nasia_register,
            dismissText = R.string.remind_later,
            isMyId = false,
            onPassIdenClick = { state.value = PaymentScreenState.NasiaOnboardingScreen },
            onDismiss = { bmlRedirect.value = -2 }
        )
    } else if (bmlRedirect.value == 6) {
        // The bare false sits in the position of the parameter that follows onPassIdenClick,
        // between the named arguments.
        MyIdIdentificationBottomSheet(
            icon = R.drawable.ic_salom_limits_info,
            title = R.string.myid_title_pass_identification,
            desc = R.string.myid_subtitle_pass_identification,
            confirmText = R.string.identify_now,
            dismissText = R.string.remind_later,
            isMyId = true,
            onPassIdenClick = { state.value = PaymentScreenState.MyIdScreen },
            false,
            onDismiss = { bmlRedirect.value = -2 }
        )
    }

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 14.dp)
                .clickable {
                    state.value = PaymentScreenState.Close
                },
            tint = AlifTheme.colors.basic500
        )

        Text(
            text = digest.toString(),
            modifier = Modifier.padding(top = 25.dp),
            style = AlifTheme.typography.title1,
            color = AlifTheme.colors.basic500
        )

        Text(
            text = stringResource(R.string.amount_title),
            modifier = Modifier.padding(top = 25.dp),
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic300
        )

        // The amount is formatted by Utils.currencyFormatter, and the sign comes from
        // Utils.getCurrencySign for the call's currency code.
        Text(
            text = "${Utils.currencyFormatter(total)} ${
                Utils.getCurrencySign(
                    context, currencyCode
                )
            }",
            modifier = Modifier.padding(top = 5.dp),
            style = AlifTheme.typography.title2,
            color = AlifTheme.colors.basic300
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            color = AlifTheme.colors.surface300
        )

        Text(
            text = stringResource(R.string.payment_payer),
            modifier = Modifier.padding(top = 30.dp, bottom = 10.dp),
            style = AlifTheme.typography.title2,
            color = AlifTheme.colors.basic300
        )

        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            state = scrollLazyListState
        ) {
            if (uiState.loading) {
                // While the methods are loading, three card-sized placeholders stand in for the
                // list.
                items(3) {
                    Spacer(
                        modifier = Modifier
                            .size(224.dp, 149.dp)
                            .background(AlifTheme.colors.surface400, RoundedCornerShape(20.dp))
                    )
                }
            } else if (uiState.methods.isNotEmpty()) {
                // Preselect and scroll to the installment method once, when requested by the caller
                if (isInstallment == true) {
                    // Only an installment method at an index above 0 triggers selection and
                    // scrolling. When it is first, or absent (-1), nothing is launched, and the
                    // flag is cleared in either case.
                    uiState.methods.indexOfFirst { it.method == AccountType.INSTALLMENTS.value }.takeIf { it > -1 }
                        ?.let {
                            if (it > 0) scope.launch {
                                viewModel.changeMethodIndex(it)
                                scrollLazyListState.animateScrollToItem(it)
                            }
                        }
                    isInstallment = false
                }
                // accountId serves as the item key, so it has to be unique across methods, because
                // LazyRow rejects duplicate keys.
                itemsIndexed(uiState.methods, key = { _, item -> item.accountId }) { index, method ->
                    if (merchantId != "" && method.method == AccountType.INSTALLMENTS.value)
                        // The installment card is used only when merchantId differs from the empty
                        // string. Every other method, including an installment method when
                        // merchantId is "", falls to CardHorizontalListItem, whose logo defaults
                        // to UZCARD when providerMethod is null.
                        InstallmentPaymentMethodItem(
                            backgroundColor = AlifTheme.colors.surface400,
                            balance = method.balance,
                            cardStatus = method.cardStatus ?: "",
                            profileStatus = viewModel.limitsProfileId,
                            cardName = method.accountName ?: "",
                            isVirtual = false,
                            isHiddenBalance = method.method != "card",
                            maskedNumber = method.maskedNumber ?: "",
                            iconCard = R.drawable.logo_alif_green,
                            isSelection = uiState.selectedMethodIndex == index,
                            itemClick = {
                                isMethodInstallment.value = true
                                showErrorNotEnough.targetState = false
                                viewModel.changeMethodIndex(index)
                            }
                        )
                    else
                        CardHorizontalListItem(
                            backgroundColor = AlifTheme.colors.surface400,
                            balance = method.balance,
                            cardStatus = method.cardStatus ?: "",
                            cardName = method.accountName ?: "",
                            isVirtual = false,
                            isHiddenBalance = method.method != "card",
                            maskedNumber = method.maskedNumber ?: "",
                            gate = method.gate ?: "",
                            iconCard = Utils.findLogoCard(method.providerMethod?.uppercase() ?: CardType.UZCARD.name),
                            isSelection = uiState.selectedMethodIndex == index,
                            itemClick = {
                                isMethodInstallment.value = false
                                showErrorNotEnough.targetState = false
                                viewModel.changeMethodIndex(index)
                            }
                        )
                }
                // The add-card tile always follows the last method and only switches the screen to
                // AddCard.
                item {
                    AddCardItem {
                        state.value = PaymentScreenState.AddCard
                    }
                }
            }
        }

        Spacer(Modifier.height(30.dp))

        AnimatedVisibility(showErrorNotEnough) {
            InfoBanner(title = "Не достаточно средство для оплаты.")
        }

        Spacer(Modifier.height(30.dp))

        // The monthly notice is shown only when periodicPayment is exactly "monthly".
        if (periodicity == "monthly") {
            InfoBanner(
                info = "Далее эта сумма будет списываться у вас в начале каждого месяца."
            )
            Spacer(Modifier.height(30.dp))
        }


        Box(contentAlignment = Alignment.TopStart) {
            ButtonPrimaryL(
                text = stringResource(if (isMethodInstallment.value) R.string.bml_apply else R.string.forward),
                onClick = {
                    val selectedAccount = viewModel.uiState.value.methods.getOrNull(viewModel.uiState.value.selectedMethodIndex) ?: return@ButtonPrimaryL
                    if (selectedAccount.method == AccountType.INSTALLMENTS.value) {
                        // The installment flow branches on the country: UZ goes through the limits
                        // profile checks, and any other country goes straight to
                        // SalomConditionScreen.
                        if (SettingsHelper.getCountryCode() == CountryCode.UZ.name) {
                            // A profile below 7 opens one of the bottom sheets through
                            // bmlRedirect. A profile of 7 or more moves on to the balance check.
                            if (viewModel.limitsProfileId < 7) {
                                bmlRedirect.value = viewModel.limitsProfileId
                            } else {
                                // Example: a balance of 50.0 against a total of 120.0 shows the
                                // not-enough banner and stays on this screen.
                                if (selectedAccount.balance.toDouble() < total) {
                                    showErrorNotEnough.targetState = true
                                } else
                                    state.value = PaymentScreenState.BmlConditionScreen
                            }
                        } else {
                            state.value = PaymentScreenState.SalomConditionScreen
                        }
                    } else {
                        // Non-installment methods use the same balance comparison before any
                        // request is built.
                        if (selectedAccount.balance.toDouble() < total)
                            showErrorNotEnough.targetState = true
                        else if (!paymentInProgress.value) {
                            paymentInProgress.value = true
                            val jsonObject = JSONObject()
                            // The amount is converted by Utils.somoniToDiram from the string form
                            // of total.
                            jsonObject.put("amount", Utils.somoniToDiram(total.toString()))
                            jsonObject.put("currencyCode", currencyCode)
                            jsonObject.put("destAccount", invoiceId)
                            // A fresh UUID is generated on each submission, so every attempt
                            // carries its own orderId.
                            jsonObject.put("orderId", UUID.randomUUID().toString())
                            jsonObject.put("miniAppId", miniAppId)
                            jsonObject.put("params", extraInfo)
                            // invokeOnCompletion clears paymentInProgress however the coroutine
                            // ends, whether it completes, fails or is cancelled, which re-enables
                            // the button.
                            scope.launch {
                                viewModel.payment(jsonObject).collect { paymentModel ->
                                    val message = paymentModel?.payload ?: paymentModel?.message
                                    val code = paymentModel?.code

                                    val result = JSObject()
                                    result.put("code", code)
                                    result.put("message", message)

                                    // Codes 200, 201 and 202 resolve the plugin call with code and
                                    // message, then close. 203 and 303 hand the model to
                                    // paymentModelState and open WebPaymentScreen. Any other code,
                                    // including null, only shows the message as a toast.
                                    if (code == 200 || code == 201 || code == 202) {
                                        call?.resolve(result)
                                        state.value = PaymentScreenState.Close
                                    } else if ( code == 203 || code == 303) {
                                        paymentModelState?.value = paymentModel!!
                                        state.value = PaymentScreenState.WebPaymentScreen
                                    } else {
                                        Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show()
                                    }
                                }
                            }.invokeOnCompletion { paymentInProgress.value = false }
                        }
                    }
                }
            )
        }
    }
}
