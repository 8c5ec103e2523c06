/*
 * Holds the nine views of a form for adding a bonus card: card number and phone number inputs,
 * their TextInputLayout wrappers, an autocomplete field, a button, a close image and a text view.
 * It declares no bindable variable and no inflate method, so a subclass has to supply the resolved
 * views.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddBonusCardBinding extends ViewDataBinding {

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout7;

  @NonNull
  public final TextInputLayout textInputLayout9;

  @NonNull
  public final TextView textView62;

  /**
   * Each view is stored as it is handed in. The subclass must pass them in this parameter order,
   * because two arguments of the same type, such as cardNumber and phoneNumber, would be silently
   * swapped if the order changed.
   */
  public FragmentAddBonusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autoCompleteTextView, Button button, TextInputEditText cardNumber,
      ImageView imgClose, TextInputEditText phoneNumber, TextInputLayout textInputLayout,
      TextInputLayout textInputLayout7, TextInputLayout textInputLayout9, TextView textView62) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTextView = autoCompleteTextView;
    this.button = button;
    this.cardNumber = cardNumber;
    this.imgClose = imgClose;
    this.phoneNumber = phoneNumber;
    this.textInputLayout = textInputLayout;
    this.textInputLayout7 = textInputLayout7;
    this.textInputLayout9 = textInputLayout9;
    this.textView62 = textView62;
  }
}
