/*
 * Shows a bottom sheet for arranging widgets: an active list that can be reordered by dragging and
 * trimmed, and a list of available widgets that can be added. WidgetsBottomSheet collects the view
 * model's UI state with lifecycle awareness and passes it, with the view model's dispatcher, to
 * WidgetContent. WidgetContent does not edit the widget lists itself. Each swap, drag end, removal
 * or addition goes out as a WidgetIntent, and the updated lists come back through the state. A
 * local list of tapped widgets hides removed rows with an animation until the state catches up.
 */
package tj.alif.mobi.home.presentation.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.Job
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.ui.common.dragGestureHandler
import tj.alif.mobi.core.ui.common.rememberDragDropListState
import tj.alif.mobi.core.ui.components.mainscreen.settingcomponent.WidgetItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.R
import tj.alif.mobi.home.presentation.dialogs.findTitle
import tj.alif.mobi.home.presentation.viewmodel.WidgetViewModel
import tj.alif.mobi.home.presentation.viewmodel.impl.WidgetViewModelImpl
import tj.alif.mobi.home.presentation.viewmodel.intent.WidgetIntent
import tj.alif.mobi.home.presentation.viewmodel.state.WidgetUiState

@Composable
fun WidgetContent(
    uiState: State<WidgetUiState>,
    eventDispatcher: (WidgetIntent) -> Unit
) {
    // Widgets tapped for removal from the active list. Their rows stay composed but are hidden
    // through AnimatedVisibility, so the shrink animation can play. The list is remembered across
    // recompositions and is cleared only when an available widget is tapped.
    val deleteItem = remember { mutableStateListOf<MainScreenItem>() }
    val widgetList = uiState.value

    val scope = rememberCoroutineScope()
    // Nullable Job holder handed to dragGestureHandler together with scope. It is remembered, so
    // the same holder survives recomposition.
    val overscrollJob = remember { mutableStateOf<Job?>(null) }

    // Each position change during a drag is forwarded unchanged as a SwapItemWidget intent. The
    // active list order in the state therefore changes while the user is still dragging.
    val dragDropListState = rememberDragDropListState(
        onItemMove = { from, to ->
            eventDispatcher(
                WidgetIntent.SwapItemWidget(
                    fromItem = from,
                    toItem = to
                )
            )
        }
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                min = (LocalConfiguration.current.screenHeightDp * 0.75).dp,
                max = (LocalConfiguration.current.screenHeightDp * 0.9).dp
            )
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(color = AlifTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(12.dp))
        // A small rounded bar, 36 by 5dp, drawn at the top of the sheet.
        Divider(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .clip(RoundedCornerShape(20.dp))
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(id = R.string.main_screen_widgets),
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )
        Spacer(modifier = Modifier.size(20.dp))
        Text(
            text = stringResource(R.string.nasia_active).uppercase(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.caps,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.size(8.dp))
        // Drag handling uses the same lazyListState as dragDropListState. When a drag finishes, an
        // OnDragEnd intent is dispatched.
        LazyColumn(
            modifier = Modifier.dragGestureHandler(
                vertical = true,
                scope,
                dragDropListState,
                overscrollJob = overscrollJob
            ) { eventDispatcher(WidgetIntent.OnDragEnd) },
            verticalArrangement = Arrangement.spacedBy(4.dp),
            state = dragDropListState.lazyListState
        ) {
            itemsIndexed(widgetList.activeWidgets) { index, widget ->

                // Only the item being dragged is shifted by its displacement
                val modifier = if (dragDropListState.currentIndexOfDraggedListItem == index) {
                    // A zero displacement and a non-dragged row both give null, which the
                    // graphicsLayer turns into a translationY of 0. For example, if the row at
                    // index 2 is being dragged with displacement 40f, only that row is drawn 40px
                    // lower.
                    if (dragDropListState.elementDisplacement == 0f) {
                        null
                    } else
                        dragDropListState.elementDisplacement
                } else
                    null

                // A row hides once its widget is in deleteItem. The exit shrinks it horizontally
                // over 1000ms.
                AnimatedVisibility(
                    visible = !deleteItem.contains(widget),
                    enter = expandHorizontally(),
                    exit = shrinkHorizontally(animationSpec = tween(1000))
                ) {
                    WidgetItem(
                        modifier = Modifier.graphicsLayer { translationY = modifier ?: 0f },
                        title = stringResource(id = findTitle(widget.type ?: "")),
                        icon = R.drawable.ic_minus,
                        colorIcon = AlifTheme.colors.error,
                        canMove = true,
                    ) {
                        // The widget is marked locally before the intent is dispatched, so its
                        // exit animation starts even before the updated state arrives.
                        deleteItem.add(widget)
                        eventDispatcher(WidgetIntent.ChangeWidget(widget))
                    }
                }
            }
        }
        Spacer(modifier = Modifier.size(32.dp))
        Text(
            text = stringResource(R.string.main_screen_widgets_available).uppercase(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.caps,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.size(8.dp))
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Each available widget is keyed by its type's string form, so a null type gives the
            // key "null".
            widgetList.existWidgets.forEach { widget ->
                item(widget.type.toString()) {
                    WidgetItem(
                        icon = R.drawable.ic_plus,
                        title = stringResource(id = findTitle(widget.type ?: "")),
                        colorIcon = AlifTheme.colors.primary500,
                        canMove = false
                    ) {
                        // Clearing the pending removals makes any widget that returns to the
                        // active list visible again. Without this, a widget that was removed and
                        // then re-added would stay hidden.
                        deleteItem.clear()
                        eventDispatcher(WidgetIntent.ChangeWidget(widget))
                    }
                }
            }
        }
        Spacer(modifier = Modifier.size(24.dp))
    }
}

@Composable
fun WidgetsBottomSheet(
    navigator: ResultBackNavigator<Boolean>,
    viewModel: WidgetViewModel = hiltViewModel<WidgetViewModelImpl>()
) {
    // The view model's uiState is collected only while the lifecycle is active.
    val viewState = viewModel.uiState.collectAsStateWithLifecycle()

    WidgetContent(viewState, viewModel::eventDispatcher)

}
