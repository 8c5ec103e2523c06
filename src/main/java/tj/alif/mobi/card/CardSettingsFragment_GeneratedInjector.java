/*
 * Declares a single method that receives a CardSettingsFragment so that its dependencies can be
 * injected.
 */
package tj.alif.mobi.card;

public interface CardSettingsFragment_GeneratedInjector {
  void injectCardSettingsFragment(CardSettingsFragment cardSettingsFragment);
}
