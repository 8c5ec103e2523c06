/*
 * A callback interface with one method that receives a result string, a photo string and an audio
 * flag.
 */
package uz.myid.android.sdk;

public interface ResultListener {

    void onResult(String result, String photo, boolean withAudio);
}
