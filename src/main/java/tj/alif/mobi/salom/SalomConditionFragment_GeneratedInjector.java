/*
 * Declares one method that takes a SalomConditionFragment for member injection.
 */
package tj.alif.mobi.salom;

public interface SalomConditionFragment_GeneratedInjector {
  void injectSalomConditionFragment(SalomConditionFragment salomConditionFragment);
}
