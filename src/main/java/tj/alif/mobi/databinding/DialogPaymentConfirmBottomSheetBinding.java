/*
 * Implements ViewBinding rather than extending ViewDataBinding. inflate inflates
 * dialog_payment_confirm_bottom_sheet, looks up four child views by id and hands them, with the
 * LinearLayout root, to the private constructor. There are no dirty flags, variables or rebinds;
 * the fields are plain view references fixed at construction.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tj.alif.mobi.R;

/**
 * Holds the views of dialog_payment_confirm_bottom_sheet: the title, the amount, the rows and the
 * pay button of the payment confirmation sheet.
 */
public final class DialogPaymentConfirmBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView amount;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button paymentButton;

  private DialogPaymentConfirmBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentTitle, @NonNull TextView amount, @NonNull RecyclerView list,
      @NonNull Button paymentButton) {
    this.rootView = rootView;
    this.paymentTitle = paymentTitle;
    this.amount = amount;
    this.list = list;
    this.paymentButton = paymentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root itself. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_payment_confirm_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout. Each
    // id must exist under the root, because findViewById returns null for an id it cannot find.
    return new DialogPaymentConfirmBottomSheetBinding((LinearLayout) root,
        root.findViewById(R.ViewIds.paymentTitle), root.findViewById(R.ViewIds.amount),
        root.findViewById(R.ViewIds.list), root.findViewById(R.ViewIds.paymentButton));
  }
}
