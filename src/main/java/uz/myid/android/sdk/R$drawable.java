/*
 * Integer IDs for nineteen drawable resources; refer to them by name, never by raw number.
 */
package uz.myid.android.sdk;

public final class R$drawable {
    public static final int myid_icon_access_limited = 2131232375;

    public static final int myid_icon_advice_first = 2131232376;

    public static final int myid_icon_advice_second = 2131232377;

    public static final int myid_icon_advice_third = 2131232378;

    /**
     * The sequence skips a value here: 2131232378 is followed by 2131232380, so an ID cannot be
     * derived by adding an offset to its neighbour.
     */
    public static final int myid_icon_ban_first = 2131232380;

    public static final int myid_icon_ban_second = 2131232381;

    public static final int myid_icon_call = 2131232382;

    public static final int myid_icon_driver_license_frame = 2131232383;

    public static final int myid_icon_error = 2131232384;

    public static final int myid_icon_eyes_opened = 2131232385;

    public static final int myid_icon_multiple_faces = 2131232386;

    public static final int myid_icon_not_face = 2131232387;

    public static final int myid_icon_passport = 2131232388;

    public static final int myid_icon_qr_frame = 2131232389;

    public static final int myid_icon_scanner = 2131232390;

    public static final int myid_icon_sunglasses = 2131232391;

    /**
     * Another jump, from 2131232391 to 2131232398, breaks the run again.
     */
    public static final int myid_shape_error_button_background_enabled = 2131232398;

    public static final int myid_shape_primary_button_background = 2131232399;

    /**
     * Here 2131232399 is followed by 2131232401, one more skipped value.
     */
    public static final int myid_shape_progress = 2131232401;
}
