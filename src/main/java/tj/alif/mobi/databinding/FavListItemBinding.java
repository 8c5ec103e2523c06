/*
 * Holds the views of the fav_list_item layout and its bindable FavoritePayLoad, and offers static
 * inflate methods that build a binding for that layout through the data binding runtime. The
 * constructor only stores the seven view references it is given. Finding those views and writing
 * data into them is left to a concrete subclass.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.favorite.FavoritePayLoad;

public abstract class FavListItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView favBalance;

  @NonNull
  public final TextView favBalanceDesc;

  @NonNull
  public final CircleImageView imgProvider;

  @NonNull
  public final CardView layout;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final ImageView showMenu;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setFavoriteData and read in its executeBindings to fill the title.
   * It stays null until a payload is set.
   */
  @Bindable
  protected FavoritePayLoad mFavoriteData;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The views arrive
   * already resolved and cast, and each one is stored unchanged.
   */
  public FavListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView favBalance, TextView favBalanceDesc, CircleImageView imgProvider,
      CardView layout, TextView receiver, ImageView showMenu, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favBalance = favBalance;
    this.favBalanceDesc = favBalanceDesc;
    this.imgProvider = imgProvider;
    this.layout = layout;
    this.receiver = receiver;
    this.showMenu = showMenu;
    this.title = title;
  }

  /**
   * Uses the app-wide default DataBindingComponent, so callers don't need one of their own.
   */
  @NonNull
  public static FavListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fav_list_item into root and returns the binding cast to
    // this type. When attachToRoot is false, the view is not added to root.
    return ViewDataBinding.<FavListItemBinding>inflateInternal(inflater, R.layout.fav_list_item, root, attachToRoot, component);
  }
}
