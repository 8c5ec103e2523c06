/*
 * Shows a stateless bottom-sheet form for editing a favorite's title and amount. The caller owns
 * both strings and the enabled flag, gets each edit through the change callbacks, and must pass
 * the new values back in for the fields to show them. Save hands the title and amount as last
 * passed in to onSave. The sheet itself checks nothing.
 */
package tj.alif.mobi.core.ui.components.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.PrimaryOutlineTextField
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun RenameFavoriteSheet(
    title: String,
    amount: String,
    isEnable: Boolean,
    onTitleValueChanged: (String) -> Unit,
    onAmountValueChanged: (String) -> Unit,
    onSave: (title: String, amount: String) -> Unit
) {
    val context = LocalContext.current

    // The outer background is drawn before imePadding, so it also fills the space added above the
    // keyboard. surface500 covers only the inner area, and the horizontal padding comes last so it
    // insets the content, not the colors.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .imePadding()
            .fillMaxWidth()
            .background(AlifTheme.colors.surface500)
            .padding(horizontal = 16.dp)
    ) {

        Spacer(modifier = Modifier.height(12.dp))

        // A 36 by 5 dp bar whose CircleShape rounds its ends into a pill, drawn as a drag handle.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = AlifTheme.colors.surface300,
                    shape = CircleShape
                )
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.favorite_edit),
            style = AlifTheme.typography.title1,
            color = AlifTheme.colors.basic500,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(28.dp))

        PrimaryOutlineTextField(
            modifier = Modifier.fillMaxWidth(),
            value = title,
            label = stringResource(R.string.account),
            keyboardOptions = KeyboardOptions.Default,
            onValueChanged = { onTitleValueChanged(it) }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The Number keyboard type is only a hint to the input method. Pasted or other text still
        // reaches onAmountValueChanged unfiltered, so the caller has to validate it.
        PrimaryOutlineTextField(
            modifier = Modifier.fillMaxWidth(),
            value = amount,
            label = stringResource(R.string.amount_title),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChanged = { onAmountValueChanged(it) }
        )

        Spacer(modifier = Modifier.height(32.dp))

        // isEnable sets both clickability and colors, so the button's look and behavior change
        // together. onClick reads the current parameters. For example, after the caller recomposes
        // with amount "50", save sends "50".
        DefaultButton(
            text = stringResource(R.string.save),
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnable,
            backgroundColor = if (isEnable) AlifTheme.colors.primary500 else AlifTheme.colors.surface300,
            textColor = if (isEnable) AlifTheme.colors.basic500 else AlifTheme.colors.basic200,
            onClick = { onSave(title, amount) }
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}
