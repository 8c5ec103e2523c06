/*
 * Holds integer resource IDs for bell on/off and language-flag drawables. Code passes them to
 * Android resource lookups, so each value must match the packaged resource table.
 */
package tj.alif.mobi.core.domain;

public final class R$drawable {
    public static final int bell_off = 2131231248;
    public static final int bell_on = 2131231249;
    public static final int ic_flag_en = 2131231733;
    public static final int ic_flag_kaa = 2131231734;
    public static final int ic_flag_ru = 2131231735;
    public static final int ic_flag_uz = 2131231737;
}
