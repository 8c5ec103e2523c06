/*
 * Yes/no answer to a location request. With true and scenario "s1" it yields
 * "&location=true&scenario=s1", with the scenario not URL-encoded.
 */
package vigo.sdk;

public class LocationResponse extends FeedbackResponse {
    private final boolean response;

    public LocationResponse(boolean response, String scenario){
        this.response = response;
        this.scenario = scenario;
    }

    @Override
    public String toParamString() {
        return "&location=" + response + "&scenario="+scenario;
    }

    public Integer getRateIfStars() {
        return null;
    }
}
