/*
 * Holds typed references to the four views of the language_item layout, along with the
 * LanguageModel the row shows, and builds instances by inflating that layout. The three-argument
 * inflate forwards to the four-argument one with DataBindingUtil's default component. That call
 * passes the layout id to ViewDataBinding.inflateInternal, and the concrete subclass fills these
 * fields.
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

public abstract class LanguageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView language;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View view;

  /**
   * The subclass's executeBindings reads this to fill the language text view. Set it through the
   * subclass setter, which marks the binding dirty, rather than by plain assignment.
   */
  @Bindable
  protected LanguageModel mLanguage;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields. The view
   * arguments must be the matching views from the inflated layout.
   */
  public LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TextView language, ConstraintLayout layout, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.language = language;
    this.layout = layout;
    this.view = view;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set process-wide on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageItemBinding>inflateInternal(inflater, R.layout.language_item, root, attachToRoot, component);
  }
}
