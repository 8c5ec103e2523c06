/*
 * Looks up the views of the receipt bottom sheet layout and keeps them in final fields. inflate
 * builds R.layout.receipt_bottom_sheet, adds it to the parent if asked, and passes the root to
 * bind. bind finds each of the thirteen child views in a fixed order. It either returns a binding
 * that holds all of them or throws a NullPointerException naming the first id it could not find.
 * Nothing is cached between calls, so each bind call walks the tree again.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import tj.alif.mobi.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class ReceiptBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomLine;

  @NonNull
  public final AppCompatImageView downloadIV;

  @NonNull
  public final AppCompatTextView downloadReceiptTV;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final AppCompatTextView errorMessageTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView receiptIV;

  @NonNull
  public final AppCompatTextView receiptTitle;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final AppCompatTextView refreshTitle;

  @NonNull
  public final AppCompatImageView shareIV;

  @NonNull
  public final AppCompatTextView shareReceiptTV;

  @NonNull
  public final View view;

  private ReceiptBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomLine, @NonNull AppCompatImageView downloadIV,
      @NonNull AppCompatTextView downloadReceiptTV, @NonNull LinearLayout errorLayout,
      @NonNull AppCompatTextView errorMessageTV, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView receiptIV, @NonNull AppCompatTextView receiptTitle,
      @NonNull AppCompatImageView refreshIcon, @NonNull AppCompatTextView refreshTitle,
      @NonNull AppCompatImageView shareIV, @NonNull AppCompatTextView shareReceiptTV,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.downloadIV = downloadIV;
    this.downloadReceiptTV = downloadReceiptTV;
    this.errorLayout = errorLayout;
    this.errorMessageTV = errorMessageTV;
    this.progressBar = progressBar;
    this.receiptIV = receiptIV;
    this.receiptTitle = receiptTitle;
    this.refreshIcon = refreshIcon;
    this.refreshTitle = refreshTitle;
    this.shareIV = shareIV;
    this.shareReceiptTV = shareReceiptTV;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ReceiptBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root; the adding is done separately below.
    View root = inflater.inflate(R.layout.receipt_bottom_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives all failures a single exit: any missing view breaks out to the code
    // after the block, while a complete set returns from inside it.
    missingId: {
      id = R.id.bottomLine;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      AppCompatImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.downloadIV;
      AppCompatImageView downloadIV = ViewBindings.findChildViewById(rootView, id);
      if (downloadIV == null) {
        break missingId;
      }

      id = R.id.downloadReceiptTV;
      AppCompatTextView downloadReceiptTV = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceiptTV == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageTV;
      AppCompatTextView errorMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiptIV;
      AppCompatImageView receiptIV = ViewBindings.findChildViewById(rootView, id);
      if (receiptIV == null) {
        break missingId;
      }

      id = R.id.receiptTitle;
      AppCompatTextView receiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitle == null) {
        break missingId;
      }

      id = R.id.refreshIcon;
      AppCompatImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.refreshTitle;
      AppCompatTextView refreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (refreshTitle == null) {
        break missingId;
      }

      id = R.id.shareIV;
      AppCompatImageView shareIV = ViewBindings.findChildViewById(rootView, id);
      if (shareIV == null) {
        break missingId;
      }

      id = R.id.shareReceiptTV;
      AppCompatTextView shareReceiptTV = ViewBindings.findChildViewById(rootView, id);
      if (shareReceiptTV == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ReceiptBottomSheetBinding((ConstraintLayout) rootView, bottomLine, downloadIV,
          downloadReceiptTV, errorLayout, errorMessageTV, progressBar, receiptIV, receiptTitle,
          refreshIcon, refreshTitle, shareIV, shareReceiptTV, view);
    }
    // id still holds the id whose lookup failed. For example, if both downloadIV and view are
    // absent, the lookups stop at downloadIV, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
