/*
 * Binds a language row and pushes the LanguageModel's title into the label view. setVariable and
 * setLanguage store the model and mark bit 0x1, and invalidateAll marks bit 0x2. executeBindings
 * reads and clears the flags under the lock, then sets the label text when either bit was set.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.config.LanguageModel;

public class WelcomeLanguageItemBindingImpl extends WelcomeLanguageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the check icon is mapped by id; the label in slot 1 and the root in slot 0 are found by
    // their binding tags, so both tags are cleared below.
    sViewsWithIds.put(R.id.check, 2);
  }

  public WelcomeLanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WelcomeLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (ImageView) bindings[2]
          , (TextView) bindings[1]
          , (ConstraintLayout) bindings[0]
          );
      this.language.setTag(null);
      this.layout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        // 18 is the id that setLanguage also notifies with; any other id is rejected with false
        // and nothing is stored.
        if (18 == variableId) {
            setLanguage((LanguageModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setLanguage(@Nullable LanguageModel Language) {
      this.mLanguage = Language;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Observers of property 18 are told first, and then a pass is scheduled that will see bit
      // 0x1.
      notifyPropertyChanged(18);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      // localize variables for thread safety
      LanguageModel language = mLanguage;
      String languageGetTitle = null;

      // The mask 0x3 covers both the language bit and the invalidate-all bit. For example, after
      // setLanguage the flags are 0x1; 0x1 & 0x3 is 1, so the title is read, or left null when the
      // model is null, and written to the label.
      if ((dirtyFlags & 0x3L) != 0) {
          if (language != null) {
              languageGetTitle = language.getTitle();
          }
      }
      if ((dirtyFlags & 0x3L) != 0) {
          TextViewBindingAdapter.setText(this.language, languageGetTitle);
      }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
