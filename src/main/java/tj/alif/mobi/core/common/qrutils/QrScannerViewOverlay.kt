package tj.alif.mobi.core.common.qrutils

import android.content.Context
import android.util.AttributeSet
import tj.alif.mobi.qr.QrScannerOverlay

/**
 * The UZ QR scanner's viewfinder (qr_scanner_fragment's overlay): the same scrim with a clear square frame as the
 * TJ scanner's [QrScannerOverlay]; setViewFinder() places the frame once the view is laid out.
 */
class QrScannerViewOverlay(context: Context, attrs: AttributeSet) : QrScannerOverlay(context, attrs)
