/*
 * Draws an empty-state block: a centered message, then a tappable row with an add-user icon and an
 * invite label that calls onClick when pressed. The outer column rounds only its bottom corners.
 * The inner row is clipped to its own fully rounded shape, so its press feedback stays inside that
 * shape.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R

@Composable
fun WalletEmptyItem(onClick: () -> Unit) {
  // Clip is applied before padding, so the rounded bottom corners cut the full outer bounds,
  // including the 16 dp side insets.
  Column(
    modifier = Modifier
        .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
        .padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Vertical rhythm is 24 dp above the message, 12 dp before the action row and 16 dp at the
    // bottom.
    Spacer(Modifier.height(24.dp))
    Text(
      text = stringResource(R.string.transfer_wallet_empty),
      color = AlifTheme.colors.basic500,
      style = AlifTheme.typography.subtitle2,
      textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(12.dp))
    // Modifier order matters here: clip before clickable keeps the ripple inside the 16 dp rounded
    // shape, and padding after clickable makes the 16 dp by 10 dp inset part of the touch area.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(16.dp))
        .clickable(onClick = onClick)
        .padding(horizontal = 16.dp, vertical = 10.dp),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The tint overrides the drawable's own colors, so the icon always matches the primary500
      // label beside it.
      Image(
        painter = painterResource(R.drawable.ic_user_add),
        contentDescription = "",
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
      )
      Spacer(Modifier.width(8.dp))
      Text(
        text = stringResource(R.string.contact_invite),
        color = AlifTheme.colors.primary500,
        style = AlifTheme.typography.body1,
        textAlign = TextAlign.Center
      )
    }
    Spacer(modifier = Modifier.height(16.dp))
  }
}
