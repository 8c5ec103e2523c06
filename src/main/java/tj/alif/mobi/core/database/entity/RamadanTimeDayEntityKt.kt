/*
 * Maps a stored RamadanTimeDayEntity to RamadanTimeData, copying date, suhur and iftar unchanged.
 */
@file:JvmName("RamadanTimeDayEntityKt")

package tj.alif.mobi.core.database.entity

import tj.alif.core.common.RamadanTimeData

fun RamadanTimeDayEntity.toData() = RamadanTimeData(
    date = date,
    suhur = suhur,
    iftar = iftar
)
