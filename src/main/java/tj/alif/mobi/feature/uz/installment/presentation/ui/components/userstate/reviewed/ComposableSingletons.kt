/*
 * Holds the reviewed-state screen body as a composable lambda stored in an object, so one lambda
 * instance is created when the object initialises and every caller reuses it. The column fills the
 * available space and centres its children horizontally. From top to bottom it stacks a 20 dp gap,
 * the clock animation, another gap, the title, the subtitle and a final gap.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.reviewed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/**
 * Reviewed-state content: clock animation followed by the title and subtitle.
 */
internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(20.dp))
            // The fixed 88 dp square gives the animation a constant footprint and centres it, so
            // the text below keeps its position as the animation changes.
            Box(
                modifier = Modifier.size(88.dp),
                contentAlignment = Alignment.Center
            ) {
                ClockAnimationSection()
            }
            Spacer(modifier = Modifier.size(20.dp))
            Text(
                text = stringResource(R.string.nasia_reviewed_time_title),
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
            // The 6 dp top padding separates the subtitle from the title, since no spacer sits
            // between them.
            Text(
                text = stringResource(R.string.nasia_reviewed_time_subtitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )
            Spacer(modifier = Modifier.size(20.dp))
        }
    }
}
