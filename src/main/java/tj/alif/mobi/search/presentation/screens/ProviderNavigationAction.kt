/*
 * Remembers a click action for a provider entry that routes by its type. Entries of type
 * "provider" open the payment account screen, and every other type opens the sub-provider screen.
 */
package tj.alif.mobi.search.presentation.screens

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.search.data.models.ProviderData

@Composable
internal fun rememberProviderNavigationAction(
    nextItem: ProviderData,
    navigator: DestinationsNavigator
): () -> Unit =
    remember(nextItem, navigator) {
        {
            // Only the title is URI-encoded, so spaces or "&" in it cannot split the query string;
            // the id goes in as is.
            if (nextItem.type == "provider")
                navigator.navigate("payment_account_screen?id=${nextItem.id}")
            else navigator.navigate("sub_provider_screen?categoryId=${nextItem.id}&title=${Uri.encode(nextItem.title)}")
        }
    }
