/*
 * Declares the eight views of fragment_choose_region that callers use, along with the static
 * inflate and bind entry points for that layout. The views are a Button, two LinearLayouts paired
 * with TextViews (tjWallet with tjWalletTxt, uzWallet with uzWalletTxt) and three further
 * TextViews. The constructor takes the views in a fixed parameter order that the subclass must
 * match. Five TextView parameters and two LinearLayout parameters could be swapped without a
 * compile error. Overloads lacking a component use DataBindingUtil.getDefaultComponent().
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.fragment_choose_region. Each field is set once in the constructor.
 */
public abstract class FragmentChooseRegionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView countryTxt;

  @NonNull
  public final TextView languageTxt;

  @NonNull
  public final TextView spinnerLanguage;

  @NonNull
  public final LinearLayout tjWallet;

  @NonNull
  public final TextView tjWalletTxt;

  @NonNull
  public final LinearLayout uzWallet;

  @NonNull
  public final TextView uzWalletTxt;

  public FragmentChooseRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, TextView countryTxt, TextView languageTxt, TextView spinnerLanguage,
      LinearLayout tjWallet, TextView tjWalletTxt, LinearLayout uzWallet, TextView uzWalletTxt) {
    // FragmentChooseRegionBindingImpl passes 0 for _localFieldCount, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.countryTxt = countryTxt;
    this.languageTxt = languageTxt;
    this.spinnerLanguage = spinnerLanguage;
    this.tjWallet = tjWallet;
    this.tjWalletTxt = tjWalletTxt;
    this.uzWallet = uzWallet;
    this.uzWalletTxt = uzWalletTxt;
  }

  @NonNull
  public static FragmentChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when root is null, the inflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_choose_region and returns its binding;
    // attachToRoot true adds the tree to root, false only borrows root's layout parameters.
    return ViewDataBinding.<FragmentChooseRegionBinding>inflateInternal(inflater, R.layout.fragment_choose_region, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and no attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<FragmentChooseRegionBinding>inflateInternal(inflater, R.layout.fragment_choose_region, null, false, component);
  }

  public static FragmentChooseRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_choose_region.
    return (FragmentChooseRegionBinding)bind(component, view, R.layout.fragment_choose_region);
  }
}
