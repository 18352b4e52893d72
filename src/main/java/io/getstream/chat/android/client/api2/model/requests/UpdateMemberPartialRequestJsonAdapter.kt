/*
 * Serializes UpdateMemberPartialRequest as a JSON object holding a set map and an unset list, and
 * parses it back. Both keys are required when reading. A JSON null fails inside the loop with
 * unexpectedNull, and a missing key fails after it with missingProperty. Unknown keys are skipped.
 * The property is named set, but the local is set_, and that is the name reported in errors.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UpdateMemberPartialRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateMemberPartialRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("set", "unset")

  /**
   * Values are typed Any, so Moshi resolves its Object adapter. Nested JSON reads back as plain
   * maps, lists, strings, booleans and numbers, and the numbers come back as Double, so 3 becomes
   * 3.0.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "set")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "unset")

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateMemberPartialRequest)"

  public override fun fromJson(reader: JsonReader): UpdateMemberPartialRequest {
    var set_: Map<String, Any>? = null
    var unset: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> set_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("set_",
            "set", reader)
        1 -> unset = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unset",
            "unset", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input of {"set":{}} alone, unset is still null, and this throws missingProperty naming
    // unset.
    return UpdateMemberPartialRequest(
      set = set_ ?: throw Util.missingProperty("set_", "set", reader),
      unset = unset ?: throw Util.missingProperty("unset", "unset", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateMemberPartialRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("set")
    mapOfStringAnyAdapter.toJson(writer, value_.set)
    writer.name("unset")
    listOfStringAdapter.toJson(writer, value_.unset)
    writer.endObject()
  }
}
