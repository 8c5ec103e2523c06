/*
 * Builds a single centred block: a round badge holding a success icon, followed by two lines of
 * text from the submitting_application and consider_application resources, framed by equal 24dp
 * spacers above and below. The lambda is stored once in the object and takes no parameters, so its
 * layout is fixed; only the theme colours and the resource strings change what it shows.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object `ComposableSingletons$ReviewSectionKt` {
  val lambda_1: @Composable () -> Unit = {
      Column(
          modifier = Modifier.Companion.fillMaxSize(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Companion.CenterHorizontally
      ) {
          Spacer(
              modifier = Modifier.Companion.size(24.dp)
          )
          // A 56dp box with 28dp corners, half its side, makes a circle; the 32dp icon centred in
          // it leaves 12dp of background on each side.
          Box(
              modifier = Modifier.Companion
                  .size(56.dp)
                  .background(
                      color = AlifTheme
                          .colors
                          .primary400,
                      shape = RoundedCornerShape(28.dp)
                  ),
              contentAlignment = Alignment.Companion.Center
          ) {
              // The icon is tinted primary500 over the primary400 circle, so the tint replaces the
              // drawable's own colours.
              Image(
                  painter = painterResource(
                      id = R.drawable.ic_success
                  ),
                  contentDescription = "successIcon",
                  modifier = Modifier.Companion.size(32.dp),
                  colorFilter = ColorFilter.Companion.tint(
                      AlifTheme
                          .colors
                          .primary500
                  )
              )
          }
          // Column centring only positions the child, and fillMaxWidth makes the child span the
          // whole width, so TextAlign Center is what centres the words; the 16dp top padding
          // spaces the title from the badge.
          Text(
              text = stringResource(R.string.submitting_application),
              style = AlifTheme
                  .typography
                  .title1,
              modifier = Modifier.Companion
                  .fillMaxWidth()
                  .padding(top = 16.dp),
              color = AlifTheme
                  .colors
                  .basic500,
              textAlign = TextAlign.Companion.Center
          )
          // Sits 4dp under the title, in body2 style and basic300 colour, and is centred the same
          // way.
          Text(
              text = stringResource(R.string.consider_application),
              style = AlifTheme
                  .typography
                  .body2,
              modifier = Modifier.Companion
                  .fillMaxWidth()
                  .padding(top = 4.dp),
              color = AlifTheme
                  .colors
                  .basic300,
              textAlign = TextAlign.Companion.Center
          )
          Spacer(
              modifier = Modifier.Companion.size(24.dp)
          )
      }
  }
}
