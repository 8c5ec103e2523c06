/*
 * Draws a commission block: a label with a tinted info icon, then a fixed percentage below it.
 * Tapping the icon passes the scope, sheet state and sheet-content holder this class was built
 * with to showCommissionSheetAction and runs the action it returns. The caller must therefore
 * supply the same bottom sheet objects that host this content.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

/**
 * Implements a composable function type, so an instance can be passed directly wherever composable
 * content is expected.
 */
class CommissionInfoContent(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val customSheetContent: MutableState<@Composable () -> Unit>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp, 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label and icon sit side by side, top-aligned, and the end padding on the label
            // keeps them 6dp apart.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier.padding(end = 6.dp, bottom = 4.dp),
                    text = stringResource(id = R.string.commission),
                    style = AlifTheme.typography.body2,
                    color = AlifTheme.colors.basic300,
                )
                Image(
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            // The call builds an action from the three stored values, and the
                            // trailing () runs it at once, inside the click callback rather than
                            // during composition.
                            showCommissionSheetAction(
                                scope,
                                sheetState,
                                customSheetContent,
                            )()
                        },
                    painter = painterResource(
                        id = R.drawable.info_outline,
                    ),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(
                        AlifTheme.colors.primary500
                    ),
                )
            }

            // The shown rate is a literal and is not read from any state.
            Text(
                text = "0%",
                style = AlifTheme.typography.title1,
                color = AlifTheme.colors.basic500,
            )
        }
    }
}
