/*
 * Reads and writes AIIndicatorUpdatedEventDto as a JSON object through Moshi. Each field's value
 * goes through an adapter fetched from the Moshi instance once, at construction, and the String
 * adapter serves type, ai_state, cid and message_id. fromJson walks the keys once, keeping values
 * in local variables, and builds the DTO only after the object closes. toJson emits all seven keys
 * in one fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.util.Date

@Suppress("unused", "UNCHECKED_CAST")
internal class AIIndicatorUpdatedEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AIIndicatorUpdatedEventDto>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so inserting or
   * reordering a name means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "ai_state", "cid", "user",
      "created_at", "message_id", "channel_last_message_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "channel_last_message_at")

  public override fun toString(): String = "GeneratedJsonAdapter(AIIndicatorUpdatedEventDto)"

  /**
   * Each required value starts null and is checked in two places. An explicit JSON null throws as
   * soon as it is read, and a key never seen throws after endObject. A repeated key overwrites the
   * earlier value, so {"cid":"a","cid":"b"} yields cid "b".
   */
  public override fun fromJson(reader: JsonReader): AIIndicatorUpdatedEventDto {
    var type: String? = null
    var ai_state: String? = null
    var cid: String? = null
    var user: DownstreamUserDto? = null
    var created_at: ExactDate? = null
    var message_id: String? = null
    var channel_last_message_at: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gave -1 for a key not in options. Both the name and its whole value, nested
          // objects included, must be consumed to keep the reader positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> ai_state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ai_state",
            "ai_state", reader)
        2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        3 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        4 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        5 -> message_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message_id",
            "message_id", reader)
        // No null check is applied here or at construction, so this stays null when the key is
        // absent. It is the one constructor argument passed without a missing-property check.
        6 -> channel_last_message_at = nullableDateAdapter.fromJson(reader)
        else -> {

        }
      }
    }
    reader.endObject()
    return AIIndicatorUpdatedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        ai_state = ai_state ?: throw Util.missingProperty("ai_state", "ai_state", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        message_id = message_id ?: throw Util.missingProperty("message_id", "message_id", reader),
        channel_last_message_at = channel_last_message_at
    )
  }

  /**
   * A null DTO is rejected outright rather than written as JSON null; callers wanting null output
   * must wrap the adapter with nullSafe(). Every key, including channel_last_message_at, is
   * written on each call.
   */
  public override fun toJson(writer: JsonWriter, value_: AIIndicatorUpdatedEventDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("ai_state")
    stringAdapter.toJson(writer, value_.ai_state)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value_.user)
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.created_at)
    writer.name("message_id")
    stringAdapter.toJson(writer, value_.message_id)
    writer.name("channel_last_message_at")
    nullableDateAdapter.toJson(writer, value_.channel_last_message_at)
    writer.endObject()
  }
}
