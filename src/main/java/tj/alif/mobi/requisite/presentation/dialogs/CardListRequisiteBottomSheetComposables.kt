package tj.alif.mobi.requisite.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

// Loading indicator shown while the card list is being fetched.
internal val cardListLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(45.dp))
    CircularProgressIndicator(
        modifier = Modifier.size(48.dp),
        color = AlifTheme.colors.primary500,
        strokeWidth = 3.dp,
    )
    Spacer(Modifier.height(45.dp))
}

// Sheet header: drag handle followed by the title.
internal val cardListHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(12.dp))
    Box(
        modifier = Modifier
            .width(36.dp)
            .height(5.dp)
            .background(AlifTheme.colors.surface300, CircleShape),
    )
    Spacer(Modifier.height(20.dp))
    Text(
        text = stringResource(R.string.deposits_between_accounts_withdrawal_account),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.title1,
    )
    Spacer(Modifier.height(20.dp))
}
