// Stand-in for compose-report-generator's ComposeCompilerMetricsProvider (dev.shreyaspatil.compose-compiler-report-generator core, served by no registry here): parses the Compose compiler's statistics and reports.
package dev.shreyaspatil.composeCompilerMetricsGenerator.core

import org.json.JSONObject

/** One composable of a *-composables.txt report. */
data class ComposableDetail(
    val functionName: String,
    val isRestartable: Boolean,
    val isSkippable: Boolean,
    val isInline: Boolean,
    val raw: String,
)

/** One class of a *-classes.txt report. */
data class ClassDetail(val className: String, val stability: String, val raw: String) {
    val isStable: Boolean get() = stability == "stable"
}

/** The rows of the *-composables.csv files, by column name. */
data class DetailedStatistics(val headers: List<String>, val items: List<Map<String, String>>)

interface ComposeCompilerMetricsProvider {
    /** The numbers of all *-module.json files, summed by name. */
    fun getOverallStatistics(): Map<String, Long>
    fun getDetailedStatistics(): DetailedStatistics
    fun getComposablesReport(): List<ComposableDetail>
    fun getClassesReport(): List<ClassDetail>
}

fun ComposeCompilerMetricsProvider(
    rawReportProvider: ComposeCompilerRawReportProvider,
): ComposeCompilerMetricsProvider = DefaultComposeCompilerMetricsProvider(rawReportProvider)

private class DefaultComposeCompilerMetricsProvider(
    private val raw: ComposeCompilerRawReportProvider,
) : ComposeCompilerMetricsProvider {

    override fun getOverallStatistics(): Map<String, Long> {
        val totals = linkedMapOf<String, Long>()
        raw.briefStatisticsJsonFiles.forEach { file ->
            val json = JSONObject(file.readText())
            json.keys().forEach { key ->
                val value = json.optLong(key, 0L)
                totals[key] = (totals[key] ?: 0L) + value
            }
        }
        return totals
    }

    override fun getDetailedStatistics(): DetailedStatistics {
        var headers = emptyList<String>()
        val items = mutableListOf<Map<String, String>>()
        raw.detailedStatisticsCsvFiles.forEach { file ->
            val lines = file.readLines().filter { it.isNotBlank() }
            if (lines.isEmpty()) return@forEach
            headers = lines.first().split(',').map { it.trim() }
            lines.drop(1).forEach { line ->
                val cells = line.split(',').map { it.trim() }
                items += headers.indices.associate { headers[it] to cells.getOrElse(it) { "" } }
            }
        }
        return DetailedStatistics(headers, items)
    }

    override fun getComposablesReport(): List<ComposableDetail> =
        raw.composableReportFiles.flatMap { file ->
            // Each composable starts with its modifiers and "fun", and its parameters follow on
            // the next lines up to the closing parenthesis.
            val blocks = mutableListOf<String>()
            file.readLines().forEach { line ->
                if (FUN.containsMatchIn(line) && !line.startsWith(" ")) blocks += line
                else if (blocks.isNotEmpty()) blocks[blocks.lastIndex] = blocks.last() + "\n" + line
            }
            blocks.map { block ->
                val head = block.substringBefore('(')
                val modifiers = head.substringBefore("fun ").split(' ').filter { it.isNotBlank() }
                ComposableDetail(
                    functionName = head.substringAfter("fun ").trim(),
                    isRestartable = "restartable" in modifiers,
                    isSkippable = "skippable" in modifiers,
                    isInline = "inline" in modifiers,
                    raw = block,
                )
            }
        }

    override fun getClassesReport(): List<ClassDetail> =
        raw.classesReportFiles.flatMap { file ->
            val blocks = mutableListOf<String>()
            file.readLines().forEach { line ->
                if (CLASS.containsMatchIn(line) && !line.startsWith(" ")) blocks += line
                else if (blocks.isNotEmpty()) blocks[blocks.lastIndex] = blocks.last() + "\n" + line
            }
            blocks.map { block ->
                val head = block.lineSequence().first()
                ClassDetail(
                    className = head.substringAfter("class ").substringBefore(' ').substringBefore('{').trim(),
                    stability = head.substringBefore(" class").trim(),
                    raw = block,
                )
            }
        }

    private companion object {
        val FUN = Regex("""(^|\s)fun\s""")
        val CLASS = Regex("""^(stable|unstable|runtime)\s+class\s""")
    }
}
