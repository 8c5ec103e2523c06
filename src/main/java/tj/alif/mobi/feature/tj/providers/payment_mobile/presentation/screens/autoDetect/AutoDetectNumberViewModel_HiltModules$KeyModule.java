package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.screens.autoDetect;

public final class AutoDetectNumberViewModel_HiltModules$KeyModule {
  // Fully qualified ViewModel class name used as the Hilt key.
  public static String provide() {
    // The string must equal the ViewModel's real class name, or the keyed lookup misses.
    return "tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.screens.autoDetect.AutoDetectNumberViewModel";
  }
}
