/*
 * Renders a card with an icon, a title, a centered description and one button; the caller supplies
 * every text and the button action, and the card keeps no state.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets.deposits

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
import kotlin.Pair
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * okClicked carries the button action as first and its label as second; icon must be a drawable
 * resource id for painterResource.
 */
@Composable
fun CurrenciesDoNotMatchModalCard(
	@DrawableRes icon: Int,
	title: String,
	description: String,
	okClicked: Pair<() -> Unit, String>
) {
	// Zero elevation keeps the card flat; 8 dp padding leaves a margin around it.
	Card(
		modifier = Modifier
			.padding(8.dp)
			.fillMaxWidth(),
		shape = RoundedCornerShape(16.dp),
		backgroundColor = AlifTheme.colors.surface500,
		elevation = 0.dp
	) {
		Column(
			modifier = Modifier.padding(horizontal = 16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Image(
				painter = painterResource(icon),
				contentDescription = "",
				modifier = Modifier
					.padding(top = 24.dp)
					.size(72.dp),
			)
			Text(
				title,
				modifier = Modifier.padding(top = 16.dp),
				color = AlifTheme.colors.basic500,
				style = AlifTheme.typography.title1,
			)
			// Only the description centers its lines; the title keeps default text alignment.
			Text(
				description,
				modifier = Modifier.padding(top = 8.dp),
				color = AlifTheme.colors.basic300,
				textAlign = TextAlign.Center,
				style = AlifTheme.typography.body2,
			)
			// This full-width, start-aligned column gives the button its own slot, 30 dp below the
			// text and 16 dp above the card edge.
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = 30.dp, bottom = 16.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				// The action runs only when the button is pressed.
				DefaultButton(
					text = okClicked.second,
					onClick = { okClicked.first() }
				)
			}
		}
	}
}
