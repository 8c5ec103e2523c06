/*
 * Shows a loading indicator, then a benefits page, or an error message, depending on the view
 * model's UI state. Conditions are grouped by their position field: the first "header" entry fills
 * a pinned card in a collapsing toolbar, and the first "middle" entry and the "default" entries go
 * to a lazy body. The default entries are split into the first four and the rest. A bottom button
 * starts the order navigation, and SalomBenefitsItem draws one condition as an icon beside a title
 * and description.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.skydoves.landscapist.glide.GlideImage
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import tj.alif.mobi.core.model.salom.OpenSalomConditionsPayload
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.viewmodels.SalomBenefitsViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SalomBenefitsScreen(viewModel: SalomBenefitsViewModel, navController: NavController) {
    val uriHandler = LocalUriHandler.current
    // collectAsState subscribes to the state flow, so every new uiState emission recomposes this
    // screen with the latest value.
    val uiState = viewModel.uiState.collectAsState().value
    val collapsingToolbarState = rememberCollapsingToolbarScaffoldState()
    val context = LocalContext.current

    // Loading takes priority over data and error. If loading has finished, either list is empty
    // and error is null or empty, the screen draws nothing.
    if (uiState.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            AlifBasicProgressBar(Modifier)
        }
    } else if (uiState.salomConditions.isEmpty().not() && uiState.salomDocs.isEmpty().not()) {
        val salomDocs = uiState.salomDocs

        val salomConditionList = uiState.salomConditions
        // This is null when no condition has position "header", and that null is passed on to
        // BenefitsHeader.
        val headerTitleList =
            salomConditionList.filter { it.position == "header" }
                .firstOrNull()
        // Only the first "middle" condition is used, and any further ones are ignored. The result
        // is null if none exists.
        val infoData = salomConditionList.filter { it.position == "middle" }
            .firstOrNull()
        // The filter keeps the original order, which decides which entries land in the first four.
        val conditionList =
            salomConditionList.filter { it.position == "default" }

        // Split the default conditions into the first four and the remainder
        val firstFourConditionItems = try {
            // Takes up to the first four default conditions. With 1 to 3 of them, all are kept.
            // With 6, it holds indices 0 to 3.
            conditionList.take(4)
        } catch (e: Exception) {
            emptyList()
        }
        // The tail starts after the first four default conditions. With 6 it holds indices 4 and
        // 5, and with exactly 4 it is empty. With fewer than 4, subList(4, size) throws because
        // the start index exceeds the end, and the catch turns that into an empty list.
        val infoDataList = try {
            conditionList.subList(4, conditionList.size)
        } catch (e: Exception) {
            emptyList()
        }

        // With ExitUntilCollapsed, scrolling the body up collapses the toolbar first. The toolbar
        // expands again only once the body is scrolled back to its top.
        CollapsingToolbarScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.backgroundHome),
            state = collapsingToolbarState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(190.dp)
                        .pin()
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pin(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The 50dp top padding keeps the title above the header card, which begins
                        // 105dp from the top of the toolbar.
                        Row(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 50.dp, end = 16.dp, bottom = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.home_salom),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.display3
                            )
                        }
                    }
                }


                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 105.dp, end = 16.dp, bottom = 16.dp)
                        .pin(),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    // headerTitleList may be null here when no header condition was found.
                    BenefitsHeader(headerTitleList)
                }
            },
            body = {

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = AlifTheme.colors.background,
                            shape = RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 16dp padding insets the whole lazy content from the rounded background
                    // edges.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Providing null for the overscroll configuration turns off the overscroll
                        // effect for the content inside.
                        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                            // first takes the first four default conditions, second the remaining
                            // ones and third the middle entry. The column scope is passed so the
                            // content can use ColumnScope modifiers.
                            SalomBenefitsLazyContent(
                                first = firstFourConditionItems,
                                second = infoDataList,
                                uriHandler = uriHandler,
                                third = infoData,
                                columnScope = this,
                                items = salomDocs,
                                context = context
                            )
                        }
                    }
                }
                DefaultButton(
                    text = stringResource(id = R.string.salom_order_free_btn),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
                    onClick = SalomBenefitsOrderNavigation(navController)

                )


            }
        )
    } else if (!uiState.error.isNullOrEmpty()) {
        // This is reached only when loading has finished, the data is incomplete and the error
        // text is non-empty.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = uiState.error,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
        }
    }


}


/**
 * Draws one condition row. Title and description are forced non-null with !!, so a condition
 * missing either one throws a NullPointerException during composition.
 */
@Composable
fun SalomBenefitsItem(item: OpenSalomConditionsPayload) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Glide loads the icon from item.icon and shows the loading drawable until it arrives. The
        // padding sits inside the 32dp square, so the image area is 22dp by 22dp (32 minus 10 on
        // the top and end sides).
        GlideImage(
            imageModel = item.icon,
            contentScale = ContentScale.Crop,
            placeHolder = painterResource(R.drawable.loading_img_24),
            modifier = Modifier
                .width(32.dp)
                .height(32.dp)
                .padding(top = 10.dp, end = 10.dp)
        )

        // fillMaxWidth lets long titles and descriptions wrap within the space left after the
        // icon.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title!!,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1
            )

            // The Spacer has no size of its own, so its 5dp top padding is the whole gap between
            // title and description.
            Spacer(modifier = Modifier.padding(top = 5.dp))
            Text(
                text = item.description!!,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2,
            )
        }
    }
}
