/*
 * Gives typed access to the message_holder views: a date label; a layout plus message and date
 * texts for sending; the same three for receiving; and a layout plus text for closing the
 * conversation. The class declares no variables, so the holder of the binding sets texts and view
 * state through these fields. Every inflate and bind overload resolves through ViewDataBinding
 * with R.layout.message_holder. When no component is given, the overloads fill in
 * DataBindingUtil's default.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.message_holder. Each field is set once in the constructor.
 */
public abstract class MessageHolderBinding extends ViewDataBinding {
  @NonNull public final TextView txtDate;
  @NonNull public final LinearLayout layoutSendMessage;
  @NonNull public final TextView txtSendMessage;
  @NonNull public final TextView txtDateSend;
  @NonNull public final LinearLayout layoutMessageRecieved;
  @NonNull public final TextView txtMessageRecieve;
  @NonNull public final TextView txtDateRecieve;
  @NonNull public final LinearLayout layoutCloseConversation;
  @NonNull public final TextView txtCloseConversation;

  /**
   * The concrete subclass passes bindings slots 1 to 9 in this parameter order. TextView and
   * LinearLayout parameters repeat, so a swap would compile yet put views in the wrong fields.
   */
  public MessageHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtDate,
      LinearLayout layoutSendMessage, TextView txtSendMessage, TextView txtDateSend,
      LinearLayout layoutMessageRecieved, TextView txtMessageRecieve, TextView txtDateRecieve,
      LinearLayout layoutCloseConversation, TextView txtCloseConversation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDate = txtDate;
    this.layoutSendMessage = layoutSendMessage;
    this.txtSendMessage = txtSendMessage;
    this.txtDateSend = txtDateSend;
    this.layoutMessageRecieved = layoutMessageRecieved;
    this.txtMessageRecieve = txtMessageRecieve;
    this.txtDateRecieve = txtDateRecieve;
    this.layoutCloseConversation = layoutCloseConversation;
    this.txtCloseConversation = txtCloseConversation;
  }

  @NonNull
  public static MessageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<MessageHolderBinding>inflateInternal(inflater, R.layout.message_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MessageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached.
    return ViewDataBinding.<MessageHolderBinding>inflateInternal(inflater, R.layout.message_holder, null, false, component);
  }

  public static MessageHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from message_holder.
    return (MessageHolderBinding)bind(component, view, R.layout.message_holder);
  }
}
