/*
 * Holds typed references to the sixteen views of the card-to-card transfer screen and the bindable
 * TransferCardToCardViewModel behind them. A subclass passes the views to the protected
 * constructor in a fixed positional order and implements setViewModel to store and bind the model.
 * All view fields are final once set.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.helpers.CustomEditText;
import tj.alif.mobi.transfer.TransferCardToCardViewModel;

public abstract class TransferCardToCardFragmentBinding extends ViewDataBinding {
  /**
   * Uses the project's CustomEditText rather than a plain EditText, so the subclass must supply
   * that type.
   */
  @NonNull
  public final CustomEditText amount;

  @NonNull
  public final TextView commission;

  @NonNull
  public final TextInputLayout etAmountC2CLayout;

  @NonNull
  public final TextInputLayout etPhoneNumberLayout;

  @NonNull
  public final TextInputLayout etSenderFioLayout;

  @NonNull
  public final ImageView helpCvvButton;

  @NonNull
  public final EditText receiverCardNumber;

  @NonNull
  public final TextInputLayout receiverCardNumberLayout;

  @NonNull
  public final EditText senderCardExpire;

  @NonNull
  public final EditText senderCardNumber;

  @NonNull
  public final TextInputLayout senderCardNumberLayout;

  @NonNull
  public final EditText senderCvv;

  @NonNull
  public final EditText senderName;

  @NonNull
  public final EditText senderPhoneNumber;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final Button transferButton;

  /**
   * Null until setViewModel is called; the implementing subclass decides how the model reaches the
   * views.
   */
  @Bindable
  protected TransferCardToCardViewModel mViewModel;

  /**
   * Parameters are positional; the EditText and TextInputLayout runs are long, so swapping two of
   * them compiles but binds the wrong view.
   */
  protected TransferCardToCardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText amount, TextView commission,
      TextInputLayout etAmountC2CLayout, TextInputLayout etPhoneNumberLayout,
      TextInputLayout etSenderFioLayout, ImageView helpCvvButton, EditText receiverCardNumber,
      TextInputLayout receiverCardNumberLayout, EditText senderCardExpire, EditText senderCardNumber,
      TextInputLayout senderCardNumberLayout, EditText senderCvv, EditText senderName,
      EditText senderPhoneNumber, TextView totalAmount, Button transferButton) {
    // Runs before the field assignments, giving the base class the component, the root and the
    // observable slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.commission = commission;
    this.etAmountC2CLayout = etAmountC2CLayout;
    this.etPhoneNumberLayout = etPhoneNumberLayout;
    this.etSenderFioLayout = etSenderFioLayout;
    this.helpCvvButton = helpCvvButton;
    this.receiverCardNumber = receiverCardNumber;
    this.receiverCardNumberLayout = receiverCardNumberLayout;
    this.senderCardExpire = senderCardExpire;
    this.senderCardNumber = senderCardNumber;
    this.senderCardNumberLayout = senderCardNumberLayout;
    this.senderCvv = senderCvv;
    this.senderName = senderName;
    this.senderPhoneNumber = senderPhoneNumber;
    this.totalAmount = totalAmount;
    this.transferButton = transferButton;
  }

  /**
   * Implementations receive a nullable model and are expected to schedule a rebind with it.
   */
  public abstract void setViewModel(@Nullable TransferCardToCardViewModel viewModel);

}
