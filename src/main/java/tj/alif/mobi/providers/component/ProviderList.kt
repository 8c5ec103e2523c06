/*
 * Shows one scrolling list built from a CategoryPayload: all categories first, then all providers,
 * with a null list adding no rows. Each row click becomes a ProviderNavIntent handed to the
 * caller's navigationDispatcher, so this composable holds no navigation logic itself. Providers of
 * type "ownNumber" get their own row and are flagged as the user's own mobile provider.
 */
package tj.alif.mobi.providers.component

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.ui.components.services.ListCategory
import tj.alif.mobi.core.ui.components.services.ListMobileOwnProvider
import tj.alif.mobi.core.ui.components.services.ListProvider
import tj.alif.mobi.providers.model.intent.ProviderNavIntent

@Composable
fun ProviderList(
    modifier: Modifier = Modifier,
    categoriesState: CategoryPayload,
    navigationDispatcher: (ProviderNavIntent) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        categoriesState.categories?.let {
            // With key = null, rows are keyed by position, so any state a row holds stays with its
            // index if the list is reordered.
            items(it.size, key = null) {
                // A category with a null id or title still navigates, with 0 and "" respectively,
                // e.g. id null gives ProviderCategory(0, title).
                ListCategory(
                    payload = categoriesState.categories!![it],
                    onCategoryClicked = { category ->
                        navigationDispatcher(
                            ProviderNavIntent.ProviderCategory(
                                id = category.id ?: 0,
                                title = category.title ?: ""
                            )
                        )
                    }
                )
            }
        }
        categoriesState.providers?.let {
            items(it.size, key = null) {
                val provider = categoriesState.providers!![it]
                // The match is exact and case-sensitive; any other type, including null, falls to
                // the generic row.
                if (provider.type == "ownNumber") {
                    // The lambda's provider shadows the outer one, so the intent uses the id of
                    // the value the row reports.
                    ListMobileOwnProvider(
                        payload = provider,
                        onCategoryClicked = { provider ->
                            navigationDispatcher(
                                ProviderNavIntent.OnProviderSelected(
                                    id = provider.id,
                                    ownMobileProvider = true
                                )
                            )
                        }
                    )
                } else {
                    ListProvider(
                        payload = provider,
                        onCategoryClicked = { provider ->
                            when(provider.id) {
                                9 -> navigationDispatcher(ProviderNavIntent.CreditsStatusScreen(id = provider.id))
                                // Provider id 9 opens the credits status screen and id 10 the deposit
                                // status screen; every other id selects the provider.
                                10 -> navigationDispatcher(ProviderNavIntent.DepositStatusScreen(id = provider.id))
                                else -> navigationDispatcher(
                                    ProviderNavIntent.OnProviderSelected(provider.id, ownMobileProvider = false))
                            }

                        }
                    )
                }
            }
        }
    }
}
