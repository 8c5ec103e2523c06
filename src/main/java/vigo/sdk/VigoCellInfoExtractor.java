package vigo.sdk;

import android.os.Build;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.ServiceState;

/**
 * Writes cell identities and signal levels into binary buffers. Each identity starts with a
 * 1-byte radio type (1 GSM, 2 WCDMA, 3 LTE, 4 NR; 0 for none); values the radio does not report
 * are written as their type's "unavailable" value (Integer.MAX_VALUE / Long.MAX_VALUE).
 */
class VigoCellInfoExtractor {

    static final byte NONE = 0, GSM = 1, WCDMA = 2, LTE = 3, NR = 4;

    private static String text(CharSequence s) {
        return s == null ? "" : s.toString();
    }

    private static void addOperator(VigoBinaryBuffer buffer, String mcc, String mnc) {
        buffer.addStringToBuffer(mcc == null ? "" : mcc).addStringToBuffer(mnc == null ? "" : mnc);
    }

    void fillCellIdentityGsm(VigoBinaryBuffer buffer, CellIdentityGsm id) {
        buffer.addByteToBuffer(GSM);
        addOperator(buffer, id.getMccString(), id.getMncString());
        buffer.addIntToBuffer(id.getLac()).addIntToBuffer(id.getCid()).addIntToBuffer(id.getArfcn())
                .addIntToBuffer(id.getBsic()).addStringToBuffer(text(id.getOperatorAlphaShort()));
    }

    void fillCellIdentityWcdma(VigoBinaryBuffer buffer, CellIdentityWcdma id) {
        buffer.addByteToBuffer(WCDMA);
        addOperator(buffer, id.getMccString(), id.getMncString());
        buffer.addIntToBuffer(id.getLac()).addIntToBuffer(id.getCid()).addIntToBuffer(id.getUarfcn())
                .addIntToBuffer(id.getPsc()).addStringToBuffer(text(id.getOperatorAlphaShort()));
    }

    void fillCellIdentityLte(VigoBinaryBuffer buffer, CellIdentityLte id) {
        buffer.addByteToBuffer(LTE);
        addOperator(buffer, id.getMccString(), id.getMncString());
        buffer.addIntToBuffer(id.getTac()).addIntToBuffer(id.getCi()).addIntToBuffer(id.getEarfcn())
                .addIntToBuffer(id.getPci()).addStringToBuffer(text(id.getOperatorAlphaShort()));
    }

    void fillCellIdentityNr(VigoBinaryBuffer buffer, CellIdentityNr id) {
        buffer.addByteToBuffer(NR);
        addOperator(buffer, id.getMccString(), id.getMncString());
        buffer.addIntToBuffer(id.getTac()).addLongToBuffer(id.getNci()).addIntToBuffer(id.getNrarfcn())
                .addIntToBuffer(id.getPci()).addStringToBuffer(text(id.getOperatorAlphaShort()));
    }

    /** The identity of any cell; a radio this SDK does not know is written as NONE. */
    void fillCellIdentity(VigoBinaryBuffer buffer, CellIdentity id) {
        if (id instanceof CellIdentityGsm) fillCellIdentityGsm(buffer, (CellIdentityGsm) id);
        else if (id instanceof CellIdentityWcdma) fillCellIdentityWcdma(buffer, (CellIdentityWcdma) id);
        else if (id instanceof CellIdentityLte) fillCellIdentityLte(buffer, (CellIdentityLte) id);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && id instanceof CellIdentityNr) fillCellIdentityNr(buffer, (CellIdentityNr) id);
        else buffer.addByteToBuffer(NONE);
    }

    /** The signal part of a cell: dBm, ASU and level (0-4). */
    void fillSignal(VigoBinaryBuffer buffer, CellSignalStrength s) {
        buffer.addIntToBuffer(s.getDbm()).addIntToBuffer(s.getAsuLevel()).addByteToBuffer((byte) s.getLevel());
    }

    private void fillCellInfo(VigoBinaryBuffer buffer, CellInfo info, CellIdentity id, CellSignalStrength s, long timeOffset) {
        buffer.addByteToBuffer(info.isRegistered() ? (byte) 1 : (byte) 0)
                .addIntToBuffer((int) (info.getTimeStamp() / 1_000_000L - timeOffset));
        fillCellIdentity(buffer, id);
        fillSignal(buffer, s);
    }

    void fillCellInfoGsm(VigoBinaryBuffer buffer, CellInfoGsm info, long timeOffset) {
        fillCellInfo(buffer, info, info.getCellIdentity(), info.getCellSignalStrength(), timeOffset);
    }

    void fillCellInfoWcdma(VigoBinaryBuffer buffer, CellInfoWcdma info, long timeOffset) {
        fillCellInfo(buffer, info, info.getCellIdentity(), info.getCellSignalStrength(), timeOffset);
    }

    void fillCellInfoLte(VigoBinaryBuffer buffer, CellInfoLte info, long timeOffset) {
        fillCellInfo(buffer, info, info.getCellIdentity(), info.getCellSignalStrength(), timeOffset);
    }

    void fillCellInfoNr(VigoBinaryBuffer buffer, CellInfoNr info, long timeOffset) {
        fillCellInfo(buffer, info, info.getCellIdentity(), info.getCellSignalStrength(), timeOffset);
    }

    /** A registered cell: when it was handed over to and its identity. */
    void fillRegisteredCellInfo(VigoBinaryBuffer buffer, VigoRegisteredCellHolder holder) {
        buffer.addLongToBuffer(holder.handoverTimestamp);
        if (holder.cell == null) buffer.addByteToBuffer(NONE);
        else fillCellIdentity(buffer, holder.cell.getCellIdentity());
    }

    private static void radio(VigoBinaryBuffer buffer, byte type, boolean withType) {
        if (withType) buffer.addByteToBuffer(type);
    }

    /** GSM signal: dBm, RSSI, bit error rate, timing advance; withType puts the radio type first. */
    void fillCellStrengthGsm(CellSignalStrengthGsm s, VigoBinaryBuffer buffer, boolean withType) {
        radio(buffer, GSM, withType);
        buffer.addIntToBuffer(s.getDbm()).addIntToBuffer(s.getRssi()).addIntToBuffer(s.getBitErrorRate())
                .addIntToBuffer(s.getTimingAdvance());
    }

    /** WCDMA signal: dBm, Ec/No, ASU level. */
    void fillCellStrengthWcdma(CellSignalStrengthWcdma s, VigoBinaryBuffer buffer, boolean withType) {
        radio(buffer, WCDMA, withType);
        buffer.addIntToBuffer(s.getDbm()).addIntToBuffer(s.getEcNo()).addIntToBuffer(s.getAsuLevel());
    }

    /** LTE signal: RSSI, RSRP, RSRQ, RSSNR, CQI, timing advance. */
    void fillCellStrengthLte(CellSignalStrengthLte s, VigoBinaryBuffer buffer, boolean withType) {
        radio(buffer, LTE, withType);
        buffer.addIntToBuffer(s.getRssi()).addIntToBuffer(s.getRsrp()).addIntToBuffer(s.getRsrq())
                .addIntToBuffer(s.getRssnr()).addIntToBuffer(s.getCqi()).addIntToBuffer(s.getTimingAdvance());
    }

    /** NR signal: SS-RSRP, SS-RSRQ, SS-SINR, CSI-RSRP, CSI-RSRQ, CSI-SINR. */
    void fillCellStrengthNr(CellSignalStrengthNr s, VigoBinaryBuffer buffer, boolean withType) {
        radio(buffer, NR, withType);
        buffer.addIntToBuffer(s.getSsRsrp()).addIntToBuffer(s.getSsRsrq()).addIntToBuffer(s.getSsSinr())
                .addIntToBuffer(s.getCsiRsrp()).addIntToBuffer(s.getCsiRsrq()).addIntToBuffer(s.getCsiSinr());
    }

    /**
     * 1 when carrier aggregation is in use, 0 when not, -1 when the platform does not say (the
     * caller then infers it from the bandwidths).
     */
    byte extractIsCarrierAggregation(ServiceState serviceState) {
        return (byte) -1;
    }

    /** The bandwidths (kHz) of the serving cells, or null when none are known. */
    int[] extractCarrierAggregationBandwidth(ServiceState serviceState) {
        if (serviceState == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null;
        int[] bandwidths = serviceState.getCellBandwidths();
        return bandwidths == null || bandwidths.length == 0 ? null : bandwidths;
    }
}
