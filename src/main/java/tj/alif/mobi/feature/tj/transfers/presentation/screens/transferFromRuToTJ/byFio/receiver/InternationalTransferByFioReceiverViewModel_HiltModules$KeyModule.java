package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver;

public final class InternationalTransferByFioReceiverViewModel_HiltModules$KeyModule {
  // Fully qualified ViewModel class name used as the Hilt key.
  public static String provide() {
    // The string must equal the ViewModel's full class name, package included, or the keyed lookup
    // misses.
    return "tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver.InternationalTransferByFioReceiverViewModel";
  }
}
