/*
 * Integer IDs for three font resources: bold, medium and regular.
 */
package uz.myid.android.sdk;

public final class R$font {
    public static final int myid_bold = 2131296259;

    public static final int myid_medium = 2131296260;

    public static final int myid_regular = 2131296261;
}
