package tj.alif.mobi.card;

public final class CardOrderViewModel_HiltModules$KeyModule {
  // Map key under which the view model is registered
  public static String provide() {
    // Equals the view model's fully qualified class name; rename both together.
    return "tj.alif.mobi.card.CardOrderViewModel";
  }
}
