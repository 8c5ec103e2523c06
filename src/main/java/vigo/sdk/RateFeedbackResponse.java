/*
 * Holds a star rating with its scenario and writes them as query parameters for a feedback report.
 */
package vigo.sdk;

class RateFeedbackResponse extends FeedbackResponse {
    private final int rating;

    public RateFeedbackResponse(int rating, String scenario) {
        this.rating = rating;
        this.scenario = scenario;
    }

    @Override
	public Integer getRateIfStars() {
        return rating;
    }

    @Override
    public String toParamString() {
        // For example, rating 4 with scenario "x" gives "&rate=4&scenario=x", and an empty
        // scenario leaves that part out. The scenario must not be null, because isEmpty is called
        // on it.
        return "&rate=" + rating + (!scenario.isEmpty() ? ("&scenario=" + scenario) : "");
    }
}
