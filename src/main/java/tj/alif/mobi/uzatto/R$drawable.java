/*
 * Holds integer ids for drawable resources as static final constants, which the compiler copies
 * into each class that reads them.
 */
package tj.alif.mobi.uzatto;

public final class R$drawable {
  public static final int ic_atto = 2131231542;

  public static final int ic_back_search = 2131231551;

  public static final int ic_bell_ringing = 2131231567;

  public static final int ic_bus = 2131231576;

  public static final int ic_nfc = 2131231922;

  public static final int ic_search_black_24dp = 2131232017;

  public static final int ic_subway = 2131232062;

  public static final int transport = 2131232594;
}
