/*
 * Exposes the card screen's tab strip and view pager as public final fields, stored exactly as the
 * subclass passes them to the constructor.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout cardTabLayout;

  @NonNull
  public final ViewPager cardViewPager;

  public FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout cardTabLayout, ViewPager cardViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTabLayout = cardTabLayout;
    this.cardViewPager = cardViewPager;
  }
}
