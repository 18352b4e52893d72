/*
 * Reads and writes SuggestPollOptionRequest as a JSON object whose only key is text. fromJson
 * insists on that key in two places: a JSON null value fails at once inside the loop, and an
 * absent key fails after the loop. Unknown keys are skipped, so extra fields do not break parsing.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SuggestPollOptionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SuggestPollOptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String = "GeneratedJsonAdapter(SuggestPollOptionRequest)"

  public override fun fromJson(reader: JsonReader): SuggestPollOptionRequest {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Throwing here keeps a literal {"text":null} from being mistaken for a missing key, and
        // the error names the JSON path.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so the whole object is consumed first. For {} the
    // variable text stays null and this throws missingProperty.
    return SuggestPollOptionRequest(
      text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SuggestPollOptionRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
