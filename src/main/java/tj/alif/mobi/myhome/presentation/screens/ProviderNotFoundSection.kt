/*
 * Draws a full-screen empty state saying no provider was found: a round tinted badge holding a sad
 * icon, then a centered title-style message. Everything sits in one column centered both ways on
 * the theme background, with spacers setting the gaps.
 */
package tj.alif.mobi.myhome.presentation.screens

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
import tj.alif.mobi.myhome.R

@Composable
fun ProviderNotFoundSection() {
    // Vertical centering covers the whole stack, spacers included, so the 40 dp top and 30 dp
    // bottom spacers put the icon and text 5 dp below true center.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(40.dp))

        // RoundedCornerShape(50) means a 50 percent corner radius, which turns the 72 dp square
        // into a circle, with the icon centered inside.
        Box(
            modifier = Modifier
                .size(72.dp)
                .background(
                    AlifTheme.colors.surface400,
                    RoundedCornerShape(50)
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_sad_empty),
                contentDescription = "empty¬"
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.provider_not_found),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.title1,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(30.dp))
    }
}
