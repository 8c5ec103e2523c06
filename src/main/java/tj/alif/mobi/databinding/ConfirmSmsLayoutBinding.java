/*
 * Gives typed, final handles to the SMS confirmation layout's back icon, texts, code entry field
 * and next button. The constructor only stores the views the implementing subclass resolved. It
 * forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmSmsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backDialog;

  @NonNull
  public final TextView messageOfDialog;

  @NonNull
  public final Button nextSmsButton;

  @NonNull
  public final EditText otpValue;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView titleOfDialog;

  /**
   * Arguments are in alphabetical order of field name, and the implementing subclass must pass its
   * slots in that same order.
   */
  public ConfirmSmsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backDialog, TextView messageOfDialog, Button nextSmsButton, EditText otpValue,
      TextView textView10, TextView titleOfDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backDialog = backDialog;
    this.messageOfDialog = messageOfDialog;
    this.nextSmsButton = nextSmsButton;
    this.otpValue = otpValue;
    this.textView10 = textView10;
    this.titleOfDialog = titleOfDialog;
  }
}
