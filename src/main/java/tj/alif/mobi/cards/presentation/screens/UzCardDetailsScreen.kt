/*
 * Shows one card's details screen: an app bar whose color and elevation follow the list scroll, a
 * header, the card's operation history, and a way to share the card as a QR image.
 * ContentCardDetail collects the view model's state, builds the QR bitmap from the state's deep
 * link and hosts the snackbar. It then hands the state, the bitmap and an intent dispatcher to
 * CardDetailsContent. CardDetailsContent builds the list. When the share bottom sheet returns a
 * value, it captures the card view through Capture and sends an intent that closes the sheet.
 */
package tj.alif.mobi.cards.presentation.screens

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import tj.alif.mobi.cards.presentation.components.HistoryItem
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.ui.components.snackbar.SnackbarContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.launch
import tj.alif.mobi.cards.R
import tj.alif.mobi.cards.presentation.destinations.ShareQrCodeCardBottomSheetDestination
import tj.alif.mobi.cards.presentation.util.CardQrView
import tj.alif.mobi.cards.presentation.util.CardUI
import tj.alif.mobi.cards.presentation.viewmodel.CardDetailsViewModel
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardDetailsIntent
import tj.alif.mobi.cards.presentation.viewmodel.uistates.CardDetailsUIState
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.common.qr_generator.CodeGenerator
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ContentCardDetail(
    args: String,
    model: CardDetailsViewModel = hiltViewModel(),
    navigation: DestinationsNavigator,
    resultRecipient: ResultRecipient<ShareQrCodeCardBottomSheetDestination, Boolean>,
) {
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()

    // True once the first visible item is scrolled more than 1 pixel; derivedStateOf makes readers
    // recompose only when this flag flips, not on every scroll offset.
    val showBottomBorder by remember { derivedStateOf { listState.firstVisibleItemScrollOffset > 1 } }
    val qrCode= remember { mutableStateOf<Bitmap?>(null) }


    // A scrolled list gives the bar the plain background and 1.dp elevation, while at rest it
    // matches the home background and has no elevation.
    val containerColor = if (showBottomBorder) AlifTheme.colors.background
    else AlifTheme.colors.backgroundHome

    val elevation = if (showBottomBorder) 1.dp else 0.dp

    val scope = rememberCoroutineScope()
    val snackBarHostState = remember { SnackbarHostState() }
    // Read here because stringResource works only during composition, not inside the coroutine
    // below.
    val snackBarState = stringResource(R.string.uz_card_copied)

    // The effect is keyed on the flag, so it starts each time the flag turns true, not on every
    // recomposition while it stays true.
    if (uiState.value.showSnackbarState) {
        LaunchedEffect(uiState.value.showSnackbarState) {
            scope.launch {
                ContentCardDetailSnackbarEffect(snackBarHostState, snackBarState, model)
            }
        }
    }

    // Keyed on whether the link is non-empty rather than on the link itself. The 180 by 180 QR
    // bitmap is therefore made when a link first appears, and a change from one non-empty link to
    // another does not rerun it.
    LaunchedEffect(uiState.value.deepLink.isNotEmpty()) {

        if (uiState.value.deepLink.isNotEmpty()){
            qrCode.value=CodeGenerator().generateQRCode(uiState.value.deepLink, 180,180)
        }
    }


    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        topBar = {
            ProfileAppBarView(
                elevation = elevation,
                backgroundColor = containerColor,
                title = "",
                backButtonAlpha = 1F,
                onBackClick = remember(navigation) {
                    { navigation.navigateUp() }
                },
            )
        },
        snackbarHost = {
            SnackbarHost(snackBarHostState) {
                SnackbarContent(it)
            }
        },
        containerColor = AlifTheme.colors.backgroundHome,
    ) {
        // The Scaffold's inner padding is passed on so the list starts below the top bar.
        CardDetailsContent(
            uiState = uiState,
            navigation = navigation,
            eventDispatcher = { intent -> model.onEventDispatcher(intent) },
            resultRecipient = resultRecipient,
            bitmap = qrCode.value,
            deeplink = uiState.value.deepLink,
            scrollState = listState,
            paddingValues = it
        )
    }
}

@Composable
fun CardDetailsContent(
    uiState: State<CardDetailsUIState>,
    navigation: DestinationsNavigator,
    eventDispatcher: (CardDetailsIntent) -> Unit,
    resultRecipient: ResultRecipient<ShareQrCodeCardBottomSheetDestination, Boolean>,
    bitmap: Bitmap?,
    deeplink: String,
    scrollState: LazyListState,
    paddingValues: PaddingValues
){
    val context= LocalContext.current

    if (uiState.value.showShareQr){
        // Label for the card image: the holder name, else the masked number, else an empty string
        // when no card is loaded.
        val text = uiState.value.card?.cardHolderName?:uiState.value.card?.maskedNumber.orEmpty()

        Box (
            modifier = Modifier
                .fillMaxWidth()
                .height(440.dp),
            contentAlignment = Alignment.TopStart
        ){
            CardUI(eventDispatcher,text,bitmap)
            // Box draws its children in order, so this filled box is drawn over CardUI and hides
            // it on screen while CardUI stays composed.
            Box (modifier = Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.backgroundHome)){

            }
        }
    }

    // Canceled does nothing; any returned Boolean, true or false alike, starts the share.
    resultRecipient.onNavResult{ result ->
        when (result) {
            is NavResult.Canceled -> {

            }
            is NavResult.Value -> {
                // By this point the state must hold a CardQrView; a null or any other view type
                // makes this cast throw.
                val captureView= uiState.value.jetCaptureView as CardQrView
                Capture(captureView,context,deeplink)
                // Sending false resets the share flag, which also removes the hidden card block
                // above on the next composition.
                eventDispatcher(CardDetailsIntent.ShowShareQRBottomSheet(false))
            }
        }
    }


    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        state = scrollState
    ){
        item {
            CardDetailsItemContent(
                uiState = uiState,
                eventDispatcher = eventDispatcher,
                navigation = navigation,
                deeplink = deeplink
            )
        }

        item { Spacer(Modifier.height(20.dp)) }


        // Loading takes priority over data. Once loading ends, a non-empty history is listed row
        // by row and an empty one shows the empty-history text.
        if ( uiState.value.isLoading ){
            item {
                DataSkeletons()
            }

        }else if (uiState.value.historyList.isNotEmpty()){

            val list= uiState.value.historyList

            // QR payments and plain payments take their image base from providersImgUrl, and every
            // other operation type from cardsBaseUrl. The third argument marks the final row: with
            // three items, only index 2 equals lastIndex and gets true.
            itemsIndexed(list) { index, card ->
                HistoryItem(
                    card,
                    if (card.operationType != OperationType.PAYMENT_QR.value && card.operationType != OperationType.PAYMENT.value) uiState.value.cardsBaseUrl else uiState.value.providersImgUrl,
                    list.lastIndex == index,
                    uiState.value.authToken
                )
            }

        }else if(uiState.value.historyList.isEmpty()){
            item { EmptyScreenHistory() }
        }

        item { Spacer(Modifier.height(24.dp)) }
    }

}

/**
 * Renders the given view to a bitmap, then passes that bitmap with the deep link to
 * CodeGenerator's share step, using a new generator for each call.
 */
fun Capture(view: CardQrView, context: Context, deeplink: String) {
    val bitmap=CodeGenerator().generateBitmap(view)
    CodeGenerator().shareImageToOthers(context,deeplink,bitmap)
}

/** The card's history while it loads: a progress circle in the list's rounded foot. */
@Composable
private fun DataSkeletons() {
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
            .background(AlifTheme.colors.background).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The two 45.dp spacers around the 48.dp indicator give a 138.dp body, or 154.dp with the
        // 8.dp vertical padding on each side.
        Spacer(modifier = Modifier.height(45.dp))
        CircularProgressIndicator(modifier = Modifier.size(48.dp), color = AlifTheme.colors.primary500, strokeWidth = 3.dp)
        Spacer(modifier = Modifier.height(45.dp))
    }
}

/** The card has no operations yet. */
@Composable
private fun EmptyScreenHistory() {
    // Shown as a single list item when loading has finished and the history list is empty.
    Text(
        text = stringResource(R.string.cards_empty_history_text),
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        color = AlifTheme.colors.basic300,
        style = AlifTheme.typography.body2,
        textAlign = TextAlign.Center
    )
}
