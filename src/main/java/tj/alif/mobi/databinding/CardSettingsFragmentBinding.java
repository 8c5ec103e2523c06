/*
 * Declares the typed binding for the card_settings_fragment layout, holding eight of its views as
 * final fields that a subclass sets once through the constructor. The static inflate and bind
 * methods create or wrap the view tree. Each passes this layout id to ViewDataBinding and uses
 * DataBindingUtil's default component unless one is supplied. block, delete and line are typed
 * only as View, so callers need a cast for anything beyond View methods.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.card_settings_fragment. Each field is set once in the constructor.
 */
public abstract class CardSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View block;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final MaterialCardView cardRename;

  @NonNull
  public final TextView cardRequisitesContent;

  @NonNull
  public final View delete;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout requisiteLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * block, delete and line share the View type, and cardName and cardRequisitesContent share
   * TextView, so a swap among them still compiles; the argument order must follow the fields.
   */
  public CardSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View block, TextView cardName, MaterialCardView cardRename, TextView cardRequisitesContent, View delete, View line, LinearLayout requisiteLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.cardName = cardName;
    this.cardRename = cardRename;
    this.cardRequisitesContent = cardRequisitesContent;
    this.delete = delete;
    this.line = line;
    this.requisiteLayout = requisiteLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CardSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates card_settings_fragment; with attachToRoot false, root is used only for layout
    // params.
    return ViewDataBinding.<CardSettingsFragmentBinding>inflateInternal(inflater, R.layout.card_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CardSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and leaves it detached.
    return ViewDataBinding.<CardSettingsFragmentBinding>inflateInternal(inflater, R.layout.card_settings_fragment, null, false, component);
  }

  public static CardSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from card_settings_fragment.
    return (CardSettingsFragmentBinding)bind(component, view, R.layout.card_settings_fragment);
  }
}
