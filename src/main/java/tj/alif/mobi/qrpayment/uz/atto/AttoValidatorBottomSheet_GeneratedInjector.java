/*
 * Declares one void method that takes the AttoValidatorBottomSheet to inject.
 */
package tj.alif.mobi.qrpayment.uz.atto;

public interface AttoValidatorBottomSheet_GeneratedInjector {
  void injectAttoValidatorBottomSheet(AttoValidatorBottomSheet attoValidatorBottomSheet);
}
