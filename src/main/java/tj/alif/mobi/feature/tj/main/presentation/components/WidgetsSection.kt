/*
 * Builds the main screen's widget settings: a button that opens a modal bottom sheet listing the
 * active widgets, which can be dragged to reorder or removed, and the available widgets, which can
 * be added. WidgetsSection keeps a flag that, when true, composes WidgetModal, which hosts
 * WidgetsContent inside a ModalBottomSheet. The content only reads activeWidgets and existWidgets
 * from MainUiState and reports every change through eventDispatcher: SwapItemWidget on a drag
 * reorder, ChangeWidget on a minus or plus tap, and UploadWidgets when the sheet is dismissed.
 * findTitle turns each widget's type string into the row's title resource.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.ui.common.dragGestureHandler
import tj.alif.mobi.core.ui.common.rememberDragDropListState
import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.components.mainscreen.settingcomponent.WidgetItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.R
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.MainUiState

/**
 * Both lists are drawn straight from the state, so a reorder, removal or addition appears only
 * after the dispatched intent produces a new MainUiState.
 */
@Composable
fun WidgetsContent(
    uiState: State<MainUiState>,
    eventDispatcher: (MainIntent) -> Unit,
    dismiss: () -> Unit = {}
) {

    // Holds active items tapped for removal, so their rows can animate out before the state drops
    // them. It is remembered across recompositions, and membership is checked with contains, so it
    // relies on MainScreenItem's equals.
    var deletedActiveItems = remember { mutableStateListOf<MainScreenItem>() }

    val state = uiState.value

    val scope = rememberCoroutineScope()
    // A remembered Job holder that starts as null and is handed, together with scope, to
    // dragGestureHandler.
    val overscrollJob = remember { mutableStateOf<Job?>(null) }
    // The from and to positions come from the drag state and are forwarded unchanged as a
    // SwapItemWidget intent.
    val dragDropListState = rememberDragDropListState(onItemMove = { from, to ->
        eventDispatcher(MainIntent.SwapItemWidget(from, to))
    })

    // Bounds the sheet height by screen size, for example 800 dp gives a minimum of 600 dp and a
    // maximum of 720 dp.
    val maxScreenHeightDp = LocalConfiguration.current.screenHeightDp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                min = (maxScreenHeightDp * 0.75).dp,
                max = (maxScreenHeightDp * 0.9).dp
            )
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AlifTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(12.dp))
        // A 36 by 5 dp grab bar drawn in the content, since WidgetModal passes dragHandle as null.
        Divider(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .clip(RoundedCornerShape(20.dp))
        )

        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.main_screen_widgets),
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth(),
            style = AlifTheme.typography.title1,
            color = AlifTheme.colors.basic500
        )
        Spacer(modifier = Modifier.size(20.dp))
        Text(
            text = stringResource(R.string.nasia_active).uppercase(),
            style = AlifTheme.typography.caps,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic300
        )
        Spacer(modifier = Modifier.size(8.dp))

        // Uses the drag state's lazyListState, so the gesture handler and the list share the same
        // scroll and item positions; the drag end callback does nothing.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            state = dragDropListState.lazyListState,
            modifier = Modifier.dragGestureHandler(
                vertical = true,
                scope = scope,
                dragDropListState = dragDropListState,
                overscrollJob = overscrollJob,
                onDragEnd = { }
            ),
        ) {
            // Items have no keys, and the index is what gets matched against the dragged item's
            // index.
            itemsIndexed(state.activeWidgets) { index, item ->

                // Only the item being dragged is shifted by the drag offset
                val dragging = index == dragDropListState.currentIndexOfDraggedListItem &&
                        dragDropListState.elementDisplacement != 0f
                // Non-dragged rows get null, which the graphicsLayer below turns into 0, so they
                // stay in place.
                val currentElementDisplacement = if (dragging) {
                    dragDropListState.elementDisplacement
                } else {
                    null
                }

                // A removed row shrinks over 1000 ms while ChangeWidget is processed;
                // expandHorizontally runs if the row becomes visible again.
                AnimatedVisibility(
                    visible = !deletedActiveItems.contains(item),
                    enter = expandHorizontally(),
                    exit = shrinkHorizontally(animationSpec = tween(1000))
                ) {

                    WidgetItem(
                        modifier = Modifier.graphicsLayer {
                            // Moves only the drawn row by the drag offset, without changing the
                            // layout positions of other rows.
                            translationY = currentElementDisplacement ?: 0f
                        },
                        title = stringResource(id = findTitle(item.type ?: "")),
                        icon = R.drawable.ic_minus,
                        colorIcon = AlifTheme.colors.error,
                        canMove = true,
                        onClick = {
                            deletedActiveItems.add(item)
                            eventDispatcher(MainIntent.ChangeWidget(item))
                        }
                    )

                }
            }
        }

        Spacer(modifier = Modifier.size(32.dp))

        Text(
            text = stringResource(R.string.main_screen_widgets_available).uppercase(),
            style = AlifTheme.typography.caps,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic300
        )
        Spacer(modifier = Modifier.size(8.dp))

        // This list has no drag state or gesture handler, so the available widgets cannot be
        // reordered.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            state.existWidgets.forEach {
                // Keys come from type.toString(), so a null type gives the key "null", and each
                // type may appear at most once in existWidgets, since LazyColumn requires unique
                // keys.
                item(key = it.type.toString()) {
                    // Adding a widget clears the removal list, so an item removed earlier shows
                    // again if it comes back into activeWidgets.
                    WidgetItem(
                        title = stringResource(id = findTitle(it.type ?: "")),
                        icon = R.drawable.ic_plus,
                        colorIcon = AlifTheme.colors.primary500,
                        canMove = false,
                        onClick = {
                            deletedActiveItems.clear()
                            eventDispatcher(MainIntent.ChangeWidget(it))
                        }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.size(24.dp))
    }
}

/**
 * Shows the settings button and composes the sheet only while the local flag is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WidgetsSection(
    uiState: State<MainUiState>,
    eventDispatcher: (MainIntent) -> Unit
) {
    Column {
        Spacer(modifier = Modifier.size(28.dp))

        // Declared inside the Column, so the flag is remembered for this composable and resets if
        // it leaves composition.
        var showSheet by remember { mutableStateOf(false) }

        if (showSheet) {
            // Passing true skips the partially expanded state, so the sheet opens fully. The state
            // is created only while the flag is set, so each opening starts with a new one.
            val widgetsSheetState = rememberModalBottomSheetState(true)
            // Closing the sheet clears the flag first and then dispatches UploadWidgets, after all
            // edits made in the sheet.
            WidgetModal(
                uiState,
                eventDispatcher,
                widgetsSheetState,
                onDismiss = {
                    showSheet = false
                    eventDispatcher(MainIntent.UploadWidgets)
                }
            )
        }
        // A tap only sets the flag, and the sheet appears on the next recomposition.
        ConfirmButtonModalCard(
            modifier = Modifier
                .wrapContentWidth()
                .height(48.dp),
            text = stringResource(R.string.main_screen_widget_settings),
            icon = R.drawable.ic_tune_alt,
            backgroundColor = AlifTheme.colors.surface500,
            textColor = AlifTheme.colors.primary500,
            iconTintColor = AlifTheme.colors.primary500,
            shape = CircleShape,
            clickHandler = { showSheet = true }
        )
        Spacer(modifier = Modifier.size(32.dp))
    }
}

/**
 * Wraps WidgetsContent in a ModalBottomSheet that has no own drag handle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WidgetModal(
    uiState: State<MainUiState>,
    eventDispatcher: (MainIntent) -> Unit,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    val scope = rememberCoroutineScope()

    // The transparent container lets WidgetsContent's own rounded background show. The insets
    // leave 0 on the left, top and right, with the system navigation bar height from Utils at the
    // bottom.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = {
            WindowInsets(
                0,
                0,
                0,
                Utils.findSystemNavigationBarHeight(LocalContext.current)
            )
        },
    ) {
        WidgetsContent(
            uiState,
            eventDispatcher,
            dismiss = {
                scope.launch {
                    // expand is a suspend call, so it is launched in the scope remembered by this
                    // composable.
                    sheetState.expand()
                }
            }
        )
    }
}

/**
 * Unknown types, and the empty string that callers pass for a null type, fall back to cards_title.
 * For example, "payments" gives provider_title and "" gives cards_title.
 */
fun findTitle(type: String): Int {
    return when (type) {
        "stories" -> R.string.stories_title
        "bannersBlockTj" -> R.string.main_screen_services
        "payments" -> R.string.provider_title
        "currencyRates" -> R.string.rates_home_title
        "cards" -> R.string.cards_title
        "cashbacks" -> R.string.menu_cashbacks
        else -> R.string.cards_title
    }
}
