/*
 * Draws one selectable category row: a fixed check-mark slot followed by the category name.
 * Tapping anywhere on the row sends this row's category back through onItemSelected. The row does
 * not store whether it is selected; it works that out on each recomposition by comparing its own
 * name with the string it is given.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun MerchantCategoryBottomSheetItem(
    merchantCategory: MerchantCategory,
    selectedItemStatus: String,
    onItemSelected: (MerchantCategory) -> Unit
) {
    // Padding comes before clickable, so the outer 8dp around the row does not respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp)
            .clickable { onItemSelected.invoke(merchantCategory) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 24dp box is laid out even when there is no icon, so names in checked and unchecked
        // rows start at the same x position. Its 6dp top padding leaves 18dp of height for the
        // icon and moves it down.
        Box(
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .padding(top = 6.dp),
        ) {
            // Selection is matched by name, not by object, so two categories with the same name
            // would both show the check mark.
            if (merchantCategory.name == selectedItemStatus) {
                Icon(
                    painter = painterResource(id = R.drawable.check_mark),
                    contentDescription = "icon",
                    modifier = Modifier.size(24.dp),
                    tint = AlifTheme.colors.primary500
                )
            }
        }
        // toString() turns the name into the String that Text needs.
        Text(
            text = merchantCategory.name.toString(),
            modifier = Modifier.padding(start = 8.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )
    }
}
