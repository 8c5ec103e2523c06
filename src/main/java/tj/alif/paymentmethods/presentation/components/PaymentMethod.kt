/*
 * Compose UI for choosing the account a payment is made from. PaymentMethods sends a load intent
 * to the view model once, then draws from the view model's collected state: a shimmer row while
 * loading, a toast on error, a horizontal row of cards followed by an add-card tile when methods
 * exist, or only the tile when the list is empty. The chosen account lives in local remembered
 * state. The caller's selectedMethod callback receives that account together with the current
 * transaction limits when the list first appears, when the user taps a card, and when a limits
 * payload arrives.
 */
package tj.alif.paymentmethods.presentation.components

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.paymentmethods.R
import tj.alif.paymentmethods.presentation.viewmodels.PaymentMethodIntent
import tj.alif.paymentmethods.presentation.viewmodels.PaymentMethodViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentMethodItem(
    paymentMethod: PaymentMethodProps,
    selectedItem: PaymentMethodProps,
    onItemClick: (PaymentMethodProps) -> Unit
) {
    // Selection is matched by accountId, not by object equality, so a fresh instance with the same
    // id still shows as selected.
    val isSelected = paymentMethod.accountId == selectedItem.accountId
    // The two branches differ only in border, background, name colour and balance typography, so
    // any layout change has to be made in both.
    when (isSelected) {
        true -> {
            Card(
                onClick = { onItemClick(paymentMethod) },
                modifier = Modifier
                    .height(65.dp)
                    .padding(start = 4.dp, end = 4.dp)
                    .border(2.dp, AlifTheme.colors.primary500, RoundedCornerShape(10.dp)),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = AlifTheme.colors.primary400,
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier.padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = paymentMethod.accountName,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                    Spacer(modifier = Modifier.padding(top = 5.dp))
                    Text(
                        text = paymentMethod.balance,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2
                    )
                }
            }
        }
        false -> {
            Card(
                onClick = { onItemClick(paymentMethod) },
                modifier = Modifier
                    .height(65.dp)
                    .padding(start = 4.dp, end = 4.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = AlifTheme.colors.surface400,
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier.padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = paymentMethod.accountName,
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2
                    )
                    Spacer(modifier = Modifier.padding(top = 5.dp))
                    Text(
                        text = paymentMethod.balance,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )
                }
            }
        }
    }
}

@Composable
fun PaymentMethodsLoading() {
    Row {
        // Eight fixed 130x70 placeholders are shown regardless of how many methods will load.
        repeat(8) {
            Box(
                modifier = Modifier
                    .size(130.dp, 70.dp)
                    .padding(start = 4.dp, end = 4.dp)
            ) {
                ShimmerAnimation(ShimmerEffectType.RECTANGLE, Modifier.padding(0.dp))
            }
        }
    }
}

/**
 * Выбор аккаунта для платежа
 **/

@Composable
fun PaymentMethods(
    paymentMethodViewModel: PaymentMethodViewModel = hiltViewModel(),
    includedPaymentMethods: List<String>,
    defaultMethodId: String? = null,
    selectedMethod: (PaymentMethodProps, TransactionLimitModel?) -> Unit,
    addCardClicked: () -> Unit
) {
    val context = LocalContext.current
    val rowState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Reading .value inside composition makes this composable recompose on every state emission
    // from the view model.
    val screenState = paymentMethodViewModel.paymentMethodsState.collectAsState().value

    // Keyed on a constant, so the load intent is dispatched once each time this enters
    // composition, not on every recomposition.
    LaunchedEffect(key1 = true, block = {
        paymentMethodViewModel.onEventDispatcher(
            PaymentMethodIntent.LoadPaymentMethodData(
                includedPaymentMethods,
                context
            )
        )
    })

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.payment_payer),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )

        Spacer(modifier = Modifier.padding(top = 12.dp))

        // Branch order matters: loading hides everything else, and a non-empty error hides the
        // list even if methods are present.
        when {
            screenState.isLoading -> {
                PaymentMethodsLoading()
            }
            screenState.error.isNotEmpty() -> {
                // Keyed on the message text, so the same error is toasted once, and a different
                // message shows a new toast.
                LaunchedEffect(key1 = screenState.error) {
                    Toast.makeText(
                        context,
                        screenState.error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            !screenState.paymentMethods.isNullOrEmpty() -> {

                // The branch condition already rules out null and empty, so index 0 exists.
                val paymentMethods = screenState.paymentMethods!!
                // remember has no key, so the choice survives recomposition, and a later list from
                // the view model does not reset it.
                var selected by remember {
                    mutableStateOf(paymentMethods[0])
                }

                val defaultPaymentMethod =
                    paymentMethods.firstOrNull { it.accountId == defaultMethodId }

                // Runs once when the list first shows. For example, if defaultMethodId matches the
                // item at index 3, that item becomes selected, the row scrolls to index 3, and the
                // callback receives it. With no match, the callback receives item 0.
                LaunchedEffect(key1 = true, block = {
                    if (!defaultMethodId.isNullOrEmpty() && defaultPaymentMethod != null) {
                        selected = defaultPaymentMethod
                        // Every item whose id matches starts its own scroll, so duplicate ids
                        // launch several animations.
                        paymentMethods.forEachIndexed { index, item ->
                            if (item.accountId == defaultMethodId) {
                                scope.launch {
                                    rowState.animateScrollToItem(index)
                                }
                            }
                        }
                    }

                    selectedMethod.invoke(selected, screenState.limits)
                })

                // Keyed on the limits payload, so when new limits arrive the caller gets the
                // unchanged selection with those limits. A null payload is skipped. If the payload
                // is already present on first composition, this repeats the report from the effect
                // above.
                LaunchedEffect(key1 = screenState.limits?.payload, block = {
                    if (screenState.limits?.payload != null) {
                        selectedMethod.invoke(selected, screenState.limits)
                    }
                })

                LazyRow(state = rowState) {
                    items(paymentMethods) { paymentMethod ->
                        PaymentMethodItem(
                            paymentMethod = paymentMethod,
                            selectedItem = selected
                        ) {
                            // A tap updates the highlight and reports immediately, using whatever
                            // limits are current at that moment.
                            selected = it
                            selectedMethod.invoke(it, screenState.limits)
                        }
                    }

                    // The add-card tile is appended as the last item, after all the cards, so it
                    // scrolls with them.
                    item {
                        AddCardTile(addCardClicked)
                    }

                }


            }
            // An empty list still offers the add-card tile, so a user without payment methods can
            // add one.
            screenState.paymentMethods != null -> AddCardTile(addCardClicked)

        }

    }
}

/** The add-card tile, at the same 65.dp height as the cards. */
@Composable
private fun AddCardTile(addCardClicked: () -> Unit) {
    // Fixed 100dp width, clickable with no card background, matching the card height so the row
    // stays level.
    Box(
        modifier = Modifier
            .height(65.dp)
            .width(100.dp)
            .clickable { addCardClicked() },
        contentAlignment = Alignment.Center,
    ) {
        // Kotlin's uppercase() converts using the invariant locale, not the device locale.
        Text(
            text = stringResource(R.string.cards_add).uppercase(),
            modifier = Modifier.padding(10.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.caps,
            textAlign = TextAlign.Center
        )
    }
}
