/*
 * Parses one survey question from config JSON and writes it back, so question lists can be stored
 * as a JSON string and rebuilt with stringToList. Variants exist only for the two select types and
 * rate texts only for the rate type. The other fields stay null, so toJSONObject leaves them out.
 */
package vigo.sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * question from config
 */
public class Question {
    public String id;
    QuestionType type;
    String text;
    List<Variant> variants;
    String sendButtonText;
    String lowRateText;
    String highRateText;

    public Question(JSONObject json) throws JSONException {
        // id, text, type and button_text_send are required; getString throws JSONException when
        // one is absent.
        id   = json.getString("id");
        text = json.getString("text");
        type = QuestionType.fromString(json.getString("type"));
        sendButtonText = json.getString("button_text_send");

        if (type == QuestionType.SELECT || type == QuestionType.SELECT_SINGLE) {
            // Variants are read as a string and then parsed, matching toJSONObject, which stores
            // them as the string from Variant.listToString.
            JSONArray jsonVariants = new JSONArray(json.getString("variants"));
            variants = new ArrayList<>(jsonVariants.length());

            for (int i = 0; i < jsonVariants.length(); i++) {
                JSONObject variant = jsonVariants.getJSONObject(i);
                String variantText = variant.getString("text");

                // Variants with empty text are skipped
                if (!variantText.isEmpty()) {
                    if (type == QuestionType.SELECT_SINGLE) {
                        // In a single-choice question every variant is created as excluding,
                        // ignoring any "excluding" flag. Multi-choice reads the flag and throws if
                        // it is absent.
                        variants.add(new Variant(variantText, true));
                    } else {
                        variants.add(new Variant(variantText, variant.getBoolean("excluding")));
                    }
                }
            }
        } else {
            variants = null;
        }

        if (type == QuestionType.RATE) {
            // Rate labels default to empty strings, so after a round trip a rate question carries
            // both keys even if the source JSON had neither.
            lowRateText = "";
            highRateText = "";

            if (json.has("low_rate_text")) {
                lowRateText = json.getString("low_rate_text");
            }

            if (json.has("high_rate_text")) {
                highRateText = json.getString("high_rate_text");
            }
        } else {
            lowRateText = null;
            highRateText = null;
        }
    }

    public static String listToString(List<Question> questions) {
        // A null list serialises as an empty JSON array.
        if (questions == null)
            return "[]";
        List<JSONObject> json_questions = new ArrayList<>(2);
        for (Question q: questions) {
            json_questions.add(q.toJSONObject());
        }
        return new JSONArray(json_questions).toString();
    }

    public static List<Question> stringToList(String serialized_questions) {
        List<Question> questions = new ArrayList<>(2);
        try {
            JSONArray jsonaquestions = new JSONArray(serialized_questions);
            for (int i = 0; i < jsonaquestions.length(); i++)
                questions.add(new Question(jsonaquestions.getJSONObject(i)));
        } catch (JSONException e) {
            // Parse errors surface unchecked. An unknown type string also throws, from
            // QuestionType.fromString.
            throw new RuntimeException(e);
        }
        return questions;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("text", text);
            json.put("type", type.asString());
            json.put("button_text_send", sendButtonText);
            if (variants != null)
                json.put("variants", Variant.listToString(variants));
            if (lowRateText != null)
                json.put("low_rate_text", lowRateText);
            if (highRateText != null)
                json.put("high_rate_text", highRateText);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return json;
    }

}
