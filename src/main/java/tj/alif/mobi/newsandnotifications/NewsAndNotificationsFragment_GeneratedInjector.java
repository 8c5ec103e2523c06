/*
 * Declares one method that injects dependencies into a given NewsAndNotificationsFragment
 * instance.
 */
package tj.alif.mobi.newsandnotifications;

public interface NewsAndNotificationsFragment_GeneratedInjector {
  void injectNewsAndNotificationsFragment(NewsAndNotificationsFragment newsAndNotificationsFragment);
}
