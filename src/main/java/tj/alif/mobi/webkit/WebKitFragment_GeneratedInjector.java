/*
 * Interface with one method that receives a WebKitFragment for injection.
 */
package tj.alif.mobi.webkit;

public interface WebKitFragment_GeneratedInjector {
  void injectWebKitFragment(WebKitFragment webKitFragment);
}
