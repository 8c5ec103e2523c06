/*
 * Holds the int resource ids of two drawable resources in the offlinemode package.
 */
package tj.alif.mobi.offlinemode;

public final class R$drawable {
    public static final int ic_no_connection_to_internet = 2131231924;

    public static final int ic_qr_white = 2131231978;
}
