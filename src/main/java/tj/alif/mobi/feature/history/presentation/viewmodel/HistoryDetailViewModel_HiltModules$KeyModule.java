package tj.alif.mobi.feature.history.presentation.viewmodel;

/**
 * Declares the key value that identifies HistoryDetailViewModel.
 */
public final class HistoryDetailViewModel_HiltModules$KeyModule {
  /**
   * Key is the view model's fully qualified name; keep it matching after moves or renames.
   */
  public static String provide() {
    return "tj.alif.mobi.feature.history.presentation.viewmodel.HistoryDetailViewModel";
  }
}
