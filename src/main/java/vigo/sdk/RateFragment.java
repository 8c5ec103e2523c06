/*
 * Shows a star rating bar between a low caption and a high caption, and reports the rounded star
 * count as a RateFeedbackResponse. newInstance packs the captions and the scenario into the
 * fragment arguments, and onViewCreated reads them back, binds the bar and labels, and applies the
 * optional custom font. The rating survives recreation: onSaveInstanceState stores it and
 * onViewStateRestored reapplies it, which works because ratingBar is bound in onViewCreated first.
 * getResponse reads ratingBar, so it works only after the view has been created.
 */
package vigo.sdk;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import vigo.sdk.configs.ServiceConfig;

public class RateFragment extends FeedbackFragment {
    private AppCompatRatingBar ratingBar;
    private String lowText;
    private String highText;
    private String scenario;

    public static RateFragment newInstance(String low, String high, String scenario) {
        Bundle bundle = new Bundle();
        // Null captions are not stored, so onViewCreated falls back to an empty string for them.
        if (low != null) {
            bundle.putString("low_rate_text", low);
        }
        if (high != null) {
            bundle.putString("high_rate_text", high);
        }
        RateFragment fragment = new RateFragment();
        bundle.putString("scenario", scenario);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FeedbackResponse getResponse() {
        // The bar can report fractional ratings. Math.round turns 3.5 into 4 and 3.4 into 3.
        return new RateFeedbackResponse(Math.round(ratingBar.getRating()), scenario);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored as a float so that a half-star value comes back unchanged.
        outState.putFloat("rating", ratingBar.getRating());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        ratingBar = view.findViewById(R.id.rating_bar);
        lowText = args.getString("low_rate_text", "");
        highText = args.getString("high_rate_text", "");
        scenario = args.getString("scenario", "");

        View awful = view.findViewById(R.id.text_awful);
        View awesome = view.findViewById(R.id.text_awesome);

        // The font is only applied to labels that really are TextViews, and any other view is left
        // as it is.
        if (ServiceConfig.hasCustomFont()) {
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/custom1.otf");
            if (awful instanceof TextView) {
                ((TextView) awful).setTypeface(tf);
            }
            if (awesome instanceof TextView) {
                ((TextView) awesome).setTypeface(tf);
            }
        }

        if (awful instanceof TextView) {
            ((TextView) awful).setText(lowText);
        }
        if (awesome instanceof TextView) {
            ((TextView) awesome).setText(highText);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("rating")) {
            ratingBar.setRating(savedInstanceState.getFloat("rating"));
        }
    }
}
