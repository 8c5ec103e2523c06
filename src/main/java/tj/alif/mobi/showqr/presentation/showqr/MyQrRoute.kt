/*
 * Renders a screen that shows a QR code and a barcode for a selected card, and lets the user pick
 * another card from a bottom sheet. MainScreen reads the view model's state flow and passes it,
 * with the view model's intent handler, to MainScreenContent. MainScreenContent keeps the
 * selection, the sheet visibility and the generated bitmaps in remembered local state. When the
 * selected card, the state's regenerateQr or totp, or a tap toggle changes, an effect dispatches
 * GenerateTotp and redraws both codes from the card id, the account type and the totp already in
 * state. Choosing a card from the sheet also dispatches LaunchTimer.
 */
package tj.alif.mobi.showqr.presentation.showqr

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.mapAccountType
import tj.alif.mobi.core.ui.common.qr_generator.CodeGenerator
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.PaymentBottomSheet
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.SelectedMethodSection
import tj.alif.mobi.core.ui.models.PaymentMethods
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.R
import tj.alif.mobi.showqr.presentation.intent.QrIntent
import tj.alif.mobi.showqr.presentation.uiState.ShowQrViewState
import tj.alif.mobi.showqr.presentation.viewmodel.ShowQrViewModel

/**
 * Groups the screen's composables and holds no state of its own.
 */
object MyQrRoute {

    /**
     * collectAsState recomposes the content on each new view state, and every intent goes straight
     * to viewModel.intentHandler.
     */
    @Composable
    fun MainScreen(
        viewModel: ShowQrViewModel,
        navigateUpHandler: () -> Unit,
        addCardClickHandler: () -> Unit,
    ) {
        MainScreenContent(
            uiState = viewModel.viewState.collectAsState().value,
            navigateUpHandler = navigateUpHandler,
            addCardClickHandler = addCardClickHandler,
            eventDispatcher = viewModel::intentHandler,
        )
    }

    /**
     * Takes the state and callbacks as parameters rather than the view model, so it depends only
     * on ShowQrViewState and the intent lambda.
     */
    @Composable
    fun MainScreenContent(
        uiState: ShowQrViewState,
        navigateUpHandler: () -> Unit,
        addCardClickHandler: () -> Unit,
        eventDispatcher: (QrIntent) -> Unit,
    ) {
        // Controls whether PaymentBottomSheet is shown, but the sheet is only composed while
        // uiState.card is non-empty.
        val showSheet = remember { mutableStateOf(false) }
        // Null until the first-card effect below or a sheet choice sets it; while it is null, the
        // generation effect does nothing.
        val selectedCard = remember { mutableStateOf<CardData?>(null) }
        // Its true or false value means nothing. Flipping it matters because it is a key of the
        // generation effect, so each tap rebuilds the codes.
        val updateQrCode = remember { mutableStateOf(false) }

        // Remembered so one generator instance serves every recomposition.
        val generator = remember { CodeGenerator() }
        // Each bitmap stays null, and its Image is skipped, until the first generation for a
        // selected card.
        val qrCode = remember { mutableStateOf<Bitmap?>(null) }
        val barCode = remember { mutableStateOf<Bitmap?>(null) }

        Surface {
            // Any tap on the scaffold flips updateQrCode. The Unit key keeps one gesture detector
            // for as long as the scaffold stays composed.
            Scaffold(
                modifier = Modifier.pointerInput(Unit) {
                    detectTapGestures(
                        onTap = {
                            updateQrCode.value = !updateQrCode.value
                        },
                    )
                },
                topBar = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 48.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Close icon in the top bar; clicking it calls navigateUpHandler.
                        Image(
                            painter = painterResource(id = R.drawable.close_icon),
                            contentDescription = "ic_back",
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .size(24.dp)
                                .clickable { navigateUpHandler() },
                            colorFilter = ColorFilter.tint(AlifTheme.colors.basic500),
                        )
                        Text(
                            text = stringResource(id = R.string.my_qr_title),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp),
                            color = AlifTheme.colors.basic500,
                            textAlign = TextAlign.Start,
                            style = AlifTheme.typography.subtitle1,
                        )
                    }
                },
                containerColor = AlifTheme.colors.background,
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(id = R.string.show_qr_show_qr_at_cash),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, top = 28.dp),
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.Center,
                        style = AlifTheme.typography.display3,
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // Code payload: card id, account type and the current TOTP
                    LaunchedEffect(selectedCard.value?.cardID, uiState.regenerateQr, uiState.totp, updateQrCode.value) {
                        // The effect restarts whenever any of its four keys changes, and this
                        // cancels a run in progress. The payload uses the totp held in uiState
                        // when the run starts. If the view model later puts a different totp into
                        // uiState, that key change starts another run with the new value. For
                        // example, card id 42, account type string A and totp 123456 give
                        // "42A123456".
                        if (selectedCard.value !== null) {
                            // qrSecret goes through toString, so the intent always receives a
                            // String.
                            eventDispatcher(QrIntent.GenerateTotp(selectedCard.value?.qrSecret.toString()))
                            // Both codes encode the same string. The QR bitmap is requested at 180
                            // by 180 and shown at 180.dp below.
                            qrCode.value = generator.generateQRCode(
                                "${selectedCard.value?.cardID}${selectedCard.value?.mapAccountType()}${uiState.totp}",
                                180,
                                180,
                            )

                            // Requested at 270 by 60 but drawn at 280 by 62 dp with FillBounds, so
                            // it is stretched and its aspect ratio is not kept exactly.
                            barCode.value = generator.generateBarcode(
                                "${selectedCard.value?.cardID}${selectedCard.value?.mapAccountType()}${uiState.totp}",
                                270,
                                60,
                            )
                            // Dispatched after both bitmaps are assigned, on every run that had a
                            // selected card.
                            eventDispatcher(QrIntent.CloseIntent)
                        }
                    }

                    // Skipped while no bitmap exists, so nothing is drawn before a card is
                    // selected.
                    qrCode.value?.asImageBitmap()?.let {
                        Image(
                            bitmap = it,
                            contentDescription = "qrCode",
                            modifier = Modifier
                                .size(180.dp),
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    barCode.value?.asImageBitmap()?.let {
                        Image(
                            bitmap = it,
                            contentDescription = "barcode",
                            modifier = Modifier
                                .width(280.dp)
                                .height(62.dp),
                            contentScale = ContentScale.FillBounds,
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    // With an empty card list, the first-card effect and the sheet are left out of
                    // composition and selectedCard keeps whatever value it already has.
                    if (uiState.card.isNotEmpty()) {
                        // Keyed on Unit, this runs once each time the branch enters composition.
                        // Later changes to a non-empty list do not move the selection, but a list
                        // that empties and refills resets it to the first card.
                        LaunchedEffect(Unit) {
                            selectedCard.value = uiState.card.first()
                        }
                        if (showSheet.value) {
                            // Choosing a card dispatches LaunchTimer, stores the card and hides
                            // the sheet; a different card id restarts the generation effect.
                            // Adding a card hides the sheet before calling addCardClickHandler.
                            PaymentBottomSheet(
                                paymentMethods = PaymentMethods(uiState.card),
                                onDismiss = { showSheet.value = false },
                                onSelectedCard = {
                                    eventDispatcher(QrIntent.LaunchTimer)
                                    selectedCard.value = it
                                    showSheet.value = false
                                },
                                onAddCardClick = {
                                    showSheet.value = false
                                    addCardClickHandler()
                                },
                            )
                        }
                    }
                    Box(
                        modifier = Modifier.padding(16.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Shows the current selection, which may be null. A click sets showSheet,
                        // but the sheet only appears while uiState.card is non-empty.
                        SelectedMethodSection(
                            profileID = 1,
                            cardData = selectedCard.value,
                            onItemClick = {
                                showSheet.value = true
                            },
                        )
                    }
                }
            }
        }
    }
}
