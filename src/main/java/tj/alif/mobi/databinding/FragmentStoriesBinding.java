/*
 * Holds typed references to the stories layout's pager and two close icons, and inflates that
 * layout, detached from any parent, through the data binding library.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import tj.alif.mobi.R;

public abstract class FragmentStoriesBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView closeIcn;

  @NonNull
  public final ImageView closeIcnX;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views are passed in alphabetical field order: closeIcn, closeIcnX, then viewPager.
   */
  public FragmentStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView closeIcn, ImageView closeIcnX, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcn = closeIcn;
    this.closeIcnX = closeIcnX;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the returned root is not attached to any container.
    return ViewDataBinding.<FragmentStoriesBinding>inflateInternal(inflater, R.layout.fragment_stories, null, false, bindingComponent);
  }
}
