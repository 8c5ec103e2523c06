/*
 * Declares the typed binding for the cards_contacts_list layout, holding its cardView, icon and
 * name views as final fields that a subclass sets once through the constructor. The inflate
 * overloads create a new tree, and bind wraps an existing one. All of them end in ViewDataBinding
 * with this layout id, taking DataBindingUtil's default component when none is given.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.cards_contacts_list. Each field is set once in the constructor.
 */
public abstract class CardsContactsListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Each argument has its own type, so a misordered call fails to compile instead of swapping
   * fields.
   */
  public CardsContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static CardsContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardsContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cards_contacts_list under root, attaching only if attachToRoot is true.
    return ViewDataBinding.<CardsContactsListBinding>inflateInternal(inflater, R.layout.cards_contacts_list, root, attachToRoot, component);
  }

  @NonNull
  public static CardsContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardsContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is neither attached nor given container layout params.
    return ViewDataBinding.<CardsContactsListBinding>inflateInternal(inflater, R.layout.cards_contacts_list, null, false, component);
  }

  public static CardsContactsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardsContactsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from cards_contacts_list.
    return (CardsContactsListBinding)bind(component, view, R.layout.cards_contacts_list);
  }
}
