/*
 * Holds one reusable composable lambda, lambda-1, for use inside a Row scope. It renders the
 * localized choose-photo label, centered, in the theme's basic500 color and body3 typography.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object `ComposableSingletons$PersonalPhotoViewKt` {
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.choose_photo), color = AlifTheme.colors.basic500, textAlign = TextAlign.Center,
            style = AlifTheme.typography.body3)
      }
}
