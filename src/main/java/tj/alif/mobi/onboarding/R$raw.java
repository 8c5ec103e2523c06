package tj.alif.mobi.onboarding;

/**
 * Holds the int resource id of one raw resource in the onboarding package.
 */
public final class R$raw {
    public static final int mobi_logo_loader = 2131951622;
}
