package tj.alif.mobi.home;

public interface HomeActivity_GeneratedInjector {
  /**
   * The activity component implements this. It is called once from Hilt_HomeActivity.inject.
   */
  void injectHomeActivity(HomeActivity homeActivity);
}
