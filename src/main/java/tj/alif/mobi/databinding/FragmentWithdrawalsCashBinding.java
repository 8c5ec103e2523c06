/*
 * Declares the views of the cash withdrawal screen as final fields, each assigned once in the
 * constructor. The inflate methods build the layout and return its binding, and the concrete
 * binding decides which inflated view goes into each field.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWithdrawalsCashBinding extends ViewDataBinding {
  public final LinearLayout btnScanner;

  public final CardView clMap;

  public final ConstraintLayout clParent;

  public final CardView cvManual;

  public final ImageView ivHeart;

  public final ImageView ivLocation;

  public final LinearLayout llActions;

  public final RecyclerView rvAccounts;

  public final TextView tvAccountsTitle;

  public final TextView tvLimitsDesc;

  public final LinearLayout tvLimitsDescParent;

  /**
   * Only stores references and does no checks, so a null argument simply leaves its field null.
   */
  public FragmentWithdrawalsCashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnScanner, CardView clMap, ConstraintLayout clParent,
      CardView cvManual, ImageView ivHeart, ImageView ivLocation, LinearLayout llActions,
      RecyclerView rvAccounts, TextView tvAccountsTitle, TextView tvLimitsDesc,
      LinearLayout tvLimitsDescParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanner = btnScanner;
    this.clMap = clMap;
    this.clParent = clParent;
    this.cvManual = cvManual;
    this.ivHeart = ivHeart;
    this.ivLocation = ivLocation;
    this.llActions = llActions;
    this.rvAccounts = rvAccounts;
    this.tvAccountsTitle = tvAccountsTitle;
    this.tvLimitsDesc = tvLimitsDesc;
    this.tvLimitsDescParent = tvLimitsDescParent;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil, so callers need not pass
   * one.
   */
  public static FragmentWithdrawalsCashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawalsCashBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is null and attachToRoot is false, so the inflated view has no parent and gets no
    // layout params from one. The caller must add the binding's root view to its own container.
    return ViewDataBinding.<FragmentWithdrawalsCashBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.fragment_withdrawals_cash, null, false, component);
  }
}
