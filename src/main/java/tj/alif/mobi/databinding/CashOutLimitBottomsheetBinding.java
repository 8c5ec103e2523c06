/*
 * Declares the view fields of the cash-out limit bottom sheet for a data-binding object. A
 * subclass constructor fills the fields, and the inflate methods build an instance through the
 * library. The default-component inflate delegates to the deprecated overload, which inflates the
 * layout with no parent and no attach.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class CashOutLimitBottomsheetBinding extends ViewDataBinding {
  public final Button btnShowMap;

  public final View dragger;

  public final ImageView ivIcon;

  public final TextView tvLimitsDesk;

  public final TextView tvLimitsTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The views are stored as given, with
   * no null checks.
   */
  public CashOutLimitBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShowMap, View dragger, ImageView ivIcon, TextView tvLimitsDesk,
      TextView tvLimitsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowMap = btnShowMap;
    this.dragger = dragger;
    this.ivIcon = ivIcon;
    this.tvLimitsDesk = tvLimitsDesk;
    this.tvLimitsTitle = tvLimitsTitle;
  }

  public static CashOutLimitBottomsheetBinding inflate(LayoutInflater inflater) {
    // getDefaultComponent returns the component set globally on DataBindingUtil, or null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashOutLimitBottomsheetBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // inflateInternal builds the binding for this layout resource with a null parent and attach
    // set to false, so the caller has to place the root itself.
    return ViewDataBinding.<CashOutLimitBottomsheetBinding>inflateInternal(inflater, R.layout.cash_out_limit_bottomsheet, null, false, bindingComponent);
  }
}
