package tj.alif.mobi.feature.tj.deposits.presentation.components.modalcards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.buttons.DefaultButtonCancel
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * A deposits sheet card: icon, title and description, then two buttons, each an action paired
 * with its label (the second is the main one).
 */
@Composable
fun OpenAccountCardContent(
    @DrawableRes icon: Int,
    title: String,
    description: String,
    firstButton: Pair<() -> Unit, String>,
    secondButton: Pair<() -> Unit, String>,
) {
    Card(
        modifier = Modifier.padding(8.dp).fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(16.dp)
        ) {
            Image(modifier = Modifier.padding(top = 8.dp).size(72.dp), painter = painterResource(id = icon), contentDescription = null)
            Text(
                modifier = Modifier.padding(top = 16.dp), text = title, color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center, style = AlifTheme.typography.title1
            )
            Text(
                modifier = Modifier.padding(top = 8.dp), text = description, color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center, style = AlifTheme.typography.subtitle3
            )
            DefaultButtonCancel(text = firstButton.second, modifier = Modifier.padding(top = 32.dp)) { firstButton.first() }
            DefaultButton(text = secondButton.second, modifier = Modifier.padding(top = 8.dp)) { secondButton.first() }
        }
    }
}
