/*
 * Holds the views of the QR scanner screen: a CameraX PreviewView, a QrScannerViewOverlay, back
 * and flashlight ImageViews, and the validationQR LinearLayout with the imgValidator image. The
 * constructor receives views already found by the implementing subclass and keeps them in public
 * final fields, so callers reach them without findViewById. No binding variables are declared. The
 * static inflate and bind overloads wrap ViewDataBinding, and the short forms fill in
 * DataBindingUtil.getDefaultComponent().
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.common.qrutils.QrScannerViewOverlay;

/**
 * Typed holder for the views of R.layout.qr_atto_scanner_fragment. Each field is set once in the constructor.
 */
public abstract class QrAttoScannerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView flashlightToggle;

  @NonNull
  public final ImageView imgValidator;

  @NonNull
  public final QrScannerViewOverlay overlay;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final LinearLayout validationQR;

  /**
   * The parameter order must match the slots the subclass passes. Swapping two of the three
   * ImageViews would still compile but would bind the wrong views.
   */
  public QrAttoScannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView flashlightToggle, ImageView imgValidator,
      QrScannerViewOverlay overlay, PreviewView preview, LinearLayout validationQR) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.flashlightToggle = flashlightToggle;
    this.imgValidator = imgValidator;
    this.overlay = overlay;
    this.preview = preview;
    this.validationQR = validationQR;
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
    // With attachToRoot true the inflated tree is added to root. With false, a non-null root only
    // supplies the layout params for the inflated root.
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
    // With no parent, the root's layout_ attributes are dropped by LayoutInflater.
    return ViewDataBinding.<QrAttoScannerFragmentBinding>inflateInternal(inflater, R.layout.qr_atto_scanner_fragment, null, false, component);
  }

  public static QrAttoScannerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrAttoScannerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from qr_atto_scanner_fragment.
    return (QrAttoScannerFragmentBinding)bind(component, view, R.layout.qr_atto_scanner_fragment);
  }
}
