/*
 * A navigation route whose content shows a test contacts screen. It reads the view model's UI
 * state and search text, hides the host activity's bottom bar, and draws a scaffold with a title
 * bar under a modal bottom sheet. Tapping the contact action in the pay item opens that sheet
 * through a coroutine. The sheet and the item both send their events back through the view model's
 * onEventDispatcher, and viewModel() supplies that view model through Hilt.
 */
package tj.alif.mobi.profile.testContact

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.utils.Utils

object TestScreenContacts : NavRoute<TestViewModelContacts> {
    /**
     * The returned string is this destination's route key, so other code that navigates here must
     * use the same text.
     */
    override fun getRoute(): String = "TestScreenContacts"

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content(viewModel: TestViewModelContacts) {
        // collectAsState returns a State, so reading .value here makes Content recompose whenever
        // uiState emits.
        val screenState = viewModel.uiState.collectAsState().value
        // The cast throws ClassCastException if this screen is hosted by any activity other than
        // HomeActivity.
        val context = LocalContext.current as HomeActivity

        // Both calls sit directly in the composable body, so they run again on each recomposition
        // of Content.
        Utils.setBottomBarState(context, false)
        context.statusBarVisibility(true, true)

        // The sheet starts hidden, and skipHalfExpanded makes show() go straight to the fully
        // expanded state.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        // This scope is tied to the composition and is needed because sheetState.show() is a
        // suspend function.
        val scope: CoroutineScope = rememberCoroutineScope()
        // The delegate makes each read of searchText subscribe to searchTextState, so typing
        // recomposes the sheet.
        val searchText by viewModel.searchTextState.collectAsState()

        AlifTheme {
            Surface(color = AlifTheme.colors.background) {
                // The scaffold passed as content is the screen drawn beneath the sheet.
                TestAddContactBottomSheet(
                    modalBottomSheetState = sheetState,
                    uiState = screenState,
                    searchText = searchText,
                    eventDispatcher = {
                        viewModel.onEventDispatcher(it)
                    },
                    content = {
                        Scaffold(
                            modifier = Modifier.fillMaxSize().padding(top = 25.dp),
                            topBar = {
                                TopAppBar(
                                    backgroundColor = Color.White,
                                    elevation = 0.dp,
                                    title = {
                                        Text(
                                            text = "Tests",
                                            fontWeight = FontWeight.Medium,
                                            fontSize = 18.sp,
                                            color = Color.Blue,
                                            textAlign = TextAlign.Center,
                                            modifier = Modifier.fillMaxWidth()
                                        )
                                    }, navigationIcon = {}, modifier = Modifier.height(56.dp)
                                )
                            }
                        ) {
                            // padding(it) applies the scaffold's inner padding so the item is not
                            // hidden under the 56.dp top bar.
                            Box(
                                modifier = Modifier
                                    .padding(it)
                                    .padding(horizontal = 16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                PayMobileItem(
                                    uiState = screenState,
                                    eventDispatcher = { viewModel.onEventDispatcher(it) },
                                    onClickContact = {
                                        scope.launch {
                                            // show() suspends until the expand animation ends,
                                            // which is why the click handler launches it in scope.
                                            sheetState.show()
                                        }
                                    },
                                    onClickPay = {

                                    }
                                )
                            }
                        }
                    }
                )

            }
        }
    }

    /**
     * hiltViewModel takes the instance from the current ViewModelStoreOwner, so recompositions
     * reuse the same view model.
     */
    @Composable
    override fun viewModel() = hiltViewModel<TestViewModelContacts>()

}
