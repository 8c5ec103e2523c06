/*
 * A bottom sheet for renaming a home. It shows a handle bar, a title, a text field holding the
 * current name and a save button. On save it hides the keyboard and returns the entered name
 * through the result navigator. RenameHomeBottomSheet owns the keyboard and navigation, while
 * RenameHomeContent keeps the edited text in its own state and reports it only through onSave.
 */
package tj.alif.mobi.myhome.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.PrimaryOutlineTextField
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

@Composable
fun RenameHomeBottomSheet(
    homeName: String,
    navigator: ResultBackNavigator<String>,
) {
    // The controller can be null when no software keyboard is available, so it is called with a
    // safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier.size(12.dp)
        )
        // A short rounded bar, 36 by 5 dp, drawn at the top of the sheet as its handle.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    shape = RoundedCornerShape(20.dp),
                    color = AlifTheme.colors.surface300
                )
        )
        // The keyboard is hidden before navigating back so it does not stay open after the sheet
        // closes; the saved text becomes the navigator's String result.
        RenameHomeContent(
            homeName,
            onSave = {
                keyboardController?.hide()
                navigator.navigateBack(it)
            }
        )
    }
}

@Composable
fun RenameHomeContent(
    name: String,
    onSave: (String) -> Unit
) {

    // It is seeded from name only on first composition; remember has no key, so a later change to
    // name does not reset what the user typed.
    var homeName by remember { mutableStateOf(name) }
    val requester = remember { FocusRequester() }

    // Keyed on Unit, this runs once when the content enters composition, so focus is requested on
    // opening and not on every recomposition.
    LaunchedEffect(Unit) {
        requester.requestFocus()
    }

    Text(
        text = stringResource(R.string.my_home_rename),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.title1
    )

    PrimaryOutlineTextField(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .focusRequester(requester),
        value = homeName,
        label = stringResource(R.string.int_transfer_name),
        onValueChanged = {
            homeName = it
        }
    )

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
    )

    // imePadding keeps the button above the keyboard. The button is disabled only for an empty
    // string, so a name of just spaces can still be saved.
    DefaultButton(
        text = stringResource(id = R.string.save),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .imePadding(),
        enabled = homeName.isNotEmpty(),
        onClick = {
            onSave(homeName)
        }
    )
}
