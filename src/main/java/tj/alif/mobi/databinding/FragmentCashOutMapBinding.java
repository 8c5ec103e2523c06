/*
 * Abstract binding for the fragment_cash_out_map layout. It exposes a back ImageButton, an
 * osmdroid MapView, a ConstraintLayout sheet, a RecyclerView of terminals and an action TextView
 * as final fields. Instances come from the inflate overloads, which inflate the layout, or from
 * bind on a view that already holds it. Each overload without a component argument forwards
 * DataBindingUtil's default component to its deprecated twin, and the twin calls into
 * ViewDataBinding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.osmdroid.views.MapView;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.fragment_cash_out_map. Each field is set once in the constructor.
 */
public abstract class FragmentCashOutMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final MapView map;

  @NonNull
  public final ConstraintLayout mapSheet;

  @NonNull
  public final RecyclerView rvTerminals;

  @NonNull
  public final TextView tvAction;

  /**
   * The five views arrive already cast by a subclass, in the order ibBack, map, mapSheet,
   * rvTerminals, tvAction, and are stored as they are passed.
   */
  public FragmentCashOutMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, MapView map, ConstraintLayout mapSheet, RecyclerView rvTerminals, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.map = map;
    this.mapSheet = mapSheet;
    this.rvTerminals = rvTerminals;
    this.tvAction = tvAction;
  }

  @NonNull
  public static FragmentCashOutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashOutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root at most supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCashOutMapBinding>inflateInternal(inflater, R.layout.fragment_cash_out_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashOutMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashOutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the layout parameters of the layout's top element are not applied.
    return ViewDataBinding.<FragmentCashOutMapBinding>inflateInternal(inflater, R.layout.fragment_cash_out_map, null, false, component);
  }

  public static FragmentCashOutMapBinding bind(@NonNull View view) {
    // Use this on a view inflated from fragment_cash_out_map; bind is keyed to that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashOutMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type.
    return (FragmentCashOutMapBinding)bind(component, view, R.layout.fragment_cash_out_map);
  }
}
