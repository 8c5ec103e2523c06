/*
 * Gives typed access to an image view and a text view of the dialog_success layout. The
 * constructor sets both once, and a caller obtains the binding through inflate.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class DialogSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView text;

  public DialogSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView17, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView17 = imageView17;
    this.text = text;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return (DialogSuccessBinding)ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, R.layout.dialog_success, null, false, bindingComponent);
  }
}
