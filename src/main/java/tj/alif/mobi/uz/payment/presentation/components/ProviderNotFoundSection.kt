/*
 * Shows an empty-state screen when no provider can be listed: a centered column with a sad icon
 * inside a 72 dp circular badge, followed by a localized message. It takes no parameters and keeps
 * no state. The text comes from string resources, and the colors and type come from the app theme.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R

@Composable
fun ProviderNotFoundSection() {

	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(AlifTheme.colors.background),
		horizontalAlignment = Alignment.CenterHorizontally,
		verticalArrangement = Arrangement.Center
	) {
		// Arrangement.Center centers the whole group, spacers included, so the 40 dp top and 30 dp
		// bottom spacers shift the icon and text 5 dp below the true center.
		Spacer(Modifier.height(40.dp))
		Box(
			modifier = Modifier
				.size(72.dp)
				.background(AlifTheme.colors.surface400, shape = RoundedCornerShape(50)),
			contentAlignment = Alignment.Center
		) {

			Image(
				painter = painterResource(R.drawable.ic_sad_empty),
				contentDescription = "empty¬"
			)
		}
		Spacer(Modifier.height(12.dp))
		Text(
			stringResource(R.string.provider_not_found),
			color = AlifTheme.colors.basic300,
			style = AlifTheme.typography.title1,
			textAlign = TextAlign.Center
		)
		Spacer(Modifier.height(30.dp))
	}
}
