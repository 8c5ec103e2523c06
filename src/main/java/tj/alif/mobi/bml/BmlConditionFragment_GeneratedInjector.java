/*
 * Declares a single method that receives a BmlConditionFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.bml;

public interface BmlConditionFragment_GeneratedInjector {
  void injectBmlConditionFragment(BmlConditionFragment bmlConditionFragment);
}
