/*
 * Renders a full-width tip card: a small dismiss icon, a three-step progress bar, a tinted icon, a
 * centred title and an outline action button, stacked top to bottom. It holds no state. The step
 * index comes in as stepProgress, and step changes and completion from the progress bar go
 * straight out through onStepChanged and onComplete, so the caller owns which step is shown.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.CompactOutlineFillWidthBtn
import tj.alif.mobi.core.ui.components.indicator.LinearProgressIndicatorGroup
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TransferTooltipItem(
    title: String,
    buttonText: String,
    stepProgress: Int,
    icon: Int,
    onStepChanged: (Int) -> Unit,
    onComplete: () -> Unit,
    dismissClick: () -> Unit = {},
    onClick: () -> Unit
) {
    // Padding is the last modifier, so the background spans the full width while the 16 dp
    // horizontal inset applies only to the children.
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.surface500)
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A full-width row with CenterEnd alignment pushes the close icon to the right edge, and
        // its vertical padding sets the gap above the progress bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Clipping to a circle before clickable keeps the touch feedback round. The tap target
            // is only 16 dp, and because dismissClick defaults to an empty lambda, callers that
            // omit it get an icon that does nothing.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = dismissClick)
                    .size(16.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_clear_text_field),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                )
            }
        }

        // The step count is fixed at 3 and stepDuration at 10000, whatever the caller passes; only
        // the current step and the two callbacks come from outside.
        LinearProgressIndicatorGroup(
            stepCount = 3,
            currentStep = stepProgress,
            stepDuration = 10000,
            unSelectedColor = AlifTheme.colors.primary400.copy(alpha = 0.16f),
            selectedColor = AlifTheme.colors.primary500,
            onStepChanged = onStepChanged,
            onComplete = onComplete
        )

        Spacer(modifier = Modifier.height(32.dp))

        // icon must be a drawable resource id for painterResource. With a null contentDescription,
        // screen readers skip both icons.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = AlifTheme.colors.primary500
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier,
            text = title,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The fixed 52 dp box pins the button row's height no matter how the button measures
        // itself.
        Box(
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            CompactOutlineFillWidthBtn(
                text = buttonText,
                onClick = onClick,
                shape = RoundedCornerShape(16.dp)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
