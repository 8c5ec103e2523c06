/*
 * Holds integer resource ids for six drawables, for Android calls that expect a drawable resource
 * id.
 */
package tj.alif.mobi.remittance;

public final class R$drawable {

    public static final int ic_flag_ru=0x7f0803f7;

    public static final int ic_flag_uz=0x7f0803f9;

    public static final int ic_info=0x7f080447;

    public static final int ic_info_last=0x7f08044d;

    public static final int ic_to_right=0x7f08055c;

    public static final int icon_myid=0x7f08059f;
}
