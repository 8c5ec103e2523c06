/*
 * Dagger Factory whose get delegates to static provide for the QRAttoScannerViewModel key.
 */
package tj.alif.mobi.qrpayment.uz.atto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QRAttoScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws if the key module returns null.
    return Preconditions.checkNotNullFromProvides(QRAttoScannerViewModel_HiltModules$KeyModule.provide());
  }
}
