/*
 * Supplies this package's MapViewModel class-name key through Dagger's Factory; get delegates to
 * static provide, which throws on null.
 */
package tj.alif.mobi.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(MapViewModel_HiltModules$KeyModule.provide());
    }
}
