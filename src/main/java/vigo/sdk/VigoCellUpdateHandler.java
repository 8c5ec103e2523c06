/*
 * Tracks up to two registered cells as primary and secondary and turns each cell update into a
 * list of holders marked active or inactive. Matching cells only get their signal appended, while
 * new cells are handed over and lost ones reported inactive. When only signal data changed the
 * list comes back empty, so onRegisteredCellInfoUpdate notifies config.vigo only of real changes.
 * The public methods are synchronized, and the private update runs only under that lock.
 */
package vigo.sdk;

import android.telephony.CellInfo;

import java.util.ArrayList;
import java.util.List;

class VigoCellUpdateHandler {
	private VigoRegisteredCellHolder primary = null;

	private VigoRegisteredCellHolder secondary = null;

	private List<VigoRegisteredCellHolder> updateCellHolders(List<CellInfo> cells, long timestamp) {
		for (CellInfo cellInfo: cells) {
		}

		List<VigoRegisteredCellHolder> holders = new ArrayList<>();
		boolean success = false;

		// More than two cells are ignored and leave the state unchanged.
		if (cells.size() > 2) {
			return holders;
		}

		// Losing every cell reports both as inactive; this list returns before the success check,
		// so it is never dropped.
		if (cells.size() == 0) {
			if (this.primary != null) {
				holders.add(this.primary.asInactive());
				this.primary = null;
			}
			if (this.secondary != null) {
				holders.add(this.secondary.asInactive());
				this.secondary = null;
			}
			return holders;
		}

		if (cells.size() == 1) {
			success = true;
			CellInfo cell = cells.get(0);

			if (this.primary == null) {
				this.primary = new VigoRegisteredCellHolder();
				this.primary.handover(cell, timestamp);
				holders.add(this.primary.asActive());
			} else if (this.primary.hasChanged(cell)) {
				holders.add(this.primary.asInactive());
				if (this.secondary == null) {
					this.primary.handover(cell, timestamp);
					holders.add(this.primary.asActive());
				} else {
					this.primary = this.secondary;
					this.secondary = null;
					if (!this.primary.hasChanged(cell)) {
						this.primary.appendSignal(cell, timestamp);
					} else {
						holders.add(this.primary.asInactive());
						this.primary.handover(cell, timestamp);
					}
					holders.add(this.primary.asActive());
				}
			} else {
				this.primary.appendSignal(cell, timestamp);
				// The same single cell with no secondary is just a signal update, so the result is
				// emptied while the stored signal still changes.
				if (this.secondary == null) {
					success = false;
				} else {
					holders.add(this.primary.asActive());
					holders.add(this.secondary.asInactive());
					this.secondary = null;
				}
			}
		}

		if (cells.size() == 2) {
			success = true;
			CellInfo cell1 = cells.get(0);
			CellInfo cell2 = cells.get(1);

			if (this.primary == null) {
				this.primary = new VigoRegisteredCellHolder();
				this.primary.handover(cell1, timestamp);
				this.secondary = new VigoRegisteredCellHolder();
				this.secondary.handover(cell2, timestamp);
				holders.add(this.primary.asActive());
				holders.add(this.secondary.asActive());
			} else if (this.primary.hasChanged(cell1)) {
				// The primary matches neither cell: if the secondary matches cell1 it keeps it and
				// the primary takes cell2, otherwise the primary takes cell1 and the secondary
				// cell2.
				if (this.primary.hasChanged(cell2)) {
					holders.add(this.primary.asInactive());
					if (this.secondary == null) {
						this.primary.handover(cell1, timestamp);
						holders.add(this.primary.asActive());
						this.secondary = new VigoRegisteredCellHolder();
						this.secondary.handover(cell2, timestamp);
						holders.add(this.secondary.asActive());
					} else {
						if (this.secondary.hasChanged(cell1)) {
							this.primary.handover(cell1, timestamp);
							holders.add(this.primary.asActive());
							if (this.secondary.hasChanged(cell2)) {
								holders.add(this.secondary.asInactive());
								this.secondary.handover(cell2, timestamp);
							} else {
								this.secondary.appendSignal(cell2, timestamp);
							}
						} else {
							this.primary.handover(cell2, timestamp);
							holders.add(this.primary.asActive());
							this.secondary.appendSignal(cell1, timestamp);
						}
						holders.add(this.secondary.asActive());
					}
				} else {
					this.primary.appendSignal(cell2, timestamp);
					if (this.secondary == null) {
						this.secondary = new VigoRegisteredCellHolder();
						this.secondary.handover(cell1, timestamp);
						holders.add(this.primary.asActive());
						holders.add(this.secondary.asActive());
					} else if (this.secondary.hasChanged(cell1)) {
						holders.add(this.primary.asActive());
						holders.add(this.secondary.asInactive());
						this.secondary.handover(cell1, timestamp);
						holders.add(this.secondary.asActive());
					} else {
						this.secondary.appendSignal(cell1, timestamp);
						success = false;
					}
				}
			} else {
				this.primary.appendSignal(cell1, timestamp);
				if (this.secondary == null) {
					this.secondary = new VigoRegisteredCellHolder();
					this.secondary.handover(cell2, timestamp);
					holders.add(this.secondary.asActive());
				} else if (this.secondary.hasChanged(cell2)) {
						holders.add(this.secondary.asInactive());
						this.secondary.handover(cell2, timestamp);
						holders.add(this.secondary.asActive());
					} else {
					this.secondary.appendSignal(cell2, timestamp);
					success = false;
				}
			}
		}

		// False means only signal data changed; the empty list keeps onRegisteredCellInfoUpdate
		// from notifying.
		if (success) {
			return holders;
		} else {
			return new ArrayList<>();
		}
	}

	public synchronized List<VigoRegisteredCellHolder> getRegisteredCells() {
		List<VigoRegisteredCellHolder> cellHolders = new ArrayList<VigoRegisteredCellHolder>();
		// The secondary is only set while the primary is non-null, and the primary is cleared only
		// along with the secondary, so the primary is non-null here.
		if (this.secondary != null) {
			cellHolders.add(this.primary.asActive());
			cellHolders.add(this.secondary.asActive());
			return cellHolders;
		}
		if (this.primary != null) {
			cellHolders.add(this.primary.asActive());
		}
		return cellHolders;
	}

	/**
	 * State is updated even when notify is false; only the trigger is skipped.
	 */
	public synchronized void onRegisteredCellInfoUpdate(List<CellInfo> cells, boolean notify, long timestamp) {
		List<VigoRegisteredCellHolder> changes = updateCellHolders(cells, timestamp);

		if (notify) {
			if (!changes.isEmpty()) {
				config.vigo.triggerNetworkUpdate(changes);
			}
		}
	}

	public VigoCellUpdateHandler() {
	}
}
