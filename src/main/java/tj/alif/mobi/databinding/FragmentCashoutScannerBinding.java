/*
 * Exposes the three views of fragment_cashout_scanner that callers use, together with static
 * factories. They are a back Button, an ImageView and a BarcodeView from the journeyapps barcode
 * scanner library. The inflate overloads either attach to a given parent or inflate detached, and
 * all of them reach inflateInternal with the layout id. bind wraps a view tree that already
 * exists. Overloads lacking a component argument supply DataBindingUtil.getDefaultComponent().
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import com.journeyapps.barcodescanner.BarcodeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.fragment_cashout_scanner. Each field is set once in the constructor.
 */
public abstract class FragmentCashoutScannerBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView flashlightToggle;

  @NonNull
  public final BarcodeView preview;

  public FragmentCashoutScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, ImageView flashlightToggle, BarcodeView preview) {
    // _localFieldCount sizes the base class's per-field listener storage;
    // FragmentCashoutScannerBindingImpl passes 0, so none is kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.flashlightToggle = flashlightToggle;
    this.preview = preview;
  }

  @NonNull
  public static FragmentCashoutScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; a null root means
    // attachToRoot is ignored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashoutScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; otherwise root only lends layout parameters.
    return ViewDataBinding.<FragmentCashoutScannerBinding>inflateInternal(inflater, R.layout.fragment_cashout_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashoutScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashoutScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<FragmentCashoutScannerBinding>inflateInternal(inflater, R.layout.fragment_cashout_scanner, null, false, component);
  }

  public static FragmentCashoutScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashoutScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_cashout_scanner; the cast assumes that
    // layout.
    return (FragmentCashoutScannerBinding)bind(component, view, R.layout.fragment_cashout_scanner);
  }
}
