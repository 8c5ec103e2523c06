/*
 * Returns the fully qualified name of this package's MapViewModel as a key.
 */
package tj.alif.mobi.map;

public final class MapViewModel_HiltModules$KeyModule {
    public static String provide() {
        return MapViewModel.class.getName();
    }
}
