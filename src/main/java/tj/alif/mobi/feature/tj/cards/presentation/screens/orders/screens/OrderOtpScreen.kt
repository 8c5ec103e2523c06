/*
 * Runs the one-time code step of a card order. On entry it asks the view model for a code, then
 * collects the view model's OTP state: a progress dialog shows while loading, an alert on error,
 * and on success it navigates to the given route. Digits typed into PinInput are written to
 * viewModel.pinCode, and the bottom button runs RequestOtpAction with the view model. Once the
 * state reports Requested, a one-second countdown in viewModel.ticks hides the resend link until
 * it reaches zero. PinInput takes input through a zero-sized text field and draws the digits in
 * OtpCell boxes.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.findNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.card.OTPState
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

@Composable
fun OTPScreen(
    localNavController: NavController,
    viewModel: CardOrderViewModel,
    action: String,
) {
    val activity = LocalView.current
    // Back presses, the top bar arrow and the progress dialog all go up on this controller, which
    // is found from the hosting view; only the success step uses localNavController.
    val navController = activity.findNavController()

    BackHandler { navController.navigateUp() }

    // Keyed on a constant, so the code request runs once when the screen enters composition, not
    // on each recomposition.
    LaunchedEffect(true) {
        viewModel.getOtp()
    }

    // Keeps the view model's pinCode holder itself, the same object the PinInput callback below
    // assigns, so each accepted digit string comes back here as value.
    val otp = remember {
        viewModel.pinCode
    }

    // Each emission of otpState recomposes the screen and drives the when block below; the other
    // three fields are read straight from the view model.
    val autoFilledOtp = viewModel.otpState.collectAsState()
    val phoneState = viewModel.numberState
    val ticksCount = viewModel.ticks
    val error = viewModel.errorState

    Scaffold(
        modifier = Modifier.fillMaxHeight(),
        topBar = {
            CustomTopAppBar(
                title = stringResource(R.string.salom_order_now) + " Master Digital",
                0.dp,
                onBackClicked = { navController.navigateUp() },
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping builds RequestOtpAction from the view model and invokes the result at
                // once.
                Button(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp, bottom = 20.dp)
                        .background(
                            color = AlifTheme.colors.primary500,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(start = 4.dp, end = 4.dp)
                        .fillMaxWidth()
                        .height(52.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AlifTheme.colors.primary500,
                        contentColor = AlifTheme.colors.surface500
                    ),
                    elevation = ButtonDefaults.zeroElevation(),
                    onClick = {
                        RequestOtpAction(viewModel)()
                    }
                ) {
                    Text(
                        text = stringResource(id = R.string.next_action),
                        fontSize = 14.sp,
                        color = AlifTheme.colors.surface500,
                        lineHeight = 20.sp,
                        style = TextStyle(
                            fontWeight = FontWeight(700),
                            letterSpacing = 0.5.sp
                        )
                    )
                }
            }
        },
        backgroundColor = AlifTheme.colors.background
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 72.dp
                )
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The enclosing column's 72 dp bottom padding equals the button's 52 dp height plus
            // its 20 dp bottom padding, so the last row is not hidden behind the bottom bar.
            Row(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.pin_enter_otp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.display3
                )
            }

            val state = autoFilledOtp.value

            // Branches are checked in order, so loading hides an error and an error hides success;
            // when none holds, nothing is drawn here.
            when {
                state.isLoading -> {
                    ShowProgressDialog(backHandler = { navController.navigateUp() })
                }

                state.error.isNotEmpty() -> {
                    val context = LocalView.current.context
                    // Keyed on the message, so the alert appears once per distinct error text
                    // while this branch stays in composition, not on every recomposition.
                    LaunchedEffect(state.error) {
                        AlifAlert.showAlert(
                            context = context,
                            message = state.error
                        )
                    }
                }

                state.data is OTPState.Success -> {
                    // Navigates once while the state stays Success; if another branch takes over
                    // and Success comes back, the effect starts afresh and navigates again.
                    LaunchedEffect(true) {
                        localNavController.navigate(action)
                    }
                }
            }

            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Код отправлен на номер\n${phoneState.value}",
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.subtitle3,
                    textAlign = TextAlign.Center
                )
            }

            // Five digits are expected, and the callback stores accepted input back into pinCode.
            PinInput(
                value = otp.value,
                modifier = Modifier.padding(top = 48.dp),
                length = 5,
            ) {
                viewModel.pinCode.value = it
            }

            // Starts when the state turns Requested and runs while it stays so; leaving the branch
            // cancels the loop, and a later Requested starts a new one from the current tick
            // count.
            if (state.data is OTPState.Requested) {
                LaunchedEffect(Unit) {
                    // Example: with ticks at 3, the wait text shows 3, 2 and 1 over three seconds;
                    // then the value reaches 0, the loop ends and the resend row takes its place.
                    while (ticksCount.value > 0) {
                        delay(1000)
                        ticksCount.value = ticksCount.value - 1
                    }
                }
            }

            // While the countdown runs, only the wait text shows; the resend link and the inline
            // error appear only at zero.
            if (ticksCount.value > 0) {
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.sms_please_wait, ticksCount.value.toString()),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.subtitle3,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // This error comes from errorState, which is separate from the OTP state's error
                // shown as an alert; tapping the row asks for a new code.
                if (error.value.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .clickable(onClick = { viewModel.getOtp() }, enabled = true),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = error.value,
                            color = AlifTheme.colors.error,
                            style = AlifTheme.typography.subtitle3,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Sends the same code request as the one made on entry.
                Row(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth()
                        .clickable(onClick = { viewModel.getOtp() }),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.sms_send_again),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.subtitle2,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Draws one box of the code entry with its character centred; when isCursorVisible is true, it
 * shows a blinking bar in place of the character.
 */
@Composable
fun OtpCell(
    modifier: Modifier,
    value: String,
    isCursorVisible: Boolean = false
) {
    val coroutineScope = rememberCoroutineScope()
    val (cursorSymbol, setCursorSymbol) = remember {
        mutableStateOf("")
    }

    // The toggled symbol is itself a key, so each change restarts the effect and schedules the
    // next toggle 350 ms later, which gives an on-off cycle of 700 ms.
    LaunchedEffect(key1 = cursorSymbol, key2 = isCursorVisible) {
        if (isCursorVisible) {
            coroutineScope.launch {
                // Toggles the cursor symbol to make it blink
                delay(350)
                setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
            }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = if (isCursorVisible) cursorSymbol else value,
            modifier = Modifier.align(Alignment.Center),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display2
        )
    }
}

/**
 * Keyboard input goes to a zero-sized TextField that the visible cells hand focus to. The caller
 * controls value, so the cells show only what onValueChanged stored.
 */
@Composable
fun PinInput(
    modifier: Modifier = Modifier,
    length: Int = 5,
    value: String = "",
    onValueChanged: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // Remembered per length, callback and keyboard, so the text field gets a stable lambda.
    val onChange = remember(length, onValueChanged, keyboard) {
        { str: String ->
            if (str.length <= length) {
                if (str.all { it in '0'..'9' }) {
                    onValueChanged(str)
                }
                // Runs even when the string was rejected for a non-digit, as long as it fills the
                // length.
                if (str.length >= length) {
                    keyboard?.hide()
                }
            }
        }
    }
    // Zero size keeps the field invisible while it can still hold focus and take input from the
    // numeric keyboard.
    TextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier
            .size(0.dp)
            .focusRequester(focusRequester),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The caller's modifier is applied to every cell, not to the row, so the 48 dp top padding
        // from OTPScreen sits on each cell. Each cell shows the character at its index, or nothing
        // past the typed length.
        repeat(length) { index ->
            OtpCell(
                modifier = modifier
                    .size(width = 40.dp, height = 62.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(AlifTheme.colors.surface400)
                    .clickable {
                        // Tapping any cell focuses the hidden field and opens the keyboard, since
                        // the cells themselves take no input.
                        focusRequester.requestFocus()
                        keyboard?.show()
                    },
                value = value.getOrNull(index)?.toString() ?: ""
            )
            // A spacer follows every cell, the last included, so five cells take 5 × 40 + 5 × 8 =
            // 240 dp of width.
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}
