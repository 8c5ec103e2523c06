/*
 * Draws a placeholder list to show while providers load: ten identical shimmer rows stacked from
 * the top. Each row imitates a provider entry, with a round avatar and two text bars. The private
 * row composable takes no parameters and keeps no state, so every row looks the same, and the
 * public section only repeats it.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
private fun LoadingItem() {
	// A 56 dp height plus 4 dp of padding above and below gives each row 64 dp, so ten rows need
	// 640 dp.
	Row(
		modifier = Modifier
			.padding(vertical = 4.dp)
			.fillMaxWidth()
			.height(56.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start
	) {
		Spacer(Modifier.width(16.dp))
		// RoundedCornerShape(50) is a percentage, so on this 56 dp square it clips to a circle.
		ShimmerEffectItem(
			modifier = Modifier
				.size(56.dp)
				.clip(RoundedCornerShape(50))
				.background(AlifTheme.colors.search)
		)
		Spacer(Modifier.width(10.dp))
		// This column is the only weighted child, so it takes all the width left after the avatar
		// and spacers, whatever the 0.7 value.
		Column(
			modifier = Modifier
				.weight(0.7f)
				.height(56.dp),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.Start
		) {
			ShimmerEffectItem(
				modifier = Modifier
					.width(250.dp)
					.height(12.dp)
					.clip(RoundedCornerShape(50))
					.background(AlifTheme.colors.search)
			)
			Spacer(Modifier.height(6.dp))
			// The shorter second bar stands in for a subtitle line under the title.
			ShimmerEffectItem(
				modifier = Modifier
					.width(140.dp)
					.height(12.dp)
					.clip(RoundedCornerShape(50))
					.background(AlifTheme.colors.search)
			)
		}
	}
}

@Composable
fun ProviderLoadingSection() {

	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {

		repeat(10) {
			LoadingItem()
		}

	}
}
