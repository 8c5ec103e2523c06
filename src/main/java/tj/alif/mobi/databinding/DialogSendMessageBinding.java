/*
 * Gives typed access to six views of the dialog_send_message layout through public final fields
 * that the constructor sets once. A caller gets an instance from inflate, which asks
 * ViewDataBinding to inflate the layout and build the concrete binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class DialogSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView emoji;

  @NonNull
  public final View fromPriceView;

  @NonNull
  public final EditText messageText;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView thanks;

  @NonNull
  public final TextView welcome;

  /**
   * Parameters are in alphabetical order of field name. A subclass must pass its views in exactly
   * this order.
   */
  public DialogSendMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emoji, View fromPriceView, EditText messageText, Button sendBtn, TextView thanks,
      TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emoji = emoji;
    this.fromPriceView = fromPriceView;
    this.messageText = messageText;
    this.sendBtn = sendBtn;
    this.thanks = thanks;
    this.welcome = welcome;
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the process-wide default binding component, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent with attachToParent false returns a root attached to no view group, so
    // the caller must place it, for example as dialog content.
    return (DialogSendMessageBinding)ViewDataBinding.<DialogSendMessageBinding>inflateInternal(inflater, R.layout.dialog_send_message, null, false, bindingComponent);
  }
}
