/*
 * Draws the history screen's medium top app bar. Its title row holds the history heading on the
 * left and a tappable monitoring label on the right, and a back arrow appears only for the
 * add-favorite action type. The caller's scrollBehavior drives the bar's collapse. isCollapsed
 * only switches the heading's text style, so the caller has to keep it in step with the bar's
 * actual state.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R

/**
 * Both container colors default to the theme background, so the bar looks the same expanded and
 * scrolled unless the caller passes other colors. onClickMonitoring defaults to a no-op, so the
 * monitoring label stays tappable but does nothing.
 */
@Composable
fun CustomHistoryToolBar(
    isCollapsed: Boolean,
    monitoringStep: Int,
    containerColor: Color = AlifTheme.colors.background,
    scrolledContainerColor: Color = AlifTheme.colors.background,
    scrollBehavior: TopAppBarScrollBehavior,
    type: ProviderActionType,
    navigator: DestinationsNavigator,
    onClickMonitoring: () -> Unit = {},
) {
    // Only the two container colors are overridden here, and every other bar color keeps the
    // Material defaults.
    val colors = TopAppBarDefaults.mediumTopAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = scrolledContainerColor
    )

    MediumTopAppBar(
        title = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // The 0.6 and 0.4 weights split the row's width between the heading and the
                // monitoring group. For example, a 360dp title row gives 216dp and 144dp, so a
                // long heading cannot push the monitoring label out.
                Text(
                    modifier = Modifier.weight(0.6f),
                    text = stringResource(R.string.history),
                    color = AlifTheme.colors.basic500,
                    style = if (!isCollapsed) {
                        AlifTheme.typography.display3
                    } else {
                        AlifTheme.typography.subtitle2
                    }
                )

                // The click target is the whole 40% area, including the dot and the trailing
                // spacer, not only the label text.
                Row(
                    modifier = Modifier
                        .weight(0.4f)
                        .clickable {
                            onClickMonitoring.invoke()
                        },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.monitoring),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.subtitle2
                    )
                    // Indicator dot, shown unless monitoringStep is 1
                    if (monitoringStep != 1) {
                        // RoundedCornerShape(50) rounds the corners by 50 percent, so the 8dp
                        // square is drawn as a circle. With top alignment, the bottom padding only
                        // adds space below the dot.
                        Box(
                            modifier = Modifier
                                .padding(bottom = 2.dp)
                                .size(8.dp)
                                .background(
                                    color = AlifTheme.colors.error,
                                    shape = RoundedCornerShape(50)
                                )
                        )
                    }
                    // This 10dp gap keeps the label and dot off the bar's end edge.
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }
        },
        navigationIcon = {
            if (type == ProviderActionType.ADD_FAVORITE) {
                // For any other action type, this slot is left empty and no back control is shown.
                // Tapping the arrow pops back through the navigator.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    IconButton(
                        onClick = {
                            navigator.navigateUp()
                        },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_back_arrow),
                                contentDescription = null,
                                tint = AlifTheme.colors.basic500
                            )
                        }
                    )
                }
            }
        },
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}
