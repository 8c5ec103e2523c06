/*
 * Returns the full OnboardingViewModelImpl class name as a string key.
 */
package tj.alif.mobi.onboarding.viewmodel;

public final class OnboardingViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.onboarding.viewmodel.OnboardingViewModelImpl";
  }
}
