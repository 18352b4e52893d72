/*
 * Reads and writes DownstreamModerationDto as a JSON object through Moshi, handing each field to a
 * child adapter built once per instance. Because the class declares no defaults, fromJson gathers
 * the fields into local variables and calls the constructor directly, with no bit mask or
 * reflection. Required strings and nullable fields react differently to missing and null input.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DownstreamModerationDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownstreamModerationDto>() {
  /**
   * selectName returns indexes into this list, which the when branches in fromJson match;
   * reordering it would route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "original_text",
      "text_harms", "image_harms", "blocklist_matched", "semantic_filter_matched",
      "platform_circumvented")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "text_harms")

  /**
   * Shared by blocklist_matched and semantic_filter_matched; a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "blocklist_matched")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be read for
   * platform_circumvented.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "platform_circumvented")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DownstreamModerationDto").append(')') }

  override fun fromJson(reader: JsonReader): DownstreamModerationDto {
    var action: String? = null
    var original_text: String? = null
    var text_harms: List<String>? = null
    var image_harms: List<String>? = null
    var blocklist_matched: String? = null
    var semantic_filter_matched: String? = null
    var platform_circumvented: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A present but null action throws unexpectedNull at once, while an absent action is only
        // caught after the loop by missingProperty.
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
        }
        1 -> {
          original_text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "original_text", "original_text", reader)
        }
        // For these nullable fields an absent key and an explicit null both leave null; for any
        // key, a repeated name overwrites the earlier value.
        2 -> text_harms = nullableListOfStringAdapter.fromJson(reader)
        3 -> image_harms = nullableListOfStringAdapter.fromJson(reader)
        4 -> blocklist_matched = nullableStringAdapter.fromJson(reader)
        5 -> semantic_filter_matched = nullableStringAdapter.fromJson(reader)
        6 -> platform_circumvented = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"action":"flag"} with no original_text reads the action, then fails here with
    // missingProperty for original_text.
    return DownstreamModerationDto(action ?: throw Util.missingProperty("action", "action", reader),
        original_text ?: throw Util.missingProperty("original_text", "original_text", reader),
        text_harms, image_harms, blocklist_matched, semantic_filter_matched,
        platform_circumvented)
  }

  override fun toJson(writer: JsonWriter, value_: DownstreamModerationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("original_text")
    stringAdapter.toJson(writer, value_.original_text)
    writer.name("text_harms")
    nullableListOfStringAdapter.toJson(writer, value_.text_harms)
    writer.name("image_harms")
    nullableListOfStringAdapter.toJson(writer, value_.image_harms)
    writer.name("blocklist_matched")
    nullableStringAdapter.toJson(writer, value_.blocklist_matched)
    writer.name("semantic_filter_matched")
    nullableStringAdapter.toJson(writer, value_.semantic_filter_matched)
    writer.name("platform_circumvented")
    nullableBooleanAdapter.toJson(writer, value_.platform_circumvented)
    writer.endObject()
  }
}
