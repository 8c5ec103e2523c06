/*
 * Binds one row of the language list: a check icon, a language label and the row's
 * ConstraintLayout, plus a bindable LanguageModel whose title the subclass shows in the label. The
 * inflate factories take a parent and an attach flag, so the row can take layout params from the
 * parent while the caller decides whether to attach it at once.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.config.LanguageModel;

public abstract class WelcomeLanguageItemBinding extends ViewDataBinding {

  /**
   * Set through the subclass's setLanguage. Its title is what the label displays, and a null model
   * leaves the label text null.
   */
  @Bindable
  protected LanguageModel mLanguage;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView language;

  @NonNull
  public final ConstraintLayout layout;

  public WelcomeLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TextView language, ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.language = language;
    this.layout = layout;
  }

  @NonNull
  public static WelcomeLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WelcomeLanguageItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.welcome_language_item, root, attachToRoot, component);
  }
}
