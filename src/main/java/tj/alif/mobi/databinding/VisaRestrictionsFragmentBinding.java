/*
 * Abstract ViewDataBinding holding thirty views of the visa_restrictions_fragment layout: an app
 * bar with a toolbar, an icon, and several title and subtitle rows paired with Switches inside
 * RelativeLayouts. The constructor only stores the references that
 * VisaRestrictionsFragmentBindingImpl supplies. The static inflate methods build the tree from the
 * layout through ViewDataBinding.inflateInternal, which picks the binding class registered for
 * that layout id and runs its view lookups. Since both inflate paths pass no parent, the result is
 * always detached and must be added to a container by the caller. No field has a setter, so the
 * view references never change after construction.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tj.alif.mobi.R;

public abstract class VisaRestrictionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final RelativeLayout eComLayout;

  @NonNull
  public final TextView enhancedSecurityCountries;

  @NonNull
  public final TextView enhancedSecuritySubtitle;

  @NonNull
  public final Switch enhancedSecuritySwith;

  @NonNull
  public final TextView enhancedSecurityTitle;

  /**
   * A plain View, typed no more narrowly than View.
   */
  @NonNull
  public final View hideMainLine;

  @NonNull
  public final TextView hideMainSubtitle;

  @NonNull
  public final Switch hideMainSwitch;

  @NonNull
  public final TextView hideMainTitle;

  @NonNull
  public final TextView hidePaymentSubtitle;

  @NonNull
  public final Switch hidePaymentSwitch;

  @NonNull
  public final TextView hidePaymentTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView onlinePaymentsSubtitle;

  @NonNull
  public final TextView onlinePaymentsTitle;

  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final RelativeLayout rlHideMainCard;

  @NonNull
  public final RelativeLayout rlHidePayment;

  @NonNull
  public final RelativeLayout rlSecure;

  @NonNull
  public final RelativeLayout rlSmsNotification;

  /**
   * smsNotificationPrice and smsNotificationPrices below are separate TextViews, each tied to its
   * own id.
   */
  @NonNull
  public final TextView smsNotificationPrice;

  @NonNull
  public final TextView smsNotificationPrices;

  @NonNull
  public final TextView smsNotificationSubtitle;

  @NonNull
  public final Switch smsNotificationSwith;

  @NonNull
  public final TextView smsNotificationTitle;

  /**
   * A Switch separate from the four other Switches, filled from the swith id.
   */
  @NonNull
  public final Switch swith;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters run in alphabetical field order, which the subclass follows when it casts its
   * slots; the subclass passes 0 for _localFieldCount, since no field is observed.
   */
  public VisaRestrictionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ConstraintLayout constraintLayout2,
      RelativeLayout eComLayout, TextView enhancedSecurityCountries,
      TextView enhancedSecuritySubtitle, Switch enhancedSecuritySwith,
      TextView enhancedSecurityTitle, View hideMainLine, TextView hideMainSubtitle,
      Switch hideMainSwitch, TextView hideMainTitle, TextView hidePaymentSubtitle,
      Switch hidePaymentSwitch, TextView hidePaymentTitle, ImageView icon,
      TextView onlinePaymentsSubtitle, TextView onlinePaymentsTitle, TextView rightTxt,
      RelativeLayout rlHideMainCard, RelativeLayout rlHidePayment, RelativeLayout rlSecure,
      RelativeLayout rlSmsNotification, TextView smsNotificationPrice,
      TextView smsNotificationPrices, TextView smsNotificationSubtitle,
      Switch smsNotificationSwith, TextView smsNotificationTitle, Switch swith, TextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.constraintLayout2 = constraintLayout2;
    this.eComLayout = eComLayout;
    this.enhancedSecurityCountries = enhancedSecurityCountries;
    this.enhancedSecuritySubtitle = enhancedSecuritySubtitle;
    this.enhancedSecuritySwith = enhancedSecuritySwith;
    this.enhancedSecurityTitle = enhancedSecurityTitle;
    this.hideMainLine = hideMainLine;
    this.hideMainSubtitle = hideMainSubtitle;
    this.hideMainSwitch = hideMainSwitch;
    this.hideMainTitle = hideMainTitle;
    this.hidePaymentSubtitle = hidePaymentSubtitle;
    this.hidePaymentSwitch = hidePaymentSwitch;
    this.hidePaymentTitle = hidePaymentTitle;
    this.icon = icon;
    this.onlinePaymentsSubtitle = onlinePaymentsSubtitle;
    this.onlinePaymentsTitle = onlinePaymentsTitle;
    this.rightTxt = rightTxt;
    this.rlHideMainCard = rlHideMainCard;
    this.rlHidePayment = rlHidePayment;
    this.rlSecure = rlSecure;
    this.rlSmsNotification = rlSmsNotification;
    this.smsNotificationPrice = smsNotificationPrice;
    this.smsNotificationPrices = smsNotificationPrices;
    this.smsNotificationSubtitle = smsNotificationSubtitle;
    this.smsNotificationSwith = smsNotificationSwith;
    this.smsNotificationTitle = smsNotificationTitle;
    this.swith = swith;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static VisaRestrictionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an untyped Object and delegates with no parent and attach false, so the
   * root gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static VisaRestrictionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal looks up the binding class for this layout id, so the result is an instance
    // of the concrete subclass returned as this type.
    return ViewDataBinding.<VisaRestrictionsFragmentBinding>inflateInternal(inflater, R.layout.visa_restrictions_fragment, null, false, component);
  }
}
