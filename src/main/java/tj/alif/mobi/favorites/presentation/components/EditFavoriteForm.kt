/*
 * Shows a modal dialog for editing a saved favorite's title, payee account and amount, and reports
 * the outcome through two callbacks. The composable keeps its own open flag, seeded from
 * showDialog, and three text states, seeded from the given FavoriteData. Closing through the close
 * text or a dismiss request clears the flag and then calls dismissed. Saving turns the amount text
 * back into an Int with Utils.somoniToDiram, copies the data with the edited fields and passes it
 * to confirmed.
 */
package tj.alif.mobi.favorites.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.text_fields.PrimaryOutlineTextField
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun EditFavoriteForm(
    showDialog: Boolean,
    data: FavoriteData,
    confirmed: (FavoriteData?) -> Unit,
    dismissed: () -> Unit
) {

    // The flag is remembered only on first composition, so later changes to showDialog are
    // ignored; once this sets it to false, the dialog stays hidden while this call remains in the
    // composition.
    val openDialog = remember { mutableStateOf(showDialog) }

    if (openDialog.value) {
        AlertDialog(
            modifier = Modifier.clip(RoundedCornerShape(12.dp)),
            backgroundColor = AlifTheme.colors.surface500,
            onDismissRequest = remember(openDialog, dismissed) {
                {
                    // Hides the dialog before notifying the caller, in the same order as the close
                    // text below.
                    openDialog.value = false
                    dismissed()
                }
            },
            confirmButton = { },
            title = {

                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // These states live inside the title slot, so edits survive recomposition but
                    // restart from data whenever this content enters composition again.
                    val title = remember { mutableStateOf(data.title) }
                    val account = remember { mutableStateOf(data.payeeAccount) }
                    // The stored Int amount is shown as the text Utils.diramToSomoni2 makes from
                    // its string form; Save reverses this with Utils.somoniToDiram.
                    val amount = remember { mutableStateOf(Utils.diramToSomoni2(data.amount.toString())) }

                    Text(
                        text = stringResource(id = R.string.fav_edit_dialog_title),
                        style = AlifTheme.typography.title2,
                        color = AlifTheme.colors.basic500
                    )

                    Spacer(modifier = Modifier.height(25.dp))

                    // One color set shared by the two outlined fields; the amount field keeps the
                    // styling of its own component.
                    val colors = TextFieldDefaults.textFieldColors(backgroundColor = AlifTheme.colors.surface500,
                        focusedIndicatorColor = AlifTheme.colors.primary500,
                        unfocusedIndicatorColor = AlifTheme.colors.basic300,
                        textColor = AlifTheme.colors.basic500,
                        cursorColor = AlifTheme.colors.primary500,
                        focusedLabelColor = AlifTheme.colors.primary500,
                        unfocusedLabelColor = AlifTheme.colors.basic300)

                    OutlinedTextField(
                        value = title.value, onValueChange = { if (it.length < 100) title.value = it },
                        textStyle = AlifTheme.typography.title2,
                        label = {
                            Text(text = stringResource(R.string.fav_title_hint),  style = AlifTheme.typography.title2) },
                        colors = colors
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    OutlinedTextField(
                        value = account.value, onValueChange = { if (it.length < 100) account.value = it },
                        textStyle = AlifTheme.typography.title2,
                        label = { Text(text = stringResource(R.string.fav_account_hint),  style = AlifTheme.typography.title2) },
                        colors = colors
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // Amount text is capped at 19 characters in the same way, and the hint falls
                    // back to an empty string when currency is null.
                    PrimaryOutlineTextField(value = amount.value, label = stringResource(R.string.amount_title),
                        hint = data.currency ?: "", onValueChanged = { if (it.length < 20) amount.value = it })

                    Spacer(modifier = Modifier.height(25.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier.padding(5.dp).clickable {
                                // Same two steps, in the same order, as onDismissRequest.
                                openDialog.value = false
                                dismissed()
                            },
                            text = stringResource(R.string.close),
                            color = AlifTheme.colors.primary500,
                            style = AlifTheme.typography.body1,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            modifier = Modifier.padding(5.dp).clickable {
                                // Conversion runs at click time, on whatever text is in the field
                                // at that moment.
                                val amountInDiram: Int = Utils.somoniToDiram(amount.value)
                                // copy keeps every other field of data, such as currency,
                                // unchanged.
                                val editedData: FavoriteData = data.copy(
                                    title = title.value,
                                    payeeAccount = account.value,
                                    amount = amountInDiram
                                )
                                // Save never clears openDialog, so the dialog stays visible after
                                // confirmed; this path passes only non-null data even though the
                                // callback type allows null.
                                confirmed(editedData)
                            },
                            text = stringResource(R.string.save),
                            color = AlifTheme.colors.primary500,
                            style = AlifTheme.typography.body1,
                        )
                    }
                }
            },
        )
    }
}
