/*
 * Holds the integer resource id of one raw resource, mobi_loader.
 */
package tj.alif.mobi.feature.miniapp;

public final class R$raw {
  public static final int mobi_loader = 2131951621;
}
