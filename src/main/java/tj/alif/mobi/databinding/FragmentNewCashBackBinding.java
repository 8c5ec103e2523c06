/*
 * Exposes the four views of R.layout.fragment_new_cash_back as final fields, plus static factories
 * that inflate the layout or bind an already inflated view. Every factory without a component
 * argument fills in DataBindingUtil's default component. All inflate calls therefore end in
 * ViewDataBinding.inflateInternal, and all bind calls in ViewDataBinding.bind, each with this
 * layout id. FragmentNewCashBackBindingImpl supplies the views from its mapBindings slots.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.fragment_new_cash_back. Each field is set once in the constructor.
 */
public abstract class FragmentNewCashBackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cashBackRecycle;

  @NonNull
  public final TextView isInitialized;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final ProgressBar progress;

  /**
   * Views must arrive in the slot order 1 to 4 that FragmentNewCashBackBindingImpl casts.
   * _localFieldCount is how many observable fields the base class tracks, and that subclass passes
   * 0.
   */
  public FragmentNewCashBackBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cashBackRecycle, TextView isInitialized, ProgressBar mainProgress, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashBackRecycle = cashBackRecycle;
    this.isInitialized = isInitialized;
    this.mainProgress = mainProgress;
    this.progress = progress;
  }

  @NonNull
  public static FragmentNewCashBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCashBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCashBackBinding>inflateInternal(inflater, R.layout.fragment_new_cash_back, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCashBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCashBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<FragmentNewCashBackBinding>inflateInternal(inflater, R.layout.fragment_new_cash_back, null, false, component);
  }

  public static FragmentNewCashBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCashBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FragmentNewCashBackBinding)bind(component, view, R.layout.fragment_new_cash_back);
  }
}
