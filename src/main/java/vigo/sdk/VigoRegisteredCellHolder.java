package vigo.sdk;

import android.telephony.CellInfo;

/**
 * A cell the device is registered on: its CellInfo, when it was handed over to, and the signal
 * samples taken since the last report. asActive()/asInactive() give the snapshots reported.
 */
class VigoRegisteredCellHolder {

    private static final VigoCellInfoExtractor extractor = new VigoCellInfoExtractor();

    CellInfo cell;
    long handoverTimestamp;
    boolean isActive = true;
    /** Per sample: time (ms, as given) and the signal values. */
    VigoBinaryBuffer signalList = new VigoBinaryBuffer();

    /** Moves this holder to cell: the samples of the old cell are dropped. */
    synchronized void handover(CellInfo cell, long timestamp) {
        this.cell = cell;
        this.handoverTimestamp = timestamp;
        signalList.clear();
        appendSignal(cell, timestamp);
    }

    /** True when cell is another cell than the one held (another identity). */
    synchronized boolean hasChanged(CellInfo cell) {
        if (this.cell == null || cell == null) return this.cell != cell;
        return !this.cell.getCellIdentity().equals(cell.getCellIdentity());
    }

    synchronized void appendSignal(CellInfo cell, long timestamp) {
        if (cell == null) return;
        this.cell = cell;
        signalList.addLongToBuffer(timestamp);
        extractor.fillSignal(signalList, cell.getCellSignalStrength());
    }

    synchronized void resetSignalList() {
        signalList.clear();
    }

    private synchronized VigoRegisteredCellHolder copy(boolean active) {
        VigoRegisteredCellHolder c = new VigoRegisteredCellHolder();
        c.cell = cell;
        c.handoverTimestamp = handoverTimestamp;
        c.isActive = active;
        c.signalList.addBuffer(signalList);
        return c;
    }

    VigoRegisteredCellHolder asActive() {
        return copy(true);
    }

    VigoRegisteredCellHolder asInactive() {
        return copy(false);
    }
}
