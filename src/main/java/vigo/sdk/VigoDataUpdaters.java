/*
 * Holds two periodic tasks, each paired with a Long value (60000 and 1000), plus slots for their
 * ScheduledFutures. The Wi-Fi task starts a scan when the permissions required by the running
 * Android version and the app's target SDK are granted. The cell task gathers registered cells
 * from config.vigo.tm and hands them to config.vigo.cellUpdateHandler. Both return at once when
 * config.fatalError is set and swallow every exception.
 */
package vigo.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

class VigoDataUpdaters {
    static final Pair<? extends Runnable, Long> WIFI_UPDATER = new Pair<>(new Runnable() {
        @Override
        public void run() {
            try {
                if (config.fatalError) return;
                Context ctx = config.vigo.ctx;
                boolean haveAccess = true;
                // Default rule: access is granted unless coarse location, fine location and Wi-Fi
                // state are all denied. This rule stands before P, and also after Q for targets
                // below Q, because the next check matches SDK exactly Q.
                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                    haveAccess = false;
                }

                // The target SDK is read from config.context, while the permission checks use
                // config.vigo.ctx.
                int targetVersion = config.context.getApplicationInfo().targetSdkVersion;
                // On P, or on Q for apps targeting below Q, the scan needs Wi-Fi state plus either
                // coarse or fine location.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P ||
                        Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && targetVersion < Build.VERSION_CODES.Q) {
                    haveAccess = false;
                    if ((ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                        haveAccess = true;
                    }
                }

                // On Q or later for apps targeting Q or later, the scan needs Wi-Fi state plus
                // fine location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && targetVersion >= Build.VERSION_CODES.Q) {
                    haveAccess = false;
                    if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                        haveAccess = true;
                    }
                }
                if (haveAccess) {
                    @SuppressLint("WifiManagerPotentialLeak") WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        wifiManager.startScan();
                    }
                }
            } catch (Exception e) { /* ignore */ }
        }
    }, 60000L);
    static final Pair<? extends Runnable, Long> CELL_INFO_UPDATER = new Pair<>(new Runnable() {
        @Override
        public void run() {
            // Requests periodic cells and passes the current elapsedRealtime as the time offset.
            cellInfoUpdater(true, SystemClock.elapsedRealtime());
        }
    }, 1000L);

    static ScheduledFuture<?> WIFI_FUTURE = null;
    static ScheduledFuture<?> CELLS_FUTURE = null;

    /**
     * Logs each cell by radio type and forwards only the registered ones, possibly an empty list,
     * along with the caller's flag and offset. When tm is null or getAllCellInfo returns null, the
     * handler is not called.
     */
    @SuppressLint("WrongConstant")
    static public void cellInfoUpdater(boolean needPeriodCells, long timeOffset) {
        try {
            if (config.fatalError) return;
            Log.d("VigoDataUpdaters", "cellInfoUpdater: " + needPeriodCells + " timeOffset: " + timeOffset);
            List<CellInfo> cellInfo =  config.vigo.tm != null ? config.vigo.tm.getAllCellInfo() : null;
            if (cellInfo != null) {
                List<CellInfo> result = new ArrayList<>();
                for (CellInfo cellInfos : cellInfo) {
                    // A null entry is skipped instead of ending the loop.
                    if(cellInfos == null) continue;
                    if (cellInfos instanceof CellInfoGsm ) {
                        Log.d("VigoDataUpdaters", "GSM CellInfo: Register Status: " + cellInfos.isRegistered() + " " +  ((CellInfoGsm) cellInfos).getCellIdentity().toString());
                    } else if  (cellInfos instanceof CellInfoWcdma) {
                        Log.d("VigoDataUpdaters", "WCDMA CellInfo: Register Status: " + cellInfos.isRegistered() + " " + ((CellInfoWcdma) cellInfos).getCellIdentity().toString());
                    }  else if  (cellInfos instanceof CellInfoLte) {
                        Log.d("VigoDataUpdaters", "LTE CellInfo: Register Status: " + cellInfos.isRegistered() + " " + ((CellInfoLte)cellInfos).getCellIdentity().toString());
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfos instanceof CellInfoNr) {
                        Log.d("VigoDataUpdaters", "NR CellInfo: Register Status: " + cellInfos.isRegistered() + " " + ((CellInfoNr)cellInfos).getCellIdentity().toString());
                    }
                    if (cellInfos.isRegistered()) {
                        result.add(cellInfos);
                    }
                }
                config.vigo.cellUpdateHandler.onRegisteredCellInfoUpdate(result, needPeriodCells, timeOffset);
            } else {
                Log.d("VigoDataUpdaters", "cellInfoUpdater cellInfo is null");
            }
        } catch (Exception e) { /* ignore */ }
    }
}
