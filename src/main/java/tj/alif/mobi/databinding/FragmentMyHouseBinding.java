/*
 * Declares eight views of fragment_my_house, along with the static inflate and bind entry points
 * for that layout. The views are an ImageView, two TextViews, a LinearLayout, a RecyclerView and
 * three Buttons. Subclasses supply them through the constructor in the order icBack, nameTxt,
 * changeTxt, emptyLayout, addFavBtn, recyclerView, addFav, button. With three Button parameters
 * and two TextView parameters, swapped arguments still compile. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent() on. Those taking a component give
 * R.layout.fragment_my_house to inflateInternal or bind.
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
 * Typed holder for the views of R.layout.fragment_my_house. Each field is set once in the constructor.
 */
public abstract class FragmentMyHouseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icBack;

  @NonNull
  public final android.widget.TextView nameTxt;

  @NonNull
  public final android.widget.TextView changeTxt;

  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  @NonNull
  public final android.widget.Button addFavBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.Button addFav;

  @NonNull
  public final android.widget.Button button;

  public FragmentMyHouseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icBack, android.widget.TextView nameTxt, android.widget.TextView changeTxt, android.widget.LinearLayout emptyLayout, android.widget.Button addFavBtn, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.Button addFav, android.widget.Button button) {
    // FragmentMyHouseBindingImpl passes 0 for _localFieldCount, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.nameTxt = nameTxt;
    this.changeTxt = changeTxt;
    this.emptyLayout = emptyLayout;
    this.addFavBtn = addFavBtn;
    this.recyclerView = recyclerView;
    this.addFav = addFav;
    this.button = button;
  }

  @NonNull
  public static FragmentMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when root is null, the inflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMyHouseBinding>inflateInternal(inflater, R.layout.fragment_my_house, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentMyHouseBinding>inflateInternal(inflater, R.layout.fragment_my_house, null, false, component);
  }

  public static FragmentMyHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a tree inflated from fragment_my_house; the cast assumes that
    // layout.
    return (FragmentMyHouseBinding)bind(component, view, R.layout.fragment_my_house);
  }
}
