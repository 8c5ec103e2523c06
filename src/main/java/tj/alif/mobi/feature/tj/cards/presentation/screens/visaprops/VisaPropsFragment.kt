/*
 * Shows the card-properties flow inside a fragment through a Compose view, which reads three card
 * values from the fragment arguments and passes them to the navigation graph inside the app theme.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.ui.theme.AlifTheme

class VisaPropsFragment: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireActivity()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme() {
                    // requireArguments throws if no bundle was set, and each missing key falls
                    // back to an empty string.
                    val cardId = requireArguments().getString("cardId", "")
                    val cardType = requireArguments().getString("cardType", "")
                    val cardSystem = requireArguments().getString("cardSystem", "")
                    VisaPropsNavigation(SectionName.visaProps.name, cardId, cardType ,cardSystem)
                }
            }
        }
    }
}
