/*
 * Abstract binding for the dialog_help layout that exposes call as a TextView and chat, dialogHelp
 * and writeTelegram as plain View. Callers therefore get only View methods on those three and must
 * cast to use anything more specific. Instances come from the inflate overloads or from bind on a
 * view already inflated from dialog_help. Each overload without a component argument forwards
 * DataBindingUtil's default component to its deprecated twin.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.dialog_help. Each field is set once in the constructor.
 */
public abstract class DialogHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView call;

  @NonNull
  public final View chat;

  @NonNull
  public final View dialogHelp;

  @NonNull
  public final View writeTelegram;

  /**
   * The four views arrive already cast by the subclass, in the order call, chat, dialogHelp,
   * writeTelegram.
   */
  public DialogHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView call, View chat, View dialogHelp, View writeTelegram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.chat = chat;
    this.dialogHelp = dialogHelp;
    this.writeTelegram = writeTelegram;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHelpBinding>inflateInternal(inflater, R.layout.dialog_help, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHelpBinding>inflateInternal(inflater, R.layout.dialog_help, null, false, component);
  }

  public static DialogHelpBinding bind(@NonNull View view) {
    // Use this on a view inflated from dialog_help; bind is keyed to that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type.
    return (DialogHelpBinding)bind(component, view, R.layout.dialog_help);
  }
}
