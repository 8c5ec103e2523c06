package tj.alif.mobi.onboarding;

/**
 * Holds the int resource id of one string resource in the onboarding package.
 */
public final class R$string {
    public static final int set_up_country_choose_lang = 2132019804;
}
