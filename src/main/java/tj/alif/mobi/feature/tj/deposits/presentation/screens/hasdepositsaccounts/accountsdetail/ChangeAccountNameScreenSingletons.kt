/*
 * Two composable lambdas stored as top-level values: one renders nothing, the other renders the
 * account rename screen.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import androidx.compose.runtime.Composable
import tj.alif.mobi.feature.tj.deposits.data.utils.ForEditAccountData

internal val changeAccountNameLambda1: @Composable () -> Unit = {
}

/**
 * It passes blank edit data and a trailing lambda that does nothing.
 */
internal val changeAccountNameLambda2: @Composable () -> Unit = {
    ChangeAccountNameScreen(
        ForEditAccountData("", "")
    ) {}
}
