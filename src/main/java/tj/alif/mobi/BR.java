package tj.alif.mobi;

/**
 * Variable ids of the app's data-binding layouts. Some adapters pass ids as raw numbers
 * (setVariable(16, appData) for home_section_item), so each id keeps the number those calls
 * use (24 is the providerData that provider_field_edittext_item notifies); _all is 0 as in
 * every BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int favorite = 13;

  public static final int filter = 14;

  public static final int sectionModel = 16;

  public static final int historyModel = 17;

  public static final int cardData = 23;

  public static final int providerData = 24;

  public static final int storyItem = 31;

  public static final int viewModel = 35;
}
