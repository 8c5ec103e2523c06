/*
 * Shows the status of a Salom card order from the UiState that StatusViewModel emits: a loading
 * view, an error view, or a card image above a rounded panel. The panel lists past statuses, the
 * current status and an action that depends on the status, and for some statuses a help entry that
 * opens support chat. SalomOrderStatusScreen collects the state and owns a remembered flag.
 * Content lays out the panel from that state and two callbacks, and HistoryItem draws one
 * past-status row. A button click sets the flag, and the recomposition that follows clears it and
 * calls navigateDocType.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.components.HelpComponent
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.viewmodels.StatusViewModel

/**
 * Declared on ColumnScope so the panel below can use weight(1f) to take all the height left under
 * the fixed header (84 dp spacer, 168 dp image, 20 dp spacer).
 */
@Composable
private fun ColumnScope.Content(
    state: StatusViewModel.UiState,
    navigationDispatcher: (SalomNavigationIntent) -> Unit,
    onBtnClicked: () -> Unit
) {
    Spacer(modifier = Modifier.height(84.dp))
    Image(
        painter = painterResource(R.drawable.red_salom_card),
        contentDescription = "",
        modifier = Modifier.size(280.dp, 168.dp)
    )
    Spacer(modifier = Modifier.height(20.dp))

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(weight = 1f)
            .background(
                color = AlifTheme.colors.background,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // The list gets weight(1f) inside the panel so it scrolls within the space that remains,
        // while the help block after it stays visible at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
                .padding(horizontal = 16.dp)
        ) {
            // Each history string becomes one gray-check row with a connector bar, in the order
            // the list holds them.
            items(state.statusHistory) { title ->
                HistoryItem(title)
            }

            item {
                // Only the exact value "alert" picks the red info icon and the error color for the
                // description; any other value gets the check icon and the basic300 color. The
                // tint is Color.Unspecified in both cases, so Icon applies no color filter and the
                // drawable keeps its own colors.
                val (currentIconId, currentIconColor, currentTextColor) =
                    if (state.currentStatusIcon == "alert") {
                        Triple(R.drawable.ic_info_circle_red, Color.Unspecified, AlifTheme.colors.error)
                    } else {
                        Triple(R.drawable.ic_check_circle, Color.Unspecified, AlifTheme.colors.basic300)
                    }
                
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(currentIconId),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = currentIconColor
                    )

                    Column(
                        modifier = Modifier.padding(start = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = state.currentStatusTitle,
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle1
                        )
                        Text(
                            text = state.currentStatusDescription,
                            color = currentTextColor,
                            style = AlifTheme.typography.body2
                        )
                    }
                }
            }

            item {
                // APPROVED shows a centered ready message. CORRECT_DOCUMENTS and
                // AWAITING_FOR_DOCUMENTS show the same send-documents button, wired to
                // onBtnClicked. Every other status leaves this item empty.
                if (state.currentStatus == StatusViewModel.Status.APPROVED) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.salom_order_status_redy_text),
                            modifier = Modifier.padding(vertical = 20.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body1,
                            textAlign = TextAlign.Center
                        )
                    }
                } else if (state.currentStatus == StatusViewModel.Status.CORRECT_DOCUMENTS) {
                    Spacer(Modifier.height(50.dp))
                    DefaultButton(
                        text = stringResource(R.string.visa_application_detailed_sendDocuments),
                        onClick = onBtnClicked
                    )
                } else if (state.currentStatus == StatusViewModel.Status.AWAITING_FOR_DOCUMENTS) {
                    Spacer(Modifier.height(50.dp))
                    DefaultButton(
                        text = stringResource(R.string.visa_application_detailed_sendDocuments),
                        onClick = onBtnClicked
                    )
                }
            }

            // Trailing space so the last list item is not flush against the panel edge or the help
            // block.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // Sits outside the LazyColumn so it stays fixed under the scrolling list. It appears only
        // for NEW or REJECTED, and a tap dispatches OpenSupportOnlineChat through the caller's
        // navigation handler.
        if (state.currentStatus == StatusViewModel.Status.NEW || state.currentStatus == StatusViewModel.Status.REJECTED) {
            Box(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
                HelpComponent {
                    navigationDispatcher(SalomNavigationIntent.OpenSupportOnlineChat)
                }
            }
            Spacer(Modifier.height(30.dp))
        }
    }
}

/**
 * One past-status row, a gray check icon and the title, followed by a short vertical bar that
 * links it to the next row.
 */
@Composable
private fun HistoryItem(title: String) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_circle_gray),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
            Text(
                text = title,
                modifier = Modifier.padding(start = 8.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1
            )
        }

        // The modifiers turn the Divider into a vertical connector. The 11 dp width minus 9 dp
        // start padding leaves a bar 2 dp wide, and the 30 dp height minus 4 dp top and bottom
        // leaves 22 dp drawn. The bar spans 9–11 dp, so its center at 10 dp lines up with the
        // center of the 20 dp icon above. Padding comes before background so the fill covers only
        // that inner bar.
        Divider(
            modifier = Modifier
                .height(30.dp)
                .width(11.dp)
                .padding(start = 9.dp, top = 4.dp, bottom = 4.dp)
                .background(
                    AlifTheme.colors.surface300,
                    RoundedCornerShape(2.dp)
                ),
            color = AlifTheme.colors.surface300
        )
    }
}

/**
 * Entry point of the screen. The caller supplies the view model, the handler that opens the
 * document-type step, and the general navigation handler.
 */
@Composable
fun SalomOrderStatusScreen(
    navigateDocType: () -> Unit,
    viewModel: StatusViewModel,
    navigationDispatcher: (SalomNavigationIntent) -> Unit
) {

    // Collecting the StateFlow as Compose state recomposes the screen on every new UiState.
    val state by viewModel.uiState.collectAsState()
    // The button callback only sets this flag, and navigation happens on the recomposition the
    // flag change triggers.
    var onNavigate by remember { mutableStateOf(false) }
    if (onNavigate) {
        // Cleared before navigateDocType runs so a later recomposition does not navigate a second
        // time.
        onNavigate = false
        navigateDocType()
    }

    // Loading takes priority: an error is shown only once isLoading is false, and the content only
    // when there is also no error.
    if (state.isLoading) {
        ShowLoading()
    } else {
        if (state.error != null) {
            ShowError(state.error!!)
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AlifTheme.colors.surface400),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The trailing lambda is Content's onBtnClicked; it sets the flag that the check
                // above turns into a navigateDocType call.
                Content(state, navigationDispatcher) { onNavigate = true }
            }
        }
    }
}
