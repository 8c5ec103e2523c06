package tj.alif.mobi.core.ui.components.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

// Sheet header: drag handle followed by the title
internal val PaymentMethodBottomSheetContentLambda2: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(modifier = Modifier.height(12.dp))
        Box(Modifier
            .width(36.dp)
            .height(5.dp)
            .background(AlifTheme.colors.surface300, CircleShape))
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.deposits_between_accounts_withdrawal_account),
            style = AlifTheme.typography.title1,
            color = AlifTheme.colors.basic500,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))
    }

// Loading indicator shown while payment methods are loading
internal val PaymentMethodBottomSheetContentLambda1: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(Modifier.height(45.dp))
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = AlifTheme.colors.primary500,
            strokeWidth = 3.dp
        )
        Spacer(Modifier.height(45.dp))
    }
