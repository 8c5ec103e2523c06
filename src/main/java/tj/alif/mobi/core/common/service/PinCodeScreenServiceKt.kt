/*
 * Holds the top-level time left, in milliseconds, that the countdown service writes.
 */
package tj.alif.mobi.core.common.service

var backgroundTimerMilliseconds: Long = 180000L
