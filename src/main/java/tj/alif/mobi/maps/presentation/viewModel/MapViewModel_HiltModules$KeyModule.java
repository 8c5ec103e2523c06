/*
 * Returns the fully qualified name of this package's MapViewModel as a key.
 */
package tj.alif.mobi.maps.presentation.viewModel;

public final class MapViewModel_HiltModules$KeyModule {
    public static String provide() {
        return MapViewModel.class.getName();
    }
}
