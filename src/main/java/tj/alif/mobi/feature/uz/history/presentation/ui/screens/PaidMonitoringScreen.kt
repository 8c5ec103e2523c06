/*
 * Shows the paid card-monitoring settings screen, where each card has a switch that opens a
 * confirmation dialog before monitoring is turned on or off. PaidMonitoringScreen collects the
 * view model's UI state and hands it, with the view model's dispatcher, to PaidMonitoringContent.
 * The content keeps the pending dialog type and the chosen card in local state until the user
 * confirms. The screen also watches its lifecycle and sends ClearErrorMessage once each time it
 * reaches ON_STOP. OfferText highlights the public-offer phrase and opens an external link when
 * tapped.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.cards.CardSwitch
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.data.model.MonitoringDialogType
import tj.alif.mobi.feature.uz.history.presentation.ui.dialogs.MonitoringConfirmDialog
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.PaidMonitoringViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.PaidMonitoringIntent
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.PaidMonitoringUiState

@Composable
fun PaidMonitoringScreen(
    model: PaidMonitoringViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    // Reading .value here makes the screen recompose whenever the view model emits a new state,
    // and collection pauses while the lifecycle is below STARTED.
    val uiState = model.uiState.collectAsStateWithLifecycle().value

    val localLifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState = localLifecycleOwner.lifecycle

    // ON_ANY is only a starting value. Adding the observer replays the owner's current events, so
    // real events replace it right away.
    val latestLifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }

    Scaffold(
        modifier = Modifier
            .background(AlifTheme.colors.surface500)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        topBar = {
            ProfileAppBarView(
                title = stringResource(id = R.string.monitoring_add_cards),
                onBackClick = {
                    navigator.navigateUp()
                },
            )
        },
        content = { paddingValues ->
            PaidMonitoringContent(
                paddingValues = paddingValues,
                uiState = uiState,
                eventDispatcher = model::onEventDispatcher,
                navigator = navigator
            )
        }
    )
    // Keyed on the lifecycle object, so the observer is attached again only if the owner changes,
    // and it is always removed when the screen leaves composition.
    DisposableEffect(lifecycleState) {
        val observer = LifecycleEventObserver { _, event ->
            latestLifecycleEvent.value = event
        }
        lifecycleState.addObserver(observer)
        onDispose {
            lifecycleState.removeObserver(observer)
        }
    }
    // The key is the state holder, not its value, so the effect runs once each time this branch
    // enters composition. After STOP then START, the branch leaves composition, so the next STOP
    // clears the error again.
    if (latestLifecycleEvent.value == Lifecycle.Event.ON_STOP) {
        LaunchedEffect(latestLifecycleEvent) {
            model.onEventDispatcher(PaidMonitoringIntent.ClearErrorMessage)
        }
    }
}

@Composable
fun PaidMonitoringContent(
    paddingValues: PaddingValues,
    uiState: PaidMonitoringUiState,
    navigator: DestinationsNavigator,
    eventDispatcher: (PaidMonitoringIntent) -> Unit,
) {
    val context = LocalContext.current
    // DEFAULT means no dialog is shown. TURN_ON or TURN_OFF records which action the pending
    // confirmation is for.
    val showConfirmPopUp = remember {
        mutableStateOf(MonitoringDialogType.DEFAULT)
    }
    // Holds the card whose switch was tapped, so the dialog's confirm callback knows which card to
    // act on.
    val cardData = remember {
        mutableStateOf<CardData?>(null)
    }
    Column(
        modifier = Modifier
            .padding(paddingValues = paddingValues)
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight with fill=true makes this scrollable column take all remaining height inside the
        // outer column.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(Modifier.size(20.dp))

            // The isAzo flag picks both the title text and its color, so the two always change
            // together.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    id = if (uiState.isAzo) R.string.monitoring_azo_title
                    else R.string.monitoring_service_cost
                ),
                color =
                if (uiState.isAzo)
                    AlifTheme.colors.primary500
                else
                    AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1
            )

            Spacer(Modifier.size(8.dp))

            OfferText()

            Spacer(Modifier.size(24.dp))

            Column(
                modifier = Modifier.background(
                    color = AlifTheme.colors.surface400,
                    shape = RoundedCornerShape(16.dp)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each card is keyed by its id, so a switch keeps its own composition state when
                // the list is reordered or changes.
                uiState.cards.forEachIndexed { index, item ->
                    key(item.id) {
                        // A virtual card is always shown as checked and cannot be toggled,
                        // whatever isMonitoringOn says. For cards indexed 0 to 2, only 0 and 1 get
                        // an underline. A null cardType falls back to the UZCARD logo name.
                        CardSwitch(
                            cardName = item.cardName ?: "",
                            maskedNumber = item.maskedNumber ?: "",
                            iconCard = Utils.findLogoCard(item.cardType?.uppercase() ?: CardType.UZCARD.name),
                            isEnabled = item.isVirtual != true,
                            isVirtual = item.isVirtual ?: false,
                            hasUnderLine = index != uiState.cards.size -1,
                            isChecked = item.isMonitoringOn || item.isVirtual == true,
                            errorText = item.monitoringErrorMessage,
                            onCheckedChange = {
                                cardData.value = item
                                showConfirmPopUp.value = if (!it) {
                                    // The callback gets the switch's requested new value, so false
                                    // asks to confirm turning monitoring off. The switch itself
                                    // still reflects uiState until the view model updates it.
                                    MonitoringDialogType.TURN_OFF
                                } else {
                                    MonitoringDialogType.TURN_ON
                                }
                            })
                    }
                }
            }

            Spacer(modifier = Modifier.size(12.dp))
        }

        // The dialog stays open until onDismissRequest resets the type to DEFAULT. The confirm
        // path here does not reset it.
        if (showConfirmPopUp.value != MonitoringDialogType.DEFAULT) {
            MonitoringConfirmDialog(
                type = showConfirmPopUp.value,
                onConfirmClick = { type ->
                    cardData.value?. let {
                        // The requested on/off value comes from the dialog's type, not from the
                        // card. If no card was stored, confirming sends nothing.
                        eventDispatcher(
                            PaidMonitoringIntent.MonitoringStatus(type == MonitoringDialogType.TURN_ON, it)
                        )
                    }
                },
                onDismissRequest = {
                    showConfirmPopUp.value = MonitoringDialogType.DEFAULT
                }
            )
        }
    }
}

@Composable
private fun OfferText() {
    val publicOffer = stringResource(id = R.string.public_offer)
    val fullString = stringResource(id = R.string.monitoring_public_offer)
    // The whole text is first styled basic300, then the public-offer phrase is styled primary500
    // on top. The later style wins for the phrase. For example, if the phrase starts at index 4
    // and is 5 characters long, that style covers indices 4 to 9.
    val annStr = buildAnnotatedString {
        append(fullString)
        val startIndex = fullString.indexOf(publicOffer)
        val endIndex = startIndex + publicOffer.length
        val emailStyle = SpanStyle(
            color = AlifTheme.colors.primary500,
            textDecoration = TextDecoration.None,
        )
        addStyle(
            style = SpanStyle(color = AlifTheme.colors.basic300),
            start = 0,
            end = fullString.length
        )
        addStyle(style = emailStyle, start = startIndex, end = endIndex)
    }

    // The view's context is captured here because openLink needs a Context outside composition.
    val context = LocalView.current.context

    // The click offset is ignored, so a tap anywhere on the text opens the offer, not only on the
    // highlighted phrase.
    ClickableText(
        modifier = Modifier.fillMaxWidth(),
        text = annStr,
        style = AlifTheme.typography.body3,
        onClick = {
            val startUIOfferLink =
                "https://drive.google.com/file/d/1VaSgQ-uBpe2SMF9fag_d5iqR_hke1zKi/view"
            openLink(startUIOfferLink, context)
        }
    )
}

// Opens a link in an external app
private fun openLink(link: String, context: Context) {
    // Starting the activity can throw, for example when no installed app handles the intent. The
    // exception is caught so a failed launch does not crash the screen.
    try {
        // Create an intent to view the link
        val uri = Uri.parse(link)
        // ACTION_VIEW with a web URI lets the system choose an external app, such as a browser, to
        // show the link.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(context, intent, null)
    } catch (e: Exception) {
        e.stackTrace
    }
}
