/*
 * Declares the typed binding for the cards_fragment layout, holding twenty of its views as final
 * fields in alphabetical order of name. A subclass supplies them once through the protected
 * constructor. Callers reach an instance only through the static inflate and bind methods, which
 * pass this layout id to ViewDataBinding with DataBindingUtil's default component unless one is
 * given. Several fields share a type, so the constructor's argument order is the only thing tying
 * each view to its field.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.cards_fragment; CardsFragmentBindingImpl fills it.
 */
public abstract class CardsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cardRecycler;

  @NonNull
  public final android.widget.ImageView emptyIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footer;

  @NonNull
  public final android.widget.ImageView imgOrderNasia;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutAlifCardDesc;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout orderLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout orderSalomLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout orderVisa;

  @NonNull
  public final android.widget.TextView textView51;

  @NonNull
  public final android.widget.TextView textView53;

  @NonNull
  public final android.widget.TextView textView56;

  @NonNull
  public final android.widget.TextView textView57;

  @NonNull
  public final android.widget.TextView txtEmpty;

  /**
   * view11 and view12 are typed only as View, so anything past View methods needs a cast.
   */
  @NonNull
  public final android.view.View view11;

  @NonNull
  public final android.view.View view12;

  @NonNull
  public final android.widget.ImageView virtualOrderDebet;

  @NonNull
  public final android.widget.TextView visaDescription;

  @NonNull
  public final android.widget.ImageView visaImage;

  @NonNull
  public final android.widget.ImageView visaNextIcon;

  /**
   * Twenty views follow the count: one RecyclerView, five ImageViews, six ConstraintLayouts, six
   * TextViews and two plain Views. Only the order separates views of one type; for example,
   * swapping emptyLayout and footer compiles and silently exchanges them.
   */
  protected CardsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView cardRecycler, android.widget.ImageView emptyIcon, androidx.constraintlayout.widget.ConstraintLayout emptyLayout, androidx.constraintlayout.widget.ConstraintLayout footer, android.widget.ImageView imgOrderNasia, androidx.constraintlayout.widget.ConstraintLayout layoutAlifCardDesc, androidx.constraintlayout.widget.ConstraintLayout orderLayout, androidx.constraintlayout.widget.ConstraintLayout orderSalomLayout, androidx.constraintlayout.widget.ConstraintLayout orderVisa, android.widget.TextView textView51, android.widget.TextView textView53, android.widget.TextView textView56, android.widget.TextView textView57, android.widget.TextView txtEmpty, android.view.View view11, android.view.View view12, android.widget.ImageView virtualOrderDebet, android.widget.TextView visaDescription, android.widget.ImageView visaImage, android.widget.ImageView visaNextIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRecycler = cardRecycler;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.footer = footer;
    this.imgOrderNasia = imgOrderNasia;
    this.layoutAlifCardDesc = layoutAlifCardDesc;
    this.orderLayout = orderLayout;
    this.orderSalomLayout = orderSalomLayout;
    this.orderVisa = orderVisa;
    this.textView51 = textView51;
    this.textView53 = textView53;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.txtEmpty = txtEmpty;
    this.view11 = view11;
    this.view12 = view12;
    this.virtualOrderDebet = virtualOrderDebet;
    this.visaDescription = visaDescription;
    this.visaImage = visaImage;
    this.visaNextIcon = visaNextIcon;
  }

  @NonNull
  public static CardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cards_fragment under root; with attachToRoot false, the parent only supplies layout
    // params.
    return ViewDataBinding.<CardsFragmentBinding>inflateInternal(inflater, R.layout.cards_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With parent null and attach false, the tree is built on its own.
    return ViewDataBinding.<CardsFragmentBinding>inflateInternal(inflater, R.layout.cards_fragment, null, false, component);
  }

  public static CardsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding by cards_fragment's layout id, so the view must come from
    // that layout.
    return (CardsFragmentBinding)bind(component, view, R.layout.cards_fragment);
  }
}
