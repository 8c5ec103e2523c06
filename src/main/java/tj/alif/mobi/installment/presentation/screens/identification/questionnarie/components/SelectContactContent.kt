/*
 * Renders the body of a bottom sheet for choosing a contact: a title row with a round close
 * action, a thick divider, and a lazy list of contacts read from the questionnaire state. User
 * actions go to the view model only through the `intent` callback. Both the close action and
 * picking a contact send `AddPhoneNumberBottomSheetChanged`, then hide the sheet, wait 200 ms and
 * show it again. The three top-level slot values supply reusable pieces, and reading `state.value`
 * inside composition makes the list recompose when `contacts` changes.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.getPhoneNumber
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.InstallmentQuestionnaireState
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

internal val headerSlot: @Composable () -> Unit = {}

/**
 * The corner radius of 14 dp is half of the 28 dp size, so the light-grey box is drawn as a
 * circle.
 */
internal val actionsSlot: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .background(color = Color(0xFFEFF0F2), shape = RoundedCornerShape(14.dp))
            .size(28.dp),
        contentAlignment = Alignment.Center
    ) {
        // The icon is 18 dp with 4 dp padding on each side, which leaves 10 dp for the glyph,
        // centred in the 28 dp circle.
        Icon(
            painter = painterResource(R.drawable.ic_close_button),
            contentDescription = "Close Button",
            modifier = Modifier
                .size(18.dp)
                .padding(4.dp)
        )
    }
}

/**
 * The `LazyItemScope` receiver lets this be called inside an `item {}` block, where it becomes the
 * first row above the contacts.
 */
internal val sectionHeaderSlot: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.contacts),
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
            .fillMaxWidth(),
        style = AlifTheme.typography.display3,
        color = AlifTheme.colors.basic500,
        textAlign = TextAlign.Start
    )
}

@Composable
fun AddContactBottomSheetContent(
    state: State<InstallmentQuestionnaireState>,
    intent: (InstallmentQuestionnaireIntent) -> Unit,
    modalBottomSheetState: ModalBottomSheetState
) {
    // This scope is tied to this composable, so any sheet animation it launches is cancelled if
    // the content leaves composition.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AlifTheme.colors.background
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weights are 0.1, 1 and 0.1, so the title takes about 1/1.2 ≈ 83% of the row width
        // and each button takes about 8%.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This disabled, empty button has the same weight as the close button, so the centred
            // title stays in the middle of the row.
            IconButton(
                onClick = {},
                modifier = Modifier.weight(0.1f),
                enabled = false
            ) {

            }
            Text(
                text = stringResource(R.string.nasia_select_contact),
                modifier = Modifier
                    .padding(
                        start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp
                    )
                    .weight(1f),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
            // The intent is sent before the coroutine starts, and the sheet is then cycled.
            IconButton(
                onClick = {
                    intent(InstallmentQuestionnaireIntent.AddPhoneNumberBottomSheetChanged)
                    scope.launch {
                        // `hide()` suspends until the hide animation ends, so the 200 ms pause
                        // starts only after the sheet is closed.
                        modalBottomSheetState.hide()
                        delay(200)
                        modalBottomSheetState.show()
                    }
                },
                modifier = Modifier.weight(0.1f)
            ) {
                actionsSlot()
            }
        }
        // The 8 dp thickness makes this divider a grey band rather than a hairline between the
        // header and the list.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp, top = 4.dp, end = 0.dp, bottom = 4.dp
                ),
            color = AlifTheme.colors.surface400,
            thickness = 8.dp,
            startIndent = 0.dp
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // When `contacts` is null, no items are emitted, not even the section header. An empty
            // list still shows the header.
            state.value.contacts?.let { contacts ->
                item {
                    sectionHeaderSlot()
                }
                items(contacts) { contactModel ->
                    ContactItem(contactModel) { contactModelReceived ->
                        val phoneNumber =
                            contactModelReceived.phone?.getPhoneNumber() ?: ""
                        val fullName = contactModelReceived.name ?: ""
                        intent(
                            InstallmentQuestionnaireIntent
                                .PhoneContactOwnerChanged(
                                    phoneNumber = phoneNumber,
                                    contactOwner = fullName
                                )
                        )
                        // The text-field error flag is cleared in the same pass that sets the new
                        // number and owner.
                        intent(InstallmentQuestionnaireIntent.ErrorTextField(isErrorTextField = false))
                        // This ends the same way as the close button: toggle intent first, then
                        // hide, wait 200 ms, and show.
                        intent(InstallmentQuestionnaireIntent.AddPhoneNumberBottomSheetChanged)
                        scope.launch {
                            modalBottomSheetState.hide()
                            delay(200)
                            modalBottomSheetState.show()
                        }
                    }
                }
            }
        }
    }
}
