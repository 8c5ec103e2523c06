/*
 * Declares typed references to the views of the settings_fragment layout, plus its static inflate
 * entry points. A subclass supplies every view, and the constructor stores each one in the final
 * field of the same name. Layout fields such as changePinLayout pair with caption TextViews such
 * as changePinTxt. Five settings also have a SwitchCompat: card balance, fingerprint,
 * identification popup, joining contacts and push notifications. commonToolbar is held as a nested
 * binding rather than a view. Inflation runs from inflate(inflater) to the two-argument overload
 * and then to inflateInternal, with no parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Abstract: the concrete subclass built by the binding library passes the located views in.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final ConstraintLayout changePinLayout;

    @NonNull
    public final TextView changePinTxt;

    @NonNull
    public final ConstraintLayout clTheme;

    /**
     * A binding object for an included layout rather than a view, so the toolbar's widgets are
     * reached as commonToolbar's own fields.
     */
    @NonNull
    public final CommonToolbarBinding commonToolbar;

    @NonNull
    public final TextView contactDesc;

    @NonNull
    public final ConstraintLayout contactJoinedLayout;

    @NonNull
    public final TextView contactJoinedTxt;

    @NonNull
    public final View darkModeView;

    @NonNull
    public final ConstraintLayout fingerPrintLayout;

    @NonNull
    public final TextView fingerPrintTxt;

    @NonNull
    public final ConstraintLayout hideBalanceLayout;

    @NonNull
    public final TextView hideBalanceTxt;

    @NonNull
    public final TextView identPopupTxt;

    @NonNull
    public final ConstraintLayout identifyLayout;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView language;

    @NonNull
    public final ConstraintLayout languageLayout;

    @NonNull
    public final TextView languageTxt;

    @NonNull
    public final TextView mainTxt;

    @NonNull
    public final ImageView nextLang;

    @NonNull
    public final ConstraintLayout notificationLayout;

    @NonNull
    public final TextView notificationsTxt;

    @NonNull
    public final TextView pushNotification;

    @NonNull
    public final TextView region;

    @NonNull
    public final ImageView regionLang;

    @NonNull
    public final ConstraintLayout regionLayout;

    @NonNull
    public final TextView regionTxt;

    /**
     * The switch fields are only held here; this class sets no checked state or listener on them.
     */
    @NonNull
    public final SwitchCompat switchCardBalance;

    @NonNull
    public final SwitchCompat switchFingerprint;

    @NonNull
    public final SwitchCompat switchIdentPopup;

    @NonNull
    public final SwitchCompat switchJoiningContacts;

    @NonNull
    public final SwitchCompat switchPushNotify;

    @NonNull
    public final TextView tvTheme;

    @NonNull
    public final TextView tvThemeTitle;

    @NonNull
    public final TextView versionTxt;

    /**
     * Plain View fields named after their layout ids; only the View type is bound for them.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    @NonNull
    public final View view15;

    @NonNull
    public final View view16;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    /**
     * Arguments arrive in alphabetical field order. Many share the TextView, ConstraintLayout or
     * View types, so a subclass that swaps two of them still compiles but stores the wrong views.
     */
    public SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView appVersion
        , ConstraintLayout changePinLayout
        , TextView changePinTxt
        , ConstraintLayout clTheme
        , CommonToolbarBinding commonToolbar
        , TextView contactDesc
        , ConstraintLayout contactJoinedLayout
        , TextView contactJoinedTxt
        , View darkModeView
        , ConstraintLayout fingerPrintLayout
        , TextView fingerPrintTxt
        , ConstraintLayout hideBalanceLayout
        , TextView hideBalanceTxt
        , TextView identPopupTxt
        , ConstraintLayout identifyLayout
        , ImageView ivArrow
        , TextView language
        , ConstraintLayout languageLayout
        , TextView languageTxt
        , TextView mainTxt
        , ImageView nextLang
        , ConstraintLayout notificationLayout
        , TextView notificationsTxt
        , TextView pushNotification
        , TextView region
        , ImageView regionLang
        , ConstraintLayout regionLayout
        , TextView regionTxt
        , SwitchCompat switchCardBalance
        , SwitchCompat switchFingerprint
        , SwitchCompat switchIdentPopup
        , SwitchCompat switchJoiningContacts
        , SwitchCompat switchPushNotify
        , TextView tvTheme
        , TextView tvThemeTitle
        , TextView versionTxt
        , View view
        , View view1
        , View view15
        , View view16
        , View view2
        , View view3
        , View view4
        , View view5
    ) {
        // Passes the local field count on so the base class can size its tracking of observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersion = appVersion;
        this.changePinLayout = changePinLayout;
        this.changePinTxt = changePinTxt;
        this.clTheme = clTheme;
        // Stores the included layout's binding as it is handed over; this class does not build it.
        this.commonToolbar = commonToolbar;
        this.contactDesc = contactDesc;
        this.contactJoinedLayout = contactJoinedLayout;
        this.contactJoinedTxt = contactJoinedTxt;
        this.darkModeView = darkModeView;
        this.fingerPrintLayout = fingerPrintLayout;
        this.fingerPrintTxt = fingerPrintTxt;
        this.hideBalanceLayout = hideBalanceLayout;
        this.hideBalanceTxt = hideBalanceTxt;
        this.identPopupTxt = identPopupTxt;
        this.identifyLayout = identifyLayout;
        this.ivArrow = ivArrow;
        this.language = language;
        this.languageLayout = languageLayout;
        this.languageTxt = languageTxt;
        this.mainTxt = mainTxt;
        this.nextLang = nextLang;
        this.notificationLayout = notificationLayout;
        this.notificationsTxt = notificationsTxt;
        this.pushNotification = pushNotification;
        this.region = region;
        this.regionLang = regionLang;
        this.regionLayout = regionLayout;
        this.regionTxt = regionTxt;
        this.switchCardBalance = switchCardBalance;
        this.switchFingerprint = switchFingerprint;
        this.switchIdentPopup = switchIdentPopup;
        this.switchJoiningContacts = switchJoiningContacts;
        this.switchPushNotify = switchPushNotify;
        this.tvTheme = tvTheme;
        this.tvThemeTitle = tvThemeTitle;
        this.versionTxt = versionTxt;
        this.view = view;
        this.view1 = view1;
        this.view15 = view15;
        this.view16 = view16;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component from DataBindingUtil, which may be null if none was
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload for an explicit component; both inflate paths end in its single call.
     */
    @Deprecated
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false for attachment returns a binding whose root is in no
        // view tree. The root's layout parameters are also not resolved against a parent, so the
        // caller must attach the root itself.
        return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component);
    }

}
