/*
 * Renders one credit detail row: a label above its value, with an optional copy button at the end.
 * The shown value is either item.value alone or, when mixResource is set, item.value followed by a
 * space and the string from valueFromRes.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditInfoItem

@Composable
fun CreditMoreInfoItem(
    item: CreditInfoItem
) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // For a value of "12" and a resource reading "months", this gives "12 months". stringResource
    // runs only on this branch, so valueFromRes matters only when mixResource is true.
    val value = if (item.mixResource) {
        "${item.value} " + stringResource(item.valueFromRes)
    } else item.value
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The column is the only weighted child, so it takes all the width the icon button leaves.
        // Long text therefore wraps before the icon instead of pushing it off the row.
        Column(
            modifier = Modifier.weight(0.8f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(item.title),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = value,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
        }
        // Without canCopy no button is added and the column fills the whole row.
        if (item.canCopy) {
            // The clipboard gets item.value alone, without the resource suffix shown on screen. A
            // short toast then confirms the copy.
            IconButton(
                onClick = {
                    clipboardManager.setText(
                        AnnotatedString(item.value)
                    )
                    Toast.makeText(context, context.getText(R.string.copied), Toast.LENGTH_SHORT)
                        .show()
                }
            ) {
                Icon(painter = painterResource(R.drawable.ic_copy), contentDescription = null)
            }
        }
    }
}
