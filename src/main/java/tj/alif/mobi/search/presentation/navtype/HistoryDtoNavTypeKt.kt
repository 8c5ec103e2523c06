/*
 * Creates one shared HistoryDto nav type that uses the library's default Parcelable serializer,
 * built for the HistoryDto class, for its route strings.
 */
@file:JvmName("HistoryDtoNavTypeKt")

package tj.alif.mobi.search.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import tj.alif.mobi.core.model.history.HistoryDto

val historyDtoNavType = HistoryDtoNavType(DefaultParcelableNavTypeSerializer(HistoryDto::class.java))
