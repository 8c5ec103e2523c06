/*
 * Converts Config to and from a JSON object with snake_case keys, using one Moshi adapter per
 * field type. fromJson reads keys in any order into locals and rejects null for the four string
 * fields. It also records in a bit mask which of the three nullable fields were present. If all
 * three appeared it calls the Config constructor directly; otherwise it reflectively calls a
 * constructor that takes the mask, so absent fields get their defaults. toJson writes all seven
 * keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.config

import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class ConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Config>() {
  /**
   * Each name's position here is the number selectName returns in fromJson, so reordering this
   * list breaks the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("site_id", "chatserver_host",
      "api_host", "files_host", "license", "show_rate_form", "rate_settings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "siteId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "license")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "showRateForm")

  private val nullableRateSettingsAdapter: JsonAdapter<RateSettings?> =
      moshi.adapter(RateSettings::class.java, emptySet(), "rateSettings")

  /**
   * Caches the mask-taking constructor. Volatile makes one thread's lookup visible to others, and
   * a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Config>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Config").append(')')
  }

  override fun fromJson(reader: JsonReader): Config {
    var siteId: String? = null
    var chatserverHost: String? = null
    var apiHost: String? = null
    var filesHost: String? = null
    var license: Boolean? = null
    var showRateForm: Int? = null
    var rateSettings: RateSettings? = null
    // Starts with every bit set, and a set bit tells the defaults constructor to use that
    // parameter's default. Bits 0x10, 0x20 and 0x40 are cleared as license, show_rate_form and
    // rate_settings are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          siteId = stringAdapter.fromJson(reader)
          // A JSON null for a required string fails here, naming both the field and its JSON key,
          // instead of later as a missing property.
          if (siteId == null) {
            throw Util.unexpectedNull("siteId", "site_id", reader)
          }
        }
        1 -> {
          chatserverHost = stringAdapter.fromJson(reader)
          if (chatserverHost == null) {
            throw Util.unexpectedNull("chatserverHost", "chatserver_host", reader)
          }
        }
        2 -> {
          apiHost = stringAdapter.fromJson(reader)
          if (apiHost == null) {
            throw Util.unexpectedNull("apiHost", "api_host", reader)
          }
        }
        3 -> {
          filesHost = stringAdapter.fromJson(reader)
          if (filesHost == null) {
            throw Util.unexpectedNull("filesHost", "files_host", reader)
          }
        }
        4 -> {
          license = nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null replaces any
          // default while an absent key keeps it.
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          showRateForm = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          rateSettings = nullableRateSettingsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff8f is -1 with bits 0x10, 0x20 and 0x40 cleared, meaning all three optional keys were
    // present. For example, if only license and show_rate_form are present, the mask is
    // 0xffffffcf. That fails this test and takes the reflective path with the rate_settings bit
    // still set.
    if (mask0 == 0xffffff8f.toInt()) {
      return Config(
          siteId = siteId ?: throw Util.missingProperty("siteId", "site_id", reader),
          chatserverHost = chatserverHost ?: throw Util.missingProperty("chatserverHost",
              "chatserver_host", reader),
          apiHost = apiHost ?: throw Util.missingProperty("apiHost", "api_host", reader),
          filesHost = filesHost ?: throw Util.missingProperty("filesHost", "files_host", reader),
          license = license,
          showRateForm = showRateForm,
          rateSettings = rateSettings
      )
    }
    // The lookup matches the seven field types plus an int mask and the marker type, which is the
    // signature of Kotlin's defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?:
        Config::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Boolean::class.javaObjectType,
        Int::class.javaObjectType, RateSettings::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    // Required strings are checked again here because a missing key leaves them null on either
    // path. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        siteId ?: throw Util.missingProperty("siteId", "site_id", reader),
        chatserverHost ?: throw Util.missingProperty("chatserverHost", "chatserver_host", reader),
        apiHost ?: throw Util.missingProperty("apiHost", "api_host", reader),
        filesHost ?: throw Util.missingProperty("filesHost", "files_host", reader),
        license,
        showRateForm,
        rateSettings,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options list, and every key is written even when
    // its field is null.
    writer.name("site_id")
    stringAdapter.toJson(writer, value_.siteId)
    writer.name("chatserver_host")
    stringAdapter.toJson(writer, value_.chatserverHost)
    writer.name("api_host")
    stringAdapter.toJson(writer, value_.apiHost)
    writer.name("files_host")
    stringAdapter.toJson(writer, value_.filesHost)
    writer.name("license")
    nullableBooleanAdapter.toJson(writer, value_.license)
    writer.name("show_rate_form")
    nullableIntAdapter.toJson(writer, value_.showRateForm)
    writer.name("rate_settings")
    nullableRateSettingsAdapter.toJson(writer, value_.rateSettings)
    writer.endObject()
  }
}
