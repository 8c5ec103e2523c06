/*
 * Builds the lazy-list content for an account-opening detail screen: one row per condition
 * description, a documents header, and then a horizontal row of document cards that open their
 * link in an external viewer. The class is itself a function over LazyListScope, so a lazy list
 * can take an instance directly as its content lambda. All inputs are fixed at construction.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import tj.alif.mobi.core.model.deposits.AccountsDocumentsPayload
import tj.alif.mobi.core.model.deposits.ConditionsItem
import tj.alif.mobi.core.ui.components.cards.CardDocument
import tj.alif.mobi.feature.tj.deposits.data.utils.OpenAccountDescriptionData
import tj.alif.mobi.feature.tj.deposits.presentation.components.openaccountitems.OpenAccountsDescriptionItem

internal class OpenAccountDetailColumnContent(
    private val conditionsItem: ConditionsItem?,
    private val iconUrl: String,
    private val columnScope: ColumnScope,
    private val documents: AccountsDocumentsPayload?,
    private val context: Context,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // When conditionsItem is null, no description rows are emitted, but the header and
        // documents items still are.
        conditionsItem?.let { item ->
            lazyListScope.items(
                items = item.description,
            ) { descriptionModel ->
                OpenAccountsDescriptionItem(
                    item = OpenAccountDescriptionData(
                        icon = iconUrl + descriptionModel.icon,
                        title = descriptionModel.title,
                        description = descriptionModel.description,
                    ),
                )
            }
        }
        lazyListScope.item {
            with(DocumentsHeaderItem(columnScope)) { Content() }
        }
        lazyListScope.item {
            documents?.let {
                // Savings accounts have their own document set; everything else uses the deposit documents.
                val documentsFlow =
                    if (conditionsItem?.application_subtype?.name == "account") {
                        it.savingaccount
                    } else {
                        it.deposit
                    }

                LazyRow {
                    items(documentsFlow) { documentsData ->
                        CardDocument(documentsData.title) {
                            // A card whose document is null does nothing when tapped.
                            documentsData.document?.let { url ->
                                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                                context.startActivity(intent)
                            }
                        }
                    }
                }
            }
            // The spacer sits outside the documents null check, so the bottom gap is kept even
            // when documents is null.
            Spacer(modifier = Modifier.padding(bottom = 55.dp))
        }
    }
}
