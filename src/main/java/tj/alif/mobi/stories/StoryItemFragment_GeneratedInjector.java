/*
 * Declares the one method that injects dependencies into a given StoryItemFragment.
 */
package tj.alif.mobi.stories;

public interface StoryItemFragment_GeneratedInjector {
  void injectStoryItemFragment(StoryItemFragment storyItemFragment);
}
