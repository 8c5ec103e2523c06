/*
 * Holds final references to seven views that a subclass resolves from the inflated layout, so
 * callers reach them as fields instead of looking them up by id.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentOrderCourierIdentificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final Button orderCourierBtn;

  @NonNull
  public final FragmentContainerView supportServiceFragment;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  /**
   * Arguments are stored as given. The three TextView and the two ImageView parameters share
   * types, so swapping two of them at a call site still compiles but binds the wrong views.
   */
  public FragmentOrderCourierIdentificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView23, ImageView imageView24, Button orderCourierBtn,
      FragmentContainerView supportServiceFragment, TextView textView50, TextView textView51,
      TextView textView52) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.orderCourierBtn = orderCourierBtn;
    this.supportServiceFragment = supportServiceFragment;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
  }
}
