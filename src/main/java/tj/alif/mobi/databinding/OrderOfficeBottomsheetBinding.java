package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.order_office_bottomsheet. Each field is set once in the constructor.
 */
public abstract class OrderOfficeBottomsheetBinding extends ViewDataBinding {
  public OrderOfficeBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
    return (OrderOfficeBottomsheetBinding)bind(component, view, R.layout.order_office_bottomsheet);
  }
}
