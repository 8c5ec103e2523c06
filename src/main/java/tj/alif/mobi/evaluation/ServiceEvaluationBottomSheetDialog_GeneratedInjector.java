/*
 * Declares one method that takes a ServiceEvaluationBottomSheetDialog so its dependencies can be
 * set on it.
 */
package tj.alif.mobi.evaluation;

public interface ServiceEvaluationBottomSheetDialog_GeneratedInjector {
  void injectServiceEvaluationBottomSheetDialog(
      ServiceEvaluationBottomSheetDialog serviceEvaluationBottomSheetDialog);
}
