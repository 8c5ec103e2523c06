/*
 * Abstract binding for the fragment_map layout that exposes its ten views as final fields.
 * FragmentMapBindingImpl looks each view up by id and passes it to this constructor. The static
 * inflate methods inflate fragment_map without attaching it to a parent and cast the resulting
 * binding to this type.
 */
package tj.abubakr.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yandex.mapkit.mapview.MapView;

import tj.abubakr.maps.R;

public abstract class FragmentMapBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar cvToolbar;

  public final ImageButton ivBtn;

  public final MapView mapKitView;

  public final ConstraintLayout mapSheet;

  public final ImageView myLocation;

  public final TextView tvToolbarTitle;

  public final ImageView unZooming;

  public final ImageView zooming;

  /**
   * The parameter order must match the slots that FragmentMapBindingImpl passes. The three
   * ImageView parameters myLocation, unZooming and zooming share a type, so swapping them still
   * compiles but wires the wrong views.
   */
  public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, CoordinatorLayout coordinatorLayout, Toolbar cvToolbar,
      ImageButton ivBtn, MapView mapKitView, ConstraintLayout mapSheet,
      ImageView myLocation, TextView tvToolbarTitle, ImageView unZooming, ImageView zooming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.coordinatorLayout = coordinatorLayout;
    this.cvToolbar = cvToolbar;
    this.ivBtn = ivBtn;
    this.mapKitView = mapKitView;
    this.mapSheet = mapSheet;
    this.myLocation = myLocation;
    this.tvToolbarTitle = tvToolbarTitle;
    this.unZooming = unZooming;
    this.zooming = zooming;
  }

  /**
   * Uses the component registered through DataBindingUtil, so a caller that set none gets whatever
   * default it holds.
   */
  public static FragmentMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMapBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // A null parent and false attach flag return the root detached, so the caller must add it to a
    // container. The cast holds because DataBinderMapperImpl builds FragmentMapBindingImpl for
    // this layout when the tag matches, and it throws otherwise.
    return (FragmentMapBinding)ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, _bindingComponent);
  }
}
