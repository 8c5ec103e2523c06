/*
 * Provides an abstract data binding for the fragment_mini_app layout. It exposes the layout's
 * animation view, progress container and web view as final non-null fields, plus a protected view
 * model slot. The static inflate methods build the layout through ViewDataBinding.inflateInternal,
 * and the concrete subclass fills the fields from the views it has mapped.
 */
package tj.alif.mobi.feature.miniapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.getcapacitor.CapacitorWebView;

import tj.alif.mobi.feature.miniapp.MiniAppViewModel;
import tj.alif.mobi.feature.miniapp.R;

public abstract class FragmentMiniAppBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout progressBarView;

  @NonNull
  public final CapacitorWebView webview;

  /**
   * Protected so that the generated subclass can store the model here; the subclass's setViewModel
   * only assigns this field.
   */
  protected MiniAppViewModel mViewModel;

  public FragmentMiniAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout progressBarView, CapacitorWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.progressBarView = progressBarView;
    this.webview = webview;
  }

  /**
   * Implemented by the concrete binding, which binds this model to no expressions.
   */
  public abstract void setViewModel(@Nullable MiniAppViewModel viewModel);

  @NonNull
  public static FragmentMiniAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMiniAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToParent false, so the returned binding's root is detached and
    // the caller must add it to a container.
    return ViewDataBinding.<FragmentMiniAppBinding>inflateInternal(inflater, R.layout.fragment_mini_app, null, false, component);
  }
}
