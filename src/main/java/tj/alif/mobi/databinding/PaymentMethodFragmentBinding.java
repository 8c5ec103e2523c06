/*
 * Holds the two child views of payment_method_fragment, a RecyclerView and a ShimmerFrameLayout,
 * and supplies the static inflate and bind entry points for that layout. The constructor stores
 * views that the subclass extracted from the inflated tree. Inflate overloads without a component
 * supply DataBindingUtil's default component and delegate to the overloads that call
 * inflateInternal. bind wraps a view that is already inflated.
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
import com.facebook.shimmer.ShimmerFrameLayout;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.payment_method_fragment. Each field is set once in the constructor.
 */
public abstract class PaymentMethodFragmentBinding extends ViewDataBinding {
  /**
   * The RecyclerView that lists payment methods.
   */
  @NonNull
  public final RecyclerView paymentMethodRecycler;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library, which draws a shimmering placeholder
   * effect over its children.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Parameters follow slots 1 and 2 of the subclass's id table.
   */
  public PaymentMethodFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView paymentMethodRecycler, ShimmerFrameLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMethodRecycler = paymentMethodRecycler;
    this.shimmer = shimmer;
  }

  @NonNull
  public static PaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds together. root supplies layout parameters and becomes the parent only if
    // attachToRoot is true.
    return ViewDataBinding.<PaymentMethodFragmentBinding>inflateInternal(inflater, R.layout.payment_method_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and lacks parent layout
    // parameters.
    return ViewDataBinding.<PaymentMethodFragmentBinding>inflateInternal(inflater, R.layout.payment_method_fragment, null, false, component);
  }

  public static PaymentMethodFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only when view is the root of an inflated payment_method_fragment.
    return (PaymentMethodFragmentBinding)bind(component, view, R.layout.payment_method_fragment);
  }
}
