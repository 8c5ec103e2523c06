/*
 * Exposes typed views of a what's-new dialog: a close button, a title, a view-pager slider with a
 * circle page indicator, a separator, a message and an action button. It declares no view model,
 * so the binding only provides view access. The inflate methods create alert_whats_new detached
 * from any parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import tj.alif.mobi.R;
import tj.alif.mobi.utils.CirclePageIndicator;

public abstract class AlertWhatsNewBinding extends ViewDataBinding {
  public final ImageButton guestDialogCloseBtn;

  public final CirclePageIndicator indicator;

  public final View separator;

  public final RelativeLayout sliderParent;

  public final ViewPager sliderViewPager;

  public final Button whatNewButton;

  public final TextView whatNewMessage;

  public final TextView whatNewTitle;

  /**
   * Parameters follow alphabetical order of field name; _localFieldCount is the number of observed
   * fields the subclass tracks.
   */
  public AlertWhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton guestDialogCloseBtn, CirclePageIndicator indicator, View separator,
      RelativeLayout sliderParent, ViewPager sliderViewPager, Button whatNewButton,
      TextView whatNewMessage, TextView whatNewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestDialogCloseBtn = guestDialogCloseBtn;
    this.indicator = indicator;
    this.separator = separator;
    this.sliderParent = sliderParent;
    this.sliderViewPager = sliderViewPager;
    this.whatNewButton = whatNewButton;
    this.whatNewMessage = whatNewMessage;
    this.whatNewTitle = whatNewTitle;
  }

  public static AlertWhatsNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertWhatsNewBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToParent is false, so the root's layout parameters from XML are
    // not resolved against any container.
    return ViewDataBinding.<AlertWhatsNewBinding>inflateInternal(inflater, R.layout.alert_whats_new, null, false, component);
  }
}
