/*
 * Renders one page of a two-page card pager. Page 0 shows Alif cards together with a Visa order,
 * and page 1 shows other cards. On each page the code chooses between a loading spinner, an empty
 * placeholder, or a draggable list, based on the state values passed in. Row moves from the
 * drag-drop state go to viewModel.onMove with the page index, and releasing a drag dispatches
 * CardAllIntent.OnDragEnd to the view model. Content is a PagerScope extension, so it must be
 * called from within a pager page.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import kotlinx.coroutines.Job
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import tj.alif.mobi.core.ui.common.dragGestureHandler
import tj.alif.mobi.core.ui.common.rememberDragDropListState
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.components.CardListEmptyComponent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardAllViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.BalanceCardUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardAllUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardOrderedUiState

/**
 * Every value is a read-only constructor property, so the pages show new state only when the
 * caller builds this class again with new values.
 */
internal class CardAllPagerContent(
    private val viewModel: CardAllViewModel,
    private val uiState: CardAllUiState,
    private val uiStateCardOrdered: CardOrderedUiState,
    private val scope: CoroutineScope,
    private val balanceCardUiState: BalanceCardUiState,
    private val isShowCardsBalance: Boolean,
    private val cardBaseUrlImg: String,
    private val dirty: Int,
    private val navigationDispatcher: (CardAllIntent) -> Unit
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun PagerScope.Content(page: Int) {

        // Page indices other than 0 and 1 match no branch and emit nothing.
        when (page) {

            0 -> {
                // Holds the job handed to dragGestureHandler as overscrollJob. The remember call
                // keeps the same MutableState across recompositions, and page 1 keeps its own
                // separate one.
                val draggedItemPage0: MutableState<Job?> = remember { mutableStateOf(null) }

                // The list does not reorder itself. Each move reports its from and to positions to
                // the view model as a page 0 move, and the new order comes back through uiState.
                val dragDropState = rememberDragDropListState(onItemMove = { from, to -> viewModel.onMove(0, from, to) })

                when {
                    // Loading is checked first, so the spinner replaces the list even when uiState
                    // already holds card lists.
                    uiState.loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = AlifTheme.colors.primary500)
                        }
                    }

                    // Empty only when there are no Alif cards and no Visa order at all
                    uiState.listAlifCardPayload.isNullOrEmpty() &&
                            uiStateCardOrdered.listVisaOrder == null -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CardListEmptyComponent(
                                emptyTitleText = stringResource(id = R.string.cards_no_data_title),
                            )
                        }
                    }

                    else -> {
                        // Reached whenever either source has data. For example, with no Alif cards
                        // but a non-null listVisaOrder, this list is shown, and CardAllListContent
                        // receives a null or empty Alif list. The column uses
                        // dragDropState.lazyListState, so the drag handler and the list read the
                        // same scroll and item positions.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .animateContentSize()
                                .dragGestureHandler(vertical = true, scope = scope, dragDropListState = dragDropState, overscrollJob = draggedItemPage0,
                                    onDragEnd = { viewModel.onEventDispatcher(CardAllIntent.OnDragEnd) }),
                            state = dragDropState.lazyListState,
                            reverseLayout = false,
                        ) {
                            // Builds CardAllListContent from the current snapshots and invokes it
                            // with this LazyColumn's scope, so its items are added to this column.
                            CardAllListContent(uiState, uiStateCardOrdered, dragDropState, balanceCardUiState, isShowCardsBalance,
                                cardBaseUrlImg, navigationDispatcher).invoke(this)
                        }
                    }
                }
            }

            1 -> {

                // Page 1 needs its own slot, so a drag job from page 0 is never read or replaced
                // here.
                val draggedItemPage1: MutableState<Job?> = remember { mutableStateOf(null) }

                // Moves on this page are sent as page 1 moves, so the view model can reorder the
                // other-cards list independently of the Alif cards.
                val dragDropState = rememberDragDropListState(onItemMove = { from, to -> viewModel.onMove(1, from, to) })

                when {

                    // The same loading flag controls both pages, so while it is true, page 1 also
                    // shows a spinner whatever its list holds.
                    uiState.loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = AlifTheme.colors.primary500)
                        }
                    }

                    // Page 1 ignores Visa orders. A null or empty listOtherCardPayload shows the
                    // attach-card placeholder, which has both a title and a description, unlike
                    // page 0's title-only placeholder.
                    uiState.listOtherCardPayload.isNullOrEmpty() -> if(uiState.listOtherCardPayload.isNullOrEmpty()) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CardListEmptyComponent(
                                emptyTitleText = stringResource(id = R.string.cards_attach_no_card),
                                emptyDescriptionText = stringResource(id = R.string.cards_no_data_description)
                            )
                        }
                    }

                    else -> {
                        // Drag end sends the same OnDragEnd intent as page 0, with no page index.
                        // Only the earlier onMove calls tell the view model which list changed.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .animateContentSize()
                                .dragGestureHandler(vertical = true, scope = scope, dragDropListState = dragDropState, overscrollJob = draggedItemPage1,
                                    onDragEnd = { viewModel.onEventDispatcher(CardAllIntent.OnDragEnd) }),
                            state = dragDropState.lazyListState,
                        ) {
                            // The dirty value is passed only to the page 1 builder; page 0's
                            // CardAllListContent is built without it.
                            CardAllOtherCardsItems(uiState, dragDropState, balanceCardUiState, isShowCardsBalance, cardBaseUrlImg,
                                dirty, navigationDispatcher).invoke(this)
                        }
                    }
                }
            }
        }
    }
}
