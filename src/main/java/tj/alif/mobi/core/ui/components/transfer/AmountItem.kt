package tj.alif.mobi.core.ui.components.transfer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/** A fixed amount shown large with its currency sign, and the error under it when there is one. */
@Composable
fun AmountItem(amount: String, sign: String, errorText: String = "") {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = "$amount $sign", color = AlifTheme.colors.basic500, style = AlifTheme.typography.display2)
        if (errorText.isNotEmpty()) Text(text = errorText, color = AlifTheme.colors.error, style = AlifTheme.typography.body2)
    }
}
