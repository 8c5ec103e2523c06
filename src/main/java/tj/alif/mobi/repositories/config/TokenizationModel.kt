/*
 * Holds a code, an optional message and an optional string payload; only message is readable from
 * outside.
 */
package tj.alif.mobi.repositories.config

/**
 * Every parameter has a default, so the class can be built with no arguments.
 */
data class TokenizationModel(
   private val code: Int = 0,
   val message: String? = null,
   private val payload: String? = null
)
