/*
 * Shows a two-page horizontal pager with ScannerScreen on page 0 and MyQrScreen on page 1, and
 * overlays QrBottomSwitcher near the bottom edge. Each page maps its index to a CameraState. Once
 * the pager settles on that page, it sends the state to the view model as an UpdateCameraState
 * intent. The switcher takes its highlight from pagerState.currentPage, and its clicks move the
 * pager with scrollToPage inside a remembered coroutine scope. Results from the payment method
 * sheet, the MyId sheet and the error dialog are handed through to the page screens.
 */
package tj.alif.mobi.showqr.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.showqr.data.model.BmlIdentificationType
import tj.alif.mobi.showqr.presentation.components.QrBottomSwitcher
import tj.alif.mobi.showqr.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.showqr.presentation.destinations.MyIdBottomSheetDestination
import tj.alif.mobi.showqr.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.showqr.presentation.intent.ScannerIntent
import tj.alif.mobi.showqr.presentation.qr.ScannerScreen
import tj.alif.mobi.showqr.presentation.uiState.CameraState
import tj.alif.mobi.showqr.presentation.viewmodel.ScannerViewModel
import tj.alif.mobi.showqr.presentation.viewmodel.ScannerViewModelImpl

/**
 * dialogResultHandler goes to the scanner page, while resultRecipient and myIdResultHandler go to
 * the QR page unchanged; model defaults to a Hilt-provided ScannerViewModelImpl.
 */
@Destination
@Composable
fun ShowQrMainScreen(
    navigator: DestinationsNavigator,
    model: ScannerViewModel = hiltViewModel<ScannerViewModelImpl>(),
    resultRecipient : ResultRecipient<PaymentMethodBottomSheetDestination, CardData>,
    myIdResultHandler: ResultRecipient<MyIdBottomSheetDestination, BmlIdentificationType>,
    dialogResultHandler: ResultRecipient<ErrorDialogDestination, Boolean>,
) {
    // scrollToPage is a suspend function and the click callbacks are not coroutines, so they
    // launch here; the scope is tied to this composition, and leaving it cancels any pending
    // scroll.
    val coroutineScope = rememberCoroutineScope()
    val scannerPagerSelection = remember {
        mutableStateOf(true)
    }
    val myQrPagerSelection = remember {
        mutableStateOf(false)
    }

    // The page count is fixed at 2, so indices are only 0 and 1, and every else branch below means
    // page 1.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // Translucent grey background of the bottom switcher
    val switcherBackColor = remember {
        mutableStateOf(Color(0x29AAAAB1))
    }
    ConstraintLayout() {
        // The switcher is placed after the pager in the layout, so it draws on top of the pager's
        // content.
        val (pager, switcher) = createRefs()


        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .constrainAs(pager) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)

                }
        ) { page ->
            val state = when (page) {
                // Example: settling on page 0 sends LAUNCH, and settling on page 1 sends CLOSE for
                // the camera.
                0 -> {
                    CameraState.LAUNCH
                }

                else -> {
                    CameraState.CLOSE
                }
            }
            // This runs once the pager settles, and only the settled page dispatches its camera
            // state.
            LaunchedEffect(pagerState.settledPage) {
                // The pager can compose a neighbouring page too, and without this check both pages
                // would send their conflicting camera states on every settle.
                if (pagerState.settledPage == page) {
                    model.eventDispatcher(ScannerIntent.UpdateCameraState(state))
                }
            }

            when (page) {
                0 -> {
                    // These flags are written during composition and always set to opposite
                    // values; the switcher reads pagerState for its highlight.
                    scannerPagerSelection.value = true
                    myQrPagerSelection.value = false
                    ScannerScreen("", navigator,dialogResultRecipient= dialogResultHandler)
                }

                else -> {
                    scannerPagerSelection.value = false
                    myQrPagerSelection.value = true
                    MyQrScreen(navigator, resultRecipient = resultRecipient, showQrMyIdResultHandler = myIdResultHandler)
                }
            }
        }


        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .constrainAs(switcher) {
                    // The switcher spans the full width and sits 32dp above the bottom edge,
                    // floating over whichever page is shown.
                    bottom.linkTo(parent.bottom, margin = 32.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            QrBottomSwitcher(
                isScannerSelected = pagerState.currentPage == 0,
                isShowSelected = pagerState.currentPage == 1,
                backGroundColor = switcherBackColor.value,
                onScannerClick = {
                    coroutineScope.launch { pagerState.scrollToPage(0) }
                },
                onQrClick = {

                    coroutineScope.launch {
                        // This jumps without animation, and the pager settling on page 1 then
                        // fires the camera effect for that page.
                        pagerState.scrollToPage(1)
                    }
                }
            )

        }
    }
}
