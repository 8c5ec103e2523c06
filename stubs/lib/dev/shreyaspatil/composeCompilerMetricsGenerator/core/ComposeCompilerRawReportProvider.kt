// Stand-in for compose-report-generator's ComposeCompilerRawReportProvider (dev.shreyaspatil.compose-compiler-report-generator core, served by no registry here): finds the Compose compiler's report files.
package dev.shreyaspatil.composeCompilerMetricsGenerator.core

import java.io.File

/** The raw files the Compose compiler writes with its metrics and reports options. */
interface ComposeCompilerRawReportProvider {
    val briefStatisticsJsonFiles: List<File>
    val detailedStatisticsCsvFiles: List<File>
    val composableReportFiles: List<File>
    val classesReportFiles: List<File>

    /** Reads the report files found directly in [directory] each time they are asked for. */
    class FromDirectory(val directory: File) : ComposeCompilerRawReportProvider {
        init {
            require(!directory.exists() || directory.isDirectory) { "'$directory' is not a directory" }
        }

        private fun filesEndingWith(suffix: String): List<File> =
            directory.listFiles { f -> f.isFile && f.name.endsWith(suffix) }?.sortedBy { it.name }.orEmpty()

        override val briefStatisticsJsonFiles get() = filesEndingWith("-module.json")
        override val detailedStatisticsCsvFiles get() = filesEndingWith("-composables.csv")
        override val composableReportFiles get() = filesEndingWith("-composables.txt")
        override val classesReportFiles get() = filesEndingWith("-classes.txt")
    }

    /** Reads the given files. */
    class FromIndividualFiles(
        override val briefStatisticsJsonFiles: List<File>,
        override val detailedStatisticsCsvFiles: List<File>,
        override val composableReportFiles: List<File>,
        override val classesReportFiles: List<File>,
    ) : ComposeCompilerRawReportProvider
}
