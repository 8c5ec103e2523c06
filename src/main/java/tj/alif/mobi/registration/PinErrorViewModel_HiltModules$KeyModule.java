/*
 * Returns the fully qualified PinErrorViewModel class name as a fixed string key.
 */
package tj.alif.mobi.registration;

@SuppressWarnings("rawtypes")
public final class PinErrorViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.registration.PinErrorViewModel";
  }
}
