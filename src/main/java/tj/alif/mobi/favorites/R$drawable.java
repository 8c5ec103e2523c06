/*
 * Holds constant integer ids for four drawable resources, meant to be referenced by field name.
 */
package tj.alif.mobi.favorites;

public final class R$drawable {
    public static final int ic_delete = 2131231671;
    public static final int ic_edit_green = 2131231691;
    public static final int ic_more_android = 2131231901;
    public static final int ic_star_light_grey_20 = 2131232049;
}
