/*
 * Shows a two-tab pager of orderable cards, first Mastercard and then Visa, and starts the order
 * flow for the card the user picks. Price data from the view model controls the progress dialog,
 * fills a lowercase map of converted prices and supplies each tab's card list. Picking a card
 * stores it in cardOrderTestInfo and requests an ability check. The ability result then either
 * shows a warning dialog or sends an order, serialized to JSON, to the "visaOrder" route.
 * cardOrderTestInfo is the only link between the pick callback and the effect that reads the
 * result.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.card.OrderEvents
import tj.alif.mobi.core.model.card.OrderModels
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.Tabs
import tj.alif.mobi.core.ui.components.TopAppBarWithOutTitle
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components.CardOrderInfo
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardOrderIntent

/**
 * Compares in lowercase, so "MC_PLATINUM" gives "mastercard". Any other value, including an empty
 * string, gives "visa".
 */
private fun cardSystemOf(cardType: String): String =
    if (cardType.lowercase() == "mc_platinum_digital" || cardType.lowercase() == "mc_platinum") "mastercard" else "visa"

@Composable
internal fun CardOrderOnboardingScreen(
    model: CardOrderViewModel = hiltViewModel(),
    localNavController: NavController,
    navigateDispatcher: (CardOrderIntent) -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        // The Unit key makes this run once when the screen enters composition, not on each
        // recomposition.
        model.getVisaInfo()
    }
    val priceState = model.priceState.collectAsState().value
    val visaState = model.ability.collectAsState().value

    // Keys are lowercase card types and values are converted prices. It is filled from the
    // composition body whenever price data is present, and remember keeps it across
    // recompositions.
    val deliveryPriceMap = remember {
        mutableStateMapOf<String, Int>()
    }

    // Holds the last picked card. Page callbacks write it before asking for the ability, and the
    // ability effect reads it later to build the order. Until a card is picked, every field is an
    // empty string.
    val cardOrderTestInfo = remember {
        mutableStateOf(CardOrderInfo("", "", "", ""))
    }

    // The list order fixes the page indexes: page 0 is Mastercard and page 1 is Visa, which the
    // pager's when branches depend on.
    val tabItems by lazy {
        listOf("Mastercard", "Visa")
    }

    val pagerState = rememberPagerState {
        tabItems.size
    }

    val coroutineScope = rememberCoroutineScope()

    // This branch runs in the composition body, so the dialog calls repeat on every recomposition
    // while the state stays the same.
    if (priceState.isLoading) {
        AlifAlert.showProgressDialog(context)
    } else {
        if (!priceState.data.isNullOrEmpty()) {
            AlifAlert.hideProgressDialog()
            // Keys are lowercased, so a price for "MC_Platinum" is stored under "mc_platinum".
            priceState.data?.forEach { model ->
                deliveryPriceMap[model.cardType.lowercase()] = model.convertedPrice
            }
        } else {
            // The toast appears only when there is no price data and the error text is not empty.
            if (priceState.error.isNotEmpty()) {
                AlifAlert.hideProgressDialog()
                AlifAlert.toast(LocalView.current, "${priceState.error}")
            }
        }
    }

    // Keyed on the ability result and error, so this runs only when one of them changes. Clearing the ability
    // before each request makes a new result count as a change.
    LaunchedEffect(visaState.data, visaState.error) {
        // Non-null data means the ability check has answered. A non-empty description leads to a
        // warning dialog first, and an empty one navigates at once.
        if (visaState.data != null) {
            with(visaState.data!!) {
                if (isNotNullOrEmpty(description)) {
                    AlifAlert.hideProgressDialog()
                    AlifAlert.showWarningDialog(
                        (context as FragmentActivity).supportFragmentManager,
                        title.orEmpty(),
                        description.orEmpty()
                    ) {
                        // A stopped order only clears the ability without opening the order form
                        if (action != "stopped") {
                            model.obtainEvent(OrderEvents.ClearAbility)
                            model.abilityClear()
                            // orderPrice looks for a price entry whose type equals the lowercased
                            // picked type and drops null delivery prices. It is null when nothing
                            // matches. hasSecretKey is true only when the response's hasSecretKey
                            // is false, so null gives false.
                            val order = OrderModels(
                                cardName = cardOrderTestInfo.value.cardName,
                                cardSystem = cardSystemOf(cardOrderTestInfo.value.cardType),
                                cardType = cardOrderTestInfo.value.cardType,
                                orderPrice = priceState.data
                                    ?.find { it.cardType == cardOrderTestInfo.value.cardType.lowercase() }
                                    ?.deliveryPrice?.filterNotNull(),
                                hasDocs = action == "uploadDocuments",
                                hasSecretKey = hasSecretKey == false
                            )
                            // KotlinJsonAdapterFactory is added last, so adapters registered
                            // before it take precedence and it handles the remaining Kotlin
                            // classes by reflection.
                            val orderJson = Moshi.Builder()
                                .addLast(KotlinJsonAdapterFactory())
                                .build()
                                .adapter(OrderModels::class.java)
                                .lenient()
                                .toJson(order)

                            // Uri.encode escapes characters such as '&', '?' and '=' in the JSON
                            // so the whole string reaches the route as one query argument.
                            localNavController.navigate("visaOrder?orderModels=${Uri.encode(orderJson)}")
                        }
                        // This runs for every dialog confirmation, including a stopped action, so
                        // the ability is cleared in both cases.
                        model.abilityClear()
                    }
                } else {
                    // Here navigation happens right away with no dialog. Only the ClearAbility
                    // event is sent, and abilityClear is not called on this path.
                    AlifAlert.hideProgressDialog()
                    model.obtainEvent(OrderEvents.ClearAbility)
                    val order = OrderModels(
                        cardName = cardOrderTestInfo.value.cardName,
                        cardSystem = cardSystemOf(cardOrderTestInfo.value.cardType),
                        cardType = cardOrderTestInfo.value.cardType,
                        orderPrice = priceState.data
                            ?.find { it.cardType == cardOrderTestInfo.value.cardType.lowercase() }
                            ?.deliveryPrice?.filterNotNull(),
                        hasDocs = action == "uploadDocuments",
                        hasSecretKey = hasSecretKey == false
                    )
                    val orderJson = Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                        .adapter(OrderModels::class.java)
                        .lenient()
                        .toJson(order)

                    localNavController.navigate("visaOrder?orderModels=${Uri.encode(orderJson)}")
                }
            }
        } else {
            // Runs only when there is no data and the error is not empty; the alert goes up before
            // the progress dialog is taken down.
            if (isNotNullOrEmpty(visaState.error)) {
                AlifAlert.showAlert(context, message = visaState.error)
                AlifAlert.hideProgressDialog()
            }
        }
    }
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            TopAppBarWithOutTitle {
                // The back arrow leaves the screen through the dispatcher, not through
                // localNavController.
                navigateDispatcher(CardOrderIntent.NavigateBack)
            }
        },
        containerColor = AlifTheme.colors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // activeTab follows pagerState.currentPage, so swiping the pager also updates the
            // highlighted tab. A tap scrolls the pager to that page with animation in a scope tied
            // to this composition.
            Tabs(
                tabsText = tabItems,
                activeTab = pagerState.currentPage,
                elevation = 3.dp,
                modifier = Modifier.background(AlifTheme.colors.background)
            ) { position ->
                coroutineScope.launch {
                    pagerState.animateScrollToPage(position)
                }
            }

            // Until price data arrives, only the tabs are drawn and the pager is absent.
            priceState.data?.let {
                HorizontalPager(state = pagerState, modifier = Modifier) { page ->
                    when (page) {
                        0 -> {
                            MastercardOrderPage(
                                model,
                                priceState.data!!.filter { it.available }.filter {
                                    // Unlike cardSystemOf, this match is case-sensitive, so a type
                                    // in another case would drop out of this page and show on the
                                    // Visa page.
                                    it.cardType == "mc_platinum_digital" || it.cardType == "mc_platinum"
                                },
                                deliveryPriceMap,
                                navigateDispatcher,
                                { cardInfo ->
                                    cardOrderTestInfo.value = cardInfo
                                    // The card is stored first because the ability effect reads
                                    // cardOrderTestInfo when the result arrives, and the progress
                                    // dialog stays up until that effect hides it.
                                    model.abilityClear()
                                    AlifAlert.showProgressDialog(context)
                                    model.getVisaAbility(cardInfo.cardType)
                                }
                            )
                        }

                        1 -> {
                            VisaOrderPage(
                                model,
                                priceState.data!!.filter { it.available }.filter {
                                    // This is the complement of the Mastercard filter, so every
                                    // available type other than the two Mastercard types appears
                                    // on this page.
                                    it.cardType != "mc_platinum_digital" && it.cardType != "mc_platinum"
                                },
                                deliveryPriceMap,
                                navigateDispatcher,
                                { cardInfo ->
                                    cardOrderTestInfo.value = cardInfo
                                    model.abilityClear()
                                    AlifAlert.showProgressDialog(context)
                                    model.getVisaAbility(cardInfo.cardType)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
