/*
 * Holds direct references to the views of one payment-method list item, so callers look each view
 * up only once. inflate builds the item view from its layout and hands it to bind. bind looks up
 * each required child by id in a fixed order. It either returns a binding holding all of them or
 * throws, naming the first one it could not find. The root view doubles as the item container, so
 * rootView and itemContainer refer to the same ConstraintLayout.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tj.alif.mobi.R;

public final class ItemPaymentMethodUzBinding {
  /**
   * Kept private and reached through getRoot; it is the same object as itemContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBlockedLogo;

  @NonNull
  public final ShapeableImageView imgLogo;

  /**
   * Not found by id: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView paymentMethodBalance;

  @NonNull
  public final TextView paymentMethodName;

  @NonNull
  public final TextView txtBlocked;

  @NonNull
  public final TextView txtMask;

  private ItemPaymentMethodUzBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBlockedLogo, @NonNull ShapeableImageView imgLogo,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView paymentMethodBalance,
      @NonNull TextView paymentMethodName, @NonNull TextView txtBlocked,
      @NonNull TextView txtMask) {
    this.rootView = rootView;
    this.imgBlockedLogo = imgBlockedLogo;
    this.imgLogo = imgLogo;
    this.itemContainer = itemContainer;
    this.paymentMethodBalance = paymentMethodBalance;
    this.paymentMethodName = paymentMethodName;
    this.txtBlocked = txtBlocked;
    this.txtMask = txtMask;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodUzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so parent only supplies layout params here and
    // attaching happens below; when attachToParent is true, parent must be non-null for addView to
    // succeed.
    View root = inflater.inflate(R.layout.item_payment_method_uz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodUzBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.ViewIds.imgBlockedLogo;
      ImageView imgBlockedLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBlockedLogo == null) {
        break missingId;
      }

      id = R.ViewIds.imgLogo;
      ShapeableImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The root is the container; if the layout root were not a ConstraintLayout, this cast would
      // throw ClassCastException instead of the missing-view error.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.ViewIds.payment_method_balance;
      TextView paymentMethodBalance = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBalance == null) {
        break missingId;
      }

      id = R.ViewIds.payment_method_name;
      TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      id = R.ViewIds.txtBlocked;
      TextView txtBlocked = ViewBindings.findChildViewById(rootView, id);
      if (txtBlocked == null) {
        break missingId;
      }

      id = R.ViewIds.txtMask;
      TextView txtMask = ViewBindings.findChildViewById(rootView, id);
      if (txtMask == null) {
        break missingId;
      }

      return new ItemPaymentMethodUzBinding((ConstraintLayout) rootView, imgBlockedLogo, imgLogo,
          itemContainer, paymentMethodBalance, paymentMethodName, txtBlocked, txtMask);
    }
    // Reached only through a break. For example, if every lookup before payment_method_name
    // succeeds but that one returns null, id still holds that view's id, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
