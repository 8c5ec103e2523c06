/*
 * Gives fragment_my_house_onboarding a binding type with no view fields, so a caller reaches the
 * layout only through getRoot(). The static inflate overloads inflate the layout by id through
 * inflateInternal, either into a given parent or detached. bind wraps a tree that already exists.
 * Overloads lacking a component use DataBindingUtil.getDefaultComponent().
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.fragment_my_house_onboarding. Each field is set once in the constructor.
 */
public abstract class FragmentMyHouseOnboardingBinding extends ViewDataBinding {
  public FragmentMyHouseOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the root and the observed-field count straight to ViewDataBinding, as there are no
    // views to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMyHouseOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, the inflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyHouseOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentMyHouseOnboardingBinding>inflateInternal(inflater, R.layout.fragment_my_house_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyHouseOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyHouseOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate, so the caller adds getRoot() to a parent.
    return ViewDataBinding.<FragmentMyHouseOnboardingBinding>inflateInternal(inflater, R.layout.fragment_my_house_onboarding, null, false, component);
  }

  public static FragmentMyHouseOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyHouseOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_my_house_onboarding.
    return (FragmentMyHouseOnboardingBinding)bind(component, view, R.layout.fragment_my_house_onboarding);
  }
}
