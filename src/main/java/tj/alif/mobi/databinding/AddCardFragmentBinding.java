/*
 * Exposes typed references to the add-card form: card number, holder, expiry and CVC inputs with
 * their layouts, a scanner area, a counter, a progress bar and an included collapsing app bar
 * binding. It also holds the AddCardViewModel the layout is bound to; subclasses implement
 * setViewModel to store it. The inflate methods build add_card_fragment detached from any parent,
 * so callers attach the root themselves.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;
import tj.alif.mobi.card.AddCardViewModel;

public abstract class AddCardFragmentBinding extends ViewDataBinding {
  public final Button addCardButton;

  public final TextInputEditText cardCvc;

  public final TextInputEditText cardExpiration;

  public final TextInputEditText cardHolder;

  public final TextInputEditText cardNumber;

  public final TextInputLayout cardNumberTextInputLayout;

  public final RelativeLayout cardScanner;

  /**
   * A nested binding for an included layout rather than a plain view; its own pending work and
   * bindings run alongside this one's.
   */
  public final CommonCollapseLayoutBinding commonAppbar;

  public final TextView counter;

  public final ImageView cvvHelpImg;

  public final ProgressBar loadingProgressBar;

  public final ConstraintLayout mainConstraint;

  public final ImageButton scanCardImage;

  public final TextInputLayout textInputLayout3;

  public final TextInputLayout textInputLayout4;

  public final TextInputLayout textInputLayout5;

  /**
   * Protected so the implementing subclass can write it; this class offers no getter for it.
   */
  protected AddCardViewModel mViewModel;

  /**
   * Parameters follow alphabetical order of field name; the subclass maps each one from its slot
   * in the bindings array.
   */
  public AddCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCardButton, TextInputEditText cardCvc, TextInputEditText cardExpiration,
      TextInputEditText cardHolder, TextInputEditText cardNumber,
      TextInputLayout cardNumberTextInputLayout, RelativeLayout cardScanner,
      CommonCollapseLayoutBinding commonAppbar, TextView counter, ImageView cvvHelpImg,
      ProgressBar loadingProgressBar, ConstraintLayout mainConstraint, ImageButton scanCardImage,
      TextInputLayout textInputLayout3, TextInputLayout textInputLayout4,
      TextInputLayout textInputLayout5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardButton = addCardButton;
    this.cardCvc = cardCvc;
    this.cardExpiration = cardExpiration;
    this.cardHolder = cardHolder;
    this.cardNumber = cardNumber;
    this.cardNumberTextInputLayout = cardNumberTextInputLayout;
    this.cardScanner = cardScanner;
    this.commonAppbar = commonAppbar;
    this.counter = counter;
    this.cvvHelpImg = cvvHelpImg;
    this.loadingProgressBar = loadingProgressBar;
    this.mainConstraint = mainConstraint;
    this.scanCardImage = scanCardImage;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.textInputLayout5 = textInputLayout5;
  }

  /**
   * Implementations decide whether storing a new view model also schedules a rebind.
   */
  public abstract void setViewModel(AddCardViewModel viewModel);

  public static AddCardFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCardFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AddCardFragmentBinding>inflateInternal(inflater, R.layout.add_card_fragment, null, false, component);
  }
}
