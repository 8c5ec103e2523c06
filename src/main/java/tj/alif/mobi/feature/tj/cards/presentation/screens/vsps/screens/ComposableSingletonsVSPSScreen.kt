/*
 * Holds composable lambdas for the VSPS screen: a title text, a back-arrow icon, a snackbar
 * renderer and an empty slot. Each is a top-level value, so the same lambda instance is handed out
 * every time it is used.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.components.CustomSnackBar

internal val lambda1: @Composable (() -> Unit) = {
    Text(
        text = stringResource(R.string.vsps),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle1,
    )
}

/**
 * The description "backIcon" is read out as written, since it is not a string resource.
 */
internal val lambda2: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "backIcon",
        tint = AlifTheme.colors.basic500,
    )
}

/**
 * Passes on only the message text, so any action label in the snackbar data is not shown.
 */
internal val lambda3: @Composable ((SnackbarData) -> Unit) = { snackBarData ->
    CustomSnackBar(message = snackBarData.visuals.message)
}

internal val lambda4: @Composable (() -> Unit) = {}
