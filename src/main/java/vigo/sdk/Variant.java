/*
 * An answer option holding its text and an excluding flag. It can be packed into a Parcel for
 * fragment arguments or written out as a JSON array. writeToParcel and the Parcel constructor must
 * keep the same order: the text first, then one byte for the flag.
 */
package vigo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Variant implements Parcelable {
    String mText;
    boolean mExcluding;

    public Variant(String text, boolean excluding) {
        mText = text;
        mExcluding = excluding;
    }

    /**
     * For example, one variant with text "No" and excluding set to true gives
     * [{"text":"No","excluding":true}]. Any exception while building the array returns "[]"
     * instead of a partial list.
     */
    public static String listToString(List<Variant> variants) {
        JSONArray jsonArr = new JSONArray();
        try {
            for (Variant v : variants) {
                JSONObject obj = new JSONObject();
                obj.put("text", v.mText);
                obj.put("excluding", v.mExcluding);
                jsonArr.put(obj);
            }
        } catch (Exception e) {
            return "[]";
        }
        return jsonArr.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mText);
        // The flag is stored as 1 or 0, and reading treats any non-zero byte as true.
        parcel.writeByte((byte) (mExcluding ? 1 : 0));
    }

    public static final Parcelable.Creator<Variant> CREATOR = new Parcelable.Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel parcel) {
            return new Variant(parcel);
        }

        @Override
        public Variant[] newArray(int i) {
            return new Variant[i];
        }
    };

    public Variant(Parcel in) {
        mText = in.readString();
        mExcluding = in.readByte() != 0;
    }
}
