/*
 * Declares one method that injects dependencies into a given NewsAndNotificationContentFragment
 * instance.
 */
package tj.alif.mobi.newsandnotifications;

public interface NewsAndNotificationContentFragment_GeneratedInjector {
  void injectNewsAndNotificationContentFragment(
      NewsAndNotificationContentFragment newsAndNotificationContentFragment);
}
