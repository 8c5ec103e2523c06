/*
 * Sends queued deferred requests one by one as GET calls from a loop that never ends. A failure
 * stops the current batch and puts the rest back at the front of the queue. It also slows polling
 * from 50 ms to 5 s.
 */
package vigo.sdk;

import android.os.SystemClock;

import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public class  EventSender implements Runnable {

    private final ReentrantLock lock = new ReentrantLock();
    private long delay = 50;
    LinkedList<DefferedEvent> list = new LinkedList<DefferedEvent>();
    /**
     * Failed events older than 300000 ms (five minutes) are dropped instead of retried.
     */
    private static long TIMEOUT = 300000;

    public void addEvent(DefferedEvent event) {
        lock.lock();
        this.list.addLast(event);
        lock.unlock();
    }

    public boolean process_event(DefferedEvent event) {
        VigoResponse response = config.senderManager.sender.executeGet(event.URI.toString(), null);
        // A code of -1 counts as a failure: the event is re-queued at the tail unless it has aged
        // past TIMEOUT.
        if (-1 == response.code) {
            long event_time = System.currentTimeMillis() - event.timestamp;
            if (TIMEOUT > event_time) {
                this.addEvent(event);
            }
            delay = 5000;
            Log.d("VigoEventSender", "sendVigoEvent: error occured while send request");
            return false;
        }

        else {
            delay = 50;
        }

        if (null != response.body) {
            int size_in_json = response.body.length;
        }

        return true;
    }

    @Override
    public void run() {
        while (true) {
            lock.lock();
            // Swapping the list under the lock lets producers keep adding while this batch is sent
            // unlocked.
            LinkedList<DefferedEvent> list = this.list;
            this.list = new LinkedList<DefferedEvent>();
            lock.unlock();
            boolean flag = true;

            while (flag && !list.isEmpty()) {
                DefferedEvent event = list.getFirst();
                list.removeFirst();
                flag = this.process_event(event);
            }
            if (!list.isEmpty()) {
                lock.lock();
                this.list.addAll(0, list);
                lock.unlock();
            }
            SystemClock.sleep(this.delay);
        }
    }
}
