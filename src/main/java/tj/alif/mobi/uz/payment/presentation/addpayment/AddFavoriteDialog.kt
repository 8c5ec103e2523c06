/*
 * Shows a rounded dialog where the user edits a name for a favorite payment and sends it back to
 * the previous screen. The caller's string fills the text field at the start. Cancel leaves the
 * dialog without a result, while Save returns the edited text through the result navigator. The
 * edited text lives only in the inner composable's remembered state.
 */
package tj.alif.mobi.uz.payment.presentation.addpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.text_fields.PrimaryOutlineTextField
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R

@Composable
fun AddFavoritePaymentDialog(
    args: String,
    navigator: DestinationsNavigator,
    navigatorBack: ResultBackNavigator<String>,
) {
    // remember has no key, so args is read only on first composition; a different args value
    // passed later does not replace this state.
    val favoritePaymentName = remember { mutableStateOf(args) }
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.background)
    ) {
        AddToFavoriteContent(favoritePaymentName.value, navigator, navigatorBack)
    }
}

@Composable
private fun AddToFavoriteContent(
    providerName: String,
    navigator: DestinationsNavigator,
    navigatorBack: ResultBackNavigator<String>,
) {
    // Holds the text being edited, filled once from providerName and kept across recompositions,
    // so typing is not reset when the parent recomposes. Save reads this value, not providerName.
    val serviceName = remember { mutableStateOf(providerName) }
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        text = stringResource(R.string.add_to_fav),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle2
    )
    PrimaryOutlineTextField(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp), label = stringResource(id = R.string.service_title), value = serviceName.value){
        // The field displays serviceName, so each keystroke must be written back here or the shown
        // text would never change.
        serviceName.value = it
    }
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier
                .clickable {
                    // Pops this destination without sending any value through navigatorBack.
                    navigator.navigateUp()
                },
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.body1
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.save),
            modifier = Modifier
                .clickable {
                    // Sends the current edited text as it is, with no trimming or check; for
                    // example, a field filled with "Mobile" and edited to "My phone" returns "My
                    // phone".
                    navigatorBack.navigateBack(serviceName.value)
                },
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.body1
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
}
