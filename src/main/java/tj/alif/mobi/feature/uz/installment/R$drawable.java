/*
 * Maps drawable names used by the installment feature to fixed int identifiers. There is one
 * public static final field per name and nothing else. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it, and a changed value here reaches those
 * callers only after they are recompiled. The class holds no state and has no methods. Callers
 * simply read a field and pass the int on.
 */
package tj.alif.mobi.feature.uz.installment;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance carries nothing because every member is static.
 */
public final class R$drawable {
    /**
     * Fields run in alphabetical order, and here their values rise with them:
     * back_side_of_passport_example is 2131231219 and download_icon is 2131231370. The gaps
     * between neighbours vary, so no id should be worked out by adding an offset to another one.
     */
    public static final int back_side_of_passport_example = 2131231219;
    public static final int download_icon = 2131231370;
    public static final int front_side_of_passport_example = 2131231462;
    public static final int ic_arrow_down_12 = 2131231524;
    public static final int ic_arrow_right_basic = 2131231535;
    public static final int ic_arrow_right_primary = 2131231537;
    public static final int ic_back = 2131231549;
    public static final int ic_calendar_end_icon = 2131231578;
    public static final int ic_card_mobi_check_success = 2131231599;
    public static final int ic_chat = 2131231609;
    public static final int ic_check_bold = 2131231614;
    public static final int ic_check_circle = 2131231615;
    public static final int ic_check_new = 2131231619;
    public static final int ic_clear_text_field = 2131231636;
    public static final int ic_close_gray = 2131231645;
    public static final int ic_contact = 2131231652;
    public static final int ic_copy_icon = 2131231654;
    public static final int ic_doc_green = 2131231680;
    public static final int ic_doc_grey = 2131231681;
    public static final int ic_edit_green = 2131231691;
    public static final int ic_empty_frame = 2131231710;
    public static final int ic_gallery_new = 2131231747;
    public static final int ic_history_empty_without_underlayer = 2131231765;
    public static final int ic_info_last = 2131231821;
    public static final int ic_line = 2131231845;
    public static final int ic_load_failed = 2131231850;
    public static final int ic_media_pause = 2131231879;
    public static final int ic_more_android = 2131231901;
    public static final int ic_my_id = 2131231913;
    public static final int ic_paperclip = 2131231940;
    public static final int ic_phone = 2131231950;
    public static final int ic_photo_camera = 2131231952;
    public static final int ic_plus = 2131231959;
    public static final int ic_qr_white = 2131231978;
    public static final int ic_refresh_cw = 2131231990;
    /**
     * ic_refresh_cw and ic_refresh_history_detail happen to be consecutive, 2131231990 and
     * 2131231991, but most neighbours are not, so this adjacency is no rule to build on.
     */
    public static final int ic_refresh_history_detail = 2131231991;
    public static final int ic_return = 2131232002;
    public static final int ic_show_list_burger = 2131232034;
    public static final int ic_telegram_last = 2131232075;
    public static final int ic_to_right = 2131232092;
    public static final int ic_volume_off = 2131232137;
    public static final int ic_volume_on = 2131232138;
    public static final int id_card_back_side = 2131232160;
    public static final int id_card_background_side = 2131232161;
    public static final int id_card_front_side = 2131232162;
    public static final int id_card_with_face_example = 2131232163;
    public static final int living_place_example = 2131232259;
    public static final int passport_back_side_example = 2131232447;
    public static final int passport_front_side_example = 2131232448;
    public static final int passport_with_face_example = 2131232449;
    /**
     * permission_camera and permission_gallery also exist in R$string with different values. The
     * enclosing class, not the bare name, decides which int a caller gets.
     */
    public static final int permission_camera = 2131232456;
    public static final int permission_gallery = 2131232458;
    public static final int quets_icon = 2131232493;
}
