/*
 * Declares the injection entry point that Hilt_AlifMobiApplication casts its singleton component
 * to in order to fill AlifMobiApplication's fields.
 */
package tj.alif.mobi;

public interface AlifMobiApplication_GeneratedInjector {
  void injectAlifMobiApplication(AlifMobiApplication alifMobiApplication);
}
