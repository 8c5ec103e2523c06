package tj.alif.mobi.myhome.presentation.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

/** The amount field's clear button (the icon the committed ComposableSingletons of AmountInput draw). */
@Composable
internal fun clearIcon() {
    Icon(painter = painterResource(id = R.drawable.ic_clear_text_field), contentDescription = null, tint = AlifTheme.colors.basic500)
}
