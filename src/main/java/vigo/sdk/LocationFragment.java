/*
 * Informational screen for a location-permission scenario: it shows the scenario's body text and
 * adds nothing to the feedback request. Setup data travels through fragment arguments, written by
 * newInstance and read in onCreate. onViewCreated then finds the service config by svcid and the
 * text by scenario, and keeps the layout's default text if either lookup fails.
 */
package vigo.sdk;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vigo.sdk.configs.LocationConfig;
import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.scenarios.LocationScenario;

public class LocationFragment extends FeedbackFragment {
    private boolean isDarkFlag;
    private LocationScenario locationScenario;
    private String svcid;

    private LocationConfig locationConfig;

    @Override
    public FeedbackResponse getResponse() {
        // The empty parameter string adds nothing to the request, and there is no star rating.
        return new FeedbackResponse() {
            @Override
            public String toParamString() {
                return "";
            }

            @Override
            public Integer getRateIfStars() {
                return null;
            }
        };
    }

    /**
     * Android re-creates fragments through this constructor, which is why all setup goes through
     * the arguments bundle.
     */
    public LocationFragment() {
        // Required empty public constructor
    }

    /**
     * scenario must be non-null because asString is called on it. The three keys written here are
     * the ones onCreate reads.
     */
    public static LocationFragment newInstance(
            LocationScenario scenario, boolean isDarkFlag, String svcid) {
        LocationFragment fragment = new LocationFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDark", isDarkFlag);
        args.putString("scenarioId", scenario.asString());
        args.putString("svcid", svcid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: light theme, null scenario and null
        // svcid.
        if (getArguments() != null) {
            isDarkFlag = getArguments().getBoolean("isDark");
            locationScenario =
                    LocationScenario.fromString(getArguments().getString("scenarioId"));
            svcid = getArguments().getString("svcid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_location, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView locationText = view.findViewById(R.id.location_body);
        VigoConfig config = VigoConfig.latestConfigs.get(svcid);
        if (config != null) {
            locationConfig = config.locationConfigs.get(locationScenario);
        }

        if (locationText != null) {
            if (isDarkFlag) {
                // Only the dark theme overrides the colour; otherwise the layout's colour stays.
                locationText.setTextColor(getResources().getColor(R.color.location_body_text_color_dark));
            }
            // The font is loaded from the app assets at fonts/custom1.otf each time the view is
            // built.
            if (ServiceConfig.hasCustomFont()) {
                locationText.setTypeface(
                        Typeface.createFromAsset(getContext().getAssets(), "fonts/custom1.otf"));
            }
            vigo.sdk.Log.d("LocationFragment", "Setup Location TextBody");

            if (locationConfig != null) {
                locationText.setText(locationConfig.textBody);
            }
        }
    }
}
