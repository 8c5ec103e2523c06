package tj.alif.mobi.services;

/**
 * Component entry point that fills the injected fields of an AlifFirebaseMessagingService.
 */
public interface AlifFirebaseMessagingService_GeneratedInjector {
  /**
   * Injects the dependencies into a {@link AlifFirebaseMessagingService}.
   */
  void injectAlifFirebaseMessagingService(AlifFirebaseMessagingService alifFirebaseMessagingService);
}
