/*
 * Supplies the fixed DepositViewModel class-name string used as a key.
 */
package tj.alif.mobi.deposit;

public final class DepositViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.deposit.DepositViewModel";
  }
}
