/*
 * Exposes the wallets dialog layout's back image, its container LinearLayout and the wallet
 * RecyclerView as typed, non-null view fields for screen code. A subclass looks the views up and
 * passes them to the constructor, which only stores them once the base class has taken the
 * component and root.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WalletsDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout linearLayoutCustomMerchantView;

  @NonNull
  public final RecyclerView walletRecycler;

  public WalletsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, LinearLayout linearLayoutCustomMerchantView,
      RecyclerView walletRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.linearLayoutCustomMerchantView = linearLayoutCustomMerchantView;
    this.walletRecycler = walletRecycler;
  }
}
