/*
 * Supplies the LimitsViewModel class-name key through Dagger's Factory; get delegates to static
 * provide, which throws on a null key.
 */
package tj.alif.mobi.limits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(LimitsViewModel_HiltModules$KeyModule.provide());
    }
}
