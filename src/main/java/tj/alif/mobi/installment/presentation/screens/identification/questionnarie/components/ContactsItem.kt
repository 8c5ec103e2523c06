/*
 * Draws one tappable contact row: a round avatar holding text that getInitialName derives from the
 * contact's name, then a column with the name over the phone number. Tapping anywhere in the row
 * hands this same contact to contactClick. A null name or phone is shown as an empty string.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.common.extensions.getInitialName
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ContactItem(contact: ContactModel, contactClick: (ContactModel) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable {
                contactClick.invoke(contact)
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24dp corner radius is half of the 48dp side, so the background is drawn as a circle.
        // The 8dp inner padding leaves 32dp for the initials.
        Box(
            modifier = Modifier
                .background(
                    color = AlifTheme.colors.icon,
                    shape = RoundedCornerShape(24.dp)
                )
                .height(48.dp)
                .width(48.dp)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = getInitialName(contact.name.orEmpty()),
                color = AlifTheme.colors.former,
                style = AlifTheme.typography.title1
            )
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = contact.name.orEmpty(),
                modifier = Modifier.padding(vertical = 4.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
            // A null phone still renders as an empty, padded line, so the row keeps the same
            // height.
            Text(
                text = contact.phone.orEmpty(),
                modifier = Modifier.padding(vertical = 4.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
        }
    }
}
