package tj.alif.mobi.card;

/**
 * Returns one fixed string, the package-qualified name of CardServicesViewModel, read by its
 * ProvideFactory.
 */
public final class CardServicesViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.card.CardServicesViewModel";
  }
}
