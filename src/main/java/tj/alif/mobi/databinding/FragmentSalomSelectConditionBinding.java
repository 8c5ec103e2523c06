/*
 * Declares typed references to the condition-selection screen's views: amount and currency texts,
 * a RecyclerView of conditions, payment-schedule rows, the pay button and a nested
 * collapsing-header binding. The constructor stores what it is given and passes the local field
 * count on to ViewDataBinding. The implementation class decides which inflated view goes to each
 * parameter.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSalomSelectConditionBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView comission;

  /**
   * A binding of an included layout rather than a view; it keeps its own views and pending state.
   */
  @NonNull
  public final CommonCollapseLayoutBinding commonAppbar;

  @NonNull
  public final RecyclerView conditionRecyclerview;

  @NonNull
  public final TextView convertedAmount;

  @NonNull
  public final ConstraintLayout convertedAmountLayout;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ConstraintLayout currencyLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View icArrow;

  /**
   * Despite its name, this is a CoordinatorLayout, not a ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout mainConstraintLayout;

  @NonNull
  public final ConstraintLayout monthLayout;

  @NonNull
  public final TextView nextPaymentDay;

  @NonNull
  public final ConstraintLayout nextPaymentLayout;

  @NonNull
  public final TextView payForMonth;

  @NonNull
  public final Button payViaSalomBtn;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView titleTxt;

  /**
   * Parameter order is the contract with the implementation class: each argument goes into the
   * field of the same name, so swapping two arguments of one type would silently swap those views.
   */
  public FragmentSalomSelectConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, TextView comission,
      CommonCollapseLayoutBinding commonAppbar, RecyclerView conditionRecyclerview,
      TextView convertedAmount, ConstraintLayout convertedAmountLayout, TextView currency,
      ConstraintLayout currencyLayout, View icArrow, CoordinatorLayout mainConstraintLayout,
      ConstraintLayout monthLayout, TextView nextPaymentDay, ConstraintLayout nextPaymentLayout,
      TextView payForMonth, Button payViaSalomBtn, TextView textView36, TextView textView4,
      TextView textView41, TextView textView46, TextView textView5, TextView textView6,
      TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.comission = comission;
    this.commonAppbar = commonAppbar;
    this.conditionRecyclerview = conditionRecyclerview;
    this.convertedAmount = convertedAmount;
    this.convertedAmountLayout = convertedAmountLayout;
    this.currency = currency;
    this.currencyLayout = currencyLayout;
    this.icArrow = icArrow;
    this.mainConstraintLayout = mainConstraintLayout;
    this.monthLayout = monthLayout;
    this.nextPaymentDay = nextPaymentDay;
    this.nextPaymentLayout = nextPaymentLayout;
    this.payForMonth = payForMonth;
    this.payViaSalomBtn = payViaSalomBtn;
    this.textView36 = textView36;
    this.textView4 = textView4;
    this.textView41 = textView41;
    this.textView46 = textView46;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.titleTxt = titleTxt;
  }
}
