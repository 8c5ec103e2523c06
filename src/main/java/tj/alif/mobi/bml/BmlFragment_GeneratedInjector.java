/*
 * Declares a single method that receives a BmlFragment so that its dependencies can be injected.
 */
package tj.alif.mobi.bml;

public interface BmlFragment_GeneratedInjector {
  void injectBmlFragment(BmlFragment bmlFragment);
}
