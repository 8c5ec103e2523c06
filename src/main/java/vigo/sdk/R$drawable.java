/*
 * Checkbox image resources for excluding or single-choice answers, in light and dark forms.
 */
package vigo.sdk;

public final class R$drawable {
    public static final int checkbox_selector_excluding = 2131231313;
    public static final int checkbox_selector_excluding_dark = 2131231314;
}
