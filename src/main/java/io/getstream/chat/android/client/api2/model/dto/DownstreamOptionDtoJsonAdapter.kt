/*
 * Converts DownstreamOptionDto to and from a JSON object holding two required strings, id and
 * text, both read through one shared String adapter. Unknown keys are skipped, a null value for
 * either key throws unexpectedNull, and an absent key throws missingProperty once the object is
 * closed.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DownstreamOptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DownstreamOptionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DownstreamOptionDto").append(')') }

  override fun fromJson(reader: JsonReader): DownstreamOptionDto {
    var id: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is id and 1 is text, following the order in options; -1 marks a name not in the
      // list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a"} leaves text null here, so missingProperty for text is thrown and no
    // DownstreamOptionDto is built.
    return DownstreamOptionDto(id ?: throw Util.missingProperty("id", "id", reader), text ?:
        throw Util.missingProperty("text", "text", reader))
  }

  override fun toJson(writer: JsonWriter, value_: DownstreamOptionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
