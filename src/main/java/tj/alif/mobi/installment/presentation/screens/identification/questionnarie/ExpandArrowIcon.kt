/*
 * Draws a 24 dp down-arrow image, tinted with the theme's icon colour, whose rotation follows the
 * expanded flag of the questionnaire state.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.R

private class ExpandArrowIcon(private val state: State<InstallmentQuestionnaireState>) {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = "arrow",
            modifier = Modifier
                .rotate(if (state.value.expanded) 180f else 360f)
                .size(24.dp),
            colorFilter = ColorFilter.tint(AlifTheme.colors.icon)
        )
    }
}
