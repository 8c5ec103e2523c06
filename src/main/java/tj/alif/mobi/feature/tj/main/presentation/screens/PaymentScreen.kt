/*
 * Builds the payments home screen as one vertically scrolling column with a title, two shortcut
 * tiles and then two sections that load independently. It collects two state flows from the
 * injected view model, one for transfer categories and one for payment categories. Each section
 * picks its content from its own loader state: five shimmer rows while loading, a titled card of
 * items once rendered, and nothing on error or any other state. Every tap becomes a PaymentIntent
 * passed to navigateDispatcher, so the screen does no navigation itself and keeps no state beyond
 * the scroll position.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.TransferCategoryShimmer
import tj.alif.mobi.core.ui.components.services.ListCategory
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.presentation.components.AutopaymentActionItem
import tj.alif.mobi.feature.tj.main.presentation.components.FavoriteActionItem
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.PaymentScreenViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.PaymentIntent
import tj.alif.mobi.feature.tj.transfer_category.presentation.TransferCategoryItem

/**
 * The model defaults to the Hilt-provided view model for the nearest ViewModelStoreOwner, so
 * callers usually pass only navigateDispatcher. A caller can also supply its own model.
 */
@Composable
fun PaymentScreen(
    model: PaymentScreenViewModel = hiltViewModel(),
    navigateDispatcher: (PaymentIntent) -> Unit
) {

    // Each flow is collected separately for as long as the composable is in composition, so one
    // section can still show shimmers while the other has already rendered its list.
    val transferCategoryState by model.transferCategories.collectAsState()
    val categoriesState by model.categories.collectAsState()

    Surface {
        // The whole column scrolls as one and both lists are built with plain loops rather than
        // lazily, so every row is composed at once, however long the lists are.
        Column(
            modifier = Modifier
                .background(AlifTheme.colors.backgroundHome)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(70.dp))

            // Two different R classes are in use, the imported core resources and this feature
            // module's own, so the string references are fully qualified to make clear which one
            // is meant.
            Text(
                text = stringResource(tj.alif.mobi.core.resources.R.string.payments),
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 0.dp
                    ),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.display3,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The trailing lambda is the tile's click handler. It only emits the intent and
                // leaves the navigation itself to the caller.
                FavoriteActionItem(
                    title = stringResource(tj.alif.mobi.feature.tj.main.R.string.favorite),
                ) {
                    navigateDispatcher(PaymentIntent.NavigateToFavorites)
                }

                Spacer(modifier = Modifier.width(8.dp))

                AutopaymentActionItem(
                    title = stringResource(tj.alif.mobi.feature.tj.main.R.string.autopayments_title),
                ) {
                    navigateDispatcher(PaymentIntent.NavigateToAutoPayments)
                }
            }

            // The transfer section reads listState, while the categories section below reads a
            // field named loader.
            when (transferCategoryState.listState) {
                LoaderState.LOADING -> {
                    // Placeholder rows while loading
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The placeholder always shows exactly five rows, whatever length the
                        // loaded list turns out to have.
                        for (i in 0 until 5) {
                            TransferCategoryShimmer()
                        }
                    }
                }

                LoaderState.RENDER -> {

                    val list = transferCategoryState.list
                    // A null list counts as zero items. The card is still drawn, holding only its
                    // two 16dp spacers, so an empty list gives a 32dp empty card under the title.
                    val size = list?.size ?: 0

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(tj.alif.mobi.core.resources.R.string.transfer_category),
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 12.dp
                            ),
                        color = AlifTheme.colors.paymentTitle,
                        style = AlifTheme.typography.subtitle2,
                    )

                    Card(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 16.dp)
                            .background(AlifTheme.colors.surface500, RoundedCornerShape(16.dp)),
                        colors = CardDefaults.cardColors(containerColor = AlifTheme.colors.surface500)
                    ) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {

                            Spacer(modifier = Modifier.height(16.dp))

                            // The list is read again on each index instead of using the local
                            // list. Null entries are skipped, so a list of three with a null in
                            // the middle draws two rows.
                            for (i in 0 until size) {
                                val model = transferCategoryState.list?.get(i)
                                if (model != null) {
                                    // This local model shadows the view model parameter inside the
                                    // loop. Each click lambda captures its own item, so every row
                                    // dispatches NavigateToTransfer with the item it shows.
                                    TransferCategoryItem(model) {
                                        navigateDispatcher(
                                            PaymentIntent.NavigateToTransfer(
                                                model
                                            )
                                        )
                                    }
                                }
                            }

                            Spacer(modifier = Modifier.height(16.dp))

                        }

                    }

                }

                // Neither ERROR nor any other state draws anything here, so the categories section
                // follows straight after the shortcut tiles.
                LoaderState.ERROR -> {}

                else -> {}
            }

            when (categoriesState.loader) {

                LoaderState.LOADING -> {
                    // Placeholder rows while loading
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        for (i in 0 until 5) {
                            TransferCategoryShimmer()
                        }
                    }
                }

                LoaderState.RENDER -> {

                    Spacer(modifier = Modifier.height(16.dp))

                    // The outer categories object is read without a null check, while the inner
                    // list may be null and then counts as zero items.
                    val categories = categoriesState.categories.categories
                    val size = (categories ?: emptyList()).size

                    Text(
                        text = stringResource(R.string.welcome_page_1_tj),
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 12.dp
                            ),
                        color = AlifTheme.colors.paymentTitle,
                        style = AlifTheme.typography.subtitle2,
                    )

                    // The container color and the rounded background are both surface500, so the
                    // card shows as one 16dp-rounded block of that color.
                    Card(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 16.dp)
                            .background(AlifTheme.colors.surface500, RoundedCornerShape(16.dp)),
                        colors = CardDefaults.cardColors(containerColor = AlifTheme.colors.surface500)
                    ) {

                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {

                            Spacer(modifier = Modifier.height(16.dp))

                            for (i in 0 until size) {
                                // As above, each index reads the list again and skips null
                                // entries. Each row's lambda captures its own payload for
                                // NavigateToProvider.
                                val payload = categoriesState.categories.categories?.get(i)
                                if (payload != null) {
                                    ListCategory(
                                        payload
                                    ) {
                                        navigateDispatcher(
                                            PaymentIntent.NavigateToProvider(payload)
                                        )
                                    }
                                }
                            }

                            Spacer(modifier = Modifier.height(16.dp))

                        }

                    }

                }

                // If this section fails or is in any other state, the screen ends with the tiles,
                // any transfer section and the bottom spacer.
                LoaderState.ERROR -> {}

                else -> {}
            }

            // This spacer is drawn in every state, so the least the screen ever shows is the
            // title, the two tiles and the fixed spacing.
            Spacer(modifier = Modifier.height(40.dp))

        }
    }

}
