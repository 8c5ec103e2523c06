/*
 * Returns the fully qualified ServiceEvaluationViewModel class name as a fixed string key.
 */
package tj.alif.mobi.evaluation;

public final class ServiceEvaluationViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.evaluation.ServiceEvaluationViewModel";
  }
}
