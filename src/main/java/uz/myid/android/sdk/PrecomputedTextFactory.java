/*
 * Returns a new PrecomputedText.Params.Builder seeded with the given TextPaint, not yet built.
 */
package uz.myid.android.sdk;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedTextFactory {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint){
        return new PrecomputedText.Params.Builder(paint);
    }
}
