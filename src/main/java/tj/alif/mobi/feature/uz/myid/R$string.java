/*
 * Integer resource ids for two string resources of this module.
 */
package tj.alif.mobi.feature.uz.myid;

public final class R$string {
  public static final int myId_clientHashId = 2132018901;

  public static final int myId_clientId = 2132018902;
}
