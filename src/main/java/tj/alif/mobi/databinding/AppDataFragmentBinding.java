/*
 * Binds the app_data_fragment layout, exposing its RecyclerView and the binding of the included
 * shimmer layout rather than the shimmer's root view. Inflation goes through
 * ViewDataBinding.inflateInternal with the layout id, using DataBindingUtil's default component
 * when none is given.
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

public abstract class AppDataFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * A nested binding, so its own views are reached through it, e.g. shimmerLayout.shimmer.
   */
  @NonNull
  public final AppDataShimmerBinding shimmerLayout;

  public AppDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeRecyclerView, AppDataShimmerBinding shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRecyclerView = homeRecyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static AppDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot unchanged to the component form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppDataFragmentBinding>inflateInternal(inflater, R.layout.app_data_fragment, root, attachToRoot, component);
  }
}
