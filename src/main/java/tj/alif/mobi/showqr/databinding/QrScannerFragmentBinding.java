/*
 * View binding for the QR scanner layout. inflate builds the view tree, then bind finds five
 * required child views by id and holds them, with the root ConstraintLayout, in final fields. If
 * any of the five is absent, bind throws instead of returning a partly filled binding.
 */
package tj.alif.mobi.showqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import tj.alif.mobi.core.common.qrutils.QrScannerViewOverlay;
import tj.alif.mobi.showqr.R;

public final class QrScannerFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final AppCompatImageView flashlightToggle;

  @NonNull
  public final QrScannerViewOverlay overlay;

  @NonNull
  public final AppCompatTextView qrScreenTitle;

  private QrScannerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull PreviewView cameraPreview,
      @NonNull AppCompatImageView flashlightToggle, @NonNull QrScannerViewOverlay overlay,
      @NonNull AppCompatTextView qrScreenTitle) {
    this.rootView = rootView;
    this.back = back;
    this.cameraPreview = cameraPreview;
    this.flashlightToggle = flashlightToggle;
    this.overlay = overlay;
    this.qrScreenTitle = qrScreenTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent supplies layout params but the view is not
    // added yet. Adding it by hand afterwards means bind sees the same root either way.
    View root = inflater.inflate(R.layout.qr_scanner_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrScannerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before searching, so a break leaves id naming the
    // first view that was not found. For example, if cameraPreview is absent, id stays
    // R.id.cameraPreview.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.flashlightToggle;
      AppCompatImageView flashlightToggle = ViewBindings.findChildViewById(rootView, id);
      if (flashlightToggle == null) {
        break missingId;
      }

      id = R.id.overlay;
      QrScannerViewOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.qrScreenTitle;
      AppCompatTextView qrScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrScreenTitle == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new QrScannerFragmentBinding((ConstraintLayout) rootView, back, cameraPreview,
          flashlightToggle, overlay, qrScreenTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
