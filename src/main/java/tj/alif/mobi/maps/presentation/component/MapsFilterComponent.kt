/*
 * Builds the map screen's header: a search field above a horizontal row of filter chips, plus a
 * row item used when picking a terminal type. MapsFilterComponent reads and writes the filter list
 * held on MapViewModel. On each composition it merges the view model's pending filterWithContent
 * into that list and resets it, then draws MapSearchView and one MapFilterItem per list index.
 * Chip taps come back through selectedFilter, unSelectFilter or, for the terminals chip,
 * selectedOtherFilter. The first two rebuild the list, ask the view model to reload map data for
 * the chip's type through getMapsAndResetList, and call callbackSelected. The search field writes
 * the query into viewModel.search and calls getMapBySearch.
 */
package tj.alif.mobi.maps.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.abubakr.maps.R
import tj.alif.mobi.core.model.maps.MapFilterModel
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.maps.presentation.utils.MapsType
import tj.alif.mobi.maps.presentation.utils.basic400
import tj.alif.mobi.maps.presentation.viewModel.MapViewModel

/**
 * Hosts the search bar and the chip row, and owns the selection rules applied to
 * viewModel.listMapFilter. Callers receive focus changes of the search field through
 * searchFocusState, a notice after each chip selection or clear through callbackSelected, and the
 * terminals chip itself through selectedOtherFilter.
 */
@Composable
fun MapsFilterComponent(
    viewModel: MapViewModel,
    selectedOtherFilter: (MapFilterModel) -> Unit,
    searchFocusState: (Boolean) -> Unit = {},
    callbackSelected: () -> Unit = {},
) {

    // Apply the pending filter content to the matching filter, then reset it
    viewModel.listMapFilter = viewModel.listMapFilter.map { model ->
        if (model.type == viewModel.filterWithContent.type) {
            // Only isSelected and content are copied from the pending model, so the matched filter
            // keeps its own name, type and filterID.
            model.copy(
                isSelected = viewModel.filterWithContent.isSelected,
                content = viewModel.filterWithContent.content
            )
        } else {
            model
        }
    }

    // Resetting here means the pending values are applied once and are not merged again on the
    // next recomposition.
    viewModel.filterWithContent = MapFilterModel()

    Column(modifier = Modifier.fillMaxWidth()) {
        MapSearchView(
            viewModel = viewModel,
            searchFocusState = searchFocusState,
        )

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // Items are addressed by list position, so filterId is an index into listMapFilter,
            // not the model's filterID field.
            items(viewModel.listMapFilter.size) { filterId ->
                MapFilterItem(
                    mapFilterList = viewModel.listMapFilter,
                    filterId = filterId,
                    selectedFilter = { model ->
                        viewModel.listMapFilter = viewModel.listMapFilter.mapIndexed { i, m ->
                            if (filterId == i) {
                                // This runs inside mapIndexed but only for the tapped index, so
                                // callbackSelected fires once per selection.
                                callbackSelected()
                                m.type?.let { item ->
                                    if (item == MapsType.MERCHANTS.type) {
                                        // For merchants the chip's filterID is sent as the
                                        // category, and a null filterID falls back to 1.
                                        viewModel.getMapsAndResetList(
                                            services1 = item,
                                            categoriesIDFromFilter = m.filterID ?: 1
                                        )
                                    } else if (item == MapsType.CASHBACK.type) {
                                        // Находим элемент в viewModel.categoriesForCashBack
                                        val category =
                                            viewModel.categoriesForCashBack.entries.find {
                                                // Cashback categories are matched by the chip's
                                                // displayed name against the map's values, and the
                                                // matching key is what gets sent.
                                                m.name == it.value
                                            }
                                        // When no category name matches, no request is made, yet
                                        // the chip below is still marked selected.
                                        category?.let {
                                            viewModel.getMapsAndResetList(
                                                services1 = item,
                                                categories = category.key,
                                                withoutGlobal = true
                                            )
                                        }
                                    } else {
                                        viewModel.getMapsAndResetList(item)
                                        // Every chip type other than merchants and cashback resets
                                        // selectedTerminalItem to -1 when it is selected.
                                        viewModel.selectedTerminalItem.value = -1
                                    }
                                }

                                // Selection is exclusive: the tapped index becomes selected and
                                // every other chip is set to unselected.
                                m.copy(isSelected = true)
                            } else {
                                m.copy(isSelected = false)
                            }
                        }
                        if (model.type != null &&
                            model.type != MapsType.MERCHANTS.type &&
                            model.type != MapsType.CASHBACK.type
                        ) {
                            viewModel.listMapFilter =
                                viewModel.listMapFilter.map {
                                    it.copy(content = "")
                                }
                        }
                    },
                    selectedOtherFilter = selectedOtherFilter,
                    unSelectFilter = { m ->
                        viewModel.listMapFilter = viewModel.listMapFilter.mapIndexed { i, model ->
                            if (filterId == i) {
                                // Like selection, the callback fires once, for the cleared index
                                // only.
                                callbackSelected()
                                model.type?.let { item ->
                                    if (item == MapsType.MERCHANTS.type) {
                                        // Clearing merchants or cashback reloads that same type
                                        // without the category that was sent on selection.
                                        viewModel.getMapsAndResetList(item)
                                    } else if (item == MapsType.CASHBACK.type) {
                                        viewModel.getMapsAndResetList(services1 = item, withoutGlobal = true)
                                    } else {
                                        // Clearing any other type asks for ATMs, service points
                                        // and terminals together, as their type strings joined by
                                        // commas.
                                        viewModel.getMapsAndResetList("${MapsType.ATMS.type},${MapsType.SERVICE_POINTS.type},${MapsType.TERMINALS.type}")
                                        viewModel.selectedTerminalItem.value = -1
                                    }
                                }
                                // Only the cleared chip changes: it loses its selection and
                                // content, and the other chips keep their state.
                                model.copy(
                                    isSelected = false,
                                    content = ""
                                )
                            } else {
                                model
                            }
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun MapSearchView(
    viewModel: MapViewModel,
    searchFocusState: (Boolean) -> Unit = {}
) {
    // The selection handle and the highlight behind selected text share the primary500 colour.
    val selectionColors = TextSelectionColors(
        handleColor = AlifTheme.colors.primary500,
        backgroundColor = AlifTheme.colors.primary500,
    )

    val leadingIconView: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null
        )
    }

    // Clearing the field also runs the search again with the empty query. This button appears only
    // while the query is not blank.
    val trailingIconView: @Composable () -> Unit = {
        IconButton(
            onClick = {
                viewModel.search = ""
                viewModel.getMapBySearch()
            },
        ) {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null
            )
        }
    }

    CompositionLocalProvider(
        LocalTextSelectionColors provides selectionColors,
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = AlifTheme.colors.surface500
                ),
            contentAlignment = Alignment.TopStart,
        ) {

            // The query is held in viewModel.search rather than local state, so the clear button
            // and the filter code read the same value.
            TextField(
                value = viewModel.search,
                onValueChange = {
                    viewModel.search = it
                    if (it.length >= 3) {
                        // A request is sent only once the text reaches three characters. Shorter
                        // edits, including deleting back below three, only update the text. The
                        // Done key searches whatever length is typed.
                        viewModel.getMapBySearch()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(start = 16.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
                    .background(
                        color = Color(0xFF767680).copy(alpha = 0.16f),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .focusRequester(FocusRequester())
                    .onFocusChanged {
                        // The caller gets hasFocus, so focus inside the field's children also
                        // counts as focused.
                        searchFocusState(it.hasFocus)
                    },
                textStyle = AlifTheme.typography.body2,
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.search),
                        color = AlifTheme.colors.basic400,
                        style = AlifTheme.typography.body2,
                    )
                },
                leadingIcon = {
                    leadingIconView()
                },
                trailingIcon = {
                    if (viewModel.search.isNotBlank()) {
                        trailingIconView()
                    }
                },
                keyboardActions = KeyboardActions(onDone = { viewModel.getMapBySearch() }),
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    backgroundColor = Color.Transparent,
                    cursorColor = AlifTheme.colors.primary500,
                    textColor = AlifTheme.colors.basic500,
                ),
            )
        }
    }
}


/**
 * Draws one chip from the list at index filterId. Taps are routed to the callbacks, and the chip
 * never changes the list itself.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MapFilterItem(
    mapFilterList: List<MapFilterModel>,
    filterId: Int,
    selectedFilter: (MapFilterModel) -> Unit,
    selectedOtherFilter: (MapFilterModel) -> Unit,
    unSelectFilter: (MapFilterModel) -> Unit,
) {
    val shape = RoundedCornerShape(20.dp)

    // The terminals chip is sent to selectedOtherFilter and never reaches selectedFilter, so
    // tapping it does not run the selection logic in MapsFilterComponent.
    Card(
        onClick = {
            if (mapFilterList[filterId].type == MapsType.TERMINALS.type) {
                selectedOtherFilter(mapFilterList[filterId])
            } else {
                selectedFilter(mapFilterList[filterId])
            }
        },
        modifier = Modifier
            .padding(6.dp)
            .clip(shape),
        shape = shape,
        backgroundColor = AlifTheme.colors.background,
        elevation = 0.dp,
    ) {

        // Non-blank content overrides the name. For example, content "" or "  " shows the name,
        // while content "Bank" shows "Bank".
        val content =
            if (mapFilterList[filterId].content.isNotBlank()) mapFilterList[filterId].content
            else mapFilterList[filterId].name


        // A selected chip inverts its colours, with a basic500 background and surface500 text, and
        // gains a clear icon.
        if (mapFilterList[filterId].isSelected) {
            Row(
                modifier = Modifier
                    .background(AlifTheme.colors.basic500)
                    .padding(10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only this icon calls unSelectFilter. Tapping elsewhere on a selected chip runs
                // the card's onClick again.
                Image(
                    painter = painterResource(id = R.drawable.ic_clear_filter),
                    contentDescription = "clear",
                    modifier = Modifier.clickable {
                        unSelectFilter(mapFilterList[filterId])
                    }
                )
                Text(
                    text = content,
                    color = AlifTheme.colors.surface500,
                    style = AlifTheme.typography.body2
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .background(AlifTheme.colors.surface400)
                    .padding(10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = content,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )

                // The down arrow appears only on an unselected terminals chip, the one whose tap
                // goes to selectedOtherFilter.
                if (mapFilterList[filterId].type == MapsType.TERMINALS.type) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_map_arrow_down),
                        contentDescription = "arrow_down",
                    )
                }
            }
        }
    }
}

/**
 * One selectable row in a terminal-type list. It reports its own index on tap and leaves all
 * selection state to the caller through selected.
 */
@Composable
fun TerminalTypeItem(description: String, index: Int, selected: Boolean, onItemClick: (Int) -> Unit) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) AlifTheme.colors.primary400 else Color.Transparent)
            .clickable {
                // The index passed in is returned as it is, so it must match the position the
                // caller uses to decide selected.
                onItemClick.invoke(index)
            },
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = description,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3,
            )
            // The weighted spacer pushes the check icon to the row's end edge, away from the
            // description.
            Spacer(modifier = Modifier.weight(1f))
            if (selected) {
                Image(
                    painter = painterResource(id = R.drawable.ic_success_history_detail),
                    contentDescription = "",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp),
                )
            }
        }
    }
}
