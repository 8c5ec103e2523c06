/*
 * Renders the card-attach step: it takes a card number, shows a spinner while uiState.isLoading is
 * true, reports errors in a modal dialog and moves on to a route chosen by the view model.
 * BinCheckerAttachCardScreen collects the view model's uiState and cardNumber flows and passes
 * plain values and callbacks down to Content. Content lays out the scaffold and
 * BinCheckerAttachCardComponent, and adds Dialog while an error is set. Typed digits flow up
 * through onCardNumInput. A number from the scanner screen arrives through the back stack entry's
 * saved state handle and uses the same callback. Navigation happens either on the forward button
 * or automatically when the state asks for it, and in both cases onNavigate is called just before
 * navigateSafe.
 */
package tj.alif.mobi.card.attachCard.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog as AndroidDialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.findNavController

import tj.alif.mobi.R
import tj.alif.mobi.components.CustomTopAppBar
import tj.alif.mobi.components.DefaultButton
import tj.alif.mobi.core.ui.IbanNumberMask
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.components.buttons.zeroElevation

/**
 * Wires the view model to the stateless Content. The click handler and the auto-navigation check
 * both read uiState.value at the moment they run, so they follow the latest emitted state.
 */
@Composable
fun BinCheckerAttachCardScreen(viewModel: BinCheckerAttachCardVM) {
    // collectAsState makes each new uiState and cardNumber emission recompose this function and
    // Content.
    val uiState = viewModel.uiState.collectAsState()
    // findNavController throws if the hosting view is not inside a Navigation-managed view
    // hierarchy, so this screen must be shown from one.
    val navController = LocalView.current.findNavController()
    val cardNum = viewModel.cardNumber.collectAsState()
    Content(
        uiState = uiState.value,
        cardNum.value,
        viewModel.onCardNumInput,
        viewModel.onErrorShown,
        onBtnClicked = {
            uiState.value.nextRoute?.let {
                // With no nextRoute the click does nothing. The button passes false here and the
                // automatic branch below passes true, so the view model can tell the two paths
                // apart; it hears about the move before the navigation call.
                viewModel.onNavigate(false)
                navController.navigateSafe(it.id, it.extras)
            }
        }
    )
    // This check sits in the composable body, not in an effect, so it runs on every composition in
    // which autoNavigate is true and nextRoute is set. onNavigate(true) is called before
    // navigating so the view model learns of it first.
    if(uiState.value.autoNavigate && uiState.value.nextRoute != null){
        viewModel.onNavigate(true)
        // The !! relies on the null check just above, which read the same uiState.value during
        // this composition.
        with(uiState.value.nextRoute!!) {
            navController.navigateSafe(id, extras)
        }
    }
}

/**
 * Draws the screen purely from its arguments, except for the back arrow, which looks up the nav
 * controller itself.
 */
@Composable
fun Content(
    uiState: BinCheckerAttachCardVM.UiState,
    cardNum: String,
    cardInputValueChanged: (String) -> Unit,
    onErrorShown: () -> Unit,
    onBtnClicked: () -> Unit
) {

    // The dialog stays in the composition for as long as uiState.error is non-null. Its close icon
    // and retry button both call onErrorShown, and it disappears only once a later state has no
    // error.
    uiState.error?.let {
        Dialog(it.asString(), onErrorShown )
    }

    // Used only by the top bar's back arrow, which returns to the previous destination with
    // navigateUp.
    val navController = LocalView.current.findNavController()
    Scaffold(
        Modifier.fillMaxSize(),
        topBar = {
            CustomTopAppBar(title = stringResource(R.string.cards_add), onBackClicked = {
                navController.navigateUp()
            })
        },
        backgroundColor = AlifTheme.colors.background
    ) { PaddingValue ->
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
            BinCheckerAttachCardComponent(cardNum, uiState.isLoading, cardInputValueChanged)
            // The weighted spacer takes all leftover height and pushes the forward button to the
            // bottom. The fixed 10 dp spacer after it keeps a gap when the card content fills the
            // screen.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
            // Enabled purely from uiState.btnEnabled; a click while nextRoute is null still does
            // nothing.
            DefaultButton(
                text = stringResource(id = R.string.forward),
                enabled = uiState.btnEnabled,
                onClick = onBtnClicked
            )
            // imePadding adds the keyboard's height to this bottom spacer, so with the keyboard
            // open the weighted spacer shrinks and the button rides above it. With the keyboard
            // closed the spacer is at least 30 dp.
            Spacer(modifier = Modifier.defaultMinSize(minHeight = 30.dp).imePadding())
        }
    }
}

/**
 * Card-entry panel with brand logos, the number field with a loading spinner, and a link to the
 * card scanner whose result is fed back through the saved state handle.
 */
@Composable
fun BinCheckerAttachCardComponent(cardNum: String, isLoading: Boolean, onTextChanged: (String) -> Unit) {
    val navController = LocalView.current.findNavController()

    // A card number handed back through the saved state handle is applied once, then cleared
    val lifecycleOwner = LocalView.current.findViewTreeLifecycleOwner()
    // currentBackStackEntry is this screen's own entry while it is on top. If it is null, no
    // observer is registered and scanned numbers are never picked up.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    // A key that was never set yields LiveData with no value, so the observer stays silent until
    // the scanner screen writes a card number under "cardNumber". Removing the key after handling
    // stops the same number from being applied again. The observer is added once, not on each
    // recomposition, and removed when the component leaves the composition.
    DisposableEffect(lifecycleOwner, savedStateHandle) {
        val cardNumberData = savedStateHandle?.getLiveData<String>("cardNumber")
        val observer = Observer<String> {
            onTextChanged(it)
            savedStateHandle?.remove<String>("cardNumber")
        }
        // lifecycleOwner!! throws if the view tree has no lifecycle owner. LiveData delivers only
        // while the owner is at least STARTED, so a number written while the scanner is on top
        // arrives when this screen returns to the foreground. Scanned numbers go straight to
        // onTextChanged without the 16-character check that the field applies.
        cardNumberData?.observe(lifecycleOwner!!, observer)
        onDispose { cardNumberData?.removeObserver(observer) }
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = AlifTheme.colors.surface400,
        elevation = 0.dp
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(
                modifier = Modifier
                    .height(27.dp)
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // A Color.Unspecified tint draws each brand logo in its own colours instead of the
                // content colour.
                Icon(
                    painter = painterResource(R.drawable.unionpay),
                    contentDescription = "",
                    modifier = Modifier
                        .size(45.dp, 24.dp)
                        .padding(end = 8.dp),
                    tint = Color.Unspecified
                )
                Icon(
                    painter = painterResource(R.drawable.ic_visa_logo_blue),
                    contentDescription = "",
                    modifier = Modifier
                        .size(36.dp, 24.dp)
                        .padding(end = 8.dp),
                    tint = Color.Unspecified
                )
                Icon(
                    painter = painterResource(R.drawable.ic_mastercard_logo_text_less),
                    contentDescription = "",
                    modifier = Modifier
                        .size(36.dp, 24.dp)
                        .padding(end = 8.dp),
                    tint = Color.Unspecified
                )
                Icon(
                    painter = painterResource(R.drawable.ic_mir_mini),
                    contentDescription = "",
                    modifier = Modifier
                        .size(45.dp, 24.dp)
                        .padding(end = 8.dp),
                    tint = Color.Unspecified
                )
            }

            Spacer(
                modifier = Modifier
                    .height(32.dp)
            )

            Text(
                text = stringResource(R.string.enter_card_number),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3,
                modifier = Modifier
                    .padding(bottom = 8.dp)
            )

            // The field is controlled: it shows cardNum from the view model, and onValueChange
            // only forwards. An edit that yields more than 16 characters is dropped, so pasting a
            // 19-digit number leaves the field unchanged, while edits of 16 or fewer reach
            // onTextChanged. IbanNumberMask is a visual transformation, so it changes only how the
            // text is drawn, and the limit counts the raw string.
            OutlinedTextField(
                value = cardNum,
                onValueChange = {
                    if(it.length <= 16) onTextChanged(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                readOnly = false,
                placeholder = {
                    Text(
                        "0000 0000 0000 0000",
                        style = AlifTheme.typography.body3.copy(color = AlifTheme.colors.basic300)
                    )
                },
                trailingIcon = { if(isLoading) CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = AlifTheme.colors.primary500,
                    strokeWidth = 2.dp
                ) },
                isError = false,
                visualTransformation = IbanNumberMask(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = AlifTheme.colors.surface500,
                    textColor = AlifTheme.colors.basic500,
                    placeholderColor = AlifTheme.colors.basic200,
                    focusedBorderColor = AlifTheme.colors.surface300,
                    disabledBorderColor = AlifTheme.colors.surface300,
                    unfocusedBorderColor = AlifTheme.colors.surface300
                )
            )

            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .height(30.dp).clickable {
                        // Opens the scanner; its result comes back under the "cardNumber" key
                        // observed above.
                        navController.navigateSafe(R.id.action_global_to_scanner_fragment)
                    }
            ) {
                Icon(
                    painter = painterResource(R.drawable.camera_green),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 8.dp),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(R.string.transfer_scancard),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3,
                )
            }

            Spacer(
                modifier = Modifier
                    .height(25.dp)
            )
        }
    }
}

/**
 * Modal error dialog. onDismissRequest does nothing, so back presses and taps outside leave it
 * open, and only the close icon or the retry button, both calling onClick, act on it.
 * usePlatformDefaultWidth = false lets the content span the window width minus its own 20 dp
 * padding.
 */
@Composable
fun Dialog(text: String, onClick: () -> Unit) {
    // Aliased import of Compose's Dialog, since this function already uses the name Dialog.
    AndroidDialog(
        onDismissRequest = {  },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )) {
        Column(
            modifier = Modifier
                .padding(20.dp)
                .background(
                    AlifTheme.colors.background,
                    shape = RoundedCornerShape(8.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(Modifier) {
                // Modifiers apply in order: size fixes a 38 dp square, then the 26 dp top and end
                // padding leave a 12 dp square for the drawn icon.
                Icon(
                    painter = painterResource(R.drawable.ic__input__cancel_outlined),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(38.dp)
                        .padding(top = 26.dp, end = 26.dp)
                        .clickable {
                            onClick()
                        },
                    tint = Color(android.graphics.Color.parseColor("#73787D"))
                )
            }
            Column(
                modifier = Modifier.padding(horizontal = 26.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(38.dp))
                Image(painter = painterResource(id = R.drawable.alert_yello), contentDescription = "")
                Spacer(modifier = Modifier.height(32.dp))
                Text(text = text,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2,
                    textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(32.dp))
                // Retry calls the same onClick as the close icon, so in Content both only report
                // the error as shown.
                androidx.compose.material.Button(
                    onClick = onClick,
                    modifier = Modifier
                        .height(52.dp)
                        .width(188.dp),
                    elevation = ButtonDefaults.zeroElevation(),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = AlifTheme.colors.primary500)
                ) {
                    androidx.compose.material.Text(
                        stringResource(R.string.retry),
                        style = AlifTheme.typography.buttonM,
                    )
                }
                Spacer(modifier = Modifier.height(38.dp))
            }
        }
    }
}
