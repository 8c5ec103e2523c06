/*
 * Declares the one method that injects members into a NewOnboardingFragment.
 */
package tj.alif.mobi.onboarding.ui;

public interface NewOnboardingFragment_GeneratedInjector {
  void injectNewOnboardingFragment(NewOnboardingFragment newOnboardingFragment);
}
