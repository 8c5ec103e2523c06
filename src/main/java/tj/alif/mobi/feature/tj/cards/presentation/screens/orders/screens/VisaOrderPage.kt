/*
 * Shows a swipeable order screen with one page for each available Visa card item of the classic,
 * gold, platinum or infinite type. VisaOrderPage turns the VisaInfo list into four parallel lists,
 * filled in the same order: icon URL, order info, advantages and documents. The pager then renders
 * VisaPageItem with the entries at each page index. VisaPageItem puts the card image in a top bar,
 * the advantages and documents in the body, and an order button at the bottom. That button is
 * enabled from the view model's priceState and hands the page's CardOrderInfo back to the caller.
 * Tapping a document sends a NavigateWebKitFragment intent whose bundle carries the document URL.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.tbuonomo.viewpagerdotsindicator.compose.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.compose.model.DotGraphic
import com.tbuonomo.viewpagerdotsindicator.compose.type.WormIndicatorType
import tj.alif.mobi.core.model.card.VisaInfo
import tj.alif.mobi.core.ui.components.app_bar.FlexibleTopBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.components.CardTypeVertical
import tj.alif.mobi.feature.tj.cards.presentation.screens.common.cardUrl
import tj.alif.mobi.feature.tj.cards.presentation.screens.common.docs
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components.Advantage
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components.AdvantagesListComponent
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components.CardOrderInfo
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardOrderIntent

/**
 * Builds the page lists from tabSize and shows them in a pager with a dots indicator. prices is
 * read under the keys "gold", "platinum" and "infinite" only. If a key is missing, null is passed
 * as the format argument of that price string. onclickListener receives the CardOrderInfo of the
 * page whose order button was pressed.
 */
@Composable
fun VisaOrderPage(
    viewModel: CardOrderViewModel,
    tabSize: List<VisaInfo>,
    prices: Map<String, Int> = emptyMap(),
    navigateDispatcher: (CardOrderIntent) -> Unit,
    onclickListener: (CardOrderInfo) -> Unit = {},
) {
    // Every title, description and price below is resolved as a string through this context during
    // composition, and it is also passed to docs().
    val context = LocalContext.current
    // These lists are remembered, so they are not recreated across recompositions. They are
    // cleared and refilled, in tabSize order, on each composition.
    val cardOrderInfo = remember { mutableStateListOf<CardOrderInfo>() }
    // One advantages list per page. Each branch below adds a single inner list, so the index stays
    // aligned with cardOrderInfo.
    val visaAdvantages = remember { mutableStateListOf<List<Advantage>>() }
    // Document entries for each page, as string pairs built by docs(context). They are filled by a
    // separate check whose condition covers the same four types as the branches below.
    val docsList = remember { mutableStateListOf<List<Pair<String, String>>>() }
    // Drives the pager's page count. Each branch below adds exactly one URL, so its size equals
    // the number of pages.
    val urlIconList = remember { mutableStateListOf<String>() }
    // The page count is taken from the lists above, not from tabSize.size. A page at index n
    // needs an entry at n in every list.
    val pagerState = rememberPagerState { urlIconList.size }
    // Clearing all four lists first stops entries from earlier compositions from building up.
    // Without it, a recomposition would append a second set of pages after the first.
    cardOrderInfo.clear()
    visaAdvantages.clear()
    docsList.clear()
    urlIconList.clear()
    // Worked example: for tabSize = [classic available, gold with available false, platinum
    // available], the lists get two entries each. Index 0 holds classic and index 1 holds
    // platinum. Items whose available is null or false, or whose cardType is none of the four
    // handled types, add nothing, so they produce no page.
    tabSize.forEach {
        // addAll(listOf(x)) adds exactly one entry. Docs are added here only for available items of
        // the card types handled below.
        if (it.available == true && it.cardType in listOf("classic", "gold", "platinum", "infinite"))
            // This condition must stay in step with the branch conditions below. If a type were
            // handled in one place and not the other, docsList would fall out of line with the
            // other lists, and docsList[page] would point to another card or go out of range.
            docsList.addAll(listOf(it.docs(context)))
        // Classic: price and benefits are empty strings, and three advantages are added.
        if (it.cardType == "classic" && it.available == true) {
            urlIconList.addAll(listOf(it.cardUrl(viewModel.carBasedUrl())))
            cardOrderInfo.addAll(
                listOf(
                    CardOrderInfo(
                        title = context.getString(R.string.visa_virtual_info),
                        description = context.getString(R.string.visa_virtual_term),
                        price = "",
                        benefits = "",
                        cardType = it.cardType,
                    )
                )
            )
            // add with one list has the same effect as the addAll(listOf(...)) calls above: it
            // adds one entry for this page.
            visaAdvantages.add(
                listOf(
                    Advantage(
                        title = context.getString(R.string.visa_virtual_title_1),
                        description = context.getString(R.string.visa_virtual_desc_1),
                        icon = R.drawable.ic_like_green_32
                    ),
                    Advantage(
                        title = context.getString(R.string.visa_virtual_title_2),
                        description = context.getString(R.string.visa_virtual_desc_2),
                        icon = R.drawable.ic_online_32
                    ),
                    Advantage(
                        title = context.getString(R.string.visa_virtual_title_3),
                        description = context.getString(R.string.visa_virtual_desc_3),
                        icon = R.drawable.ic_energy_32
                    )
                )
            )

        } else if (it.cardType == "gold" && it.available == true) {
            // Gold: the price string is formatted with prices["gold"], benefits is empty, and
            // three advantages follow.
            urlIconList.addAll(listOf(it.cardUrl(viewModel.carBasedUrl())))
            cardOrderInfo.addAll(
                listOf(
                    CardOrderInfo(
                        title = context.getString(R.string.visa_gold_info),
                        description = context.getString(R.string.visa_gold_term),
                        price = context.getString(R.string.visa_gold_price, prices["gold"]),
                        benefits = "",
                        cardType = it.cardType,
                    )
                )
            )
            // The first description gets it.servicePrice / 100 as its format argument. If
            // servicePrice is an integer type, the division truncates, so 2550 gives 25.
            visaAdvantages.add(
                mutableListOf(
                    Advantage(
                        title = context.getString(R.string.visa_gold_title_1),
                        description = context.getString(R.string.visa_gold_desc_1, (it.servicePrice / 100)),
                        icon = R.drawable.ic_like_green_32
                    ),
                    Advantage(
                        title = context.getString(R.string.visa_gold_title_2),
                        description = context.getString(R.string.visa_gold_desc_2),
                        icon = R.drawable.ic_money_32
                    ),
                    Advantage(
                        title = context.getString(R.string.visa_gold_title_3),
                        description = context.getString(R.string.visa_gold_desc_3),
                        icon = R.drawable.ic_mobile_32
                    )
                )
            )
        } else if (it.cardType == "platinum" && it.available == true) {
            // Platinum: the only branches that fill benefits are this one and infinite. The price
            // is formatted with prices["platinum"].
            urlIconList.addAll(listOf(it.cardUrl(viewModel.carBasedUrl())))
            cardOrderInfo.addAll(
                listOf(
                    CardOrderInfo(
                        title = context.getString(R.string.visa_platinum_info),
                        description = context.getString(R.string.visa_platinum_term),
                        price = context.getString(R.string.visa_platinum_price, prices["platinum"]),
                        benefits = context.getString(R.string.visa_platinum_benefits),
                        cardType = it.cardType,
                    )
                )
            )
            // Four advantages. The second description is formatted with the literal string "2",
            // and the first with servicePrice / 100 as in gold.
            visaAdvantages.add(
                mutableListOf(
                    Advantage(
                        title = context.getString(R.string.visa_platinum_title_1),
                        description = context.getString(R.string.visa_platinum_desc_1, (it.servicePrice / 100)),
                        icon = R.drawable.ic_like_green_32
                    ),
                    Advantage(
                        title = context.getString(R.string.visa_platinum_title_2),
                        description = context.getString(R.string.visa_platinum_desc_2, "2"),
                        icon = R.drawable.ic_airplane_32
                    ),
                    Advantage(
                        title = context.getString(R.string.visa_platinum_title_3),
                        description = context.getString(R.string.visa_platinum_desc_3),
                        icon = R.drawable.ic_money_32
                    ),
                    Advantage(
                        title = context.getString(R.string.visa_platinum_title_4),
                        description = context.getString(R.string.visa_platinum_desc_4),
                        icon = R.drawable.ic_visa_32
                    )
                )
            )
        } else if (it.cardType == "infinite" && it.available == true) {
            // Infinite: the price comes from prices["infinite"], benefits is filled, and five
            // advantages follow.
            urlIconList.addAll(listOf(it.cardUrl(viewModel.carBasedUrl())))
            cardOrderInfo.addAll(
                listOf(
                    CardOrderInfo(
                        title = context.getString(R.string.visa_infinite_info),
                        description = context.getString(R.string.visa_infinite_term),
                        price = context.getString(
                            R.string.visa_infinite_price,
                            prices["infinite"]
                        ),
                        benefits = context.getString(R.string.visa_infinite_benefits),
                        cardType = it.cardType,
                    )
                )
            )
            // Five advantages. The second description is formatted with the literal string "6",
            // and the first with servicePrice / 100.
            visaAdvantages.add(
                mutableListOf(
                    Advantage(
                        title = context.getString(R.string.visa_infinite_title_1),
                        description = context.getString(
                            R.string.visa_infinite_desc_1,
                            (it.servicePrice / 100)
                        ),
                        icon = R.drawable.ic_like_green_32
                    ),
                    Advantage(
                        title = context.getString(R.string.visa_infinite_title_2),
                        description = context.getString(R.string.visa_infinite_desc_2, "6"),
                        icon = R.drawable.ic_airplane_32
                    ),
                    Advantage(
                        title = context.getString(R.string.visa_infinite_title_3),
                        description = context.getString(R.string.visa_infinite_desc_3),
                        icon = R.drawable.ic_bill_32
                    ),
                    Advantage(
                        title = context.getString(R.string.visa_infinite_title_4),
                        description = context.getString(R.string.visa_infinite_desc_4),
                        icon = R.drawable.ic_help_circle_32
                    ),
                    Advantage(
                        title = context.getString(R.string.visa_infinite_title_5),
                        description = context.getString(R.string.visa_infinite_desc_5),
                        icon = R.drawable.ic_loan_32
                    )
                )
            )
        }
    }

    // The outer scaffold only supplies the background color and insets. Each page brings its own
    // inner Scaffold with a top and bottom bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = AlifTheme.colors.background,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues),
            contentAlignment = Alignment.TopCenter
        ) {
            // Every page reads the four lists at the same index, so they must all have at least
            // pageCount entries. The click lambda reads cardOrderInfo[page] when it is invoked,
            // not when the page is composed.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .animateContentSize()
                    .padding(paddingValues = paddingValues),
            ) { page ->
                VisaPageItem(
                    viewModel = viewModel,
                    cardIconUrl = urlIconList[page],
                    cardOrderInfo = cardOrderInfo[page],
                    advantages = visaAdvantages[page],
                    docsList = docsList[page],
                    navigateDispatcher = navigateDispatcher,
                    onclickListener = { onclickListener(cardOrderInfo[page]) }
                )
            }

            // Drawn after the pager in the same Box, so it sits on top of it, 256dp below the top
            // edge. The dot count follows pagerState.pageCount, which equals urlIconList.size.
            DotsIndicator(
                dotCount = pagerState.pageCount,
                modifier = Modifier.padding(top = 256.dp, bottom = 12.dp),
                dotSpacing = 4.dp,
                type = WormIndicatorType(
                    DotGraphic(
                        size = 6.dp,
                        color = Color.Transparent,
                        borderWidth = 3.dp,
                        borderColor = Color(208, 215, 222)
                    ),
                    DotGraphic(size = 6.dp, color = AlifTheme.colors.primary500)
                ),
                pagerState = pagerState
            )
        }
    }
}

/**
 * Renders one card page. The card image sits in a collapsible top bar, the order button in the
 * bottom bar, and the advantages and documents list in the body. The same view model and
 * navigation callback are shared by every page the pager creates.
 */
@Composable
fun VisaPageItem(
    viewModel: CardOrderViewModel,
    cardIconUrl: String,
    cardOrderInfo: CardOrderInfo,
    advantages: List<Advantage>,
    docsList: List<Pair<String, String>>,
    navigateDispatcher: (CardOrderIntent) -> Unit,
    onclickListener: () -> Unit = {},
) {
    // This scroll behavior goes only to FlexibleTopBar below.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val context = LocalContext.current
    // Collecting priceState makes this page recompose whenever the view model emits a new price
    // state. Every page reads the same state, so all order buttons switch between enabled and
    // disabled together.
    val cardState = viewModel.priceState.collectAsState().value
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = AlifTheme.colors.background,
        topBar = {
            FlexibleTopBar(
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Fills the full width with the surface400 color and aligns the card image
                        // to the bottom center of the bar.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AlifTheme.colors.surface400),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            // cardIconUrl is the entry from urlIconList for this page, built by
                            // cardUrl in VisaOrderPage.
                            CardTypeVertical(
                                url = cardIconUrl
                            )
                        }
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The button label is resolved here in composition through stringResource, not
                // through the context.
                val stringOrder = stringResource(R.string.salom_order_now)
                // The button is enabled only when data is non-null and not empty.
                val priceStatusEnable = cardState.data?.isNotEmpty() == true
                // The click only calls the onclickListener that was passed in. From VisaOrderPage,
                // that forwards this page's CardOrderInfo.
                DefaultButton(
                    text = stringOrder,
                    enabled = priceStatusEnable,
                    onClick = { onclickListener() }
                )
            }
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues)
                .padding(top = 20.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The document callback ignores typeDoc and sends only docUrl. The bundle title is
            // always the R.string.documents text, whichever document was tapped, under the keys
            // "title" and "url".
            AdvantagesListComponent(
                cardOrderInfo = cardOrderInfo,
                advantages = advantages,
                docsList = docsList,
            ) { typeDoc, docUrl ->
                navigateDispatcher(
                    CardOrderIntent.NavigateWebKitFragment(
                        bundleOf(
                            "title" to context.getString(R.string.documents),
                            "url" to docUrl
                        )
                    )
                )
            }
        }
    }
}
