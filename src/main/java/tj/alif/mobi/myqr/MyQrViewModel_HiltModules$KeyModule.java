/*
 * Provides the fully qualified class name of MyQrViewModel as a constant string key.
 */
package tj.alif.mobi.myqr;

public final class MyQrViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.myqr.MyQrViewModel";
  }
}
