/*
 * Draws a segmented selector in which the options sit side by side in equal-width cells, with a
 * bordered, filled box behind the selected cell. The caller owns the selected value: a tap only
 * reports the tapped option through onOptionSelect, and a launched effect passes the new index to
 * the state. The state's selectedIndex, corner values and text colors then set where the box is
 * placed, how its corners are rounded and how each label is colored and styled.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun MultiSelector(
	options: List<String>,
	selectedOption: String,
	onOptionSelect: (String) -> Unit,
	modifier: Modifier = Modifier,
	selectedColor: Color = AlifTheme.colors.basic500,
	unselectedcolor: Color = AlifTheme.colors.basic500,
	state: MultiSelectorState = rememberMultiSelectorState(options, selectedOption, selectedColor, unselectedcolor)
) {
	// Both checks throw IllegalArgumentException during composition, so there must be at least two
	// options and the selected value must be one of them.
	require(options.size >= 2) { "This composable requires at least 2 options" }
	require(options.contains(selectedOption)) { "Invalid selected option [$selectedOption]" }

	// Runs again whenever the options or the selection change; the contains check above means
	// indexOf never returns -1 here.
	LaunchedEffect(options, selectedOption) {
		state.selectOption(this, options.indexOf(selectedOption))
	}

	Layout(
		content = {
			val textColors = state.textColors
			// Styles for the first and second option, swapped once the second one is selected
			val textStyles = if (state.selectedIndex == 1f){
				listOf(
					AlifTheme.typography.body2,
					AlifTheme.typography.body1
				)
			} else {
				listOf(
					AlifTheme.typography.body1,
					AlifTheme.typography.body2
				)
			}

			options.forEachIndexed { index, option ->
				Box(
					modifier = Modifier
						.layoutId(MultiSelectorOption.Option)
						.clickable { onOptionSelect(option) },
					contentAlignment = Alignment.Center
				) {
					Text(
						text = option,
						modifier = Modifier.padding(horizontal = 4.dp),
						color = textColors[index],
						overflow = TextOverflow.Ellipsis,
						maxLines = 1,
						style = textStyles.getOrElse(index) {
							// Only reached for the third option and later ones, since textStyles
							// has two entries; the float comparison means index 2 gets body1 only
							// when selectedIndex is exactly 2.0.
							if (state.selectedIndex == index.toFloat()) AlifTheme.typography.body1 else AlifTheme.typography.body2
						}
					)
				}
			}
			Box(
				modifier = Modifier
					.layoutId(MultiSelectorOption.Background)
					.border(
						BorderStroke(2.dp, AlifTheme.colors.primary500),
						RoundedCornerShape(
							topStart = state.startCorner.dp,
							topEnd = state.endCorner.dp,
							bottomEnd = state.endCorner.dp,
							bottomStart = state.startCorner.dp
						)
					)
					.background(AlifTheme.colors.primary400)
			)
		},
		modifier = modifier
			.clip(RoundedCornerShape(8.dp))
			.border(
				BorderStroke(1.dp, AlifTheme.colors.surface300),
				RoundedCornerShape(8.dp)
			),
		measurePolicy = object : MeasurePolicy {
			override fun MeasureScope.measure(
				measurables: List<Measurable>,
				constraints: Constraints,
			): MeasureResult {
				// Integer division, so 301 px across 3 options gives cells of 100 px and leaves 1
				// px unused; the height is maxHeight, so the parent must bound the height.
				val optionWidth = constraints.maxWidth / options.size
				val optionHeight = constraints.maxHeight
				val childConstraints = Constraints.fixed(optionWidth, optionHeight)

				// Children are told apart by layoutId, so options and the background are measured
				// separately with the same fixed cell size.
				val optionMeasurables = measurables.filter { it.layoutId == MultiSelectorOption.Option }
				val optionPlaceables = optionMeasurables.map {
					it.measure(childConstraints)
				}
				val background =
					measurables.first { it.layoutId == MultiSelectorOption.Background }
				val backgroundPlaceable = background.measure(childConstraints)

				return layout(constraints.maxWidth, constraints.maxHeight) {
					// Placed before the options so the labels draw over it; a selectedIndex of 1.5
					// with 100 px cells puts it at x = 150.
					backgroundPlaceable.placeRelative(
						(state.selectedIndex * optionWidth).toInt(), 0
					)

					optionPlaceables.forEachIndexed { index, placeable ->
						placeable.placeRelative(optionWidth * index, 0)
					}
				}
			}
		}
	)
}

/**
 * remember has no keys, so the state keeps its first options and colors; later selections reach it
 * only through selectOption.
 */
@Composable
fun rememberMultiSelectorState(
	options: List<String>,
	selectedOption: String,
	selectedColor: Color,
	unselectedColor: Color
) = remember { MultiSelectorStateImpl(options, selectedOption, selectedColor, unselectedColor) }
