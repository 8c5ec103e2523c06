/*
 * Holds typed references to the views of the theme_bottom_sheet layout: three LinearLayout rows
 * named for auto, day and night, an ImageView beside each, and the root ConstraintLayout. The root
 * is stored in the field named languageBottomSheet. inflate with one argument supplies the default
 * component and delegates to the deprecated two-argument form. That form inflates
 * R.layout.theme_bottom_sheet detached and returns the binding the library builds for it.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class ThemeBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView isAuto;
    @NonNull
    public final ImageView isDay;
    @NonNull
    public final ImageView isNight;
    @NonNull
    public final ConstraintLayout languageBottomSheet;
    @NonNull
    public final LinearLayout llAuto;
    @NonNull
    public final LinearLayout llDay;
    @NonNull
    public final LinearLayout llNight;

    /**
     * Sets each final field once; the subclass passes the root ConstraintLayout as
     * languageBottomSheet, so that field and the binding's root are the same view.
     */
    public ThemeBottomSheetBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ImageView isAuto, final ImageView isDay,
            final ImageView isNight, final ConstraintLayout languageBottomSheet,
            final LinearLayout llAuto, final LinearLayout llDay, final LinearLayout llNight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isAuto = isAuto;
        this.isDay = isDay;
        this.isNight = isNight;
        this.languageBottomSheet = languageBottomSheet;
        this.llAuto = llAuto;
        this.llDay = llDay;
        this.llNight = llNight;
    }

    @NonNull
    public static ThemeBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThemeBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // Uses a null parent and attach false; the caller decides where the returned root goes.
        return ViewDataBinding.<ThemeBottomSheetBinding>inflateInternal(inflater, R.layout.theme_bottom_sheet, null, false, component);
    }
}
