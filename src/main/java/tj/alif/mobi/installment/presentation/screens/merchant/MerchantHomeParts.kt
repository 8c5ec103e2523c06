/*
 * Builds the merchants screen's top bar and its scrolling body. The top bar switches between a
 * back-arrow title and a search field according to searchWidgetState. The body shows region and
 * category filters, then a fixed-column grid of the pager's items. It reports filter taps through
 * action. Each grid cell is drawn by the function MerchantGridItemContent returns. That function
 * gets State holders refreshed on every recomposition, so cells read the current category, region
 * and query.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.R
import tj.alif.mobi.components.ShowLoading
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.data.paging.PagerState
import tj.alif.mobi.installment.presentation.screens.InstallmentEmptyScreen
import tj.alif.mobi.installment.presentation.viewmodels.MerchantViewModel
import tj.alif.mobi.installment.presentation.viewmodels.uistates.SearchWidgetState

/** The merchants' top bar: back and the chosen category, or the search field while search is open. */
@Composable
internal fun TopBarComponent(
    navController: NavController,
    selectedRegion: Region,
    selectedCategory: MerchantCategory,
    searchWidgetState: SearchWidgetState,
    searchText: String,
    onSearch: (String) -> Unit
) {
    // Only OPENED shows the search field; every other state shows the title bar.
    if (searchWidgetState == SearchWidgetState.OPENED) {
        // The field is controlled. onSearch receives each edit, and the text changes on screen
        // only when the caller passes the new value back as searchText.
        TextField(value = searchText, onValueChange = onSearch, modifier = Modifier.fillMaxWidth(), singleLine = true)
    } else {
        // The title joins the category name and the region body with a middle dot, and the back
        // arrow calls navigateUp.
        TopAppBar(
            title = { Text("${selectedCategory.name} · ${selectedRegion.body}", style = AlifTheme.typography.subtitle1) },
            navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) { Icon(Icons.Filled.ArrowBack, "Arrow Back") }
            },
            backgroundColor = AlifTheme.colors.surface500,
            elevation = 0.dp
        )
    }
}

/**
 * The region and category filters (a tap asks `action` to open the region sheet with true, the
 * category sheet with false) above the merchants found, loading the next page at the list's end.
 */
@Composable
internal fun MerchantLazyContent(
    navController: NavController,
    merchantViewModel: MerchantViewModel,
    query: String,
    selectedCategory: MerchantCategory,
    selectedRegion: Region,
    pagerState: PagerState,
    columnsCount: Int,
    @DrawableRes icons: Int,
    action: (Boolean) -> Unit
) {
    // The holder is remembered once and overwritten with the newest parameter on each
    // recomposition. This keeps the same State object while its value follows the caller.
    val categoryState = remember { mutableStateOf(selectedCategory) }.apply { value = selectedCategory }
    val regionState = remember { mutableStateOf(selectedRegion) }.apply { value = selectedRegion }
    val queryState = remember { mutableStateOf(query) }.apply { value = query }
    // The returned function is called once per grid cell, with the cell's scope and its index into
    // pagerState.items.
    val item = MerchantGridItemContent(pagerState, merchantViewModel, categoryState, regionState, queryState, navController)
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Tapping the region label calls action(true), which asks for the region sheet.
            Text(selectedRegion.body.orEmpty(), Modifier.clickable { action(true) }, color = AlifTheme.colors.primary500)
            // The category label and the icon next to it both call action(false), so either one
            // opens the category sheet.
            Text(selectedCategory.name.orEmpty(), Modifier.clickable { action(false) }, color = AlifTheme.colors.primary500)
            Icon(painterResource(icons), null, Modifier.clickable { action(false) }, tint = AlifTheme.colors.basic500)
        }
        // GridCells.Fixed needs a columnsCount above zero. The items fill the grid row by row in
        // that many columns.
        LazyVerticalGrid(columns = GridCells.Fixed(columnsCount), modifier = Modifier.fillMaxSize()) {
            // The empty notice shows only when the list is empty and the pager has reached its
            // end. While the first page is still loading, nothing is shown there.
            if (pagerState.items.isEmpty() && pagerState.endReached) {
                item { InstallmentEmptyScreen(stringResource(R.string.nasia_store_not_found)) }
            }
            items(count = pagerState.items.size) { index -> item(this, index) }
            // The loading indicator is added after the last item, and it takes a single cell
            // because no span is given.
            if (pagerState.isLoading) item { ShowLoading() }
        }
    }
}
