/*
 * Exposes the views of the QR payment success screen as public final fields: the ivIcon image,
 * title, amount, date and receipt TextViews, the btnGoToMain button and the clRoot FrameLayout.
 * The implementing subclass finds these views and hands them to the constructor. Callers create
 * the binding with an inflate overload or attach one to an existing tree with bind. The variants
 * without a component argument pass DataBindingUtil.getDefaultComponent(), which stays null unless
 * the app sets one.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.qr_success_fragment. Each field is set once in the constructor.
 */
public abstract class QrSuccessFragmentBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout clRoot;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvPaymentTitle;

  @NonNull
  public final android.widget.TextView tvPaymentAmount;

  @NonNull
  public final android.widget.TextView tvPaymentDate;

  @NonNull
  public final android.widget.TextView tvPaymentReceipt;

  @NonNull
  public final android.widget.Button btnGoToMain;

  /**
   * This argument order and the subclass's slot casts must stay aligned. The four TextViews share
   * a type, so a mix-up would compile and silently show data in the wrong view.
   */
  public QrSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout clRoot, android.widget.ImageView ivIcon, android.widget.TextView tvPaymentTitle, android.widget.TextView tvPaymentAmount, android.widget.TextView tvPaymentDate, android.widget.TextView tvPaymentReceipt, android.widget.Button btnGoToMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentReceipt = tvPaymentReceipt;
    this.btnGoToMain = btnGoToMain;
  }

  @NonNull
  public static QrSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. Either way, the binding wraps
    // the inflated layout's own root.
    return ViewDataBinding.<QrSuccessFragmentBinding>inflateInternal(inflater, R.layout.qr_success_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QrSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater drops the root's layout_ attributes. A caller that will add
    // the view to a container should use the overload that takes root.
    return ViewDataBinding.<QrSuccessFragmentBinding>inflateInternal(inflater, R.layout.qr_success_fragment, null, false, component);
  }

  public static QrSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (QrSuccessFragmentBinding)bind(component, view, R.layout.qr_success_fragment);
  }
}
