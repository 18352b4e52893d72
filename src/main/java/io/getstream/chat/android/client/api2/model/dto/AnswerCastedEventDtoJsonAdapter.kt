/*
 * Converts AnswerCastedEventDto to and from a JSON object with six keys. It uses per-type adapters
 * fetched from Moshi once at construction and reused on every call. Reading fills nullable locals
 * key by key and builds the DTO only after the closing brace, so required-field checks see the
 * whole object. Writing emits the six keys in a fixed order, nesting poll and poll_vote through
 * their own adapters.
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
internal class AnswerCastedEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnswerCastedEventDto>() {
  /**
   * Indexes 0 to 5 in this list match the when branches in fromJson; any change here must keep
   * both in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "cid", "created_at", "poll",
      "poll_vote", "channel_last_message_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamPollDtoAdapter: JsonAdapter<DownstreamPollDto> =
      moshi.adapter(DownstreamPollDto::class.java, emptySet(), "poll")

  private val downstreamVoteDtoAdapter: JsonAdapter<DownstreamVoteDto> =
      moshi.adapter(DownstreamVoteDto::class.java, emptySet(), "poll_vote")

  private val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "channel_last_message_at")

  public override fun toString(): String = "GeneratedJsonAdapter(AnswerCastedEventDto)"

  /**
   * A required field can fail in two ways. A JSON null value throws at once via unexpectedNull,
   * while an absent key throws via missingProperty once the object ends. For input
   * {"type":"x","cid":"c"} the loop completes, then construction throws missingProperty for
   * created_at, the first required argument still null.
   */
  public override fun fromJson(reader: JsonReader): AnswerCastedEventDto {
    var type: String? = null
    var cid: String? = null
    var created_at: ExactDate? = null
    var poll: DownstreamPollDto? = null
    var poll_vote: DownstreamVoteDto? = null
    var channel_last_message_at: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // For an unknown key, both its name and its full value are skipped, so the next hasNext
          // call sees the following key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        2 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        3 -> poll = downstreamPollDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll",
            "poll", reader)
        4 -> poll_vote = downstreamVoteDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll_vote",
            "poll_vote", reader)
        // The value may stay null: no check is made here or when the DTO is built, whether the key
        // is absent or holds null.
        5 -> channel_last_message_at = nullableDateAdapter.fromJson(reader)
        else -> {

        }
      }
    }
    reader.endObject()
    return AnswerCastedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        poll = poll ?: throw Util.missingProperty("poll", "poll", reader),
        poll_vote = poll_vote ?: throw Util.missingProperty("poll_vote", "poll_vote", reader),
        channel_last_message_at = channel_last_message_at
    )
  }

  /**
   * A null DTO throws instead of being written as JSON null; wrapping the adapter with nullSafe()
   * covers that case. channel_last_message_at is named even when its value is null, and how that
   * null is rendered is left to the Date adapter and writer.
   */
  public override fun toJson(writer: JsonWriter, value_: AnswerCastedEventDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.created_at)
    writer.name("poll")
    downstreamPollDtoAdapter.toJson(writer, value_.poll)
    writer.name("poll_vote")
    downstreamVoteDtoAdapter.toJson(writer, value_.poll_vote)
    writer.name("channel_last_message_at")
    nullableDateAdapter.toJson(writer, value_.channel_last_message_at)
    writer.endObject()
  }
}
