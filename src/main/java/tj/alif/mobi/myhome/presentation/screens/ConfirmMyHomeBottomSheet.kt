/*
 * Shows a payment confirmation sheet with the amount, the paying card, the commission and a
 * confirm button, all read from the args in the view model's UI state. The view model defaults to
 * a Hilt-provided ConfirmViewModelImpl, and its state flow is collected here. The card label is
 * built once in a launched effect and kept in remembered state, while the other texts are read
 * from the state on each recomposition. Tapping confirm only sends true back to the previous
 * destination through the result navigator, so the caller decides what happens next.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.presentation.viewmodel.ConfirmViewModel
import tj.alif.mobi.myhome.presentation.viewmodel.impl.ConfirmViewModelImpl

@Composable
fun ConfirmMyHomeBottomSheet(
    navigator: DestinationsNavigator,
    model: ConfirmViewModel = hiltViewModel<ConfirmViewModelImpl>(),
    navigatorBack: ResultBackNavigator<Boolean>,
) {

    // Collection runs only while the lifecycle is at least STARTED, and reading value during
    // composition makes this function recompose whenever the state changes.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    var cardName by remember { mutableStateOf("") }
    var btnText by remember { mutableStateOf("") }
    val context = LocalContext.current
    // The Unit key runs this block once, when the sheet first enters composition, using whatever
    // args the state holds then. Later changes to args do not rebuild cardName.
    LaunchedEffect(Unit) {
        // Builds the label as account name, then " (", then the formatted balance. The closing
        // parenthesis is added by the Text below, after the currency, giving the form "Name
        // (balance UZS)".
        cardName =
            uiState.value.args?.cardData?.accountName
                .plus(" (")
                .plus(uiState.value.args?.cardData?.balance?.toCurrencyFormat())
        btnText =
            uiState.value.args?.amount.toString().toCurrencyFormat().plus(" ")
                .plus(context.getString(R.string.currency_uzs))
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // A small 36 by 5 dp bar with rounded ends, centred by the column's horizontal alignment.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(AlifTheme.colors.surface300, RoundedCornerShape(20.dp))
        )
        Text(
            text = stringResource(id = R.string.payment_confirmation_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3,
        )
        // The amount is turned into text before formatting, then a space and the currency string
        // are appended.
        Text(
            text = (uiState.value.args?.amount.toString()
                .toCurrencyFormat() + " " + stringResource(id = R.string.currency_uzs)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display3,
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = AlifTheme.colors.special400,
            thickness = 1.dp
        )
        Text(
            text = stringResource(id = R.string.payment_method),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
        )
        Spacer(modifier = Modifier.height(3.dp))
        // Appends the currency and the closing parenthesis to the card label built in the effect
        // above.
        Text(
            text = "${cardName} ${stringResource(id = R.string.currency_uzs)})",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3,
        )
        Text(
            text = stringResource(id = R.string.commission),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
        )
        Spacer(modifier = Modifier.height(3.dp))
        // The commission value is shown as it is, with a percent sign appended.
        Text(
            text = "${uiState.value.args?.commission}%",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3,
        )
        Spacer(modifier = Modifier.height(40.dp))
        // The label joins the confirm string, a dash and the formatted amount, with the currency
        // appended directly after the amount.
        DefaultButton(
            text = stringResource(id = R.string.profile_email_confirm) + " — " + uiState.value.args?.amount.toString()
                .toCurrencyFormat() + stringResource(id = R.string.currency_uzs),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            onClick = {
                navigatorBack.navigateBack(result = true)
            }
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
