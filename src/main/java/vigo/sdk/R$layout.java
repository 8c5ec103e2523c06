/*
 * Layout resource identifiers inflated by the feedback screens. SelectAnswersFragment picks
 * check_item or check_item_dark for each answer checkbox from its isDark flag.
 */
package vigo.sdk;

public final class R$layout {
    public static final int activity_feedback = 2131558430;
    public static final int activity_feedback_dark = 2131558431;
    public static final int check_item = 2131558502;
    public static final int check_item_dark = 2131558503;
    public static final int fragment_comment = 2131558615;
    public static final int fragment_location = 2131558622;
    public static final int fragment_rate = 2131558641;
    public static final int fragment_select_answers = 2131558651;
}
