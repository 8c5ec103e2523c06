/*
 * Shows a phone number field with a fixed prefix, a contact or clear icon, and a pay button, and
 * passes user actions to the caller. The field is controlled: its text always comes from
 * uiState.phoneNumber, and each edit is sent out as a PhoneNumber intent through eventDispatcher,
 * so nothing shows until the caller updates uiState. The icon on the right depends on that same
 * value. Clear sends an empty number. The contact icon checks READ_CONTACTS and either opens
 * contact selection or asks for the permission first. The pay button hands the current number to
 * onClickPay.
 */
package tj.alif.mobi.profile.testContact

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.utils.Utils

/**
 * The opt-in covers the experimental LocalSoftwareKeyboardController API read below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PayMobileItem(
    uiState: TestUiStateContacts,
    eventDispatcher: (intent: TestIntentContacts) -> Unit,
    onClickContact: () -> Unit,
    onClickPay: (phone: String) -> Unit = {}
) {
    val context = LocalContext.current
    val controller = LocalSoftwareKeyboardController.current
    val permission = Manifest.permission.READ_CONTACTS

    // The launcher is created on every composition, not only on click, so that the permission
    // result from the request below has a registered receiver. If the permission is granted, it
    // runs the same three steps as the already-granted path in the click handler. If it is denied,
    // it passes the context to Utils.setUpPermission.
    val launcher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // The order is dispatch an empty ContactQuery, hide the keyboard, then call
                // onClickContact, matching the already-granted branch further down.
                eventDispatcher.invoke(TestIntentContacts.ContactQuery(""))
                controller?.hide()
                onClickContact()
            } else {
                Utils.setUpPermission(context)
            }

        }

    // These two flags change through edits typed into the field below and through the close
    // button. isEnabled also starts again from uiState.phoneNumber whenever it changes, such as
    // when a contact is picked; textIsEmpty does not, so it can differ from uiState.phoneNumber.
    val textIsEmpty = remember { mutableStateOf(true) }
    val isEnabled = remember(uiState.phoneNumber) {
        mutableStateOf(uiState.phoneNumber.isNotEmpty())
    }

    val font = AlifTheme.typography

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp,  AlifTheme.colors.surface300, RoundedCornerShape(12.dp))
                .wrapContentWidth()
                .height(52.dp)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top
            ) {
                // The prefix is plain text outside the field, so it never becomes part of
                // uiState.phoneNumber. It is dimmed with basic500 while textIsEmpty is true.
                // Because textIsEmpty starts true and is not reset when a contact fills the
                // number, the prefix stays dimmed until the next edit or clear.
                Text(
                    modifier = Modifier,
                    text = "+998 ",
                    style = font.body2,
                    color = if (!textIsEmpty.value) AlifTheme.colors.basic300 else AlifTheme.colors.basic500,
                    textAlign = TextAlign.Start
                )
                // The second positional argument is the selection background colour. Providing it
                // through CompositionLocalProvider limits these selection colours to this one
                // field.
                val colors = TextSelectionColors(
                    handleColor = AlifTheme.colors.primary500,
                    AlifTheme.colors.primary400
                )
                CompositionLocalProvider(
                    LocalTextSelectionColors provides colors
                ) {
                    // The field shows only what the caller writes back into uiState.phoneNumber.
                    // onValueChange dispatches the new text and sets both local flags, so typing
                    // "9" turns textIsEmpty false and enables the pay button. The visual
                    // transformation maps offsets one to one, so cursor positions match the raw
                    // digits.
                    BasicTextField(
                        value = uiState.phoneNumber,
                        onValueChange = {
                            eventDispatcher(TestIntentContacts.PhoneNumber(it))
                            textIsEmpty.value = it.isEmpty()
                            isEnabled.value = it.isNotEmpty()
                        },
                        textStyle = font.body2,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        visualTransformation = VisualTransformation { text ->
                            TransformedText(text, OffsetMapping.Identity)
                        },
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The choice here uses uiState.phoneNumber, not textIsEmpty. So a number filled in from a
        // contact shows the clear button even though the prefix may still look empty.
        if (uiState.phoneNumber.isNotEmpty()) {
            // The modifier order fixes the size. The 2 dp padding and the 20 dp size give a 24 dp
            // circle, the same size as the contact icon. The inner 5 dp padding leaves a 10 dp
            // area for the close glyph.
            Box(modifier = Modifier
                .clip(CircleShape)
                .background(AlifTheme.colors.basic300)
                .padding(2.dp)
                .size(20.dp)
                .padding(5.dp)
                .clickable {
                    // Clearing dispatches an empty number and resets both flags, so the prefix
                    // dims and the pay button turns off at once, without waiting for uiState to
                    // come back.
                    eventDispatcher.invoke(TestIntentContacts.PhoneNumber(""))
                    textIsEmpty.value = true
                    isEnabled.value = false
                }, contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(id = R.drawable.ic_alifpay_close_sign),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AlifTheme.colors.surface500)
                )
            }
        } else {
            Image(
                painter = painterResource(id = R.drawable.alifmobi_agenda),
                contentDescription = null,
                modifier = Modifier
                    .clickable {

                        // The permission is checked at click time. When it is already granted, no
                        // dialog or system prompt is shown.
                        if (ContextCompat.checkSelfPermission(
                                context,
                                permission
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            eventDispatcher.invoke(TestIntentContacts.ContactQuery(""))
                            controller?.hide()
                            onClickContact()
                        } else {
                            // When the permission is missing, an alert with the contact
                            // illustration is shown first. Its callback launches the system
                            // permission request, and the result goes to the launcher declared
                            // above.
                            AlifAlert.requestPermission(
                                context,
                                "",
                                R.drawable.permission_contact,
                                true,
                                { launcher.launch(permission) }
                            )
                        }
                    }
                    .size(24.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // The pay button sends uiState.phoneNumber without the prefix text. It is enabled only
        // through isEnabled. With weight(1f, false), the button can take the leftover row width
        // without being forced to fill it.
        IconButton(
            onClick = {
                      onClickPay(uiState.phoneNumber)
            },
            enabled = isEnabled.value,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(AlifTheme.colors.primary500)
                .weight(1f, false)
                .height(52.dp)
                .padding(start = 6.dp, top = 15.dp, end = 6.dp, bottom = 17.dp)
        ) {
        }
    }
}
