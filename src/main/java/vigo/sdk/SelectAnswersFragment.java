/*
 * Renders answer variants as checkboxes and reports the choice as a SelectAnswersFeedbackResponse.
 * newInstance stores the variants, the single-choice and dark-theme flags, and the scenario string
 * in the arguments. onViewCreated builds one checkbox per variant, sets each id to its position,
 * and records which positions are excluding. A shared change listener applies the excluding and
 * single-choice rules. Saved state and the response lists are both reversed, so the response
 * numbers answers from the last box on screen.
 */
package vigo.sdk;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.scenarios.PerceptionScenario;

public class SelectAnswersFragment extends FeedbackFragment {

    /**
     * Checkboxes in the order they were added to the layout. The indexes in excluding point into
     * this list.
     */
    private final ArrayList<CheckBox> checkboxes = new ArrayList<>();
    private String scenario;

    private boolean single;
    /**
     * Positions of variants marked excluding. Checking one of them clears every other box, and
     * checking any other box clears them.
     */
    private List<Integer> excluding;

    public static SelectAnswersFragment newInstance(Variant[] items, boolean single, boolean isDark, PerceptionScenario scenario) {
        Bundle bundle = new Bundle();
        SelectAnswersFragment finalFragment = new SelectAnswersFragment();
        bundle.putParcelableArray("items", items);
        bundle.putBoolean("single", single);
        bundle.putBoolean("isDark", isDark);
        // scenario must not be null, because asString is called on it.
        bundle.putString("scenario", scenario.asString());
        finalFragment.setArguments(bundle);
        return finalFragment;
    }

    @Override
    public FeedbackResponse getResponse() {
        List<Boolean> answers = new ArrayList<>(checkboxes.size());
        List<String> answerText = new ArrayList<>(checkboxes.size());
        for (CheckBox c : checkboxes) {
            boolean checked = c.isChecked();
            answers.add(checked);
            if (checked) {
                answerText.add(String.valueOf(c.getText()));
            } else {
                // An unchecked box still gets an empty text entry, which keeps answerText the same
                // length as answers.
                answerText.add("");
            }
        }
        // For example, three boxes with only the first one checked give answers [false, false,
        // true], so the response reports answer 3.
        Collections.reverse(answers);
        Collections.reverse(answerText);
        return new SelectAnswersFeedbackResponse(answers, answerText, SelectAnswersFeedbackResponse.EventType.DEFAULT, scenario);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_answers, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        boolean[] vals = new boolean[checkboxes.size()];
        for (int i = 0; i < checkboxes.size(); i++) {
            // Stored in reverse, matching the reversed read in onViewStateRestored, so each value
            // returns to its own box.
            vals[i] = checkboxes.get(checkboxes.size() - i - 1).isChecked();
        }
        outState.putBooleanArray("checkedStates", vals);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            throw new InvalidParameterException("No arguments provided to SelectAnswersFragment");
        }
        Variant[] varArray = null;
        try {
            // An array holding elements of the wrong type is treated like a missing one and rejected below.
            Parcelable[] parcels = args.getParcelableArray("items");
            // A null array makes parcels.length throw, and the catch turns that into the
            // missing-items error as well.
            varArray = Arrays.copyOf(parcels, parcels.length, Variant[].class);
        } catch (Exception e) {
        }
        if (varArray == null) {
            throw new InvalidParameterException("No items to select provided to SelectAnswersFragment");
        }
        List<Variant> variants = new ArrayList<>(Arrays.asList(varArray.clone()));
        single = args.getBoolean("single", false);
        boolean isDark = args.getBoolean("isDark", false);
        scenario = args.getString("scenario", "");
        LinearLayout layout = view.findViewById(R.id.checkItems);
        int checkItem = isDark ? R.layout.check_item_dark : R.layout.check_item;
        // Arabic reads right to left, so the container and each box are mirrored and aligned to
        // the start side.
        if (config.lang == LocaleType.ARABIC) {
            layout.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
            layout.setGravity(Gravity.START);
        }
        int orientation = getResources().getConfiguration().orientation;
        // Clearing first keeps the list and the layout in step when the view is created again.
        checkboxes.clear();
        layout.removeAllViews();

        excluding = new ArrayList<>(1);
        int filteredNumberOfItems = 0;
        for (Variant var : variants) {
            CheckBox box = (CheckBox) getActivity().getLayoutInflater().inflate(checkItem, layout, false);
            if (config.lang == LocaleType.ARABIC) {
                box.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) box.getLayoutParams();
                params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                box.setLayoutParams(params);
            }
            box.setText(var.mText);
            // The recorded index is the box's position in checkboxes, which is also the value
            // later set as its view id.
            if (var.mExcluding) excluding.add(filteredNumberOfItems);
            // In single-choice mode every box uses the excluding selector image, not only the
            // excluding ones.
            if (single || var.mExcluding) {
                box.setButtonDrawable(isDark ?
                        R.drawable.checkbox_selector_excluding_dark :
                        R.drawable.checkbox_selector_excluding);
            }
            // View ids run 0, 1, 2 and so on, in list order.
            box.setId(filteredNumberOfItems++);
            if (ServiceConfig.hasCustomFont()) {
                Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/custom1.otf");
                box.setTypeface(tf);
            }
            checkboxes.add(box);
            layout.addView(box);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The loop runs once for each excluding position. If the newly checked box is
                    // that excluding box, or single mode is on, every box is cleared and only this
                    // one is checked again. Otherwise that excluding box is cleared. With no
                    // excluding variants the loop does nothing, even in single mode. The nested
                    // setChecked calls on buttonView do not fire this listener again, because
                    // CompoundButton skips notifying while it is already notifying.
                    if (isChecked) {
                        for (Integer index : excluding) {
                            CheckBox excluding = checkboxes.get(index);
                            if (excluding.equals(buttonView) || single) {
                                for (int ext = 0; ext < checkboxes.size(); ext++) {
                                    checkboxes.get(ext).setChecked(false);
                                }
                                buttonView.setChecked(true);
                            } else {
                                excluding.setChecked(false);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("checkedStates")) {
            boolean[] vals = savedInstanceState.getBooleanArray("checkedStates");
            // A missing array, or one whose length differs from the rebuilt box count, throws
            // instead of being applied in part.
            if (vals == null || vals.length != checkboxes.size()) {
                throw new InvalidParameterException("Invalid saved state");
            }
            for (int i = 0; i < vals.length; i++) {
                // The index is reversed to undo the reversal made when saving.
                checkboxes.get(vals.length - i - 1).setChecked(vals[i]);
            }
        }
    }
}
