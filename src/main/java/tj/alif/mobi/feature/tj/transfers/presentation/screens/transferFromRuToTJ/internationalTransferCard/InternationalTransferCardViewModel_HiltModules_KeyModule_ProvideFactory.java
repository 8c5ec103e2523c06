/*
 * Wraps the card view model key in a Dagger Factory. The instance method get delegates to the
 * static provide, which passes the key module's literal through checkNotNullFromProvides before
 * returning it.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternationalTransferCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(InternationalTransferCardViewModel_HiltModules$KeyModule.provide());
    }
}
