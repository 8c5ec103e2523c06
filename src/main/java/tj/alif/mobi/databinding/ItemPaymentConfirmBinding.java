/*
 * Wraps one inflated item_payment_confirm view, holding its LinearLayout root and the two text
 * views found by id inside it.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tj.alif.mobi.R;

/**
 * Holds the views of item_payment_confirm: one row (title and value) of the requisite payment's
 * confirmation sheet.
 */
public final class ItemPaymentConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  private ItemPaymentConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflated root itself is
    // returned rather than the parent and the cast to LinearLayout below holds; parent is still
    // used for layout params.
    View root = inflater.inflate(R.layout.item_payment_confirm, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return new ItemPaymentConfirmBinding((LinearLayout) root,
        root.findViewById(R.ViewIds.txtTitle), root.findViewById(R.ViewIds.txtValue));
  }
}
