/*
 * Returns the fully qualified name of OnBoardingViewModel as a fixed string.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl;

public final class OnBoardingViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.myhome.presentation.viewmodel.impl.OnBoardingViewModel";
  }
}
