/*
 * Holds integer resource IDs for drawables of the main module: five home icons, each paired with
 * an _active variant. As static final int constants, Java code that reads them inlines the values
 * at compile time.
 */
package tj.alif.mobi.main;

public final class R$drawable {

    public static final int ic_home = 0x7f080419;

    public static final int ic_home_active = 0x7f08041a;

    public static final int ic_home_history = 0x7f080423;

    public static final int ic_home_history_active = 0x7f080424;

    public static final int ic_home_nasiya = 0x7f08042b;

    public static final int ic_home_nasiya_active = 0x7f08042c;

    public static final int ic_home_transfers = 0x7f080432;

    public static final int ic_home_transfers_active = 0x7f080433;

    public static final int ic_home_wallet = 0x7f080435;

    public static final int ic_home_wallet_active = 0x7f080436;
}
