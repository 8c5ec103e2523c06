/*
 * Serialises a call session into two tagged buffers: a header with tag 8 holding session id,
 * timestamp, timezone and callee, and an event list with tag 9 that drains callEvents.
 * sequenceOffset counts drained events, so numbering continues across drains.
 */
package vigo.sdk;

import java.util.concurrent.LinkedBlockingQueue;

import vigo.sdk.stun.NatType;

class VigoCallInformation {
    private String sessionId;
    private long timestamp;
    private short timezone;
    private String callee;
    private int sequenceOffset;
    NatType natType;
    LinkedBlockingQueue<VigoCallInfo> callEvents;

    public VigoBinaryBuffer buildBinaryBuffer(){
        VigoBinaryBuffer buffer = VigoBinaryBuffer.getObject();
        buffer.setTag((short) 8);
        Log.d("sessionId", sessionId);
        Log.d("timestamp", String.valueOf(timestamp));
        Log.d("timezone", String.valueOf(timezone));
        Log.d("callee", callee);
        Log.d("natType", String.valueOf(natType));
        buffer.
                addStringToBuffer(sessionId).
                addLongToBuffer(timestamp).
                addShortToBuffer(timezone).
                addStringToBuffer(callee);
        buffer.updateLength().end();
        return buffer;
    }

    public VigoBinaryBuffer buildEventsBuffer(){
        VigoBinaryBuffer buffer = VigoBinaryBuffer.getObject();
        buffer.setTag((short) 9);
        // Each event adds 1+4+4+1+4+2 = 16 bytes by the widths noted in VigoCallInfo; poll removes
        // it, so a second call with nothing queued gives an empty list.
        while(callEvents.size() > 0){
            sequenceOffset++;
            VigoCallInfo info = callEvents.poll();
            buffer.
                    addByteToBuffer(info.eventType.getValue())
                    .addIntToBuffer(info.timeOffset)//4
                    .addIntToBuffer(info.gateIp)//4
                    .addByteToBuffer(info.natType)//1
                    .addIntToBuffer(info.seqId)
                    .addShortToBuffer(info.rtt);
        }
        buffer.updateLength().end();
        return buffer;
    }

    /**
     * Queued plus already drained events: after 3 were drained with 2 still queued, it returns 5.
     */
    public int getNextEventNumber(){
        return callEvents.size() + sequenceOffset;
    }
}
