/*
 * Typed holder for the scanner_card_fragment views: two ImageViews, a CameraX PreviewView, a
 * TextView and a ViewFinderOverlay from this app's utils package. Instances come from the static
 * inflate and bind methods, which pass the layout id and a binding component to the library. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and the deprecated ones
 * accept any Object as the component.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import tj.alif.mobi.utils.ViewFinderOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.scanner_card_fragment. Each field is set once in the constructor.
 */
public abstract class ScannerCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  /**
   * CameraX view that displays frames only once a Preview use case is given its surface provider.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView ivFlashControl;

  @NonNull
  public final TextView numberPreview;

  /**
   * Declared with the app's own ViewFinderOverlay type, so the layout must use that class for the
   * view with id overlay or the subclass's cast fails.
   */
  @NonNull
  public final ViewFinderOverlay overlay;

  public ScannerCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, PreviewView cameraPreview, ImageView ivFlashControl, TextView numberPreview, ViewFinderOverlay overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.cameraPreview = cameraPreview;
    this.ivFlashControl = ivFlashControl;
    this.numberPreview = numberPreview;
    this.overlay = overlay;
  }

  @NonNull
  public static ScannerCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannerCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScannerCardFragmentBinding>inflateInternal(inflater, R.layout.scanner_card_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ScannerCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannerCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root detached from any parent; the caller must attach it.
    return ViewDataBinding.<ScannerCardFragmentBinding>inflateInternal(inflater, R.layout.scanner_card_fragment, null, false, component);
  }

  public static ScannerCardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScannerCardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for the view's layout id and returns the base type, hence the
    // cast.
    return (ScannerCardFragmentBinding)bind(component, view, R.layout.scanner_card_fragment);
  }
}
