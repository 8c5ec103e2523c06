/*
 * Renders a screen that lists transfer categories and routes the user onward from them. The
 * destination composable collects the view model's state and passes it, with the intent dispatcher
 * and the navigator, to the content composable. The content shows a collapsing toolbar and then a
 * lazy list: six shimmer rows while loading, otherwise groups of categories, each with an optional
 * header. Tapping a category either reopens this same screen with that category's children as a
 * JSON route argument, or navigates to a fixed route picked by the category's type string. When
 * the state type is "requisites", a requisite history entry is shown below the list.
 */
package tj.alif.mobi.transfercategory.presentation.screens

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tj.alif.mobi.core.args.transfer.TransferCategoryArgsModel
import tj.alif.mobi.core.args.transfer.TransferWalletArg
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.requisite.common.RequisiteArg
import tj.alif.mobi.core.ui.components.app_bar.CollapsingToolBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfercategory.R
import tj.alif.mobi.transfercategory.presentation.components.CategoryItem
import tj.alif.mobi.transfercategory.presentation.components.RequisiteHistoryItem
import tj.alif.mobi.transfercategory.presentation.components.TransferCategoryShimmer
import tj.alif.mobi.transfercategory.presentation.viewmodels.transfercategory.TransferCategoryIntent
import tj.alif.mobi.transfercategory.presentation.viewmodels.transfercategory.TransferCategoryUIState
import tj.alif.mobi.transfercategory.presentation.viewmodels.transfercategory.TransferCategoryViewModel

/**
 * The view model comes from Hilt by default, and its UI state is collected as a Compose State, so
 * the content recomposes on every new state it emits.
 */
@Destination
@Composable
fun TransferCategoryScreen(
    args: String,
    model: TransferCategoryViewModel = hiltViewModel(),
    navController: DestinationsNavigator
) {
    TransferCategoryScreenContent(
        uiState = model.uiState.collectAsState(),
        eventDispatcher = model::onEventDispatcher,
        navController = navController,
    )
}

/**
 * Reads every value through uiState.value, so any state change recomposes the whole screen. The
 * toolbar, list and history entry all navigate through the same navigator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferCategoryScreenContent(
    uiState: State<TransferCategoryUIState>, eventDispatcher: (TransferCategoryIntent) -> Unit,
    navController: DestinationsNavigator
) {


    // An empty title from state falls back to the generic transfers string, so the top-level
    // screen still has a heading.
    val title = if (uiState.value.title.isEmpty())
        stringResource(R.string.home_transfers) else uiState.value.title


    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // Becomes true once the toolbar is more than half collapsed, for example at a fraction of 0.6.
    // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
    // frame.
    val checkLogic by remember { derivedStateOf { scrollBehavior.state.collapsedFraction > 0.5 } }


    // Start with the toolbar collapsed when child categories are shown
    LaunchedEffect(uiState.value.hasChild) {
        // The effect is keyed on hasChild, so it runs again only when that flag changes. Child
        // screens are opened with hasChild set to true.
        if (uiState.value.hasChild) {
            scrollBehavior.state.heightOffset = -242.0f
        }
    }

    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Top-level screens get the PAYMENT action type and child category screens get
        // ADD_FAVORITE.
        CollapsingToolBar(
            checkLogic, title,
            scrollBehavior = scrollBehavior,
            type = if (!uiState.value.hasChild)
                ProviderActionType.PAYMENT else ProviderActionType.ADD_FAVORITE,
            navigator = navController
        )


        // weight(1f) gives the list the height left in the column, so the requisite history entry
        // below it stays visible instead of being pushed off screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(AlifTheme.colors.background)
        ) {
            // Six fixed placeholder rows stand in for the categories until loading ends.
            if (uiState.value.loading) {
                items(6) {
                    TransferCategoryShimmer()
                }
            } else {
                // Each group adds an optional header item, then one item per body, then a 16dp
                // spacer. A null group still adds the spacer.
                uiState.value.transferCategoryList.forEach { transferCategory ->
                    if (!transferCategory?.header?.title.isNullOrEmpty()) {
                        item {
                            Text(
                                text = transferCategory?.header?.title.orEmpty(),
                                modifier = Modifier
                                    .padding(
                                        horizontal = 16.dp,
                                        vertical = 12.dp
                                    ),
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.subtitle2
                            )
                        }
                    }


                    transferCategory?.bodies?.let { bodies ->
                        items(bodies) { category ->

                            CategoryItem(
                                title = category.title,
                                description = category.description,
                                img = uiState.value.uiBaseUrl.plus(category.img)
                            ) {
                                // A category with a non-empty child list drills down into another
                                // instance of this screen instead of opening a transfer flow.
                                if (!category.child.isNullOrEmpty()) {

                                    // Serializes the children with hasChild set to true. The
                                    // opened screen then starts with its toolbar collapsed and
                                    // shows the ADD_FAVORITE toolbar type. A new Moshi instance is
                                    // built on each tap.
                                    val transferCategoryArgsModel =
                                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                            .adapter(TransferCategoryArgsModel::class.java)
                                            .toJson(
                                                TransferCategoryArgsModel(
                                                    title = category.title,
                                                    categories = category.child!!,
                                                    hasChild = true,
                                                    type = category.type
                                                )
                                            )

                                    // The JSON is URI-encoded, so characters such as slashes,
                                    // braces and quotes do not break the route's path segment.
                                    val route = "transfer_category_screen/${Uri.encode(transferCategoryArgsModel)}"
                                    navController.navigate(route)
                                } else {
                                    // Types are matched as plain strings against the enum's type
                                    // values. A type that matches no branch makes the tap do
                                    // nothing.
                                    when (category.type) {
                                        TransferCategory.REMITTANCE_FROM_RU_TO_UZ.type -> {
                                            navController.navigate("remittance")
                                        }

                                        TransferCategory.TRANSFER_TO_ATTO.type -> {
                                            navController.navigate("atto_transfer_screen")
                                        }

                                        TransferCategory.TOWALLET.type -> {

                                            // The query string is filled from a default
                                            // TransferWalletArg, so the wallet screen opens with
                                            // no prefilled account or amount beyond those
                                            // defaults.
                                            val args = TransferWalletArg()

                                            val desRoute =
                                                "transfer_to_wallet_screen?account=${args.account}&amount=${args.amount}&navigate=${args.navigate}"
                                            navController.navigate(desRoute)
                                        }

                                        TransferCategory.TRANSFERTOTCB.type -> {
                                            navController.navigate("transfer")
                                        }

                                        TransferCategory.PAY_TO_SETTLEMENT.type -> {
                                            // The JSON of a default RequisiteArg is placed
                                            // directly in the route path to start the settlement
                                            // requisite flow.
                                            val args =
                                                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                                    .adapter(RequisiteArg::class.java)
                                                    .toJson(RequisiteArg())

                                            navController.navigate("requisite_account_first_screen/$args")
                                        }

                                        TransferCategory.PAY_TO_STATE_BUDGET.type -> {
                                            // Same default RequisiteArg serialization as the
                                            // settlement branch, but it routes to the budget
                                            // requisite screen.
                                            val args =
                                                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                                    .adapter(RequisiteArg::class.java)
                                                    .toJson(RequisiteArg())

                                            navController.navigate("requisite_budget_screen/$args")
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // This spacer is emitted after every group, including the last one, which
                    // leaves bottom padding at the end of the list.
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }

        // The check is an exact string comparison on the state's type. The history entry sits
        // outside the LazyColumn, so it stays fixed below the scrolling list.
        if (uiState.value.type == "requisites") {

            RequisiteHistoryItem { navController.navigate("requisite_history_screen") }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
