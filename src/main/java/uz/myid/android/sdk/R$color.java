/*
 * Integer IDs for six color resources. The values are not consecutive (2131100526 is followed by
 * 2131100529), so never compute one ID from another.
 */
package uz.myid.android.sdk;

public final class R$color {
    public static final int myidColorError = 2131100523;

    public static final int myidColorGray = 2131100524;

    public static final int myidColorPrimary = 2131100525;

    public static final int myidColorSuccess = 2131100526;

    public static final int myidPrimaryButtonTextColor = 2131100529;

    public static final int myidPrimaryButtonTextColorDisabled = 2131100530;
}
