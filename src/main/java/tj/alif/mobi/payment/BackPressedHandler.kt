/*
 * Intercepts back presses on the payment screen: it resets provider field values, marks the
 * previous back-stack entry, then navigates up.
 */
package tj.alif.mobi.payment

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import tj.alif.mobi.adapters.ProviderFieldsAdapter

class BackPressedHandler(
    private val view: View,
    private val f: PaymentFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        ProviderFieldsAdapter.resetProviderValues(providerData.fields.orEmpty())
        // The "backStack" flag is written before navigateUp, while that entry is still the
        // previous one.
        Navigation.findNavController(view)
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("backStack", true)
        Navigation.findNavController(f.requireView()).navigateUp()
    }
}
