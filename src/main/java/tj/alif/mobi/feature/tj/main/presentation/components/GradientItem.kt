package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.backgrounds.gradientBackground
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun GradientItem() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Fixed 108dp tall strip that spans the parent's width, filled with a gradient between the
        // two theme mask colours. The gradient is set at a 270 degree angle with square corners, and
        // modifiers apply in order, so it is drawn before the later background and size.
        Box(
            modifier = Modifier
                .gradientBackground(
                    colors = listOf(
                        AlifTheme.colors.maskGradient1,
                        AlifTheme.colors.maskGradient2
                    ),
                    cornerRadius = 0.dp,
                    angle = 270f
                )
                .background(
                    color = Color.Unspecified,
                    shape = RoundedCornerShape(0.dp)
                )
                .fillMaxWidth()
                .height(108.dp)
        )
    }
}
