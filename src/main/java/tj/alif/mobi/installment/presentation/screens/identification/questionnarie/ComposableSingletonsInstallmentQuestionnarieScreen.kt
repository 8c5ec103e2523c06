/*
 * Holds four fixed composable pieces for the questionnaire screen: a plain label, a bottom sheet
 * list header with an indicator image and title, a section break that introduces additional
 * contacts, and a label for a row slot. All colors and text styles come from AlifTheme, so a theme
 * change restyles every piece.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

public object ComposableSingletonsInstallmentQuestionnarieScreenKt {
  /**
   * Has no scope receiver, so it fits any plain content slot, and it sets no modifier, so it takes
   * only the size of its text.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.field_of_activity),
      color = AlifTheme.colors.basic500,
      style = AlifTheme.typography.body3
    )
  }

  /**
   * The image fills the width with 10 dp top padding and is centered by Image's default alignment,
   * and the title below it uses 20 dp side insets.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Image(
      painter = painterResource(id = R.drawable.bottomsheet_indicator),
      contentDescription = "bottom sheet",
      modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
    )
    Text(
      text = stringResource(id = R.string.nasia_select_contact),
      modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 20.dp),
      color = AlifTheme.colors.basic500,
      style = AlifTheme.typography.title1
    )
  }

  /**
   * An 8 dp divider with 10 dp above and below is followed by the heading and then a hint line in
   * basic300 with wider 20 dp side insets than the heading's 16 dp.
   */
  internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    Divider(
      modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
      color = AlifTheme.colors.surface400,
      thickness = 8.dp
    )
    Text(
      text = stringResource(id = R.string.additional_contacts),
      modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp),
      color = AlifTheme.colors.basic500,
      style = AlifTheme.typography.subtitle1
    )
    Text(
      text = stringResource(id = R.string.please_add_three_additional_contacts),
      modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 10.dp, end = 20.dp,
          bottom = 16.dp),
      color = AlifTheme.colors.basic300,
      style = AlifTheme.typography.subtitle3
    )
  }

  /**
   * The RowScope receiver lets it fill a Row content slot, such as a button's content.
   */
  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.iden_button_send),
      color = AlifTheme.colors.former,
      style = AlifTheme.typography.subtitle2
    )
  }
}
