/*
 * Integer resource identifiers for the padding around question and star fragments, and for a
 * layout width.
 */
package vigo.sdk;

public final class R$dimen {
    public static final int bottomQuestionFragmentPadding = 2131165276;
    public static final int bottomStarFragmentPadding = 2131165277;
    public static final int layoutWidth = 2131165416;
    public static final int topQuestionFragmentPadding = 2131166109;
    public static final int topStarFragmentPadding = 2131166110;
}
