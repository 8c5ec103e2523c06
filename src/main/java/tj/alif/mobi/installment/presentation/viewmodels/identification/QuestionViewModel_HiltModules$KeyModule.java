/*
 * Returns QuestionViewModel's fully qualified class name as a string key.
 */
package tj.alif.mobi.installment.presentation.viewmodels.identification;

public final class QuestionViewModel_HiltModules$KeyModule {
    public static String provide() {
        return QuestionViewModel.class.getName();
    }
}
