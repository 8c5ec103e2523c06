package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Being a top-level val, this is one lambda instance reused wherever it is passed. The leading
 * spaces in the text and the 4.dp start padding together set the gap before the prefix.
 */
internal val prefixSlot: @Composable () -> Unit = {
    Text(
        text = "  +998",
        style = AlifTheme.typography.subtitle3,
        color = AlifTheme.colors.basic300,
        modifier = Modifier.padding(
            start = 4.dp, bottom = 2.dp
        )
    )
}

/**
 * tint recolours the whole drawable with primary500, replacing the drawable's own colours.
 */
internal val leadingIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_user_contact_add),
        contentDescription = "Add Contact",
        tint = AlifTheme.colors.primary500
    )
}

internal val label: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.number_owner_name),
        style = AlifTheme.typography.body3,
        color = AlifTheme.colors.basic300
    )
}

internal val supportingText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.who_is),
        style = AlifTheme.typography.body3,
        color = AlifTheme.colors.basic500
    )
}

/**
 * The RowScope receiver means this can only be invoked as a row's content.
 */
internal val actionContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.add),
        style = AlifTheme.typography.subtitle2,
        color = AlifTheme.colors.former
    )
}
