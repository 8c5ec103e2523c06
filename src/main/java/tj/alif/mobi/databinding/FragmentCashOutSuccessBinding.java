/*
 * Declares the four views of fragment_cash_out_success that callers use: goToMain as a plain View,
 * payAmount and tvRepeat as TextViews, and rvConfirms as a RecyclerView. It also declares the
 * static ways to get a binding for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The inflate overloads hand
 * the layout id to inflateInternal, and bind does the same for a tree that is already inflated.
 * FragmentCashOutSuccessBindingImpl supplies the views through the constructor.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.fragment_cash_out_success. Each field is set once in the constructor.
 */
public abstract class FragmentCashOutSuccessBinding extends ViewDataBinding {
  @NonNull
  public final View goToMain;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final RecyclerView rvConfirms;

  @NonNull
  public final TextView tvRepeat;

  public FragmentCashOutSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, View goToMain, TextView payAmount, RecyclerView rvConfirms, TextView tvRepeat) {
    // _localFieldCount sizes the base class's per-field listener storage;
    // FragmentCashOutSuccessBindingImpl passes 0, so no field is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.goToMain = goToMain;
    this.payAmount = payAmount;
    this.rvConfirms = rvConfirms;
    this.tvRepeat = tvRepeat;
  }

  @NonNull
  public static FragmentCashOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has no parent to attach to and is ignored by the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<FragmentCashOutSuccessBinding>inflateInternal(inflater, R.layout.fragment_cash_out_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashOutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentCashOutSuccessBinding>inflateInternal(inflater, R.layout.fragment_cash_out_success, null, false, component);
  }

  public static FragmentCashOutSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashOutSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from fragment_cash_out_success.
    return (FragmentCashOutSuccessBinding)bind(component, view, R.layout.fragment_cash_out_success);
  }
}
