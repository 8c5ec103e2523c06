package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * A borderless amount field under a small label, laid out like the read-only converted amount
 * (label, 5dp, value) so the two can sit side by side. Stateless: the caller stores what
 * onValueChange reports and passes it back as value. A disabled field shows the value read-only.
 */
@Composable
fun SimpleTextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
        Spacer(Modifier.height(5.dp))
        // Selection handles and highlight use the primary shades, as in PrimaryOutlineTextField.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = AlifTheme.colors.primary500,
                backgroundColor = AlifTheme.colors.primary400,
            )
        ) {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                singleLine = true,
                textStyle = AlifTheme.typography.title2.copy(color = AlifTheme.colors.basic500),
                cursorBrush = SolidColor(AlifTheme.colors.primary500),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
        }
    }
}
