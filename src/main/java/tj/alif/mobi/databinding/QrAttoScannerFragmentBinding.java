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
 * Typed holder for the views of R.layout.qr_atto_scanner_fragment. Each field is set once in the constructor.
 */
public abstract class QrAttoScannerFragmentBinding extends ViewDataBinding {
  public QrAttoScannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QrAttoScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrAttoScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrAttoScannerFragmentBinding>inflateInternal(inflater, R.layout.qr_atto_scanner_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QrAttoScannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrAttoScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QrAttoScannerFragmentBinding>inflateInternal(inflater, R.layout.qr_atto_scanner_fragment, null, false, component);
  }

  public static QrAttoScannerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrAttoScannerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (QrAttoScannerFragmentBinding)bind(component, view, R.layout.qr_atto_scanner_fragment);
  }
}
