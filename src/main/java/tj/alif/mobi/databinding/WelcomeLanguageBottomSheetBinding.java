/*
 * Holds the language bottom sheet's ConstraintLayout root and its RecyclerView as typed, non-null
 * fields for screen code. The subclass supplies both views to the constructor. The inflate
 * factories inflate R.layout.welcome_language_bottom_sheet through data binding with a null parent
 * and no attachment, so the sheet code must add the returned root itself.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class WelcomeLanguageBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout languageBottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  public WelcomeLanguageBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout languageBottomSheet, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageBottomSheet = languageBottomSheet;
    this.recyclerView = recyclerView;
  }

  public static WelcomeLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WelcomeLanguageBottomSheetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.welcome_language_bottom_sheet, null, false, component);
  }
}
