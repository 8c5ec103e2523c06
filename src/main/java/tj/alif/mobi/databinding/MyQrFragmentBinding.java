/*
 * Abstract binding for my_qr_fragment that exposes four views and a nullable MyQrViewModel. The
 * subclass supplies setViewModel and fills the view fields through the constructor. The static
 * inflate and bind overloads route to ViewDataBinding, and the non-deprecated ones pass
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Typed holder for the views of R.layout.my_qr_fragment. Each field is set once in the constructor.
 */
public abstract class MyQrFragmentBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel and read back by getViewModel. It is null
   * until a model is set.
   */
  @Nullable
  protected tj.alif.mobi.myqr.MyQrViewModel mViewModel;

  public abstract void setViewModel(@Nullable tj.alif.mobi.myqr.MyQrViewModel viewModel);

  @Nullable
  public tj.alif.mobi.myqr.MyQrViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public final ImageView myQR;

  @NonNull
  public final ImageView qrBackImg;

  @NonNull
  public final TextView relativeLayout2;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View share;

  public MyQrFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView myQR, ImageView qrBackImg, TextView relativeLayout2, View share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myQR = myQR;
    this.qrBackImg = qrBackImg;
    this.relativeLayout2 = relativeLayout2;
    this.share = share;
  }

  @NonNull
  public static MyQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component. The layout root is attached
    // to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyQrFragmentBinding>inflateInternal(inflater, R.layout.my_qr_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyQrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyQrFragmentBinding>inflateInternal(inflater, R.layout.my_qr_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated my_qr_fragment. The returned binding is cast from the
   * library's lookup by layout id.
   */
  public static MyQrFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyQrFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyQrFragmentBinding)bind(component, view, R.layout.my_qr_fragment);
  }
}
