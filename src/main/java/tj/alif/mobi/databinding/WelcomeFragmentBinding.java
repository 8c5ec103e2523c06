/*
 * Gives the welcome screen typed, non-null handles to its animation view, dots row, text, next and
 * get-started controls and language row, with the ConstraintLayout root exposed as welcomePage. A
 * subclass finds the views and hands them to the constructor, which stores them once the base
 * class has taken the root. The inflate factories inflate R.layout.welcome_fragment through data
 * binding with no parent and without attaching it, so the caller places the returned root.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import tj.alif.mobi.R;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final TextView lang;

  @NonNull
  public final ImageView langArrow;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout layoutLang;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout welcomePage;

  public WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, Button getStarted, TextView lang, ImageView langArrow,
      LinearLayout layoutDots, LinearLayout layoutLang, TextView next, TextView text,
      ConstraintLayout welcomePage) {
    // The base class must take the component and root first; each view field is then assigned once
    // and, being final, cannot change.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.getStarted = getStarted;
    this.lang = lang;
    this.langArrow = langArrow;
    this.layoutDots = layoutDots;
    this.layoutLang = layoutLang;
    this.next = next;
    this.text = text;
    this.welcomePage = welcomePage;
  }

  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component to the deprecated overload, which does the actual
    // inflation and cast.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WelcomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.welcome_fragment,
        null, false, component);
  }
}
