/*
 * Declares the four views of one withdrawal instruction page as final fields, each set once in the
 * constructor. The inflate methods build the layout without a parent and return its binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWithdrawalsInstructionPageBinding extends ViewDataBinding {
  public final ConstraintLayout clParent;

  public final ConstraintLayout ivCheck;

  public final ImageView ivPhone;

  public final TextView tvPageTitle;

  public FragmentWithdrawalsInstructionPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParent, ConstraintLayout ivCheck, ImageView ivPhone,
      TextView tvPageTitle) {
    // The base class records the root and the observed field count before the four view references
    // are stored unchecked.
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivCheck = ivCheck;
    this.ivPhone = ivPhone;
    this.tvPageTitle = tvPageTitle;
  }

  public static FragmentWithdrawalsInstructionPageBinding inflate(LayoutInflater inflater
      ) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawalsInstructionPageBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to its
    // container itself.
    return ViewDataBinding.<FragmentWithdrawalsInstructionPageBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.fragment_withdrawals_instruction_page, null, false, component);
  }
}
