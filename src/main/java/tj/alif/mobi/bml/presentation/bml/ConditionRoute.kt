/*
 * Shows the conditions screen for an installment offer: a top bar with a back arrow, the chosen
 * period, the condition details, a terms line and an apply button. MainScreen collects the view
 * model's state with lifecycle awareness and hands it to MainScreenContent. MainScreenContent
 * sends ConditionIntent values back through the view model's actionHandler. Navigation onward
 * happens only once state.enablePay turns true; the payment data is then packed into a Bundle for
 * navigationHandler. The loading flag drives a ProgressDialog, and a non-empty error shows an
 * InfoDialog.
 */
package tj.alif.mobi.bml.presentation.bml

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import tj.alif.mobi.bml.presentation.action.ConditionIntent
import tj.alif.mobi.bml.presentation.state.ConditionsState
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.bml.ConditionContent
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme

object ConditionRoute {

    @Composable
    internal fun MainScreen(bmlViewModel: ConditionViewModel, navigationHandler: (Bundle) -> Unit, openAgreement: () -> Unit) {
        // Looks up the NavController through the hosting view, so this composable must sit in a
        // view hierarchy that has one; it is used only by the back arrow.
        val navController = LocalView.current.findNavController()
        val state by bmlViewModel.uiState.collectAsStateWithLifecycle()
        // Kept as a MutableState because ProgressDialog takes the state object; assigning value on
        // every recomposition keeps it equal to state.loading.
        val loading = remember { mutableStateOf(false) }
        loading.value = state.loading

        Scaffold(topBar = {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Tapping the arrow calls navigateUp directly rather than sending an intent to the
                // view model.
                Image(
                    modifier = Modifier.clickable { navController.navigateUp() },
                    painter = painterResource(id = R.drawable.ic_back_search),
                    contentDescription = "backIcon",
                    colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
                )
                Text(
                    modifier = Modifier
                        .padding(12.dp, 0.dp, 0.dp, 0.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.nasia_conditions),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle1
                )
            }
        }, containerColor = AlifTheme.colors.background, content = { paddingValues: PaddingValues ->
            MainScreenContent(
                state,
                bmlViewModel::actionHandler,
                navigationHandler,
                openAgreement
            )
        })

        // Placed after the Scaffold so the progress dialog draws over the screen while
        // state.loading is true.
        ProgressDialog(showDialog = loading)
    }

    @Composable
    private fun MainScreenContent(state: ConditionsState, eventDispatcher: (ConditionIntent) -> Unit, navigationHandler: (Bundle) -> Unit, openAgreement: () -> Unit) {
        val currentContext = LocalContext.current
        // remember has no key, so the first condition of the payload is read on the first
        // composition and kept across later recompositions, even if noBillingPayload changes
        // afterwards.
        val condition = remember { mutableStateOf(state.noBillingPayload?.condition?.first()) }
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 60.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.nasia_installments_period),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .width(107.dp)
                    .height(68.dp)
                    .border(3.dp, AlifTheme.colors.primary500, RoundedCornerShape(16.dp)),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(16.dp))
                        .background(AlifTheme.colors.primary400),
                    contentAlignment = Alignment.Center
                ) {

                    // Only the exact value "daily" picks the daily string; any other durationType
                    // uses the months string. For example, duration 6 with type "monthly" is
                    // formatted through the months resource with the argument "6".
                    val durationText = if (condition.value?.durationType == "daily") {
                        stringResource(R.string.bml_installment_daily_duration, condition.value?.duration.toString())
                    } else {
                        stringResource(R.string.bml_installment_months_duration, condition.value?.duration.toString())
                    }

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = durationText,
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.Center,
                        style = AlifTheme.typography.subtitle2
                    )
                }
            }
            // The detail block is drawn only when the payload is present; with a null payload the
            // period box is followed directly by the terms section.
            state.noBillingPayload?.let { payload -> ConditionContent(noBillingPayload = payload, amount = state.amount, context = currentContext) }
            // weight(1f) gives this column all the height left in the parent, and
            // Arrangement.Bottom pushes the terms text and button to its bottom edge, just above
            // the trailing spacer.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(16.dp, 0.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {

                val publicOffer = stringResource(id = R.string.public_offer)
                val annotatedString = stringResource(id = R.string.bml_accept_conditions)
                // Finds where the public offer phrase sits inside the acceptance sentence so that
                // only that span is recoloured. For example, if the phrase starts at index 20 and
                // is 12 characters long, the highlighted range is 20 to 32.
                val startAgreement = annotatedString.indexOf(publicOffer, 0)
                val endAgreement = startAgreement.plus(publicOffer.length)

                val annotatedAcceptRules = AnnotatedString.Builder().run {
                    append(annotatedString)
                    // Sets the base colour over the whole string first; the second style below
                    // covers the offer range and is applied on top, so that span shows primary500.
                    addStyle(
                        SpanStyle(
                            color = AlifTheme.colors.basic200
                        ), 0, annotatedString.length
                    )
                    addStyle(
                        SpanStyle(
                            color = AlifTheme.colors.primary500,
                            textDecoration = TextDecoration.None
                        ), startAgreement, endAgreement
                    )
                    toAnnotatedString()
                }

                // The click handler sits on the whole Text, so a tap anywhere on the sentence
                // opens the agreement, not only on the highlighted phrase.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { openAgreement() },
                    text = annotatedAcceptRules,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.tiny2,
                    textAlign = TextAlign.Center
                )

                // Sends the Pay intent with the current Context; the result reaches this screen
                // only through state changes such as enablePay, error or loading.
                DefaultButton(text = stringResource(id = R.string.bml_apply), modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp), onClick = { eventDispatcher(ConditionIntent.Pay(currentContext)) })
            }
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Keyed on enablePay, so the effect runs on first composition and again each time the flag
        // changes; it navigates only on a true value and does not run again while the flag stays
        // true.
        LaunchedEffect(state.enablePay) {
            if (state.enablePay) {
                val bundle = bundleOf("hasCurrency" to true)
                bundle.putParcelable("paymentConfirmModel", state.paymentConfirmData)
                // A missing payload or legal name becomes an empty receiver string rather than a
                // null entry in the bundle.
                val receiver = state.noBillingPayload?.legalName ?: ""
                bundle.putString("receiver", receiver)
                bundle.putBoolean("isBml", true)
                navigationHandler(bundle)
            }
        }

        // The dialog stays in the composition as long as the error string is non-empty; dismissing
        // it dispatches Close to the view model.
        if (state.error.isNotEmpty()) {
            InfoDialog(title = state.error, description = null, confirmBtnText = stringResource(id = R.string.got_it), onDismissRequest = { eventDispatcher(ConditionIntent.Close) })
        }
    }
}
