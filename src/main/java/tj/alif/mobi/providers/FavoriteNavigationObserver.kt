/*
 * Observer that, for each provider model it receives, opens the payment screen with the favorite
 * stored at construction and the provider from that model.
 */
package tj.alif.mobi.providers

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import tj.alif.mobi.R
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.ProviderPayloadModel

private class FavoriteNavigationObserver(
    private val favorite: FavoritePayLoad,
    private val view: View
) : Observer<ProviderPayloadModel> {
    override fun onChanged(data: ProviderPayloadModel) {
        val bundle = bundleOf().apply {
            putParcelable("favorite", favorite)
            // The favorite is fixed for the observer's lifetime, while the "service" entry changes
            // with each emitted model.
            putParcelable("service", data?.provider)
        }
        // The controller is looked up from the stored view, so that view must still sit under a
        // navigation host when a value arrives.
        Navigation.findNavController(view).navigate(R.id.action_global_paymentFragment, bundle)
    }
}
