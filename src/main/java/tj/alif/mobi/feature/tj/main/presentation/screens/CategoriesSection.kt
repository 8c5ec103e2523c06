/*
 * Shows the main screen's categories row, built from a CategoriesState in Compose State. Taps are
 * sent as MainIntent values through the given dispatcher. Once both lists have content, up to two
 * transfers come first, then up to three provider categories, then a fixed "all services" item.
 * Until then, seven shimmer placeholders fill the row.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.categories.PopularCategoryMainItem
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.CategoriesShimmer
import tj.alif.mobi.feature.tj.main.R
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.CategoriesState

@Composable
fun CategoriesSection(
    categoriesState: State<CategoriesState>,
    navigationDispatcher: (MainIntent) -> Unit
) {
    // A null providerList becomes empty, which sends the section to the shimmer branch. Only the
    // first three entries are kept.
    val categories = categoriesState.value.providerList.orEmpty().take(3)

    // A null transfers list is treated the same way, and it is capped at two entries.
    val transfers = categoriesState.value.transfers.orEmpty().take(2)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(
            text = stringResource(R.string.provider_title)
        )

        // Both lists must be non-empty. If either one is empty, the shimmer row shows even when
        // the other list already has data.
        if (transfers.isNotEmpty() && categories.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 12.dp),
                content = {
                    items(transfers) {
                        // Every item gets a 4dp spacer on each side, so neighbouring items sit 8dp
                        // apart.
                        Spacer(Modifier.size(4.dp))
                        PopularCategoryMainItem(
                            title = it.fullTitle,
                            imgUrl = it.homeImg,
                            onClick = { navigationDispatcher(MainIntent.TransfersItemClicked(it)) })
                        Spacer(Modifier.size(4.dp))
                    }
                    items(categories) {
                        Spacer(Modifier.size(4.dp))
                        // An entry that is not a CategoriesPayload still emits its two spacers,
                        // leaving an 8dp gap. A null title or img becomes the text "null" through
                        // toString().
                        if (it is CategoriesPayload) {
                            PopularCategoryMainItem(
                                title = it.title.toString(),
                                imgUrl = it.img.toString(),
                                onClick = {
                                    navigationDispatcher(
                                        MainIntent.CategoriesItemClicked(
                                            it.id,
                                            it.title
                                        )
                                    )
                                })
                        }
                        Spacer(Modifier.size(4.dp))
                    }
                    item {
                        Spacer(Modifier.size(4.dp))
                        // This trailing item always appears in the loaded row. It uses a drawable
                        // icon instead of an image URL.
                        PopularCategoryMainItem(
                            title = stringResource(R.string.home_all_service),
                            iconId = R.drawable.ic_three_dot_primary,
                            onClick = { navigationDispatcher(MainIntent.OpenAllCategories) })
                        Spacer(Modifier.size(4.dp))
                    }
                }
            )
        } else {
            // Seven placeholders are shown, with 16dp padding instead of the loaded row's 12dp.
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), content = {
                items(7) { CategoriesShimmer() }
            })
        }
    }

}
