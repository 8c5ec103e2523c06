/*
 * Integer resource ids for six drawables: the close, back, QR, scan and both flash toggle icons.
 */
package tj.alif.mobi.showqr;

public final class R$drawable {
  public static final int close_icon=0x7f080257;
  public static final int flash_off=0x7f0802e4;
  public static final int flash_on=0x7f0802e5;
  public static final int ic_back=0x7f08033d;
  public static final int ic_qr_white=0x7f0804ea;
  public static final int scan=0x7f080729;
}
