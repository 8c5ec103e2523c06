/*
 * Holds the three image views of a color choice item and a bindable TypeModel, with inflate
 * methods that build the item against a parent ViewGroup. Both inflate overloads end in
 * inflateInternal with R.layout.card_order_color_item, which creates the concrete binding that
 * fills these fields.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.card.TypeModel;

public abstract class CardOrderColorItemBinding extends ViewDataBinding {
  @NonNull public final ImageView backgroundView;
  @NonNull public final ImageView check;
  @NonNull public final ImageView colorDrw;
  @Bindable
  protected TypeModel mModel;

  public CardOrderColorItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView backgroundView, final ImageView check,
      final ImageView colorDrw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.check = check;
    this.colorDrw = colorDrw;
  }

  @NonNull
  public static CardOrderColorItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    // The default component is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardOrderColorItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<CardOrderColorItemBinding>inflateInternal(inflater, R.layout.card_order_color_item, root, attachToRoot, component);
  }

}
