/*
 * Static factories for R.layout.history_transfer_dialog. The layout has no views exposed as
 * fields, so callers work with the root from the base class. Each factory lacking a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart, which calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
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

/**
 * Typed holder for the views of R.layout.history_transfer_dialog. Each field is set once in the constructor.
 */
public abstract class HistoryTransferDialogBinding extends ViewDataBinding {
  /**
   * Takes no view parameters; HistoryTransferDialogBindingImpl calls it with 0 observable fields.
   */
  public HistoryTransferDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HistoryTransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true receives the inflated layout as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryTransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryTransferDialogBinding>inflateInternal(inflater, R.layout.history_transfer_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryTransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryTransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout comes back detached.
    return ViewDataBinding.<HistoryTransferDialogBinding>inflateInternal(inflater, R.layout.history_transfer_dialog, null, false, component);
  }

  public static HistoryTransferDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryTransferDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type.
    return (HistoryTransferDialogBinding)bind(component, view, R.layout.history_transfer_dialog);
  }
}
