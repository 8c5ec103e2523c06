/*
 * Holds typed references to the map screen's views, along with the bound MapViewModel. Two of
 * those references are bindings of included layouts, the toolbar and the no-data layout, and one
 * is the osmdroid MapView. Subclasses implement setViewModel, while getViewModel returns whatever
 * mViewModel currently holds. Inflation always uses map_fragment with no parent and without
 * attaching, so the caller places the root view itself.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

import tj.alif.mobi.R;
import tj.alif.mobi.map.MapViewModel;

public abstract class MapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backHomeButton;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final View line;

  @NonNull
  public final MapView map;

  @NonNull
  public final ConstraintLayout mapFilterLayout;

  @NonNull
  public final RecyclerView mapFilterRecyclerview;

  @NonNull
  public final FloatingActionButton myLocationButton;

  @NonNull
  public final NodataLayoutBinding noData;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final EditText searchLocation;

  @NonNull
  public final TextView setDefault;

  @NonNull
  public final View view;

  @NonNull
  public final View view8;

  /**
   * Written by subclasses; stays null until a view model is set.
   */
  @Bindable
  protected MapViewModel mViewModel;

  /**
   * commonToolbar and noData are bindings of included layouts, not views, so their own views are
   * reached through them.
   */
  public MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backHomeButton, ImageView clearIcon, CommonToolbarBinding commonToolbar,
      ImageView filterIcon, ConstraintLayout filterLayout, View line, MapView map,
      ConstraintLayout mapFilterLayout, RecyclerView mapFilterRecyclerview,
      FloatingActionButton myLocationButton, NodataLayoutBinding noData, ImageView notification,
      ConstraintLayout searchLayout, RecyclerView searchList, EditText searchLocation,
      TextView setDefault, View view, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeButton = backHomeButton;
    this.clearIcon = clearIcon;
    this.commonToolbar = commonToolbar;
    this.filterIcon = filterIcon;
    this.filterLayout = filterLayout;
    this.line = line;
    this.map = map;
    this.mapFilterLayout = mapFilterLayout;
    this.mapFilterRecyclerview = mapFilterRecyclerview;
    this.myLocationButton = myLocationButton;
    this.noData = noData;
    this.notification = notification;
    this.searchLayout = searchLayout;
    this.searchList = searchList;
    this.searchLocation = searchLocation;
    this.setDefault = setDefault;
    this.view = view;
    this.view8 = view8;
  }

  /**
   * Abstract, so each subclass defines how the model reaches mViewModel and the views.
   * getViewModel only reads the field.
   */
  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the root element's layout_
    // attributes. The caller must attach the returned root.
    return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.map_fragment, null, false, component);
  }
}
