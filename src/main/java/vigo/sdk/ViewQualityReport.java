/*
 * Immutable record of the buffering count, the current buffering time and the playback start. Only
 * the playback start is exposed through a getter.
 */
package vigo.sdk;

public class ViewQualityReport {

    private final int numberOfBuffering;
    private final long currentBufferingTime;
    private final long playbackStart;

    public ViewQualityReport(int numberOfBuffering, long currentBufferingTime, long playbackStart) {
        this.numberOfBuffering = numberOfBuffering;
        this.currentBufferingTime = currentBufferingTime;
        this.playbackStart = playbackStart;
    }

    public long getPlaybackStartT(){
        return playbackStart;
    }
}
