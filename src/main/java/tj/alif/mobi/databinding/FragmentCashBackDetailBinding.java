/*
 * Holds typed references to the views of the cash-back detail layout and the
 * CashBackDetailViewModel shown in it. The static inflate methods inflate
 * fragment_cash_back_detail through ViewDataBinding.inflateInternal, which builds the concrete
 * subclass. That subclass passes the looked-up views to the constructor in field order. Callers
 * then hand a view model to setCashBackDetail, and the subclass writes its texts on the next
 * binding pass.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tj.alif.mobi.R;
import tj.alif.mobi.cashback.CashBackDetailViewModel;

public abstract class FragmentCashBackDetailBinding extends ViewDataBinding {
  /**
   * Each final field is set once in the constructor from views the subclass has already looked up.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar appbarToolbar;

  @NonNull
  public final TextView cashbackDeadline;

  @NonNull
  public final TextView cashbackDesc;

  @NonNull
  public final ImageView cashbackDetailLogo;

  @NonNull
  public final Button cashbackMainBtn;

  @NonNull
  public final TextView cashbackRate;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ConstraintLayout contentTransfer;

  @NonNull
  public final LinearLayout scrollWrapper;

  /**
   * Despite its name this is a TextView; the toolbar widget itself is appbarToolbar.
   */
  @NonNull
  public final TextView toolbar;

  /**
   * Holds the view model last passed to setCashBackDetail and stays null until then; the subclass
   * reads it when it rebinds.
   */
  protected CashBackDetailViewModel mCashBackDetail;

  public FragmentCashBackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, Toolbar appbarToolbar, TextView cashbackDeadline,
      TextView cashbackDesc, ImageView cashbackDetailLogo, Button cashbackMainBtn,
      TextView cashbackRate, CircleImageView circleImage, CollapsingToolbarLayout collapseToolbar,
      ConstraintLayout contentTransfer, LinearLayout scrollWrapper, TextView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.appbarToolbar = appbarToolbar;
    this.cashbackDeadline = cashbackDeadline;
    this.cashbackDesc = cashbackDesc;
    this.cashbackDetailLogo = cashbackDetailLogo;
    this.cashbackMainBtn = cashbackMainBtn;
    this.cashbackRate = cashbackRate;
    this.circleImage = circleImage;
    this.collapseToolbar = collapseToolbar;
    this.contentTransfer = contentTransfer;
    this.scrollWrapper = scrollWrapper;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the model and schedules a rebind. Null is accepted, and the bound texts
   * are then written as null.
   */
  public abstract void setCashBackDetail(@Nullable CashBackDetailViewModel cashBackDetail);

  @NonNull
  public static FragmentCashBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The layout is inflated with no parent and is not attached, so the caller
   * must add the returned root to a container.
   */
  @Deprecated
  @NonNull
  public static FragmentCashBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCashBackDetailBinding>inflateInternal(inflater, R.layout.fragment_cash_back_detail, null, false, component);
  }
}
