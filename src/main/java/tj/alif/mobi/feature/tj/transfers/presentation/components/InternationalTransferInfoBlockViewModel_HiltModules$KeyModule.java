package tj.alif.mobi.feature.tj.transfers.presentation.components;

public final class InternationalTransferInfoBlockViewModel_HiltModules$KeyModule {
  // Fully qualified ViewModel class name used as the Hilt key.
  public static String provide() {
    // The string must equal the ViewModel's real class name, or the keyed lookup misses.
    return "tj.alif.mobi.feature.tj.transfers.presentation.components.InternationalTransferInfoBlockViewModel";
  }
}
