/*
 * Wraps a layout whose single referenced view is the RecyclerView recyclerList. The inflate
 * methods pass the caller's parent and attach flag to ViewDataBinding.inflateInternal with
 * R.layout.recycler_layout; the shorter one supplies the default binding component.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  public RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root still supplies layout params for the
    // inflated view but does not add it.
    return ViewDataBinding.<RecyclerLayoutBinding>inflateInternal(inflater, R.layout.recycler_layout, root, attachToRoot, component);
  }
}
