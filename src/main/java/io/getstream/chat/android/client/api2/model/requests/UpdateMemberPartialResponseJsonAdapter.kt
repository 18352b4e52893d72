/*
 * Maps UpdateMemberPartialResponse to and from a JSON object that holds one required
 * channel_member entry. The entry's contents are handled by the adapter Moshi supplies for
 * DownstreamMemberDto. fromJson keeps only that key and skips every other field. toJson writes the
 * key back on its own.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto

public class UpdateMemberPartialResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateMemberPartialResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel_member")

  private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> =
      moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "channel_member")

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateMemberPartialResponse)"

  public override fun fromJson(reader: JsonReader): UpdateMemberPartialResponse {
    var channel_member: DownstreamMemberDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for channel_member is rejected here rather than left unset, so every
        // response built by fromJson carries a member.
        0 -> channel_member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channel_member", "channel_member", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the key, such as {"other":1}, passes through the loop with the unknown
    // field skipped. It then fails here with missingProperty.
    return UpdateMemberPartialResponse(
      channel_member = channel_member ?: throw Util.missingProperty("channel_member",
          "channel_member", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateMemberPartialResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel_member")
    downstreamMemberDtoAdapter.toJson(writer, value_.channel_member)
    writer.endObject()
  }
}
