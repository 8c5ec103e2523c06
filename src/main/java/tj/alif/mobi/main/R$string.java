/*
 * Holds integer resource IDs for seven string resources of the main module, as compile-time
 * constants that Java callers inline.
 */
package tj.alif.mobi.main;

public final class R$string {

    public static final int history = 0x7f140453;

    public static final int home_main = 0x7f1404a7;

    public static final int home_payment = 0x7f1404a9;

    public static final int home_transfers = 0x7f1404ae;

    public static final int myId_clientHashId = 0x7f1406d5;

    public static final int myId_clientId = 0x7f1406d6;

    public static final int nasiya = 0x7f1407a9;
}
