/*
 * Shows a full-screen confirmation after identification: a gradient background, a centered check
 * icon with two lines of text, and a "continue" card pinned to the bottom. The only exit this
 * screen provides is the card, which sends true back to the caller through the result navigator.
 * The navigator parameter is not used in the body.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.feature.uz.installment.R

@Destination
@Composable
fun IdentificationSuccessScreen(
	navigator: DestinationsNavigator,
	resultNavigator: ResultBackNavigator<Boolean>,
) {
	// With enabled set to false this handler is inactive, so back presses go to other handlers and
	// this lambda does not run.
	BackHandler(enabled = false) {
		resultNavigator.navigateBack(result = true)
	}

	// The gradient runs top to bottom from the darker green (0, 131, 76) to the lighter one (0,
	// 212, 124). The bottom padding keeps the continue card 16dp above the screen edge.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(
				brush = Brush.verticalGradient(
					colors = listOf(
						Color(0, 131, 76, 1f),
						Color(0, 212, 124, 1f),
					)
				)
			)
			.padding(bottom = 16.dp),
		contentAlignment = Alignment.TopStart,
	) {
		// The column and the card are both children of the box, so they overlap; the column is
		// centered explicitly, overriding the box's TopStart default.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.align(Alignment.Center),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// A 64dp circle holding a 32dp icon leaves a 16dp ring of background on each side.
			Box(
				modifier = Modifier
					.size(64.dp)
					.clip(CircleShape)
					.background(AlifTheme.colors.former),
				contentAlignment = Alignment.Center
			) {
				Image(
					painter = painterResource(R.drawable.ic_check_bold),
					contentDescription = null,
					modifier = Modifier
						.size(32.dp)
				)
			}
			Spacer(modifier = Modifier.size(16.dp))
			Text(
				text = stringResource(R.string.application_has_been_sent),
				textAlign = TextAlign.Center,
				style = AlifTheme.typography.display3,
				color = AlifTheme.colors.former,
				modifier = Modifier.fillMaxWidth(),
			)
			Spacer(modifier = Modifier.size(8.dp))
			Text(
				text = stringResource(R.string.consider_application),
				textAlign = TextAlign.Center,
				style = AlifTheme.typography.subtitle3,
				color = AlifTheme.colors.former,
				modifier = Modifier
					.fillMaxWidth()
					.padding(start = 40.dp, end = 40.dp)
			)
		}
		// Clicking returns true to the caller, the same result the back handler lambda would send.
		Card(
			onClick = {
				resultNavigator.navigateBack(result = true)
			},
			modifier = Modifier
				.fillMaxWidth()
				.height(52.dp)
				.padding(start = 32.dp, end = 32.dp)
				.align(Alignment.BottomCenter),
			shape = RoundedCornerShape(16.dp),
			backgroundColor = AlifTheme.colors.former,
			elevation = 0.dp,
			content = {
				Text(
					text = stringResource(R.string.continue_),
					color = Color(0, 131, 76, 1f),
					style = AlifTheme.typography.title1,
				)
			}
		)
	}
}
