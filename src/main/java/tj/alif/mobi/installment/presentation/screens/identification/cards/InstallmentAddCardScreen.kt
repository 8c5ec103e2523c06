/*
 * Runs the card-linking step of installment identification in Jetpack Compose.
 * InstallmentAddCardScreen requests the user's cards once, then either forwards to the card list
 * or shows the AddCardContent form. The form takes a 16-character card number, typed or returned
 * by the scanner screen, and a 4-character expiry, then asks InstallmentCardViewModel to attach
 * the card. Before calling attachCard, the form stores the number and expiry on the view model,
 * and the screen reads them back to build the OTP route once the attach state turns Success. The
 * progress dialog, error alert and analytics events all follow that collected attach state.
 */
package tj.alif.mobi.installment.presentation.screens.identification.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.components.CardNumberMask
import tj.alif.mobi.components.ExpiredCardDateMask
import tj.alif.mobi.components.ShowLoading
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components.AdditionalButton
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentCardViewModel
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.presentation.component.ProfileAppBarView
import tj.alif.mobi.ui.InstallmentFragment
import tj.alif.mobi.utils.Utils

/**
 * Form for entering a card: number field, scan button, expiry field and Next button. Next is
 * enabled only when the number has exactly 16 characters, the expiry has exactly 4, and neither
 * error flag is set. Pressing Next sends both values in a JSON body under the keys card_number and
 * expire.
 */
@Composable
fun AddCardContent(
    installmentCardViewModel: InstallmentCardViewModel,
    navController: NavController
) {
    // Strips separator characters that a numeric keyboard may insert
    val regex = Regex("[-+.^:,]")
    // Typed digits stay only in this local state. The view model's current card number changes
    // only through the scanner result, and the effect below overwrites this field whenever that
    // value changes.
    var cardNumber by remember { mutableStateOf("") }
    // Saveable, so the expiry survives recreation, while the card number is refilled from the view
    // model by the effect below.
    var expiredCardData by rememberSaveable { mutableStateOf("") }
    // Derived flag that is recomputed before the button on every composition, so the value
    // assigned inside the card handler does not last past the next composition.
    var nextBtnStatus by remember { mutableStateOf(false) }
    // Filled only inside the Next click handler, right before it is passed to attachCard.
    val body = JSONObject()
    val coroutineScope = rememberCoroutineScope()
    // Set only when the expiry field gains focus, and it keeps its value until that field gains
    // focus again.
    var inValidCardNumber by remember { mutableStateOf(false) }
    // True while the stripped expiry is not exactly 4 characters. For example, "12" sets it and
    // shows the expiry error, and "1225" clears it.
    var inValidExpiredData by remember { mutableStateOf(false) }
    // Attached to the card field, so the scanner effect can put the cursor back on the number.
    val cardNumberFocusRequester = FocusRequester()
    // Attached to the expiry field, so the card handler can jump there once 16 characters are
    // typed.
    val expireDateFocusRequester = FocusRequester()
    // Requires the hosting view to belong to an InstallmentFragment, because findFragment throws
    // otherwise. The listener below is registered on that fragment's parent, so with no parent no
    // listener is set.
    val fragmentManager = LocalView.current
        .findFragment<InstallmentFragment>().parentFragment
    // Receives the card number recognized by the scanner screen
    fragmentManager?.let {
        it.setFragmentResultListener("cardNumber") { _, bundle ->
            val response = bundle.getString("cardNumber")
            // A bundle without the key clears the current number, since null becomes an empty
            // string.
            installmentCardViewModel.changeCurrentCardNumber(response ?: "")
        }
    }
    // Observing this state is how a scanned number reaches the text field, through the effect
    // below.
    val currentCardNumber =
        installmentCardViewModel.getCurrentCardNumber().collectAsState()

    // Runs on first composition and again on each new view model value, replacing whatever was
    // typed and focusing the card field.
    LaunchedEffect(currentCardNumber.value) {
        cardNumber = currentCardNumber.value
        cardNumberFocusRequester.requestFocus()
    }
    CardInput(
        cardNumber = cardNumber,
        focusRequester = cardNumberFocusRequester,
        isInvalidCardNumber = inValidCardNumber
    ) {
        // Sends this analytics event on every change to the field, not once per entry.
        MixPanelHelper.sendSingleEvent(MixPanelEvents.CARD_NUMBER_NASIYA.value, "typed")
        // The length check uses the raw text before separators are stripped. Input longer than 16
        // characters is dropped entirely, and the field keeps its previous value.
        if (it.length <= 16) {
            // Evaluated while cardNumber still holds the value from before this change.
            nextBtnStatus =
                (!inValidCardNumber && !inValidExpiredData
                        && cardNumber.length == 16
                        && expiredCardData.length == 4)
            // The stored value keeps only what the regex leaves, because the visual transformation
            // CardNumberMask changes only how the value is displayed.
            cardNumber = it.replace(regex, "")
        }
        // Once 16 raw characters are entered, focus moves to the expiry field, whose focus handler
        // then checks the card length.
        if (it.length == 16) {
            expireDateFocusRequester.requestFocus()
        }
    }
    // This is the error text only; CardInput sets the field's error indicator from the same flag.
    if (inValidCardNumber)
        Text(
            text = stringResource(id = R.string.cards_error_data),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
            color = AlifTheme.colors.error,
        )

    Spacer(modifier = Modifier.height(8.dp))

    // Opens the scanner through the NavController passed in. The scanned number comes back through
    // the "cardNumber" fragment result listener above.
    AdditionalButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(horizontal = 0.dp),
        text = stringResource(id = R.string.nasia_scan),
        icon = R.drawable.camera_green,
        iconColor = AlifTheme.colors.basic500,
        animSpecColor = AlifTheme.colors.surface400,
        animSpecTextStyle = AlifTheme.typography.body1,
        onClick = {
            navController.navigateSafe(actionId = R.id.action_global_scannerFragment)

        }
    )

    Spacer(modifier = Modifier.height(24.dp))

    // Like the card field, the expiry field ignores input longer than its limit, here 4 raw
    // characters, and ExpiredCardDateMask changes only what is displayed.
    OutlinedTextField(
        value = expiredCardData,
        onValueChange = {
            val tempData = it.replace(regex, "")
            MixPanelHelper.sendSingleEvent(MixPanelEvents.CARD_EXPIRATION_DATE.value, "pressed")
            if (it.length <= 4) {
                // Validity is judged on the stripped text, while the length limit above uses the
                // raw text.
                inValidExpiredData = tempData.length != 4
                expiredCardData = tempData
            }
        },
        modifier = Modifier
            .width(120.dp)
            .background(AlifTheme.colors.background)
            .padding(start = 16.dp)
            .onFocusChanged {
                // Entering the expiry field marks the card number invalid unless it has exactly 16
                // characters. For example, 15 digits shows the card error text and the red
                // indicator.
                if (it.hasFocus) inValidCardNumber = cardNumber.length != 16
            }
            .focusRequester(expireDateFocusRequester),
        label = { Text(text = stringResource(R.string.nasiya_expired_date)) },
        isError = false,
        visualTransformation = ExpiredCardDateMask(),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        singleLine = false,
        colors = TextFieldDefaults.textFieldColors(
            textColor = AlifTheme.colors.basic500,

            backgroundColor = AlifTheme.colors.background,

            cursorColor = AlifTheme.colors.primary500,
            focusedLabelColor = AlifTheme.colors.primary500,
            focusedIndicatorColor = AlifTheme.colors.primary500,
            unfocusedIndicatorColor = AlifTheme.colors.surface300,

            unfocusedLabelColor = AlifTheme.colors.basic300
        )
    )
    // Shown as soon as fewer than 4 characters are typed, because validation runs on every change.
    if (inValidExpiredData)
        Text(
            text = stringResource(id = R.string.cards_error_exp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
            color = AlifTheme.colors.error,
        )

    // Recomputed on each composition from the current values, so the button follows whichever
    // handler changed the state last.
    nextBtnStatus =
        (!inValidCardNumber && !inValidExpiredData
                && cardNumber.length == 16
                && expiredCardData.length == 4)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The values are saved on the view model before attachCard, so InstallmentAddCardScreen
        // can read them when building the OTP route after success.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            onClick = {
                MixPanelHelper.sendSingleEvent(MixPanelEvents.PROCEED_CARD_LINKAGE.value, "pressed")
                AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.INSTALLMENT_NEXT_CARD)
                body.put("card_number", cardNumber)
                body.put("expire", expiredCardData)
                installmentCardViewModel.cardNumber =
                    cardNumber
                installmentCardViewModel.expiredData =
                    expiredCardData
                coroutineScope.launch(Dispatchers.IO) {
                    // Runs on the IO dispatcher. The outcome is not returned here but observed
                    // through the view model's attachCard state in InstallmentAddCardScreen.
                    installmentCardViewModel.attachCard(body.toJsonRequestBody())
                }
            },
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.textButtonColors(
                backgroundColor =
                if (nextBtnStatus) AlifTheme.colors.primary500
                else AlifTheme.colors.surface300,
            ),
            enabled = nextBtnStatus
        ) {
            Text(
                text = stringResource(R.string.local_next),
                style = AlifTheme.typography.base.copy(color = AlifTheme.colors.surface100),
                modifier = Modifier.padding(vertical = 12.dp)
            )
        }
    }
}

/**
 * Stateless card-number field: the caller owns the value and decides in onValueChanged what to
 * keep. isInvalidCardNumber switches on the error indicator colour.
 */
@Composable
private fun CardInput(
        cardNumber: String,
        focusRequester: FocusRequester,
        isInvalidCardNumber: Boolean,
        onValueChanged: (s: String) -> Unit
) {
    OutlinedTextField(
            value = cardNumber,
            onValueChange = onValueChanged,
            modifier = Modifier
                    .fillMaxWidth()
                    .background(AlifTheme.colors.background)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                    .focusRequester(focusRequester),
            label = { Text(text = stringResource(R.string.nasiya_card_number)) },
            isError = isInvalidCardNumber,
            visualTransformation = CardNumberMask(),
            keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
            ),
            singleLine = false,
            colors = TextFieldDefaults.textFieldColors(
                    textColor = AlifTheme.colors.basic500,

                    backgroundColor = AlifTheme.colors.background,

                    cursorColor = AlifTheme.colors.primary500,
                    focusedLabelColor = AlifTheme.colors.primary500,
                    focusedIndicatorColor = AlifTheme.colors.primary500,
                    unfocusedIndicatorColor = AlifTheme.colors.surface300,

                    errorIndicatorColor = AlifTheme.colors.error,
                    unfocusedLabelColor = AlifTheme.colors.basic300
            )
    )
}

/**
 * Entry point for adding a card. It shows a loader while cards load, and forwards to the card list
 * when cards exist unless the previous entry flags isAdded; otherwise it shows the form. It also
 * reacts to the attach result with a progress dialog, an alert, or navigation to the OTP screen.
 */
@Composable
fun InstallmentAddCardScreen(
    navController: NavController,
    installmentCardViewModel: InstallmentCardViewModel,
    requirements: List<InstallmentRequirementsData>
) {
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val keyboardManager: SoftwareKeyboardController? =
        LocalSoftwareKeyboardController.current

    // Keyed on Unit, so the cards request is made once while this screen stays in composition.
    LaunchedEffect(key1 = Unit) {
        installmentCardViewModel.getCards()
    }

    val ctx = LocalContext.current
    val attachCard = installmentCardViewModel.attachCard.collectAsState()
    val cards = installmentCardViewModel.card.collectAsState()
    // Holds the NavController found from the hosting view. It is passed to AddCardContent for the
    // scanner action, while navController handles the Compose routes here.
    val fragmentManager = LocalView.current.findNavController()
    // Requires the context to be a HomeActivity, because the cast throws otherwise. This call runs
    // on every composition.
    Utils.setBottomBarState(ctx as HomeActivity, false)

    Scaffold(
            modifier = Modifier
                    .fillMaxSize()
                    .padding(
                            top = ConstantsUtils.statusBarPadding.dp
                    ),
            topBar = {
                ProfileAppBarView(
                        title = stringResource(id = R.string.nasia_installment_card),
                        onBackClick = { navController.navigateUp() })
            },
            scaffoldState = scaffoldState,
            backgroundColor = AlifTheme.colors.background,
            contentColor = AlifTheme.colors.background,
    ) {
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            // Tapping empty space hides the software keyboard; with no controller,
                            // nothing happens.
                            keyboardManager?.hide()
                        },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

        ) {
            when (cards.value) {
                is Resource.Loading -> {
                    ShowLoading()
                }
                is Resource.Success -> {
                    // Read from the previous back stack entry's saved state; a missing value
                    // counts as false.
                    val isAdded = navController.previousBackStackEntry
                        ?.savedStateHandle?.get<Boolean>("isAdded") ?: false
                    // A Success with a null model draws nothing in this branch.
                    if (cards.value.model != null) {
                        // Existing cards: go to the card list unless returning after adding one
                        LaunchedEffect(key1 = true) {
                            // The effect is keyed on a constant, so this check runs once while the
                            // branch stays composed.
                            if (!isAdded) {
                                // Requirements are stored on this entry, both in its saved state
                                // handle and in a saved-state bundle, before navigating away.
                                navController.currentBackStackEntry
                                    ?.savedStateHandle
                                    ?.set("requirements", requirements)
                                navController.currentBackStackEntry
                                    ?.saveState(bundleOf("requirements" to requirements))
                                navController
                                    .navigate(InstallmentScreens.Cards.route) {
                                        // Popping AddCardScreen inclusive removes this screen from
                                        // the back stack, so pressing back on the card list does
                                        // not return here.
                                        popUpTo(InstallmentScreens.AddCardScreen.route) {
                                            inclusive = true
                                        }
                                    }
                            }
                        }
                        // With isAdded true, the form shows even though cards exist.
                        if (isAdded) AddCardContent(installmentCardViewModel, fragmentManager)
                    }
                }
                else -> {
                    // Error and any other state show the form, so a failed card load still lets
                    // the user enter a card.
                    AddCardContent(installmentCardViewModel, fragmentManager)
                }
            }

            when (attachCard.value) {
                is Resource.Success -> {
                    MixPanelHelper.sendEvent(
                        MixPanelEvents.ADD_CARD_STATUS.value,
                        JSONObject().put("success", attachCard.value.code)
                    )
                    // Called in both the success and error branches.
                    installmentCardViewModel.updateAddCardStatus()
                    AlifAlert.hideProgressDialog()
                    val respData = attachCard.value.model

                    // A missing phone leaves an empty path segment, so the route gets a double
                    // slash before the card number.
                    val phone = respData?.phone ?: ""
                    LaunchedEffect(key1 = Unit) {
                        navController.currentBackStackEntry
                            ?.savedStateHandle
                            ?.set("requirements", requirements)
                        navController.currentBackStackEntry
                            ?.saveState(bundleOf("requirements" to requirements))
                        // The route is built from path segments. For phone P, card
                        // 1234567812345678 and expiry 1225, it is the OTP route followed by
                        // "/P/1234567812345678/1225".
                        navController.navigate(
                            InstallmentScreens.AddCardOtpScreen.route
                                + "/" + phone + "/"
                                + "${installmentCardViewModel.cardNumber}/"
                                + installmentCardViewModel.expiredData
                        )
                    }
                }
                is Resource.Loading -> {
                    // Uses the HomeActivity context obtained above.
                    AlifAlert.showProgressDialog(ctx)
                }
                is Resource.Error -> {
                    AlifAlert.hideProgressDialog()
                    AlifAlert.showAlert(ctx, message = attachCard.value.message.toString())
                    installmentCardViewModel.updateAddCardStatus()
                    // Failure analytics carry the response code under the key "fail", mirroring
                    // the "success" key used above.
                    MixPanelHelper.sendEvent(
                        MixPanelEvents.ADD_CARD_STATUS.value,
                        JSONObject().put("fail", attachCard.value.code)
                    )
                }

                else -> null
            }
        }
    }
}
