/*
 * Immutable holder pairing two second counts with a title and time text.
 */
package tj.alif.mobi.home.data.common

data class PrayTimeResult(val systemSecond: Int, val prayTimeSeconds: Int, val title: String, val time: String)
