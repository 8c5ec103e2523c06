// Stand-in for compose-report-generator's ReportSpec and ReportOptions (dev.shreyaspatil.compose-compiler-report-generator generator, served by no registry here).
package dev.shreyaspatil.composeCompilerMetricsGenerator.generator

/** What goes into a report. */
data class ReportOptions(
    val includeStableComposables: Boolean = true,
    val includeStableClasses: Boolean = true,
    val includeClasses: Boolean = true,
    val showOnlyUnstableComposables: Boolean = false,
)

/** The report's title and options. */
data class ReportSpec(
    val name: String,
    val options: ReportOptions = ReportOptions(),
)
