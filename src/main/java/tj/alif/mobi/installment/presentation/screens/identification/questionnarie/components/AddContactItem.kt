/*
 * Renders one contact slot of the identification questionnaire as either an "add contact" button
 * or a card showing a saved contact. The layout is chosen by whether the contact's body is empty.
 * Each callback receives the same PhoneContact instance that was passed in. Delete first blanks
 * that object's fields in place and then hands it to the caller. A separate reusable lambda
 * supplies centered, localized row content for an add-contact button.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.PhoneContact
import tj.alif.mobi.core.ui.theme.AlifTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/**
 * Chooses the layout from phoneContact.body alone, so a contact with a name but no body still
 * renders as the add button.
 */
@Composable
fun AddContactItem(
    refreshKey: String,
    phoneContact: PhoneContact,
    showAddContact: (contact: PhoneContact) -> Unit,
    onDeleteClickHandler: (contact: PhoneContact) -> Unit,
    editContactClickHandler: (contact: PhoneContact) -> Unit
) {
    // Both null and "" count as an empty slot, so a contact cleared by the delete icon below falls
    // into this branch once recomposed.
    if (phoneContact.body.isNullOrEmpty()) {
        // Padding is applied after height, so it eats into the fixed 68dp: with 12dp top padding,
        // the drawn button is 68 - 12 = 56dp tall.
        OutlinedButton(
            onClick = { showAddContact(phoneContact) },
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AlifTheme.colors.surface400,
            ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.svg),
                    contentDescription = "addContactBtnLogo"
                )
                Text(
                    text = "Добавить контакт",
                    modifier = Modifier.padding(start = 10.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.button1,
                )
            }
        }
    } else {
        // Here padding comes before height, so the card itself stays 80dp and the vertical margins
        // add to it: 6 + 80 + 6 = 92dp of row height.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp)
                .height(80.dp)
                .clickable {
                    // Taps anywhere on the card open editing, except on the delete icon, whose own
                    // clickable handles its taps.
                    editContactClickHandler(phoneContact)
                },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = AlifTheme.colors.surface400,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all width left over after the icon, keeping the
                // delete icon pinned to the right edge.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                ) {
                    // Shows name and key joined by " - "; empty fields still leave the separator
                    // visible.
                    Text(
                        text = "${phoneContact.name} - ${phoneContact.key}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3,
                    )
                    // The stored body gets a "+" prefix for display, so a body of "123" appears as
                    // "+123".
                    Text(
                        text = "+${phoneContact.body}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 2.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2,
                    )
                }
                Image(
                    painter = painterResource(R.drawable.deleteicon),
                    contentDescription = "deleteIcon",
                    colorFilter = ColorFilter.tint(Color.Gray),
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .clickable {
                            // Blanks the shared object in place before notifying, so the handler
                            // receives the already-cleared contact; key is left untouched and
                            // still identifies the slot.
                            phoneContact.apply {
                                body = ""
                                name = ""
                                body = ""
                                note = ""
                            }
                            onDeleteClickHandler(phoneContact)
                        }
                )
            }
        }
    }
}

/**
 * Centered, full-width label for use as a button's RowScope content, taking its text from string
 * resources rather than a literal.
 */
internal val addContactButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.add_contact),
        modifier = Modifier.fillMaxWidth(),
        style = AlifTheme.typography.body3,
        color = AlifTheme.colors.primary500,
        textAlign = TextAlign.Center
    )
}
