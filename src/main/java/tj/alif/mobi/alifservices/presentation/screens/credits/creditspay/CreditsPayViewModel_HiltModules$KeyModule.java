/*
 * Returns one fixed string, the package-qualified name of CreditsPayViewModel, which the matching
 * ProvideFactory reads through provide().
 */
package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay;

public final class CreditsPayViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.alifservices.presentation.screens.credits.creditspay.CreditsPayViewModel";
  }
}
