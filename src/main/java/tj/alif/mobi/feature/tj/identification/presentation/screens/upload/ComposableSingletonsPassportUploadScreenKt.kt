/*
 * Holds two composable row contents, each one themed Text whose label is read from string
 * resources at composition time, ready to be handed to buttons as their content.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.upload

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.R

/**
 * Each lambda lives once in this object and is shared by every caller, and its RowScope receiver
 * lets it be passed wherever a RowScope content slot is expected.
 */
internal object `ComposableSingletons$PassportUploadScreenKt` {
	// Content of the "access" button
	internal var lambda_1: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(R.string.access),
			color = AlifTheme.colors.former,
			style = AlifTheme.typography.body1
		)
	}

	// Content of the "show example" button
	internal var lambda_2: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(R.string.iden_show_example),
			color = AlifTheme.colors.primary500,
			style = AlifTheme.typography.subtitle2
		)
	}
}
