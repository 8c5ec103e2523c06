/*
 * Returns ContactViewModel's fully qualified class name as a string key.
 */
package tj.alif.mobi.installment.presentation.viewmodels.identification;

public final class ContactViewModel_HiltModules$KeyModule {
    public static String provide() {
        return ContactViewModel.class.getName();
    }
}
