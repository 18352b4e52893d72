/*
 * Converts QueryDraftMessagesRequest to and from a JSON object with the optional integer keys
 * offset and limit. fromJson matches each field name against options by index, reads known values,
 * and skips unknown fields before building the request. toJson always writes both keys in a fixed
 * order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QueryDraftMessagesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryDraftMessagesRequest>() {
    private val options = JsonReader.Options.of(
        "offset",
        "limit",
    )

    /**
     * One boxed-Int adapter serves both fields. Nothing is checked after the loop, so an absent
     * key simply leaves its field null.
     */
    private val nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "offset")

    override fun toString(): String = "GeneratedJsonAdapter(QueryDraftMessagesRequest)"

    override fun fromJson(reader: JsonReader): QueryDraftMessagesRequest {
        reader.beginObject()
        var offset: Int? = null
        var limit: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offset = nullableIntAdapter.fromJson(reader)
                1 -> limit = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QueryDraftMessagesRequest(
            offset = offset,
            limit = limit,
        )
    }

    override fun toJson(writer: JsonWriter, value_: QueryDraftMessagesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        // A null offset still goes through the adapter after its name. Whether the key then
        // appears as null depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }
}
