/*
 * Declares the binding for a stories category item whose layout holds one StoriesCustomView. It
 * has no variables. The inflate overloads pass the layout resource, parent and attach choice to
 * ViewDataBinding.inflateInternal, which creates the concrete binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.stories.StoriesCustomView;

public abstract class StoriesCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final StoriesCustomView storiesItem;

  /**
   * The concrete binding passes the view from its mapped slot array, along with a field count of
   * 0.
   */
  public StoriesCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StoriesCustomView storiesItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storiesItem = storiesItem;
  }

  /**
   * Delegates to the overload below using the default binding component. root is used as the
   * parent, and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static StoriesCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static StoriesCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the stories_category_item layout. With attachToRoot set to true, the view is added to
    // root before the binding is returned.
    return ViewDataBinding.<StoriesCategoryItemBinding>inflateInternal(inflater, R.layout.stories_category_item, root, attachToRoot, component);
  }
}
