/*
 * Supplies the QuestionViewModel class-name key through Dagger's Factory interface; get delegates
 * to the static provide, which throws if that key is null.
 */
package tj.alif.mobi.installment.presentation.viewmodels.identification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(QuestionViewModel_HiltModules$KeyModule.provide());
    }
}
