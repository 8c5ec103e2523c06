/*
 * Abstract view binding for the top_up_to_alif_mobi_first_fragment layout. It exposes 24 views
 * from that layout as public final fields, assigned once in the constructor, plus a bindable view
 * model field that subclasses fill through setViewModel. Callers create it with inflate, which
 * returns the concrete subclass built by ViewDataBinding.inflateInternal. They then set the view
 * model so bound values start flowing.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tj.alif.mobi.R;
import tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel;

public abstract class TopUpToAlifMobiFirstFragmentBinding extends ViewDataBinding {
  /**
   * The editable field that the concrete binding keeps in two-way sync with the view model's
   * account LiveData. It is the only view whose content that binding writes.
   */
  @NonNull
  public final EditText account;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView currentRate;

  @NonNull
  public final TextView currentRateTitle;

  /**
   * Root view of the layout, which the concrete binding takes from slot 0 of the mapped views.
   */
  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final ImageView icNoContact;

  @NonNull
  public final ConstraintLayout logoWrapper;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ConstraintLayout noContactLayout;

  @NonNull
  public final ConstraintLayout paymentWrapper;

  @NonNull
  public final Button permissionButton;

  @NonNull
  public final ConstraintLayout permissionLayout;

  @NonNull
  public final CircleImageView providerLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView walletInitialName;

  /**
   * Read by the concrete binding on each rebind and may be null. When it is null, the account
   * field receives null text and typed text is not stored anywhere.
   */
  @Bindable
  protected TopUpToAlifMobiViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the mapped array, in alphabetical order of field
   * name rather than layout order. _localFieldCount is the number of observed-value slots the
   * subclass uses.
   */
  public TopUpToAlifMobiFirstFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText account, AppBarLayout appbar, ImageView clear,
      CollapsingToolbarLayout collapseToolbar, TextView contactText, Button continueBtn,
      TextView currentRate, TextView currentRateTitle, CoordinatorLayout homeLinearLayout,
      ImageView icCheck, ImageView icNoContact, ConstraintLayout logoWrapper,
      ConstraintLayout messageLayout, ConstraintLayout noContactLayout,
      ConstraintLayout paymentWrapper, Button permissionButton, ConstraintLayout permissionLayout,
      CircleImageView providerLogo, RecyclerView recyclerView, TextView step, TextView textView,
      TextView textView1, Toolbar toolbar, TextView walletInitialName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.appbar = appbar;
    this.clear = clear;
    this.collapseToolbar = collapseToolbar;
    this.contactText = contactText;
    this.continueBtn = continueBtn;
    this.currentRate = currentRate;
    this.currentRateTitle = currentRateTitle;
    this.homeLinearLayout = homeLinearLayout;
    this.icCheck = icCheck;
    this.icNoContact = icNoContact;
    this.logoWrapper = logoWrapper;
    this.messageLayout = messageLayout;
    this.noContactLayout = noContactLayout;
    this.paymentWrapper = paymentWrapper;
    this.permissionButton = permissionButton;
    this.permissionLayout = permissionLayout;
    this.providerLogo = providerLogo;
    this.recyclerView = recyclerView;
    this.step = step;
    this.textView = textView;
    this.textView1 = textView1;
    this.toolbar = toolbar;
    this.walletInitialName = walletInitialName;
  }

  /**
   * The concrete binding stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TopUpToAlifMobiViewModel viewModel);

  @NonNull
  public static TopUpToAlifMobiFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopUpToAlifMobiFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent only supplies layout params. With
    // attachToRoot true, the new tree is added to root.
    return ViewDataBinding.<TopUpToAlifMobiFirstFragmentBinding>inflateInternal(inflater, R.layout.top_up_to_alif_mobi_first_fragment, root, attachToRoot, component);
  }
}
