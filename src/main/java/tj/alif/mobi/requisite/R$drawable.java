/*
 * Holds integer resource ids for two drawables in this package.
 */
package tj.alif.mobi.requisite;

public final class R$drawable {

    public static final int ic_arrow_right_basic=0x7f08032f;

    public static final int ic_history_empty=0x7f080413;
}
