/*
 * Holds typed references to the views of the news_and_notifications_fragment layout and the view
 * model bound to it, so a fragment can reach them without looking views up by id. The static
 * inflate methods inflate that layout through ViewDataBinding.inflateInternal and cast the result
 * to this abstract type, so the object they return is a concrete subclass. That subclass supplies
 * setViewModel and passes every resolved view into the constructor. The nested NodataLayoutBinding
 * stands for an included layout, so its own binding is exposed rather than a plain view.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tj.alif.mobi.R;
import tj.alif.mobi.newsandnotifications.NewsAndNotificationsViewModel;

public abstract class NewsAndNotificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  /**
   * Binding of the included no-data layout; the subclass links it to this binding as a contained
   * binding and runs its bindings from its own pass.
   */
  @NonNull
  public final NodataLayoutBinding notFoundLayout;

  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final ConstraintLayout tabLayoutWrapper;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarWrapper;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected NewsAndNotificationsViewModel mViewModel;

  /**
   * Receives views that the subclass has already resolved; _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  public NewsAndNotificationsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ConstraintLayout constraintLayout2,
      ConstraintLayout content, ImageView icon, NodataLayoutBinding notFoundLayout,
      TextView rightTxt, RecyclerView searchRecyclerview, ConstraintLayout tabLayoutWrapper,
      TabLayout tablayout, TextView title, Toolbar toolbar, ConstraintLayout toolbarWrapper,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.constraintLayout2 = constraintLayout2;
    this.content = content;
    this.icon = icon;
    this.notFoundLayout = notFoundLayout;
    this.rightTxt = rightTxt;
    this.searchRecyclerview = searchRecyclerview;
    this.tabLayoutWrapper = tabLayoutWrapper;
    this.tablayout = tablayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable NewsAndNotificationsViewModel viewModel);

  @Nullable
  public NewsAndNotificationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsAndNotificationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsAndNotificationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root detached, leaving the caller to
    // place it.
    return (NewsAndNotificationsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_and_notifications_fragment, null, false, component);
  }
}
