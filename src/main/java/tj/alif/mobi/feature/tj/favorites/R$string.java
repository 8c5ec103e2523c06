/*
 * String resource id constants for the favorites package, covering auto payments, empty-list texts
 * and favorites labels; each is a compile-time int, so readers hold their own copy of the value.
 */
package tj.alif.mobi.feature.tj.favorites;

public final class R$string {
    /**
     * Values rise with the field order and each is distinct; a duplicate would make two names
     * stand for one resource.
     */
    public static final int auto_payment_delete_description = 2132017367;
    public static final int auto_payment_easy_description = 2132017368;
    public static final int auto_payment_info_desription = 2132017369;
    public static final int auto_payment_info_title = 2132017370;
    public static final int auto_payment_notify_description = 2132017371;
    public static final int autopayment_info_title_delete = 2132017377;
    public static final int autopayment_info_title_notify = 2132017378;
    public static final int autopayments_not_found_title = 2132017383;
    public static final int autopayments_onboarding_ok_button = 2132017406;
    public static final int autopayments_title = 2132017418;
    public static final int contact_favorites = 2132017784;
    public static final int favorites_not_found = 2132018174;
    public static final int favorites_not_found_title = 2132018175;
    public static final int home_create_fav = 2132018336;
    public static final int my_home_easy = 2132018877;
    public static final int welcome_page_1_tj = 2132020367;
}
