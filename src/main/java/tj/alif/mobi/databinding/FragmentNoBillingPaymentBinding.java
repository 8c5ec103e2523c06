/*
 * Holds direct references to the views of the no-billing payment screen, found once so callers can
 * reach them without repeated lookups. Both inflate methods end in bind, which resolves each
 * required child by ID in a fixed order. It either returns a fully populated instance or throws,
 * so no field of a returned instance is null. The root must be a CoordinatorLayout, and it is
 * exposed both by getRoot and by the homeLinearLayout field.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tj.alif.mobi.R;

/**
 * Instances do not change after construction: every public field is final and assigned once from
 * bind's lookups.
 */
public final class FragmentNoBillingPaymentBinding {
  /**
   * Returned by getRoot; bind stores this same object in homeLinearLayout as well.
   */
  private final CoordinatorLayout rootView;

  public final TextInputLayout amountEditTextInputLayout;

  public final EditText amountPayment;

  public final TextView amountSuffix;

  public final AppBarLayout appbar;

  public final CollapsingToolbarLayout collapseToolbar;

  public final CoordinatorLayout homeLinearLayout;

  public final TextView invisibleAmount;

  public final NestedScrollView nestedScrollView;

  public final Button paymentButton;

  public final FragmentContainerView paymentMethodFragment;

  public final ConstraintLayout paymentWrapper;

  public final CircleImageView providerLogo;

  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which checks every view before calling it.
   */
  private FragmentNoBillingPaymentBinding(CoordinatorLayout rootView,
      TextInputLayout amountEditTextInputLayout, EditText amountPayment,
      TextView amountSuffix, AppBarLayout appbar,
      CollapsingToolbarLayout collapseToolbar, CoordinatorLayout homeLinearLayout,
      TextView invisibleAmount, NestedScrollView nestedScrollView,
      Button paymentButton, FragmentContainerView paymentMethodFragment,
      ConstraintLayout paymentWrapper, CircleImageView providerLogo,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.amountEditTextInputLayout = amountEditTextInputLayout;
    this.amountPayment = amountPayment;
    this.amountSuffix = amountSuffix;
    this.appbar = appbar;
    this.collapseToolbar = collapseToolbar;
    this.homeLinearLayout = homeLinearLayout;
    this.invisibleAmount = invisibleAmount;
    this.nestedScrollView = nestedScrollView;
    this.paymentButton = paymentButton;
    this.paymentMethodFragment = paymentMethodFragment;
    this.paymentWrapper = paymentWrapper;
    this.providerLogo = providerLogo;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentNoBillingPaymentBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root's layout params from the XML are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  public static FragmentNoBillingPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the add happens below; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_no_billing_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
   * missing view. For example, if paymentButton is absent, the seven earlier lookups succeed, id
   * holds R.ViewIds.paymentButton, and the thrown message ends with that ID's resource name.
   */
  public static FragmentNoBillingPaymentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.amountEditTextInputLayout;
      TextInputLayout amountEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountEditTextInputLayout == null) {
        break missingId;
      }

      id = R.ViewIds.amount_payment;
      EditText amountPayment = ViewBindings.findChildViewById(rootView, id);
      if (amountPayment == null) {
        break missingId;
      }

      id = R.ViewIds.amount_suffix;
      TextView amountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (amountSuffix == null) {
        break missingId;
      }

      id = R.ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.ViewIds.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as this field, so a root that is not
      // a CoordinatorLayout throws ClassCastException instead of the missing-view error.
      CoordinatorLayout homeLinearLayout = (CoordinatorLayout) rootView;

      id = R.ViewIds.invisible_amount;
      TextView invisibleAmount = ViewBindings.findChildViewById(rootView, id);
      if (invisibleAmount == null) {
        break missingId;
      }

      id = R.ViewIds.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.paymentButton;
      Button paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.ViewIds.paymentMethodFragment;
      FragmentContainerView paymentMethodFragment = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodFragment == null) {
        break missingId;
      }

      id = R.ViewIds.paymentWrapper;
      ConstraintLayout paymentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentWrapper == null) {
        break missingId;
      }

      id = R.ViewIds.providerLogo;
      CircleImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned non-null.
      return new FragmentNoBillingPaymentBinding((CoordinatorLayout) rootView,
          amountEditTextInputLayout, amountPayment, amountSuffix, appbar, collapseToolbar,
          homeLinearLayout, invisibleAmount, nestedScrollView, paymentButton, paymentMethodFragment,
          paymentWrapper, providerLogo, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
