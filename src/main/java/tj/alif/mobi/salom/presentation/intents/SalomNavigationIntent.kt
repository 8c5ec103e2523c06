/*
 * Declares navigation intents under one interface: destinations needing no arguments are singleton
 * objects, and destinations needing arguments are classes carrying an Android Bundle.
 */
package tj.alif.mobi.salom.presentation.intents

import android.os.Bundle

/**
 * The interface is not sealed, so a when expression over it needs an else branch.
 */
interface SalomNavigationIntent {
    object NavigateVisaOrderFragment : SalomNavigationIntent
    /**
     * Plain class, not data class, so two instances compare by identity even when their bundles
     * match.
     */
    class NavigateWebKitFragment(val bundle: Bundle) : SalomNavigationIntent
    class NavigateSuccessPageFragment(val bundle: Bundle) : SalomNavigationIntent
    object NavigateOrderSuccessFragment : SalomNavigationIntent
    class NavigateFaqFragment(val bundle: Bundle) : SalomNavigationIntent
    class NavigateMapkitFragment(val bundle: Bundle) : SalomNavigationIntent
    object OpenSupportOnlineChat : SalomNavigationIntent
    object NavigateBackFragment : SalomNavigationIntent
    class NavigateCreditsPayContainerFragment(val bundle: Bundle) : SalomNavigationIntent
    object NavigateFromTipsRootToTipsSuccessFragment : SalomNavigationIntent
    object NavigateQrScannerFragment : SalomNavigationIntent
    object NavigateCardContentFragment : SalomNavigationIntent
    object NavigateHomeFragment : SalomNavigationIntent
    object NavigateActiveSalom : SalomNavigationIntent
    object NavigateToHelpFragment : SalomNavigationIntent
}
