/*
 * Declares the one method that injects dependencies into a given StoriesFragment.
 */
package tj.alif.mobi.stories;

public interface StoriesFragment_GeneratedInjector {
  void injectStoriesFragment(StoriesFragment storiesFragment);
}
