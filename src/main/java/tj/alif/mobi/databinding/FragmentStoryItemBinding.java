/*
 * Exposes the views of the story item layout and carries one layout variable, a StoryItem.
 * Inflation goes through the data binding library with no parent, and the concrete subclass fills
 * the view fields. Setting the variable is left to that subclass, while reading it back goes
 * through the shared protected field.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.stories.StoryItem;
import tj.alif.mobi.stories.StoriesProgressView;

public abstract class FragmentStoryItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final StoriesProgressView storiesView;

  @NonNull
  public final LinearLayout swipeLayout;

  /**
   * Null until a subclass's setStoryItem assigns it. Being protected, it can also be written from
   * within this package.
   */
  protected StoryItem mStoryItem;

  public FragmentStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, ImageView image, ConstraintLayout itemRootView, ProgressBar progressBar,
      View reverse, View skip, StoriesProgressView storiesView, LinearLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.image = image;
    this.itemRootView = itemRootView;
    this.progressBar = progressBar;
    this.reverse = reverse;
    this.skip = skip;
    this.storiesView = storiesView;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Abstract so the concrete subclass can both store the value and mark the bindings that depend
   * on it for a rebind.
   */
  public abstract void setStoryItem(@Nullable StoryItem storyItem);

  @Nullable
  public StoryItem getStoryItem() {
    return mStoryItem;
  }

  @NonNull
  public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The caller attaches the returned root and then sets the story item before its views show any
    // item data.
    return ViewDataBinding.<FragmentStoryItemBinding>inflateInternal(inflater, R.layout.fragment_story_item, null, false, bindingComponent);
  }
}
