/*
 * Exposes the views of the sign-up countries layout as final fields and inflates that layout
 * through the data binding library, which creates the concrete subclass and fills the fields. The
 * tree comes back detached from any parent. With no layout variables, callers work with the views
 * directly.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import tj.alif.mobi.R;

/**
 * Abstract so the library's generated subclass can supply the views from its id-to-slot mapping.
 */
public abstract class FragmentSignUpCountriesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar blockUiProgressBar;

  @NonNull
  public final FrameLayout blockUiView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final RecyclerView countriesRecycler;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views are typed parameters, so swapping two different widget types fails to compile. A swap
   * between two views of the same type, such as two layouts, would go unnoticed.
   */
  public FragmentSignUpCountriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ProgressBar blockUiProgressBar,
      FrameLayout blockUiView, ConstraintLayout constraintLayout2, RecyclerView countriesRecycler,
      EditText search, ImageView searchIcon, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.blockUiProgressBar = blockUiProgressBar;
    this.blockUiView = blockUiView;
    this.constraintLayout2 = constraintLayout2;
    this.countriesRecycler = countriesRecycler;
    this.search = search;
    this.searchIcon = searchIcon;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSignUpCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so both overloads produce the same kind of binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToParent false, the caller places the returned root into its
    // own container.
    return ViewDataBinding.<FragmentSignUpCountriesBinding>inflateInternal(inflater, R.layout.fragment_sign_up_countries, null, false, bindingComponent);
  }
}
