/*
 * Exposes the image and text views of the alif_address_item layout as public final fields and
 * offers static factories that inflate that layout into a binding. The overloads without a
 * component fill in DataBindingUtil's default component and call the deprecated forms. Those pass
 * the layout id to ViewDataBinding.inflateInternal, and the concrete subclass fills the fields
 * through the constructor.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class AlifAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView text;

  /**
   * Takes views the subclass has already looked up by id; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  public AlifAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView7, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.text = text;
  }

  @NonNull
  public static AlifAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlifAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<AlifAddressItemBinding>inflateInternal(inflater, R.layout.alif_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static AlifAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlifAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlifAddressItemBinding>inflateInternal(inflater, R.layout.alif_address_item, null, false, component);
  }
}
