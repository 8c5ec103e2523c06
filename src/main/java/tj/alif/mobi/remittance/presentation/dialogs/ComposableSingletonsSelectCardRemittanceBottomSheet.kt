/*
 * Defines two lambdas with a LazyItemScope receiver, so each can be passed as item content to a
 * lazy list. One shows a loading spinner. The other shows the sheet header: a drag handle followed
 * by a title naming the withdrawal account.
 */
package tj.alif.mobi.remittance.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The item is 138dp tall in all: 45dp of space, then a 48dp spinner with a 3dp stroke, then 45dp
 * more.
 */
internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(45.dp))
    CircularProgressIndicator(
        modifier = Modifier.size(48.dp),
        color = AlifTheme.colors.primary500,
        strokeWidth = 3.dp
    )
    Spacer(Modifier.height(45.dp))
}

internal val headerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(12.dp))
    Box(
        Modifier.width(36.dp).height(5.dp).background(AlifTheme.colors.surface300, CircleShape)
    )
    Spacer(Modifier.height(20.dp))
    Text(
        text = stringResource(R.string.deposits_between_accounts_withdrawal_account),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.title1
    )
    Spacer(Modifier.height(20.dp))
}
