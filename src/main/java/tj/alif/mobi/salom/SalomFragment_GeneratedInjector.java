/*
 * Declares one method that takes a SalomFragment for member injection.
 */
package tj.alif.mobi.salom;

public interface SalomFragment_GeneratedInjector {
  void injectSalomFragment(SalomFragment salomFragment);
}
