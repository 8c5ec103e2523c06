/*
 * Holds integer ids for this package's drawable resources, so callers name an icon by field
 * instead of by raw number.
 */
package tj.alif.mobi.myhome;

public final class R$drawable {
  /**
   * Static final int fields are compile-time constants, so each value is copied into every class
   * that uses it when that class compiles.
   */
  public static final int ic_clear_text_field=0x7f080394;
  
  public static final int ic_delete=0x7f0803b7;
  
  public static final int ic_edit_green=0x7f0803cb;
  
  public static final int ic_electricity=0x7f0803ce;
  
  public static final int ic_free_limits=0x7f0803fe;
  
  public static final int ic_gaz=0x7f080404;
  
  public static final int ic_home=0x7f080419;
  
  public static final int ic_home_illustration=0x7f080426;
  
  public static final int ic_limits=0x7f080463;
  
  public static final int ic_minus=0x7f080491;
  
  public static final int ic_more_android=0x7f08049d;
  
  public static final int ic_my_home_empty=0x7f0804a6;
  
  public static final int ic_plus=0x7f0804d7;
  
  public static final int ic_sad_empty=0x7f08050a;
  
  public static final int ic_success_check=0x7f080540;
}
