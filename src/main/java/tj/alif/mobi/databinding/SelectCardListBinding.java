/*
 * Declares the typed view holder for the select_card_list layout: eight public final views, filled
 * by a subclass constructor, plus static factories that inflate or bind that layout. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 * That twin calls ViewDataBinding.inflateInternal, or ViewDataBinding.bind, with
 * R.layout.select_card_list. Callers read the fields directly once a factory returns.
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
 * Typed holder for the views of R.layout.select_card_list; SelectCardListBindingImpl fills it.
 */
public abstract class SelectCardListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView alifWallet;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bankName;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat bankNameContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cardName;

  @NonNull
  public final android.widget.ImageView defaultCardIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat nameContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

  /**
   * The view arguments arrive in alphabetical order of their ids. alifWallet, bankName and
   * cardName share one type, so swapping their order still compiles but stores the wrong view in a
   * field. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected SelectCardListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView alifWallet, androidx.appcompat.widget.AppCompatTextView bankName, androidx.appcompat.widget.LinearLayoutCompat bankNameContainer, androidx.appcompat.widget.AppCompatTextView cardName, android.widget.ImageView defaultCardIcon, androidx.appcompat.widget.AppCompatImageView image, androidx.appcompat.widget.LinearLayoutCompat nameContainer, androidx.constraintlayout.widget.ConstraintLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alifWallet = alifWallet;
    this.bankName = bankName;
    this.bankNameContainer = bankNameContainer;
    this.cardName = cardName;
    this.defaultCardIcon = defaultCardIcon;
    this.image = image;
    this.nameContainer = nameContainer;
    this.parentLayout = parentLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view comes back
   * unattached. With true, the view is added to root.
   */
  @NonNull
  public static SelectCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectCardListBinding>inflateInternal(inflater, R.layout.select_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout params from any
    // container.
    return ViewDataBinding.<SelectCardListBinding>inflateInternal(inflater, R.layout.select_card_list, null, false, component);
  }

  public static SelectCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from select_card_list. The layout id is what
    // ViewDataBinding uses to choose the matching binding class.
    return (SelectCardListBinding)bind(component, view, R.layout.select_card_list);
  }
}
