/*
 * Maps string names of the installment feature to int identifiers, one public static final field
 * per name, with no methods or state. Every field is a compile-time constant, so a reader gets the
 * value copied into its own bytecode at compile time and will not see an edit here until it is
 * rebuilt. The field name is the only key callers use, so it must be spelled exactly as declared,
 * including names such as adress_pasport and tomorow.
 */
package tj.alif.mobi.feature.uz.installment;

/**
 * Final and made only of static constants, so an instance, though it can be created through the
 * default constructor, has no fields of its own.
 */
public final class R$string {
    /**
     * All values in this class lie between 2132017203 and 2132020397. That range is separate from
     * R$drawable's 2131231219 to 2131232493 and from R$raw's 2131951618, so an int from this class
     * never equals one from the other two.
     */
    public static final int access = 2132017203;
    public static final int add = 2132017239;
    public static final int add_card_name_hint = 2132017244;
    public static final int additional_contacts = 2132017261;
    public static final int adress_pasport = 2132017265;
    public static final int alif_card = 2132017300;
    public static final int alif_nasiya = 2132017303;
    public static final int application_has_been_sent = 2132017326;
    public static final int balance_by_month = 2132017444;
    public static final int c2c_add_card_expire_date_hint = 2132017478;
    public static final int call = 2132017492;
    public static final int cancel = 2132017507;
    public static final int cards_add = 2132017570;
    public static final int choose_date_range = 2132017726;
    public static final int choose_photo = 2132017727;
    public static final int close = 2132017736;
    public static final int consider_application = 2132017779;
    public static final int copied = 2132017811;
    public static final int credits_payments_empty_screen_text = 2132017877;
    public static final int currency_uzs = 2132017919;
    public static final int delete = 2132017942;
    public static final int enter_card_number = 2132018057;
    public static final int example = 2132018090;
    public static final int expired_credit_banner_desc = 2132018145;
    public static final int expired_credit_banner_title = 2132018146;
    public static final int field_of_activity = 2132018182;
    public static final int forward = 2132018217;
    public static final int go_to_profile = 2132018238;
    public static final int got_it = 2132018246;
    public static final int history = 2132018259;
    public static final int home_setup = 2132018349;
    public static final int id_card_back = 2132018358;
    public static final int id_card_face = 2132018359;
    public static final int id_card_front = 2132018360;
    public static final int id_card_must_not_be_illuminated = 2132018361;
    public static final int id_card_photo_example = 2132018362;
    public static final int iden_header = 2132018366;
    public static final int identification = 2132018390;
    public static final int loading_txt = 2132018492;
    public static final int make_photo = 2132018595;
    public static final int map_need_permission = 2132018621;
    public static final int map_schedule = 2132018626;
    public static final int menu_sign_out = 2132018730;
    public static final int menu_sign_out_message = 2132018731;
    public static final int month = 2132018779;
    public static final int more_details = 2132018798;
    /**
     * Unlike R$drawable, values here do not follow the alphabetical field order. This field holds
     * 2132018903, while the next one, my_id_passport_id_series, holds the smaller 2132018893.
     * Sorting names says nothing about the order of values.
     */
    public static final int my_id_azo_noident_desc = 2132018903;
    public static final int my_id_passport_id_series = 2132018893;
    public static final int myid_dialog_desc = 2132018928;
    /**
     * The nasia_ fields interleave two bands of values. nasia_active is 2132018946 and
     * nasia_add_contact_second_step is 2132018947, yet nasia_add_all_contacts between them is
     * 2132019063. Adding or moving a field should not assume that its neighbours have adjacent
     * values.
     */
    public static final int nasia_active = 2132018946;
    public static final int nasia_add_all_contacts = 2132019063;
    public static final int nasia_add_contact_second_step = 2132018947;
    public static final int nasia_add_contact_step = 2132018948;
    public static final int nasia_alifshop_offers = 2132019073;
    public static final int nasia_all_applies = 2132018951;
    public static final int nasia_all_list = 2132019074;
    public static final int nasia_another_method = 2132018955;
    public static final int nasia_bills = 2132019075;
    public static final int nasia_change_number = 2132018974;
    public static final int nasia_closed = 2132018977;
    public static final int nasia_closed_purchases_desc = 2132019076;
    public static final int nasia_closed_purchases_title = 2132019077;
    public static final int nasia_do_you_change_number = 2132018980;
    public static final int nasia_download_act = 2132018981;
    public static final int nasia_faq = 2132019080;
    /**
     * The name keeps its spelling conact as declared. Correcting it here alone would break every
     * reader that names the field, since the identifier is the lookup key.
     */
    public static final int nasia_first_conact_added = 2132019081;
    public static final int nasia_how_to_start = 2132019082;
    public static final int nasia_limit_purchases = 2132019083;
    public static final int nasia_main_error = 2132018999;
    public static final int nasia_market = 2132019088;
    public static final int nasia_more = 2132019005;
    public static final int nasia_more_about_limit_and_terms = 2132019089;
    public static final int nasia_new_agreements = 2132019090;
    public static final int nasia_new_agreements_selected_text1 = 2132019091;
    public static final int nasia_new_agreements_selected_text2 = 2132019092;
    public static final int nasia_next_payment = 2132019010;
    public static final int nasia_no_applies = 2132019012;
    public static final int nasia_occupation = 2132019095;
    public static final int nasia_onboarding_first = 2132019096;
    public static final int nasia_onboarding_fourth = 2132019097;
    public static final int nasia_onboarding_second = 2132019098;
    public static final int nasia_onboarding_third = 2132019099;
    public static final int nasia_one_step_left = 2132019016;
    public static final int nasia_our_partners = 2132019100;
    public static final int nasia_pay_installments = 2132019101;
    public static final int nasia_pay_month = 2132019102;
    public static final int nasia_payed = 2132019103;
    public static final int nasia_payment_total = 2132019104;
    public static final int nasia_penalty_desc = 2132019025;
    public static final int nasia_period = 2132019026;
    public static final int nasia_product = 2132019105;
    public static final int nasia_re_enter_old_number = 2132019034;
    public static final int nasia_recommend_add_first_contacts = 2132019106;
    public static final int nasia_register = 2132019035;
    public static final int nasia_replace_photo = 2132019037;
    public static final int nasia_reviewed_time_subtitle = 2132019107;
    public static final int nasia_reviewed_time_title = 2132019108;
    public static final int nasia_steps_left = 2132019049;
    public static final int nasia_store_address = 2132019111;
    public static final int nasia_sum_of_penalties = 2132019053;
    public static final int nasia_update_information_and_try_again = 2132019112;
    public static final int nasia_via_qr_code = 2132019057;
    /**
     * nasiya_ is a different prefix from nasia_, and both spellings exist as distinct constants. A
     * reference written with the other prefix, such as nasia_upload, does not resolve to
     * nasiya_upload and fails to compile instead.
     */
    public static final int nasiya_attempts_login = 2132019114;
    public static final int nasiya_file_error_uploaded = 2132019115;
    public static final int nasiya_file_successfully_uploaded = 2132019116;
    public static final int nasiya_image_error_uploaded = 2132019117;
    public static final int nasiya_image_successfully_uploaded = 2132019118;
    public static final int nasiya_upload = 2132019119;
    public static final int nasiya_upload_pdf_or_image = 2132019120;
    public static final int number_owner_name = 2132019193;
    public static final int order_cour_need_permission = 2132019250;
    public static final int passport_face = 2132019316;
    public static final int passport_front = 2132019317;
    public static final int passport_must_not_be_illuminated = 2132019319;
    public static final int passport_photo_example = 2132019320;
    public static final int payment = 2132019336;
    public static final int penalties = 2132019381;
    /**
     * permission_camera and permission_gallery share names with fields in R$drawable but hold
     * different ints, 2132019382 here against 2131232456 there. The qualifying class decides which
     * one is read. The _profile variants are further separate constants.
     */
    public static final int permission_camera = 2132019382;
    public static final int permission_camera_profile = 2132019384;
    public static final int permission_gallery = 2132019390;
    public static final int permission_gallery_profile = 2132019392;
    public static final int phone_number = 2132019401;
    public static final int photo_must_be_correct_orientation = 2132019402;
    public static final int photo_should_not_contain_id_card = 2132019403;
    public static final int photo_should_not_contain_passport = 2132019404;
    public static final int pick_files = 2132019406;
    public static final int profile_name = 2132019465;
    public static final int questionnaire = 2132019518;
    public static final int receipt_tax = 2132019560;
    public static final int repeat = 2132019603;
    public static final int reset_pin_exit = 2132019664;
    public static final int select_from_gallery = 2132019782;
    public static final int send_again = 2132019785;
    public static final int settings = 2132019809;
    public static final int settings_region_cities = 2132019823;
    public static final int should_be_no_inscription_phone_model = 2132019832;
    public static final int support_need = 2132019954;
    public static final int support_online_chat = 2132019955;
    public static final int support_telegram = 2132019959;
    public static final int term_payment = 2132020003;
    /**
     * today is 2132020055 and tomorow is 2132020057, a gap of two rather than one. Values skip
     * numbers even between fields with similar names, so each should be treated as opaque rather
     * than derived from another.
     */
    public static final int today = 2132020055;
    public static final int tomorow = 2132020057;
    public static final int update = 2132020234;
    public static final int who_is = 2132020392;
    /**
     * widget_loading holds the largest value in the class. A new name needs its own field here,
     * because nothing in this class maps a text name to an id at run time.
     */
    public static final int widget_loading = 2132020397;
}
