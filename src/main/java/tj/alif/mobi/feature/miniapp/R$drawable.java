/*
 * Holds the integer resource ids of four drawable resources, one constant each.
 */
package tj.alif.mobi.feature.miniapp;

public final class R$drawable {
  public static final int ic_alert_modal_card_deposits = 2131231499;

  public static final int ic_salom_limits_info = 2131232013;

  public static final int logo_alif_green = 2131232264;

  public static final int permission_contact = 2131232457;
}
