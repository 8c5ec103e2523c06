/*
 * Returns the fully qualified ChatViewModel class name as a fixed string key.
 */
package tj.alif.mobi.help;

@SuppressWarnings("rawtypes")
public final class ChatViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.help.ChatViewModel";
  }
}
