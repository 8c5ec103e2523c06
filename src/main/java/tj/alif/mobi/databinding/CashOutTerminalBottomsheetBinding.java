/*
 * Declares the nineteen view fields of the cash-out terminal bottom sheet for a data-binding
 * object; most are paired title and value text views. A subclass constructor supplies the views,
 * and the inflate methods create an instance through the library. Both inflate paths use the
 * default or a given binding component and never attach to a parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class CashOutTerminalBottomsheetBinding extends ViewDataBinding {
  /**
   * Barrier is a ConstraintLayout helper that places constraints for other views and draws nothing
   * itself.
   */
  public final Barrier barrier;

  public final Button btnShowMap;

  public final TextView tvAddress;

  public final TextView tvAddressTitle;

  public final TextView tvAvailableBanknotes;

  public final TextView tvAvailableBanknotesTitle;

  public final TextView tvDayLimit;

  public final TextView tvDayLimitTitle;

  public final TextView tvLandMark;

  public final TextView tvLandMarkTitle;

  public final TextView tvTerminalLimit;

  public final TextView tvTerminalLimitTitle;

  public final TextView tvTerminalName;

  public final TextView tvTerminalWarnings;

  public final TextView tvWorkTime;

  public final TextView tvWorkTimeTitle;

  public final View view;

  public final View view2;

  public final View viewDrag;

  /**
   * Parameters after _localFieldCount follow alphabetical field order, and the subclass must pass
   * its slots in that same order. Swapping two TextView arguments would still compile but would
   * bind the wrong views.
   */
  public CashOutTerminalBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Button btnShowMap, TextView tvAddress,
      TextView tvAddressTitle, TextView tvAvailableBanknotes,
      TextView tvAvailableBanknotesTitle, TextView tvDayLimit, TextView tvDayLimitTitle,
      TextView tvLandMark, TextView tvLandMarkTitle, TextView tvTerminalLimit,
      TextView tvTerminalLimitTitle, TextView tvTerminalName, TextView tvTerminalWarnings,
      TextView tvWorkTime, TextView tvWorkTimeTitle, View view, View view2, View viewDrag) {
    // _localFieldCount goes to ViewDataBinding unchanged; the views are stored without null
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnShowMap = btnShowMap;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAvailableBanknotes = tvAvailableBanknotes;
    this.tvAvailableBanknotesTitle = tvAvailableBanknotesTitle;
    this.tvDayLimit = tvDayLimit;
    this.tvDayLimitTitle = tvDayLimitTitle;
    this.tvLandMark = tvLandMark;
    this.tvLandMarkTitle = tvLandMarkTitle;
    this.tvTerminalLimit = tvTerminalLimit;
    this.tvTerminalLimitTitle = tvTerminalLimitTitle;
    this.tvTerminalName = tvTerminalName;
    this.tvTerminalWarnings = tvTerminalWarnings;
    this.tvWorkTime = tvWorkTime;
    this.tvWorkTimeTitle = tvWorkTimeTitle;
    this.view = view;
    this.view2 = view2;
    this.viewDrag = viewDrag;
  }

  public static CashOutTerminalBottomsheetBinding inflate(LayoutInflater inflater) {
    // getDefaultComponent returns the globally set component, or null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashOutTerminalBottomsheetBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflated with a null parent and attach set to false, so no container layout params apply and
    // the caller has to add the root.
    return ViewDataBinding.<CashOutTerminalBottomsheetBinding>inflateInternal(inflater, R.layout.cash_out_terminal_bottomsheet, null, false, bindingComponent);
  }
}
