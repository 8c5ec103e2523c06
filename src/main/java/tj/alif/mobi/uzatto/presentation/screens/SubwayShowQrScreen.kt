/*
 * Shows a subway QR pass: the route entry collects the view model's UI state and network status as
 * lifecycle-aware State objects and passes them, with the navigators, to a content composable. The
 * content turns the state's qr payload into a bitmap inside a side effect and keeps it in
 * remembered state. It draws the bitmap below a colored subway icon and the station name, followed
 * by a timer section and a return button. Leaving the screen depends on connectivity: when the
 * status is not Connected, both the map dialog's result and the return button open the offline
 * route instead.
 */
package tj.alif.mobi.uzatto.presentation.screens

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.networking.NetworkStatus
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.common.qr_generator.CodeGenerator
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.buttons.CompactOutlineFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.R as UzattoR
import tj.alif.mobi.uzatto.presentation.components.SubwayTimerSection
import tj.alif.mobi.uzatto.presentation.destinations.AttoSubwayDialogDestination
import tj.alif.mobi.uzatto.presentation.destinations.SubwayMapScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.impl.ShowQrViewModelImpl
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.AttoShowQrIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.AttoShowQrUIState

/**
 * Navigation entry point whose viewModel defaults to the Hilt-scoped instance; one result
 * parameter receives the map dialog's String result, and the other sends a Boolean back to whoever
 * opened this screen.
 */
@Destination
@Composable
fun SubwayShowQrScreen(
    viewModel: ShowQrViewModelImpl = hiltViewModel(),
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultRecipient<AttoSubwayDialogDestination, String>,
    resultNavigator: ResultBackNavigator<Boolean>,
) {
    // Collection pauses while the lifecycle is below STARTED, so the State keeps its last value
    // while the screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val networkState = viewModel.networkState.collectAsStateWithLifecycle()
    // The State holders are passed rather than their values, so reads happen inside the content
    // and recomposition is scoped to the places that read them.
    ShowSubwayQrContent(uiState, viewModel::onEventDispatcher, navigator, resultBackNavigator, resultNavigator, networkState)
}

@Composable
fun ShowSubwayQrContent(
    uiState: State<AttoShowQrUIState>,
    eventDispatcher: (AttoShowQrIntent) -> Unit,
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultRecipient<AttoSubwayDialogDestination, String>,
    resultNavigator: ResultBackNavigator<Boolean>,
    networkStatus: State<NetworkStatus>
) {
    // Survives recomposition and stays null until the effect below produces a bitmap, so the QR
    // area is empty until then.
    val qrCodeImage: MutableState<Bitmap?> = remember {
        mutableStateOf(null)
    }
    // Regenerate the QR bitmap once a QR payload becomes available
    LaunchedEffect(
        uiState.value.qr.isNotNullOrEmpty()
    ) {
        // The effect key is a Boolean, so it restarts only when the payload switches between empty
        // and non-empty; one non-empty qr string replacing another does not rerun it.
        if (uiState.value.qr.isNotNullOrEmpty()) {
            val codeGenerator = CodeGenerator()
            // Requests a 250 by 250 bitmap, the same number used for the Image size below, which
            // scales it to that dp size on screen.
            val qrCodeBitmap =
                codeGenerator.generateQRCode(uiState.value.qr, 250, 250)
            qrCodeImage.value = qrCodeBitmap
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The map icon opens the subway dialog whose result is handled just below; the back action
        // navigates forward to the map screen rather than popping this one.
        ProfileAppBarView(
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            title = stringResource(UzattoR.string.atto_payForTheSubway),
            hasEditableIcon = true,
            hasNavigation = true,
            editIcon = R.drawable.ic_map,
            colorFilter = AlifTheme.colors.basic500,
            hasCancelText = false,
            onEditClick = {navigator.navigate(AttoSubwayDialogDestination())},
            onBackClick = {navigator.navigate(SubwayMapScreenDestination)}
        )


        // A confirmed dialog result leaves the screen, or opens the offline screen when disconnected
        resultBackNavigator.onNavResult { result ->
            when (result) {
                is NavResult.Canceled -> Unit
                is NavResult.Value -> {
                    try {
                        // Only the arrival of a value matters, and its String content is not read.
                        // Any status other than Connected opens the offline route by name;
                        // otherwise true is sent back and this screen closes. A Canceled result
                        // does nothing.
                        if (networkStatus.value != NetworkStatus.Connected) {
                            navigator.navigate("offline_mode_screen")
                        }else{
                            resultNavigator.navigateBack(result = true)
                        }
                    }catch (ex:Exception){
                        ex.stackTrace
                    }

                }
            }

        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.background)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Spacer(modifier = Modifier.height(24.dp))


            // The circle takes its fill from the state's color; padding applied after size insets
            // the content inside the 40dp circle, leaving room for the 24dp icon.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(uiState.value.color)
                    .size(40.dp)
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_subway),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = AlifTheme.colors.former
                )
            }

            Spacer(modifier = Modifier.height(12.dp))


            // The station name comes straight from the state and is centered across the full
            // width.
            Text(
                text = uiState.value.station,
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.display3
            )

            Spacer(modifier = Modifier.height(32.dp))

            // A fixed 250dp-high box reserves space for the QR so the layout below does not shift
            // when the bitmap arrives.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp)
                    .padding(start = 39.dp, end = 39.dp),
                contentAlignment = Alignment.Center
            ) {
                // Converts the Android bitmap for Compose; while the value is null, nothing is
                // drawn inside the box.
                qrCodeImage.value?.asImageBitmap()?.let {
                    Image(
                        bitmap = it,
                        contentDescription = "qrCode",
                        modifier = Modifier.size(250.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))


            // Receives the same State holder, so the timer recomposes whenever the UI state
            // changes.
            SubwayTimerSection(uiState)

            // weight(1f) takes the column's remaining height, and bottom alignment pins the button
            // above the final 16dp spacer.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.BottomCenter
            ) {
                CompactOutlineFillWidthBtn(
                    text = stringResource(UzattoR.string.return_to_main),
                    shape = RoundedCornerShape(16.dp),
                    onClick = {
                        try {
                            // Uses the same connectivity rule as the dialog result: when offline,
                            // the user goes to the offline route instead of home.
                            if (networkStatus.value != NetworkStatus.Connected) {
                                navigator.navigate("offline_mode_screen")
                            } else {
                                // Pops back to home_screen and keeps that entry on the stack
                                // because inclusive is false; saveState false discards the state
                                // of the screens that are popped.
                                navigator.popBackStack(
                                    route = "home_screen",
                                    inclusive = false,
                                    saveState = false
                                )
                            }
                        }catch (ex:Exception){
                            ex.stackTrace
                        }
                    },
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

        }
    }

}
