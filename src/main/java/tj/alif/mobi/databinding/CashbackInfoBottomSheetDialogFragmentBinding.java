/*
 * Finds four required child views of the cashback info bottom sheet and keeps them with the root
 * ConstraintLayout. inflate always ends in bind, which checks each view in turn and throws a
 * NullPointerException naming the first one that is missing. A binding object therefore only
 * exists when all four views were found. The root must be a ConstraintLayout, because bind casts
 * it before construction.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import tj.alif.mobi.R;

public final class CashbackInfoBottomSheetDialogFragmentBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnClose;

  public final ImageView ivCashbackIcon;

  public final TextView tvCashbackDesc;

  public final TextView tvCashbackTitle;

  private CashbackInfoBottomSheetDialogFragmentBinding(ConstraintLayout rootView,
      AppCompatButton btnClose, ImageView ivCashbackIcon,
      TextView tvCashbackDesc, TextView tvCashbackTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivCashbackIcon = ivCashbackIcon;
    this.tvCashbackDesc = tvCashbackDesc;
    this.tvCashbackTitle = tvCashbackTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller adds getRoot() to a hierarchy itself.
   */
  public static CashbackInfoBottomSheetDialogFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CashbackInfoBottomSheetDialogFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true; addView below does the attaching, and
    // a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.cashback_info_bottom_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so a layout lacking both btnClose and tvCashbackTitle reports
   * btnClose.
   */
  public static CashbackInfoBottomSheetDialogFragmentBinding bind(View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.ViewIds.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.ivCashbackIcon;
      ImageView ivCashbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCashbackIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tvCashbackDesc;
      TextView tvCashbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tvCashbackTitle;
      TextView tvCashbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackTitle == null) {
        break missingId;
      }

      return new CashbackInfoBottomSheetDialogFragmentBinding((ConstraintLayout) rootView, btnClose,
          ivCashbackIcon, tvCashbackDesc, tvCashbackTitle);
    }
    // Reached only through a break, so id is the view that was not found; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
