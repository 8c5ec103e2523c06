/*
 * Integer view identifiers looked up with findViewById. RateFragment reads rating_bar, text_awful
 * and text_awesome, and SelectAnswersFragment reads checkItems.
 */
package vigo.sdk;

public final class R$id {
    /**
     * Container that SelectAnswersFragment empties and then fills with one inflated checkbox per
     * answer variant.
     */
    public static final int checkItems = 2131362685;
    public static final int comment_textinputlayout = 2131362755;
    public static final int feedback_close_button = 2131363120;
    public static final int feedback_send_button = 2131363121;
    public static final int fragment_holder = 2131363174;
    public static final int gaming_layout = 2131363186;
    public static final int layout = 2131363506;
    public static final int location_body = 2131363591;
    public static final int question_holder = 2131364007;
    public static final int rating_bar = 2131364023;
    public static final int rating_bg = 2131364024;
    public static final int stars_header = 2131364346;
    public static final int text_awesome = 2131364539;
    public static final int text_awful = 2131364540;
    public static final int user_feedback_textedit = 2131364827;
}
