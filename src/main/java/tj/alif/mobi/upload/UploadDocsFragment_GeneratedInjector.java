/*
 * Declares the one method Hilt's generated component implements to inject dependencies into this
 * fragment.
 */
package tj.alif.mobi.upload;

public interface UploadDocsFragment_GeneratedInjector {
  void injectUploadDocsFragment(UploadDocsFragment uploadDocsFragment);
}
