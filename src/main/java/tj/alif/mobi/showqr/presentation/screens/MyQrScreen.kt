/*
 * Renders a payment-code screen that shows a QR code and a barcode built from the selected card,
 * the profile and a TOTP, with a card picker below them and, for installment cards, an offer link.
 * MyQrScreen collects the view model's UI and network state and passes them to MyQrScreenContent.
 * It also turns state changes and navigation results into intents: a non-empty error opens an
 * error dialog, and an identification type opens a bottom sheet or a no-connection dialog,
 * followed by CloseIntent. MyQrScreenContent keeps the generated bitmaps in remembered state and
 * rebuilds them inside an effect. A tap anywhere on the scaffold flips a local flag that forces
 * another rebuild.
 */
package tj.alif.mobi.showqr.presentation.screens

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.networking.NetworkStatus
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.mapAccountType
import tj.alif.mobi.core.ui.common.qr_generator.CodeGenerator
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.SelectedMethodSection
import tj.alif.mobi.showqr.presentation.bottomsheet.PaymentBottomSheetArg
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.R
import tj.alif.mobi.showqr.data.model.BmlIdentificationType
import tj.alif.mobi.showqr.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.showqr.presentation.destinations.InternetConnectionDialogDestination
import tj.alif.mobi.showqr.presentation.destinations.MyIdBottomSheetDestination
import tj.alif.mobi.showqr.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.showqr.presentation.intent.MyQrIntent
import tj.alif.mobi.showqr.presentation.uiState.MyQrUiState
import tj.alif.mobi.showqr.presentation.viewmodel.MyQrViewModel
import tj.alif.mobi.showqr.presentation.viewmodel.impl.MyQrViewModelImpl

/**
 * Screen entry point registered as a navigation destination. The view model defaults to the
 * Hilt-provided implementation. Results from the payment method sheet and the identification sheet
 * arrive through the two ResultRecipient parameters and are dispatched as intents.
 */
@Destination
@Composable
fun MyQrScreen(
    navigator: DestinationsNavigator,
    model: MyQrViewModel = hiltViewModel<MyQrViewModelImpl>(),
    resultRecipient: ResultRecipient<PaymentMethodBottomSheetDestination, CardData>,
    showQrMyIdResultHandler: ResultRecipient<MyIdBottomSheetDestination, BmlIdentificationType>
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so flow
    // updates that arrive in the background are seen only after the screen returns.
    val state = model.uiState.collectAsStateWithLifecycle()
    val network = model.networkState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The State holders are passed rather than their values, so the content reads them where they
    // are used.
    MyQrScreenContent(navigator, state, model::eventDispatcher, network)
    // A card chosen in the payment method sheet comes back here and becomes ChangePaymentMethod. A
    // cancel does nothing, and the current card stays selected.
    resultRecipient.onNavResult {
        when (it) {
            NavResult.Canceled -> {
            }

            is NavResult.Value -> {
                model.eventDispatcher(MyQrIntent.ChangePaymentMethod(it.value))
            }
        }
    }
    // The effect restarts each time the error text changes, and an empty string shows nothing.
    // After the dialog is opened, CloseIntent is dispatched to the view model.
    LaunchedEffect(key1 = state.value.error) {
        if (state.value.error.isNotEmpty()) {
            navigator.navigate(
                ErrorDialogDestination(
                    context.getString(R.string.error),
                    state.value.error
                )
            )
            model.eventDispatcher(MyQrIntent.CloseIntent)
        }
    }
    // This check runs in an effect keyed on the identification type. Each branch navigates and
    // then sends CloseIntent.
    LaunchedEffect(key1 = state.value.bmlIdentificationType) {
    when (state.value.bmlIdentificationType) {
        BmlIdentificationType.MY_ID -> {
            // Only Unknown and Disconnected count as offline. The effect is keyed on the
            // identification type alone, so the network value is read once. For example, if the
            // status is still Unknown when MY_ID arrives, the offline dialog is shown even if the
            // connection comes up a moment later.
            if (network.value != NetworkStatus.Unknown && network.value != NetworkStatus.Disconnected) {
                navigator.navigate(
                    MyIdBottomSheetDestination(
                        icon = tj.alif.mobi.core.resources.R.drawable.icon_myid,
                        title = tj.alif.mobi.core.resources.R.string.myid_title_pass_identification,
                        desc = tj.alif.mobi.core.resources.R.string.myid_dialog_desc,
                        confirmText = tj.alif.mobi.core.resources.R.string.iden_header,
                        dismissText = tj.alif.mobi.core.resources.R.string.later,
                        isMyId = true
                    )
                )
            } else {
                navigator.navigate(InternetConnectionDialogDestination())
            }
            // CloseIntent is sent whether the identification sheet or the offline dialog was
            // opened.
            model.eventDispatcher(MyQrIntent.CloseIntent)
        }

        // Same flow as MY_ID, but with installment content. isMyId = false lets the sheet report
        // INFO instead of MY_ID.
        BmlIdentificationType.INFO -> {
            if (network.value != NetworkStatus.Unknown && network.value != NetworkStatus.Disconnected) {
                navigator.navigate(
                    MyIdBottomSheetDestination(
                        icon = tj.alif.mobi.core.resources.R.drawable.ic_salom_limits_info,
                        title = tj.alif.mobi.core.resources.R.string.bml_installment,
                        desc = tj.alif.mobi.core.resources.R.string.bml_get_bonus_becoming_azo,
                        confirmText = tj.alif.mobi.core.resources.R.string.nasia_register,
                        dismissText = tj.alif.mobi.core.resources.R.string.remind_later,
                        isMyId = false
                    )
                )
            } else {
                navigator.navigate(InternetConnectionDialogDestination())
            }
            model.eventDispatcher(MyQrIntent.CloseIntent)
        }

        else -> {}
    }
    }
    // Handles the button pressed in the identification sheet. MY_ID and INFO both send CloseIntent
    // first. Then MY_ID posts true to the shared launchMyId bus, and INFO opens the installment
    // screen.
    showQrMyIdResultHandler.onNavResult {
        when (it) {
            NavResult.Canceled -> {}
            is NavResult.Value -> {
                when (it.value) {
                    BmlIdentificationType.MY_ID -> {
                        model.eventDispatcher(MyQrIntent.CloseIntent)
                        EventBus.launchMyId.postValue(true)
                    }

                    BmlIdentificationType.INFO -> {
                        model.eventDispatcher(MyQrIntent.CloseIntent)
                        // Navigates by string route. launchSingleTop avoids stacking a second copy
                        // on top. popUpTo pops the back stack down to home_screen and saves the
                        // state of the popped entries, and restoreState brings back any saved
                        // state for the target route.
                        navigator.navigate(
                            route = "installment_main_screen",
                            builder = {
                                launchSingleTop = true
                                restoreState = true
                                popUpTo("home_screen") {
                                    saveState = true
                                }
                            }
                        )
                    }

                    // DEFAULT only asks the view model to set the default method, with no
                    // CloseIntent.
                    BmlIdentificationType.DEFAULT -> model.eventDispatcher(MyQrIntent.SetDefaultMethod)
                    else -> {}
                }
            }
        }
    }
}

/**
 * Lays out the code screen. A keyed effect fills the qrCode and barCode bitmaps, and shimmer
 * placeholders stand in while they are null or while cards are loading. The selected card section
 * opens the payment method sheet with the current card list and network flag.
 */
@Composable
fun MyQrScreenContent(
    navigator: DestinationsNavigator,
    uiState: State<MyQrUiState>,
    eventDispatcher: (MyQrIntent) -> Unit,
    network: State<NetworkStatus>,
) {
    val uriHandler = LocalUriHandler.current

    // Only changes to this flag matter, because it is a key of the generation effect. Its true or
    // false value carries no meaning.
    var regenerateQr by remember {
        mutableStateOf(false)
    }

    // Remembered so one generator is reused across recompositions.
    val imageCodeGenerator: CodeGenerator = remember { CodeGenerator() }

    // Both bitmaps start null. That null drives the placeholder branches below until the effect
    // assigns them.
    val qrCode: MutableState<Bitmap?> = remember { mutableStateOf(null) }

    val barCode: MutableState<Bitmap?> = remember { mutableStateOf(null) }

    // Always enabled, so system back behaves like the toolbar arrow and goes up.
    BackHandler(enabled = true) {
        navigator.navigateUp()
    }

    Scaffold(
        modifier = Modifier
            .pointerInput(Unit) {
                // The pointerInput key is Unit, so the gesture detector is set up once. Each tap
                // toggles the flag, for example false to true and then true to false, and each
                // toggle restarts the generation effect.
                detectTapGestures(
                    onTap = {
                        regenerateQr = !regenerateQr
                    }
                )
            },
        topBar = {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                Arrangement.Center,
                Alignment.CenterVertically
            ) {
                IconButton(onClick = { navigator.navigateUp() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "arrowBack"
                    )
                }
                Text(
                    text = stringResource(R.string.my_qr_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = AlifTheme.typography.subtitle1,
                    color = AlifTheme.colors.basic500
                )
            }
        },
        containerColor = AlifTheme.colors.background
    ) { values ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = values),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(R.string.show_qr_show_qr_at_cash),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 28.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.display3
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Re-runs when the selected card, the view-model regenerateQr flag, the TOTP or the
            // local tap flag changes. GenerateTotp is sent first, but qrText here uses the TOTP
            // already in state. Once the new TOTP lands, the TOTP key changes and both codes are
            // rebuilt with it.
            LaunchedEffect(
                uiState.value.selectedCard,
                uiState.value.regenerateQr,
                uiState.value.totp,
                regenerateQr
            ) {
                // With no selected card, no codes are generated and the QR placeholder stays on
                // screen.
                if (uiState.value.selectedCard != null) {
                    eventDispatcher(MyQrIntent.GenerateTotp(uiState.value.selectedCard?.qrSecret.toString()))
                    // Same payload is encoded in both the QR code and the barcode
                    val qrText =
                        uiState.value.selectedCard?.let { it.mapAccountType() } + uiState.value.cardIndex + uiState.value.profileId + uiState.value.totp
                    // Generated at 180 by 180 pixels and shown at 180.dp, so the pixel-to-dp ratio
                    // depends on screen density.
                    qrCode.value =
                        imageCodeGenerator.generateQRCode(
                            message = qrText,
                            width = 180,
                            height = 180,
                        )

                    // Generated at 340 by 60 pixels, then stretched to the full width minus 40.dp
                    // per side and a height of 62.dp.
                    barCode.value =
                        imageCodeGenerator.generateBarcode(
                            message = qrText,
                            width = 340,
                            height = 60
                        )
                }
            }

            // Only one placeholder is shown at a time. A 200.dp square stands in while the QR code
            // is missing. Once the QR code exists but the barcode is still null, a 280 by 80 strip
            // takes its place.
            if (qrCode.value?.asImageBitmap() == null) {
                ShimmerEffectItem(
                    modifier = Modifier
                        .size(200.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AlifTheme.colors.surface400)
                )
            } else if (barCode.value?.asImageBitmap() == null) {
                ShimmerEffectItem(
                    modifier = Modifier
                        .width(280.dp)
                        .height(80.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AlifTheme.colors.surface400)
                )
            }
            // Each image appears as soon as its bitmap is non-null, independently of the other.
            qrCode.value?.asImageBitmap()?.let {
                Image(
                    bitmap = it,
                    contentDescription = "qrCode",
                    modifier = Modifier.size(180.dp)
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            barCode.value?.asImageBitmap()?.let {
                Image(
                    bitmap = it,
                    contentDescription = "barcode",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp)
                        .height(62.dp)
                )
            }
            Spacer(modifier = Modifier.height(20.dp))

            // While loading, one shimmer strip replaces the whole payment method section.
            if (uiState.value.isLoading) {
                ShimmerEffectItem(
                    modifier = Modifier
                        .width(280.dp)
                        .height(80.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AlifTheme.colors.surface400)
                )
            } else {

                // With an empty card list, neither the picker nor the offer text is shown.
                if (uiState.value.card.isNotEmpty()) {
                    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
                        SelectedMethodSection(
                            cardData = uiState.value.selectedCard,
                            profileID = uiState.value.limitProfileID
                        ) {
                            // The sheet receives an ArrayList built from the card list.
                            // hasNetworkConnection is true only for Connected, so Unknown counts
                            // as no connection here.
                            navigator.navigate(
                                PaymentMethodBottomSheetDestination(
                                    PaymentBottomSheetArg(
                                        methods = ArrayList(uiState.value.card),
                                        profileId = uiState.value.limitProfileID,
                                        hasNetworkConnection = network.value == NetworkStatus.Connected
                                    )
                                )
                            )
                        }
                    }
                    // The offer text appears only when the selected card's type equals this exact
                    // literal.
                    if (uiState.value.selectedCard?.cardType == "installments") {
                        val text =
                            stringResource(id = tj.alif.mobi.core.resources.R.string.public_offer)
                        val annotatedString =
                            stringResource(tj.alif.mobi.core.resources.R.string.show_qr_public_offer)
                        // Finds the link phrase inside the full sentence. For example, a sentence
                        // "Read public offer" with the phrase "public offer" gives firstIndex 5
                        // and lastIndex 17. The phrase must occur in the sentence for the current
                        // locale for these bounds to be valid.
                        val firstIndex = annotatedString.indexOf(text)
                        val lastIndex = firstIndex + text.length
                        val annotatedLinkString: AnnotatedString =
                            buildAnnotatedString {
                                append(annotatedString)
                                // The base color covers the whole sentence. The next style is
                                // added later over the phrase range, so that range takes the
                                // primary color without underline.
                                addStyle(
                                    style = SpanStyle(
                                        color = AlifTheme.colors.basic300,
                                    ), start = 0, end = annotatedString.length
                                )
                                addStyle(
                                    style = SpanStyle(
                                        color = AlifTheme.colors.primary500,
                                        textDecoration = TextDecoration.None
                                    ), start = firstIndex, end = lastIndex
                                )
                            }
                        // The whole text row is clickable, not only the highlighted phrase. A tap
                        // opens the terms page through the platform URI handler.
                        Text(
                            text = annotatedLinkString,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .clickable {
                                    uriHandler.openUri("https://terms.example/ru/bml-terms/actual")
                                },
                            color = AlifTheme.colors.basic300,
                            textAlign = TextAlign.Center,
                            style = AlifTheme.typography.tiny2
                        )
                    }
                }
            }

        }
    }
}
