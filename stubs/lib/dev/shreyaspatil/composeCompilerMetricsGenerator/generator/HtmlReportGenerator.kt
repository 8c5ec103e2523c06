// Stand-in for compose-report-generator's HtmlReportGenerator (dev.shreyaspatil.compose-compiler-report-generator generator, served by no registry here): writes the parsed metrics as one HTML page.
package dev.shreyaspatil.composeCompilerMetricsGenerator.generator

import dev.shreyaspatil.composeCompilerMetricsGenerator.core.ComposeCompilerMetricsProvider

class HtmlReportGenerator(
    private val reportSpec: ReportSpec,
    private val metricsProvider: ComposeCompilerMetricsProvider,
) {
    fun generateHtml(): String = buildString {
        val options = reportSpec.options
        append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
        append(esc(reportSpec.name)).append(" - Compose Compiler Report</title></head><body>")
        append("<h1>").append(esc(reportSpec.name)).append("</h1>")

        append("<h2>Overall Statistics</h2><table>")
        metricsProvider.getOverallStatistics().forEach { (name, value) ->
            append("<tr><td>").append(esc(name)).append("</td><td>").append(value).append("</td></tr>")
        }
        append("</table>")

        val detailed = metricsProvider.getDetailedStatistics()
        if (detailed.items.isNotEmpty()) {
            append("<h2>Detailed Statistics</h2><table><tr>")
            detailed.headers.forEach { append("<th>").append(esc(it)).append("</th>") }
            append("</tr>")
            detailed.items.forEach { row ->
                append("<tr>")
                detailed.headers.forEach { append("<td>").append(esc(row[it].orEmpty())).append("</td>") }
                append("</tr>")
            }
            append("</table>")
        }

        val composables = metricsProvider.getComposablesReport().filter { c ->
            val unstable = c.isRestartable && !c.isSkippable
            if (options.showOnlyUnstableComposables) unstable else options.includeStableComposables || unstable
        }
        append("<h2>Composables</h2>")
        composables.forEach { append("<pre>").append(esc(it.raw)).append("</pre>") }

        if (options.includeClasses) {
            val classes = metricsProvider.getClassesReport().filter { options.includeStableClasses || !it.isStable }
            append("<h2>Classes</h2>")
            classes.forEach { append("<pre>").append(esc(it.raw)).append("</pre>") }
        }
        append("</body></html>")
    }

    private fun esc(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
