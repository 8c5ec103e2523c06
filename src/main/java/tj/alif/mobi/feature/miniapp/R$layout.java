/*
 * Holds the resource id of fragment_mini_app, which DataBinderMapperImpl registers.
 */
package tj.alif.mobi.feature.miniapp;

public final class R$layout {
  public static final int fragment_mini_app = 2131558624;
}
