/*
 * Abstract binding for order_office_bottomsheet that exposes five text views as public final
 * fields. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.order_office_bottomsheet, and the non-deprecated ones supply
 * DataBindingUtil.getDefaultComponent(). The library creates the concrete subclass, which passes
 * in the mapped views. The class has no variable accessors, so callers only work with the views.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.order_office_bottomsheet. Each field is set once in the constructor.
 */
public abstract class OrderOfficeBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLandMark;

  @NonNull
  public final TextView tvLandMarkTitle;

  @NonNull
  public final TextView tvTerminalName;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * Arguments must come in the same order in which the subclass casts its mapped slots 1 to 5.
   */
  public OrderOfficeBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAddress, TextView tvLandMark, TextView tvLandMarkTitle, TextView tvTerminalName, TextView tvWorkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvLandMark = tvLandMark;
    this.tvLandMarkTitle = tvLandMarkTitle;
    this.tvTerminalName = tvTerminalName;
    this.tvWorkTime = tvWorkTime;
  }

  @NonNull
  public static OrderOfficeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderOfficeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderOfficeBottomsheetBinding>inflateInternal(inflater, R.layout.order_office_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static OrderOfficeBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderOfficeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderOfficeBottomsheetBinding>inflateInternal(inflater, R.layout.order_office_bottomsheet, null, false, component);
  }

  public static OrderOfficeBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderOfficeBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The cast relies on the library returning the
    // binding registered for R.layout.order_office_bottomsheet.
    return (OrderOfficeBottomsheetBinding)bind(component, view, R.layout.order_office_bottomsheet);
  }
}
