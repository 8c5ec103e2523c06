/*
 * Abstract view binding for the top_up_category_fragment layout. It holds the category
 * RecyclerView, the toolbar's binding and a FragmentContainerView as final fields, each set once
 * in the constructor. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, which returns the concrete subclass.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class TopUpCategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final FragmentContainerView supportFragment;

  public TopUpCategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, CommonToolbarBinding commonToolbar,
      FragmentContainerView supportFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.commonToolbar = commonToolbar;
    this.supportFragment = supportFragment;
  }

  @NonNull
  public static TopUpCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopUpCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout params, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<TopUpCategoryFragmentBinding>inflateInternal(inflater, R.layout.top_up_category_fragment, null, false, component);
  }
}
