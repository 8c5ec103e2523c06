/*
 * Renders a sheet for editing home-screen widgets. The top list holds active widgets, which can be
 * dragged to reorder or tapped to remove. The bottom list holds available widgets, which can be
 * tapped to add. Every change goes out as a HomeIntent through eventDispatcher, and both lists are
 * read from HomeUIState, so the rows only change once the state holder emits new activeWidgets and
 * existWidgets. A local set of removed items lets a row animate out before the state drops it.
 * findTitle turns a widget's type string into the title resource used by both lists.
 */
package tj.alif.mobi.home.presentation.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlinx.coroutines.Job
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.ui.common.dragGestureHandler
import tj.alif.mobi.core.ui.common.rememberDragDropListState
import tj.alif.mobi.core.ui.components.mainscreen.settingcomponent.WidgetItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.R
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState

@Composable
fun WidgetsContent(
    uiState: State<HomeUIState>,
    eventDispatcher: (HomeIntent) -> Unit,
    onItemClick: () -> Unit = {},
) {
    // Holds the items whose minus button was tapped. remember keeps them across recompositions, so
    // AnimatedVisibility hides them even while activeWidgets still contains them. The set is
    // cleared only when an available widget is added.
    val deletedActiveItems = remember { mutableStateListOf<MainScreenItem>() }
    val localUiState = uiState.value
    val coroutineScope = rememberCoroutineScope()
    // Passed to dragGestureHandler as a mutable holder, so the Job stored in it survives
    // recomposition.
    val overscrollJob = remember { mutableStateOf<Job?>(null) }
    // onItemMove reports list indices, and each call dispatches one swap, so the order of
    // activeWidgets must stay in step with the indices the drag state tracks.
    val dragDropListState = rememberDragDropListState(
        onItemMove = { fromIndex, toIndex ->
            eventDispatcher(HomeIntent.SwapItemWidget(fromIndex, toIndex))
        },
    )
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    // The sheet's height is held between 75% and 90% of the screen height. For example,
    // screenHeightDp 800 gives a minimum of 600 dp and a maximum of 720 dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                min = (screenHeight * 0.75).dp,
                max = (screenHeight * 0.9).dp
            )
            .clip(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AlifTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(12.dp))
        // A short rounded bar drawn at the top of the sheet as a visual handle.
        Divider(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .clip(shape = RoundedCornerShape(20.dp)),
        )
        Spacer(Modifier.size(8.dp))
        Text(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.main_screen_widgets),
            style = AlifTheme.typography.title1,
            color = AlifTheme.colors.basic500,
        )
        Spacer(Modifier.size(20.dp))
        // Uppercasing with Locale.ROOT keeps the caps header the same under every device locale,
        // so no locale-specific case rules apply.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.nasia_active).uppercase(Locale.ROOT),
            style = AlifTheme.typography.caps,
            color = AlifTheme.colors.basic300,
        )
        Spacer(Modifier.size(8.dp))
        // Only this list gets the drag handler and the drag state's lazyListState, so only active
        // widgets can be reordered.
        LazyColumn(
            modifier = Modifier
                .dragGestureHandler(
                    dragDropListState = dragDropListState,
                    vertical = true,
                    scope = coroutineScope,
                    onDragEnd = {
                        eventDispatcher(HomeIntent.OnDragEnd)
                    },
                    overscrollJob = overscrollJob
                ),
            state = dragDropListState.lazyListState,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // These items have no key, so rows are matched by position, which is the same index
            // the drag state compares against.
            itemsIndexed(localUiState.activeWidgets) { index, item ->
                val offsetOrNull =
                    if (index == dragDropListState.currentIndexOfDraggedListItem) {
                        // Only the dragged row is shifted. A zero displacement becomes null, and
                        // both null and zero leave the row at its layout position.
                        dragDropListState.elementDisplacement.takeIf { it != 0f }
                    } else {
                        null
                    }
                // A removed row shrinks out over 1000 ms, while adding a row uses the default
                // expand animation.
                AnimatedVisibility(
                    !deletedActiveItems.contains(item),
                    enter = expandHorizontally(),
                    exit = shrinkHorizontally(
                        animationSpec = tween(1000)
                    ),
                ) {
                    WidgetItem(
                        modifier = Modifier.graphicsLayer {
                            translationY = offsetOrNull ?: 0f
                        },
                        title = stringResource(findTitle(item.type ?: "")),
                        icon = R.drawable.ic_minus,
                        colorIcon = AlifTheme.colors.error,
                        canMove = true,
                    ) {
                        // The item is marked before dispatching, so its shrink animation starts at
                        // once rather than waiting for the state update.
                        deletedActiveItems.add(item)
                        eventDispatcher(HomeIntent.ChangeWidget(item))
                    }
                }
            }
        }
        Spacer(Modifier.size(32.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.main_screen_widgets_available).uppercase(Locale.ROOT),
            style = AlifTheme.typography.caps,
            color = AlifTheme.colors.basic300,
        )
        Spacer(Modifier.size(8.dp))
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Each row is keyed by type.toString(), so every type in existWidgets must be
            // distinct, since LazyColumn requires unique keys. A null type becomes the key "null".
            localUiState.existWidgets.forEach { widgetItem ->
                item(key = widgetItem.type.toString()) {
                    WidgetItem(
                        title = stringResource(findTitle(widgetItem.type ?: "")),
                        icon = R.drawable.ic_plus,
                        colorIcon = AlifTheme.colors.primary500,
                        canMove = false,
                    ) {
                        // Clearing the set means a widget that was removed earlier and is now
                        // added back is no longer hidden in the active list.
                        deletedActiveItems.clear()
                        eventDispatcher(HomeIntent.ChangeWidget(widgetItem))
                    }
                }
            }
        }
        Spacer(Modifier.size(24.dp))
    }
}

/**
 * Any type not listed here falls back to cards_title, the same title that "cards" gets.
 */
fun findTitle(type: String): Int {
    return when (type) {
        "myHome" -> R.string.my_home
        "alifShop" -> R.string.main_screen_services
        "alifShopOffers" -> R.string.nasia_alifshop_offers
        "cards" -> R.string.cards_title
        "payForPhone" -> R.string.main_screen_pay_for_mobile
        "namazTime" -> R.string.main_screen_prayer
        "stories" -> R.string.main_screen_offers_and_life_hacks
        "favorites" -> R.string.saved_payments
        else -> R.string.cards_title
    }
}
