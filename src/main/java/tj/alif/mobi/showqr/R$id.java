/*
 * View ids used by the QR scanner layout: back, camera preview, flashlight toggle, overlay and
 * title.
 */
package tj.alif.mobi.showqr;

public final class R$id {
  public static final int back=0x7f0a0261;
  public static final int cameraPreview=0x7f0a02e2;
  public static final int flashlightToggle=0x7f0a055d;
  public static final int overlay=0x7f0a0812;
  public static final int qrScreenTitle=0x7f0a089f;
}
