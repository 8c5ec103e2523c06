/*
 * Builds a card ordering screen that pages horizontally through the available Mastercard products.
 * For each product it shows the card image, its order terms, a list of advantages and its
 * documents. MastercardOrderPage turns the incoming VisaInfo entries into four lists kept in the
 * same order, and the pager reads one index across all four to render a MastercardPageItem.
 * MastercardPageItem reads the view model's price state to decide whether the order button is
 * enabled. It sends document taps either to an external viewer or, through navigateDispatcher, to
 * an in-app web view, while the order click reports that page's CardOrderInfo to the caller.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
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
import tj.alif.mobi.feature.tj.cards.presentation.screens.common.docs
import tj.alif.mobi.feature.tj.cards.presentation.screens.common.cardUrl
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components.Advantage
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components.AdvantagesListComponent
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components.CardOrderInfo
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardOrderIntent

/**
 * Shows one swipeable page per available Mastercard entry in tabSize. Each page draws its icon, order info, advantages
 * and documents from lists that are filled in the same order.
 */
@Composable
fun MastercardOrderPage(
    viewModel: CardOrderViewModel,
    tabSize: List<VisaInfo>,
    prices: Map<String, Int> = emptyMap(),
    navigateDispatcher: (CardOrderIntent) -> Unit,
    onclickListener: (CardOrderInfo) -> Unit = {}
) {
    // The context resolves every string and document entry while the lists are built. Those
    // strings are not re-read when only the configuration changes, because the rebuild is keyed on
    // tabSize and prices alone.
    val context = LocalContext.current
    // The four lists run in parallel: index i of each belongs to the same card. Each matching
    // branch below must add exactly one item to every list, or a page would read a mismatched or
    // missing entry.
    val cardOrderInfoList = remember { mutableStateListOf<CardOrderInfo>() }
    val mastercardAdvantages = remember { mutableStateListOf<List<Advantage>>() }
    val docsList = remember { mutableStateListOf<List<Pair<String, String>>>() }
    val urlIconList = remember { mutableStateListOf<String>() }
    // The page count is read through a lambda, so the pager takes the current size of the page
    // lists each time it asks.
    val pagerState = rememberPagerState(pageCount = { urlIconList.size })

    // The lists are rebuilt only when tabSize or prices change.
    remember(tabSize, prices) {
    // Clearing before refilling keeps a rebuild from appending a second copy of every page
    // whenever tabSize or prices change.
    docsList.clear()
    urlIconList.clear()
    cardOrderInfoList.clear()
    mastercardAdvantages.clear()
    // The order of tabSize sets the page order. For example, [available mc_platinum, some Visa
    // entry, unavailable mc_platinum_digital] yields exactly one page, for mc_platinum.
    tabSize.forEach { info ->
        // Only available "mc_platinum_digital" and "mc_platinum" cards add an icon, docs, order
        // info and advantages. Other entries add nothing.
        when {
            info.cardType == "mc_platinum_digital" && info.available -> {
                // The icon URL is built from the card entry together with the view model's base
                // URL.
                urlIconList.add(info.cardUrl(viewModel.carBasedUrl()))
                docsList.add(info.docs(context))
                // The third and fourth arguments are empty for the digital card, whereas the
                // platinum branch passes a formatted price as the third.
                cardOrderInfoList.add(
                    CardOrderInfo(
                        context.getString(R.string.mastercard_virtual_info),
                        context.getString(R.string.mastercard_virtual_term),
                        "",
                        "",
                        info.cardType,
                    )
                )
                // The digital card gets three advantages, all built from plain string resources
                // with no inserted values.
                mastercardAdvantages.add(
                    listOf(
                        Advantage(
                            title = context.getString(R.string.mastercard_virtual_title_1),
                            description = context.getString(R.string.mastercard_virtual_desc_1),
                            icon = R.drawable.ic_like_green_32
                        ),
                        Advantage(
                            title = context.getString(R.string.mastercard_virtual_title_2),
                            description = context.getString(R.string.mastercard_virtual_desc_2),
                            icon = R.drawable.ic_online_32
                        ),
                        Advantage(
                            title = context.getString(R.string.mastercard_virtual_title_3),
                            description = context.getString(R.string.mastercard_virtual_desc_3),
                            icon = R.drawable.ic_energy_32
                        ),
                    )
                )
            }

            info.cardType == "mc_platinum" && info.available -> {
                urlIconList.add(info.cardUrl(viewModel.carBasedUrl()))
                docsList.add(info.docs(context))
                // The price is looked up under the literal key "mc_platinum" rather than
                // info.cardType. Because prices is a rebuild key, a new price map regenerates this
                // text.
                cardOrderInfoList.add(
                    CardOrderInfo(
                        context.getString(R.string.mastercard_platinum_info),
                        context.getString(R.string.mastercard_platinum_term),
                        context.getString(
                            R.string.mastercard_platinum_price,
                            prices["mc_platinum"]
                        ),
                        "",
                        info.cardType
                    )
                )

                // Platinum gets four advantages against the digital card's three, so pages can
                // differ in height. The first description has servicePrice divided by 100 inserted
                // into it.
                mastercardAdvantages.add(
                    listOf(
                        Advantage(
                            title = context.getString(R.string.mastercard_platinum_title_1),
                            description = context.getString(
                                R.string.mastercard_platinum_desc_1,
                                (info.servicePrice / 100)
                            ),
                            icon = R.drawable.ic_like_green_32
                        ),
                        Advantage(
                            title = context.getString(R.string.mastercard_platinum_title_2),
                            description = context.getString(R.string.mastercard_platinum_desc_2),
                            icon = R.drawable.ic_money_32
                        ),
                        Advantage(
                            title = context.getString(R.string.mastercard_platinum_title_3),
                            description = context.getString(R.string.mastercard_platinum_desc_3),
                            icon = R.drawable.terminal
                        ),
                        Advantage(
                            title = context.getString(R.string.mastercard_platinum_title_4),
                            description = context.getString(R.string.mastercard_platinum_desc_4),
                            icon = R.drawable.ic_cash_plus
                        ),
                    )
                )
            }

            else -> return@forEach
        }
    }
    }

    // This Scaffold has no bars. Its content holds the pager and, drawn after it in the same
    // content area, the dots indicator.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = AlifTheme.colors.background,
    ) { it ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            contentAlignment = Alignment.TopCenter
        ) {
            // animateContentSize animates any change in the pager's measured size, such as moving
            // between pages with three and four advantages.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .animateContentSize()
                    .padding(it)
            ) { page ->
                val iconUrlFirst = urlIconList[page]
                // These reads rely on all four lists having the size of urlIconList, since that
                // size is the page count.
                val cardOrderInfoItem = cardOrderInfoList[page]
                val advantagesItem = mastercardAdvantages[page]
                val docsListItem = docsList[page]

                // The lambda reads cardOrderInfoList[page] at click time, not at composition. It
                // is remembered per page, so the same lambda is reused across recompositions while
                // the listener stays the same.
                val onClick = remember(onclickListener, cardOrderInfoList, page) {
                    { onclickListener(cardOrderInfoList[page]) }
                }

                // Each page receives only its own slice of the lists, plus the shared view model
                // and navigation callback.
                MastercardPageItem(
                    viewModel = viewModel,
                    cardIconUrl = iconUrlFirst,
                    cardOrderInfo = cardOrderInfoItem,
                    advantages = advantagesItem,
                    docsList = docsListItem,
                    navigateDispatcher = navigateDispatcher,
                    onclickListener = onClick
                )
            }
        }
        // The dot count follows pagerState.pageCount with 4.dp between dots. Unselected dots are
        // drawn as grey outlines and the selected one is filled with the primary colour. The worm
        // type stretches the selected dot between positions while swiping, and the top padding of
        // 256.dp places the row lower down the screen.
        DotsIndicator(
            pagerState.pageCount,
            Modifier.padding(top = 256.dp, bottom = 12.dp),
            4.dp,
            WormIndicatorType(
                DotGraphic(
                    size = 6.dp,
                    color = Color.Transparent,
                    borderWidth = 3.dp,
                    borderColor = Color(208, 215, 222)
                ),
                DotGraphic(
                    size = 6.dp,
                    color = AlifTheme.colors.primary500
                ),
            ),
            pagerState
        )
    }
}


/**
 * Renders a single page with its own Scaffold: the card image sits in a flexible top bar, the
 * order button is fixed in the bottom bar, and the advantages and documents fill the body.
 */
@Composable
fun MastercardPageItem(
    viewModel: CardOrderViewModel,
    cardIconUrl: String,
    cardOrderInfo: CardOrderInfo,
    advantages: List<Advantage>,
    docsList: List<Pair<String, String>>,
    navigateDispatcher: (CardOrderIntent) -> Unit,
    onclickListener: () -> Unit = { },
) {
    // The pinned scroll behavior is handed to FlexibleTopBar to control how the card image bar
    // reacts to scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val context = LocalContext.current
    // Every page collects the same price state from the shared view model, so the order buttons on
    // all pages become enabled or disabled together.
    val priceUiState by viewModel.priceState.collectAsState()
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = AlifTheme.colors.background,
        topBar = {
            FlexibleTopBar(
                scrollBehavior = scrollBehavior,
                content = {
                    Column {
                        // The surface-coloured box spans the full width and anchors the card image
                        // to its bottom edge.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .background(AlifTheme.colors.surface400),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            CardTypeVertical(
                                url = cardIconUrl
                            )
                        }
                    }
                }
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // The button is enabled only when the price data is present and non-empty; null
                // data or an empty collection disables ordering.
                DefaultButton(
                    text = stringResource(id = R.string.salom_order_now),
                    enabled = priceUiState.data?.isNotEmpty() == true,
                    onClick = { onclickListener() }
                )
            }
        }
    ) { it ->
        Column(
            modifier = Modifier
                .padding(it)
                .padding(top = 20.dp)
        ) {
            // docListClick receives a document's type label and its URL, and picks how to open it
            // from the label.
            AdvantagesListComponent(
                cardOrderInfo = cardOrderInfo,
                advantages = advantages,
                docsList = docsList,
                docListClick = { typeDoc, docUrl ->
                    if (typeDoc == context.getString(R.string.visa_onboarding_docs_limitsDocument) ||
                        typeDoc == context.getString(R.string.visa_onboarding_docs_tariffDocument)
                    ) {
                        // The limits and tariff documents are recognised by comparing typeDoc with
                        // localized strings, so the match depends on the document labels using the
                        // same strings in the current locale. Those two documents open in an
                        // outside app through ACTION_VIEW.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(docUrl))
                        ContextCompat.startActivity(context, intent, null)
                    } else {
                        // Every other document opens in the app. The bundle carries the generic
                        // documents title under "title" and the link under "url".
                        val bundle = bundleOf(
                            "title" to context.getString(R.string.documents),
                            "url" to docUrl
                        )
                        // Navigation is left to the caller through navigateDispatcher; this
                        // composable only emits the intent.
                        navigateDispatcher(CardOrderIntent.NavigateWebKitFragment(bundle))
                    }
                }
            )
        }
    }
}
