/*
 * Holds typed references to the seven views of the QR scanner screen: a camera preview, a scanner
 * overlay, two image icons, a button and two text views. Subclasses such as
 * QrscannerFragmentBindingImpl pass these views in through the constructor. The static inflate
 * methods create the layout through ViewDataBinding.inflateInternal.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.qr.QrScannerOverlay;

public abstract class QrscannerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView flashlightToggle;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final TextView mapTitle;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final QrScannerOverlay qrScannerOverlay;

  @NonNull
  public final TextView textView77;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the binding tracks;
   * QrscannerFragmentBindingImpl passes 0.
   */
  public QrscannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView flashlightToggle, Button galleryButton, TextView mapTitle,
      PreviewView preview, QrScannerOverlay qrScannerOverlay, TextView textView77) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.flashlightToggle = flashlightToggle;
    this.galleryButton = galleryButton;
    this.mapTitle = mapTitle;
    this.preview = preview;
    this.qrScannerOverlay = qrScannerOverlay;
    this.textView77 = textView77;
  }

  @NonNull
  public static QrscannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless one has been set app-wide.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrscannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add getRoot()
    // to a container itself.
    return ViewDataBinding.<QrscannerFragmentBinding>inflateInternal(inflater, R.layout.qrscanner_fragment, null, false, component);
  }
}
