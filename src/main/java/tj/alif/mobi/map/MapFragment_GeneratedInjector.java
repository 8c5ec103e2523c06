/*
 * Declares the single method that injects dependencies into a given MapFragment.
 */
package tj.alif.mobi.map;

public interface MapFragment_GeneratedInjector {
    void injectMapFragment(MapFragment mapFragment);
}
