/*
 * Base binding for dialog_success_ui, holding an ImageView and a TextView as final fields set in
 * the constructor. It declares no inflate helpers.
 */
package tj.alif.mobi.core.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSuccessUiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView text;

  public DialogSuccessUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView17, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView17 = imageView17;
    this.text = text;
  }
}
