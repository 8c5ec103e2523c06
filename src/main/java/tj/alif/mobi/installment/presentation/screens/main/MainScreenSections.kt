/*
 * Holds the main screen's fixed pieces: the loading placeholder and the heading over the merchant
 * categories. LoadingSection emits a Spacer and a Box with no parent layout of its own. Their
 * arrangement therefore comes from the layout of the caller that places it. CategoriesTitle wraps
 * its title and subtitle in its own Column.
 */
package tj.alif.mobi.installment.presentation.screens.main

import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme

/** The reviewed profile's notice; its body stands compiled in ComposableSingletons$ReviewSectionKt. */
@Composable
fun ReviewedSection() = `ComposableSingletons$ReviewSectionKt`.lambda_1()

/** The main screen's placeholder while the profile loads. */
@Composable
fun LoadingSection() {
      // This 56dp gap comes before the shimmer, pushing it down inside whatever layout the caller
      // uses.
      Spacer(
          modifier = Modifier.Companion.size(56.dp)
      )
      // The box is 180dp tall, matching the height of 180 given to ShimmerAnimation, so the
      // shimmer fills it. The 16dp horizontal padding insets it from the screen edges.
      Box(
          modifier = Modifier.Companion
              .fillMaxWidth()
              .padding(horizontal = 16.dp)
              .height(180.dp),
          contentAlignment = Alignment.Companion.TopStart
      ) {
          // The RECTANGLE type draws one block standing in for the content that is still loading.
          ShimmerAnimation(
              type = ShimmerEffectType.RECTANGLE,
              height = 180
          )
      }
}

/** The title and subtitle above the merchant categories. */
@Composable
fun CategoriesTitle() {
      // The two padding calls add 16dp on every side. Together with the 16dp Spacer below, the
      // title sits 32dp below the column's top edge.
      Column(
          modifier = Modifier.Companion
              .padding(horizontal = 16.dp)
              .padding(vertical = 16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Companion.Start
      ) {
          // This gap adds to the 16dp vertical padding, giving 16 + 16 = 32dp above the title.
          Spacer(
              modifier = Modifier.Companion.size(16.dp)
          )
          // fillMaxWidth gives the title the full padded width, so long store names wrap rather
          // than shrink the column.
          Text(
              text = stringResource(R.string.nasia_stores),
              style = AlifTheme
                  .typography
                  .subtitle1,
              modifier = Modifier.Companion
                  .fillMaxWidth(),
              color = AlifTheme
                  .colors
                  .basic500
          )
          // This 4dp gap is the only space between the title and its subtitle. The subtitle's
          // basic300 colour makes it lighter than the basic500 title.
          Spacer(
              modifier = Modifier.Companion.size(4.dp)
          )
          Text(
              text = stringResource(R.string.nasia_shop_buy),
              style = AlifTheme
                  .typography
                  .body2,
              modifier = Modifier.Companion
                  .fillMaxWidth(),
              color = AlifTheme
                  .colors
                  .basic300
          )
      }
}
