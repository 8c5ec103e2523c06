/*
 * Drives the SMS-code step of attaching a card to the installment profile. On first composition it
 * starts the view model's resend timer and keeps collecting the code-confirmation stream. That
 * stream toggles a progress dialog, logs an analytics event and, on success, records step 3 and
 * routes to the cards screen. The user types a six-character code into SmsCodeView, which unlocks
 * the confirm button that hands the code to sendOtp. Once the timer reports finished, a resend
 * link posts the card number and expiry through attachCard again, and that separate result
 * restarts the timer. The back arrow hands the requirements list to the previous destination.
 */
package tj.alif.mobi.installment.presentation.screens.identification.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.ui.components.otp.SmsCodeView
import tj.alif.mobi.components.TopAppBarWithOutTitle
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentCardViewModel
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.navigateWithPopUp

@Composable
fun InstallmentAddCardOtpScreen(
    phoneNumber: String, cardNumber: String, expiredData: String,
    navController: NavController,
    cardsViewModel: InstallmentCardViewModel,
    requirements: List<InstallmentRequirementsData>
) {
    // Gates the confirm button; only the SmsCodeView callback sets it, and it is true exactly when
    // the trimmed code has six characters.
    var ctaEnabled by remember {
        mutableStateOf(false)
    }
    // Latest trimmed code from SmsCodeView, read only when the confirm button is pressed.
    var otp by remember { mutableStateOf("") }
    val context = LocalContext.current
    // Reassigned from timerFinished on every recomposition below, so it always follows the view
    // model's timer flag.
    var sendAgainBtnStatus by remember { mutableStateOf(false) }
    val number1 = remember { mutableStateOf(cardNumber) }
    val clearSmsState = cardsViewModel.getClearSmsState().collectAsState()
    val dateExpired = remember { mutableStateOf(expiredData) }


    // Request body for the resend link. It is not remembered, so each recomposition builds a new
    // one, and repeated put calls on the same keys replace values rather than adding entries.
    val jsonObject2 = JSONObject()

    val coroutine = rememberCoroutineScope()
    // The initial value 0 is not a Resource, so until attachCard emits, the effect further down
    // falls into its empty else branch.
    val attachCardResult by cardsViewModel.attachCard.collectAsState(initial = 0)
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, this runs once while the screen stays in composition: the timer is started,
    // then collect suspends for the screen's lifetime, reacting to each value of attachCardOtp.
    LaunchedEffect(key1 = Unit, block = {
        cardsViewModel.startTimer()
        cardsViewModel.attachCardOtp.collect { resource ->
            when (resource) {
                is Resource.Error -> {
                    // On failure the alert is shown and the progress dialog dismissed, and the
                    // server code goes to analytics under the fail key.
                    AlifAlert.showAlert(context, message = resource.message.toString())
                    AlifAlert.hideProgressDialog()
                    MixPanelHelper.sendEvent(
                        MixPanelEvents.CARD_OTP_CONFIRM.value,
                        JSONObject().put("fail", resource.code.toString())
                    )

                }
                is Resource.Loading -> {
                    AlifAlert.showProgressDialog(context)
                }
                is Resource.Success -> {
                    AlifAlert.hideProgressDialog()
                    MixPanelHelper.sendEvent(
                        MixPanelEvents.CARD_OTP_CONFIRM.value,
                        JSONObject().put("success", resource.code.toString())
                    )
                    // Stores step 3 on the back stack entry that is current at this moment, before
                    // navigateWithPopUp moves on; both route arguments are the cards route.
                    navController.currentBackStackEntry?.savedStateHandle?.set("step", 3)
                    navController.navigateWithPopUp(toRoute = InstallmentScreens.Cards.route, fromRoute = InstallmentScreens.Cards.route)


                }
                else -> {}
            }
        }
    })

    // Countdown value shown in the wait text while the resend link is hidden.
    val timer by cardsViewModel.getSendAgainTimer().collectAsState()

    val timerFinished by cardsViewModel.isTimerFinish().collectAsState()
    sendAgainBtnStatus = timerFinished

    // The back handler saves requirements twice on the current entry, in its savedStateHandle and
    // as a bundle through saveState, before navigateUp leaves the screen.
    Scaffold(modifier = Modifier
        .fillMaxWidth(),
        topBar = {
            TopAppBarWithOutTitle(
                navigationBack = {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        key = "requirements",
                        value = requirements
                    )
                    navController.currentBackStackEntry?.saveState(bundleOf("requirements" to requirements))
                    navController.navigateUp()
                }
            )
        },
        backgroundColor = AlifTheme.colors.background,
        contentColor = AlifTheme.colors.background,
        content = {
            // Result of re-sending the card to get a new code
            LaunchedEffect(attachCardResult) {
            // Runs again each time attachCardResult changes. Failure and success both restart the
            // timer and call updateAddCardStatus. Failure dismisses the progress dialog before
            // showing its alert, while success dismisses it last.
            when (attachCardResult) {
                is Resource.Error<*> -> {
                    AlifAlert.hideProgressDialog()
                    cardsViewModel.startTimer()
                    cardsViewModel.updateAddCardStatus()
                    MixPanelHelper.sendEvent(
                        MixPanelEvents.CARD_OTP_CONFIRM.value,
                        JSONObject().put("fail", (attachCardResult as Resource.Error<*>).code.toString())
                    )
                    AlifAlert.showAlert(context, message = (attachCardResult as Resource.Error<*>).message.toString())
                }
                is Resource.Loading<*> -> {
                    AlifAlert.showProgressDialog(context)
                }
                is Resource.Success<*> -> {
                    MixPanelHelper.sendEvent(
                        MixPanelEvents.CARD_OTP_CONFIRM.value,
                        JSONObject().put("success", (attachCardResult as Resource.Success<*>).code.toString())
                    )
                    cardsViewModel.startTimer()
                    cardsViewModel.updateAddCardStatus()
                    AlifAlert.hideProgressDialog()
                }
                else -> {
                }
            }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.pin_enter_otp),
                    style = AlifTheme.typography.display3,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp),
                    color = AlifTheme.colors.basic500,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.sms_code, phoneNumber),
                    style = AlifTheme.typography.subtitle3,
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic300,
                    textAlign = TextAlign.Center
                )
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 30.dp, end = 20.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Called with the code as the user types. Trimming first means only non-blank
                    // characters count toward the six, and the keyboard is hidden as soon as six
                    // are present.
                    SmsCodeView(smsCodeLength = 6, smsFulled ={ newOtp ->
                        otp = (newOtp.trim())
                        ctaEnabled = newOtp.trim().length == 6
                        if (ctaEnabled){
                            softwareKeyboardController?.hide()

                        }
                    })
                }

                // Shows the resend link when the timer has finished, and the countdown text
                // otherwise.
                if (sendAgainBtnStatus) {
                    Text(
                        text = stringResource(R.string.send_again),
                        style = AlifTheme.typography.subtitle3,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                            .clickable {
                                // Resends the same card number and expiry this screen received.
                                // The outcome comes back through attachCardResult above, not
                                // through the OTP stream.
                                jsonObject2.put("card_number", cardNumber)
                                jsonObject2.put(
                                    "expire",
                                    expiredData
                                )
                                cardsViewModel.attachCard(jsonObject2.toJsonRequestBody())

                            },
                        color = AlifTheme.colors.primary500,
                        textAlign = TextAlign.Center
                    )

                } else {
                    // timer is inserted into the sms_please_wait format string, so the text
                    // updates with every tick the view model emits.
                    Text(
                        text = stringResource(R.string.sms_please_wait, timer),
                        style = AlifTheme.typography.subtitle3,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                        color = AlifTheme.colors.basic300,
                        textAlign = TextAlign.Center
                    )

                }


            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Enabled only when six characters are entered. The click logs a success event
                // before the server answers, then sends a body holding just the otp key; the
                // server's outcome arrives through the attachCardOtp collector at the top.
                Button(
                    onClick = {
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.CARD_OTP_CONFIRM.value,"success")
                        val jsonObject = JSONObject()
                        jsonObject.put("otp", otp)
                        cardsViewModel.sendOtp(jsonObject)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    enabled = ctaEnabled,

                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.textButtonColors(backgroundColor = if (ctaEnabled) AlifTheme.colors.primary500 else AlifTheme.colors.surface300
                    )
                ) {
                }

            }
        }
    )

}
