package tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/** The deposits list's banner that offers to open a deposit or an account. */
@Composable
fun OpenDepositAndBankAccountBanner(message: String, navigationClicked: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable { navigationClicked() },
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.primary400,
        elevation = 0.dp
    ) {
        Text(text = message, modifier = Modifier.padding(16.dp), color = AlifTheme.colors.basic500, style = AlifTheme.typography.subtitle2)
    }
}

/** A card with a picture and a title that opens an explanation. */
@Composable
fun DetailDescriptionOfPopUp(title: String, @DrawableRes icon: Int, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(48.dp))
            Text(text = title, modifier = Modifier.padding(start = 12.dp), color = AlifTheme.colors.basic500, style = AlifTheme.typography.subtitle2)
        }
    }
}
