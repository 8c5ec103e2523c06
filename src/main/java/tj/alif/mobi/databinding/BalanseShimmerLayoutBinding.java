/*
 * Gives typed access to the one id view of balanse_shimmer_layout, a ShimmerFrameLayout. Also
 * gives the static ways to obtain a binding for that layout: inflating it, with or without a
 * parent, or binding a view that is already inflated.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.balanse_shimmer_layout. Each field is set once in the constructor.
 */
public abstract class BalanseShimmerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerBalanceLayout;

  /**
   * BalanseShimmerLayoutBindingImpl passes the view found at slot 1.
   */
  public BalanseShimmerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout shimmerBalanceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerBalanceLayout = shimmerBalanceLayout;
  }

  @NonNull
  public static BalanseShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanseShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates balanse_shimmer_layout into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<BalanseShimmerLayoutBinding>inflateInternal(inflater, R.layout.balanse_shimmer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BalanseShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanseShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller adds the root view later.
    return ViewDataBinding.<BalanseShimmerLayoutBinding>inflateInternal(inflater, R.layout.balanse_shimmer_layout, null, false, component);
  }

  public static BalanseShimmerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanseShimmerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated, naming balanse_shimmer_layout as its layout, and casts the
    // result.
    return (BalanseShimmerLayoutBinding)bind(component, view, R.layout.balanse_shimmer_layout);
  }
}
