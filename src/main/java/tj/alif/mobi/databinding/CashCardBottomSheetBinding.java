/*
 * Finds seven required child views of the cash-card bottom sheet layout and keeps them in final
 * fields next to the root. Both inflate overloads end in bind, which searches the root once per
 * view in a fixed order and throws as soon as one is absent. A binding object therefore only
 * exists when every view was found. The root must be a LinearLayoutCompat, since bind casts it
 * before calling the constructor.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import tj.alif.mobi.R;

public final class CashCardBottomSheetBinding {
  /**
   * Kept private and exposed through getRoot so callers cannot replace the root.
   */
  private final LinearLayoutCompat rootView;

  public final ImageView icHand;

  public final LinearLayoutCompat llPayment;

  public final LinearLayoutCompat llTransferMoney;

  public final ImageView paymentIcon;

  public final TextView paymentTitle;

  public final ImageView tranferMoneyIcon;

  public final TextView transferMoneyTitle;

  private CashCardBottomSheetBinding(LinearLayoutCompat rootView, ImageView icHand,
      LinearLayoutCompat llPayment, LinearLayoutCompat llTransferMoney,
      ImageView paymentIcon, TextView paymentTitle,
      ImageView tranferMoneyIcon, TextView transferMoneyTitle) {
    this.rootView = rootView;
    this.icHand = icHand;
    this.llPayment = llPayment;
    this.llTransferMoney = llTransferMoney;
    this.paymentIcon = paymentIcon;
    this.paymentTitle = paymentTitle;
    this.tranferMoneyIcon = tranferMoneyIcon;
    this.transferMoneyTitle = transferMoneyTitle;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
   * hierarchy itself.
   */
  public static CashCardBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CashCardBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params. The
    // view is only added by the explicit addView below, and a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.cash_card_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order, so with both ic_hand and paymentTitle absent the exception
   * names ic_hand. A root that is not a LinearLayoutCompat passes every lookup and then fails at
   * the cast.
   */
  public static CashCardBottomSheetBinding bind(View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.ViewIds.ic_hand;
      ImageView icHand = ViewBindings.findChildViewById(rootView, id);
      if (icHand == null) {
        break missingId;
      }

      id = R.ViewIds.llPayment;
      LinearLayoutCompat llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.ViewIds.llTransferMoney;
      LinearLayoutCompat llTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (llTransferMoney == null) {
        break missingId;
      }

      id = R.ViewIds.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.ViewIds.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tranferMoneyIcon;
      ImageView tranferMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tranferMoneyIcon == null) {
        break missingId;
      }

      id = R.ViewIds.transferMoneyTitle;
      TextView transferMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferMoneyTitle == null) {
        break missingId;
      }

      return new CashCardBottomSheetBinding((LinearLayoutCompat) rootView, icHand, llPayment,
          llTransferMoney, paymentIcon, paymentTitle, tranferMoneyIcon, transferMoneyTitle);
    }
    // This runs only after a break, so id holds the view that was not found. getResourceName turns
    // that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
