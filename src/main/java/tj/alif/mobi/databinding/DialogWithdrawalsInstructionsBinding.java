/*
 * Gives typed access to the withdrawal instructions dialog: a ViewPager2 for the pages, a
 * DotsIndicator, a dismiss TextView and the root ConstraintLayout. Instances are created only by
 * inflating, without a parent, through the static methods, which pass the
 * dialog_withdrawals_instructions layout id to the ViewDataBinding base.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import tj.alif.mobi.R;

public abstract class DialogWithdrawalsInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 vpInstructions;

  /**
   * Stores the four views supplied by the concrete subclass; the remaining arguments go unchanged
   * to the base constructor.
   */
  public DialogWithdrawalsInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDismiss, ConstraintLayout clParent,
      DotsIndicator dotsIndicator, ViewPager2 vpInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.clParent = clParent;
    this.dotsIndicator = dotsIndicator;
    this.vpInstructions = vpInstructions;
  }

  @NonNull
  public static DialogWithdrawalsInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and delegates to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawalsInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned view has no parent, and its caller
    // must add it to a container, for example a dialog.
    return ViewDataBinding.<DialogWithdrawalsInstructionsBinding>inflateInternal(inflater, R.layout.dialog_withdrawals_instructions, null, false, component);
  }
}
