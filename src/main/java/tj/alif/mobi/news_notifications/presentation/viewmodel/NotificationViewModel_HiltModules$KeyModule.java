/*
 * Returns the fully qualified class name of NotificationViewModel as a constant string key.
 */
package tj.alif.mobi.news_notifications.presentation.viewmodel;

public final class NotificationViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.news_notifications.presentation.viewmodel.NotificationViewModel";
  }
}
