/*
 * Declares one method that takes a SalomActivationFragment for member injection.
 */
package tj.alif.mobi.salom;

public interface SalomActivationFragment_GeneratedInjector {
  void injectSalomActivationFragment(SalomActivationFragment salomActivationFragment);
}
