/*
 * Declares the single method that injects dependencies into this package's MapFragment.
 */
package tj.alif.mobi.maps.presentation;

public interface MapFragment_GeneratedInjector {
    void injectMapFragment(MapFragment mapFragment);
}
