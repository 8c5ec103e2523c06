/*
 * Holds integer resource IDs for month names, language names and Ramadan-time texts, passed to
 * Android string lookups.
 */
package tj.alif.mobi.core.domain;

/**
 * Each constant is an ID, not text. Android resolves it to the string for the current locale.
 */
public final class R$string {
    /**
     * The twelve month fields are declared in alphabetical order, not calendar order, so their
     * position says nothing about month number.
     */
    public static final int april = 2132017327;
    public static final int august = 2132017364;
    public static final int december = 2132017935;
    /**
     * The four language-name strings sit alongside the four flag drawables in R$drawable.
     */
    public static final int english = 2132018055;
    public static final int february = 2132018177;
    public static final int january = 2132018433;
    public static final int july = 2132018437;
    public static final int june = 2132018439;
    public static final int karakalpak = 2132018441;
    public static final int march = 2132018647;
    public static final int may = 2132018690;
    public static final int november = 2132019182;
    public static final int october = 2132019196;
    /**
     * The Ramadan-time entries cover iftor and suhur texts and the push show and hide labels.
     */
    public static final int ramadan_time_iftor_dua = 2132019525;
    public static final int ramadan_time_intention_suhur = 2132019526;
    public static final int ramadan_time_meaning_iftor = 2132019527;
    public static final int ramadan_time_meaning_suhur = 2132019528;
    public static final int ramadan_time_push_hide = 2132019530;
    public static final int ramadan_time_push_show = 2132019531;
    public static final int russian = 2132019687;
    public static final int september = 2132019793;
    public static final int uzbek = 2132020245;
}
