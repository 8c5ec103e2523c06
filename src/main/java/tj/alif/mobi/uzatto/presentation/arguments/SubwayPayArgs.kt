/*
 * Plain holder of line and station names, their IDs, and color.
 */
package tj.alif.mobi.uzatto.presentation.arguments

data class SubwayPayArgs(val subwayLineName:String, val stationName:String, val stationId:String, val color:String, val lineId:String)
