/*
 * Declares one void method that takes the ChooseRegionFragment to inject.
 */
package tj.alif.mobi.registration;

public interface ChooseRegionFragment_GeneratedInjector {
  void injectChooseRegionFragment(ChooseRegionFragment chooseRegionFragment);
}
