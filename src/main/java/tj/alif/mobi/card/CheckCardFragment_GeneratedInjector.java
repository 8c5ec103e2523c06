/*
 * Declares a single method that receives a CheckCardFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface CheckCardFragment_GeneratedInjector {
  void injectCheckCardFragment(CheckCardFragment checkCardFragment);
}
