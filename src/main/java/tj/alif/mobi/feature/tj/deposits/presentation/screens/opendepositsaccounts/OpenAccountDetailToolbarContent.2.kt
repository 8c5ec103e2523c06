/*
 * Draws the body of a collapsing-toolbar screen for one account offer. The body is a rounded panel
 * holding a lazy list, filled by openAccountDetailItems from the conditions item, icon URL,
 * documents and context given at construction, with a button pinned at the bottom. The button only
 * invokes the openSheet lambda, and the caller decides what Job that lambda launches. All inputs
 * are fixed when the instance is built, so showing different data takes a new instance.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import me.onebone.toolbar.CollapsingToolbarScaffoldScope
import tj.alif.mobi.core.model.deposits.AccountsDocumentsPayload
import tj.alif.mobi.core.model.deposits.ConditionsItem
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R

internal class OpenAccountDetailToolbarContent(
    private val openSheet: () -> Job,
    private val conditionsItem: ConditionsItem,
    private val iconUrl: String,
    private val documents: AccountsDocumentsPayload,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: CollapsingToolbarScaffoldScope) {
        // Only the top two corners are rounded, 16dp each, and the theme background fills the
        // whole scaffold body behind the list.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = AlifTheme.colors.background,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LazyColumn {
                    openAccountDetailItems(
                        conditionsItem = conditionsItem,
                        iconUrl = iconUrl,
                        documents = documents,
                        context = context,
                    )
                }
            }
        }
        // The button is emitted after the Box rather than inside it and is aligned through the
        // scaffold scope, so it sits over the bottom of the body and does not scroll with the
        // list; the click lambda is remembered per openSheet, so it is rebuilt only when that
        // lambda changes.
        DefaultButton(
            modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
                .padding(16.dp),
            text = stringResource(id = R.string.deposits_open_account_button),
            onClick = remember(openSheet) { { openSheet() } },
        )
    }
}
