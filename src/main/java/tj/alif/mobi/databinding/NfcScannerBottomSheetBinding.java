/*
 * Gives typed access to the views of the nfc_scanner_bottom_sheet layout, whose root is a
 * CoordinatorLayout. inflate creates the layout detached, adds it to the parent only when asked,
 * then calls bind. bind looks up each required view under the root and builds the object only if
 * all six are found, otherwise it throws naming the first absent view. It has no bound variables
 * or rebind logic; the fields are final and set once.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import tj.alif.mobi.R;

public final class NfcScannerBottomSheetBinding {
  /**
   * Private and returned by getRoot, so callers reach the root through that accessor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomSheetIndicator;

  @NonNull
  public final Button enableNfcBtn;

  @NonNull
  public final LinearLayout nfcScannerBtn;

  @NonNull
  public final LinearLayout nfcScannerLayout;

  @NonNull
  public final LinearLayout openCameraScanner;

  @NonNull
  public final ConstraintLayout scannerTypeCV;

  private NfcScannerBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomSheetIndicator, @NonNull Button enableNfcBtn,
      @NonNull LinearLayout nfcScannerBtn, @NonNull LinearLayout nfcScannerLayout,
      @NonNull LinearLayout openCameraScanner, @NonNull ConstraintLayout scannerTypeCV) {
    this.rootView = rootView;
    this.bottomSheetIndicator = bottomSheetIndicator;
    this.enableNfcBtn = enableNfcBtn;
    this.nfcScannerBtn = nfcScannerBtn;
    this.nfcScannerLayout = nfcScannerLayout;
    this.openCameraScanner = openCameraScanner;
    this.scannerTypeCV = scannerTypeCV;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcScannerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand lets bind receive the new root
    // itself, rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.nfc_scanner_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcScannerBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the id of the view being looked up, so after a break it names the one that
    // was not found.
    int id;
    // Each lookup breaks out of this labeled block on the first null, skipping the constructor and
    // falling through to the exception below.
    missingId: {
      id = R.ViewIds.bottomSheetIndicator;
      AppCompatImageView bottomSheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.enableNfcBtn;
      Button enableNfcBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableNfcBtn == null) {
        break missingId;
      }

      id = R.ViewIds.nfcScannerBtn;
      LinearLayout nfcScannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (nfcScannerBtn == null) {
        break missingId;
      }

      id = R.ViewIds.nfcScannerLayout;
      LinearLayout nfcScannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (nfcScannerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.openCameraScanner;
      LinearLayout openCameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (openCameraScanner == null) {
        break missingId;
      }

      id = R.ViewIds.scannerTypeCV;
      ConstraintLayout scannerTypeCV = ViewBindings.findChildViewById(rootView, id);
      if (scannerTypeCV == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new NfcScannerBottomSheetBinding((CoordinatorLayout) rootView, bottomSheetIndicator,
          enableNfcBtn, nfcScannerBtn, nfcScannerLayout, openCameraScanner, scannerTypeCV);
    }
    // Turns the numeric id into its resource name so the message shows which view is absent; for
    // example, a layout without enableNfcBtn fails with that view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
