/*
 * Returns CardsViewModel's fully qualified class name as a string key.
 */
package tj.alif.mobi.installment.presentation.viewmodels.identification;

public final class CardsViewModel_HiltModules$KeyModule {
    public static String provide() {
        return CardsViewModel.class.getName();
    }
}
