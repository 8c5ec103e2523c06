/*
 * Gives typed access to the splash layout's logo, three Lottie animation views and title, and
 * inflates that layout detached from any parent through the data binding library, which fills the
 * fields via the concrete subclass.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import tj.alif.mobi.R;

public abstract class FragmentSpashScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alifLogo;

  @NonNull
  public final LottieAnimationView backgroundMorning;

  @NonNull
  public final LottieAnimationView backgroundMountain;

  @NonNull
  public final LottieAnimationView backgroundOffice;

  @NonNull
  public final MaterialTextView splashTitle;

  /**
   * Views are passed in alphabetical field order, and each is stored once.
   */
  public FragmentSpashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alifLogo, LottieAnimationView backgroundMorning,
      LottieAnimationView backgroundMountain, LottieAnimationView backgroundOffice,
      MaterialTextView splashTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alifLogo = alifLogo;
    this.backgroundMorning = backgroundMorning;
    this.backgroundMountain = backgroundMountain;
    this.backgroundOffice = backgroundOffice;
    this.splashTitle = splashTitle;
  }

  @NonNull
  public static FragmentSpashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The caller is responsible for attaching the returned root, since no parent is given.
    return ViewDataBinding.<FragmentSpashScreenBinding>inflateInternal(inflater, R.layout.fragment_spash_screen, null, false, bindingComponent);
  }
}
