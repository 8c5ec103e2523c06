package tj.alif.mobi.offlinemode;

/**
 * Holds the int resource ids of four string resources in the offlinemode package, including its
 * title strings.
 */
public final class R$string {
    public static final int my_qr_title = 2132018896;

    public static final int offline_mode_funkstions = 2132019211;

    public static final int offline_mode_info_text = 2132019212;

    public static final int offline_mode_title = 2132019213;
}
