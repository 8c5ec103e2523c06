/*
 * Supplies the fixed header of the cards-list sheet as one lazy-list item: a small handle bar, the
 * localized my-cards title and spacing. It reads only theme colors, typography and a string
 * resource, so it holds no state of its own.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

object `ComposableSingletons$CardsListBottomSheetKt` {
  /**
   * The handle is 36 by 5 dp with a CircleShape background, so it draws as a rounded bar. The
   * title fills the width inside 16 dp side padding, and the gaps are 12 dp above the handle and
   * 20 dp on each side of the title.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(12.dp))
    Box(modifier = Modifier.width(36.dp).height(5.dp).background(color =
        AlifTheme.colors.surface300, shape = CircleShape))
    Spacer(modifier = Modifier.height(20.dp))
    Text(text = stringResource(id = R.string.my_cards), modifier =
        Modifier.fillMaxWidth().padding(horizontal = 16.dp), color =
        AlifTheme.colors.basic500, style = AlifTheme.typography.title1)
    Spacer(modifier = Modifier.height(20.dp))
  }
}
