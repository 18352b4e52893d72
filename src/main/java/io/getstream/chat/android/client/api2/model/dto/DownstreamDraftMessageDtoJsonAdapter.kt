/*
 * Converts DownstreamDraftMessageDto to and from a JSON object with Moshi, handing each field to a
 * child adapter built once per instance. Reading walks the keys, matches them by index against a
 * fixed name table, and records in a bit mask which defaulted fields were present. If all
 * defaulted fields were seen, the data class constructor is called directly. Otherwise its
 * synthetic defaults constructor is looked up by reflection, cached and called with the mask.
 * Writing emits all seven keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DownstreamDraftMessageDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownstreamDraftMessageDto>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson depend on those
   * indexes, so reordering the names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "attachments",
      "mentioned_users", "silent", "show_in_channel", "extraData")

  /**
   * Shared by id and text; a JSON null read through it is rejected by fromJson for both keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableListOfAttachmentDtoAdapter: JsonAdapter<List<AttachmentDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentDto::class.java),
      emptySet(), "attachments")

  private val nullableListOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamUserDto::class.java),
      emptySet(), "mentioned_users")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "silent")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "extraData")

  /**
   * Filled on the first read that lacks a defaulted key; with no lock, concurrent first reads may
   * each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<DownstreamDraftMessageDto>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DownstreamDraftMessageDto").append(')') }

  override fun fromJson(reader: JsonReader): DownstreamDraftMessageDto {
    // Bit i stands for constructor parameter i, and a cleared bit means that key was present;
    // starting at -1 marks every field as absent.
    var mask0 = -1
    var id: String? = null
    var text: String? = null
    var attachments: List<AttachmentDto>? = null
    var mentionedUsers: List<DownstreamUserDto>? = null
    var extraData: Map<String, Any>? = null
    var silent: Boolean = false
    var showInChannel: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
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
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
        }
        2 -> {
          attachments = nullableListOfAttachmentDtoAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed on
          // instead of the class default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mentionedUsers = nullableListOfDownstreamUserDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          silent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("silent", "silent",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          showInChannel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "show_in_channel", "show_in_channel", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          extraData = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff83 is the mask with bits 2 to 6 cleared, meaning all five defaulted keys were seen.
    // Example: JSON without "silent" leaves bit 4 set, giving 0xffffff93, which takes the
    // reflective branch.
    if (mask0 == 0xffffff83.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DownstreamDraftMessageDto(id ?: throw Util.missingProperty("id", "id", reader), text
          ?: throw Util.missingProperty("text", "text", reader), attachments, mentionedUsers, silent,
          showInChannel, extraData)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: DownstreamDraftMessageDto::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, List::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // id and text have no defaults; if either key never appeared, missingProperty is thrown
      // here, and the trailing null fills the marker argument.
      return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), text
          ?: throw Util.missingProperty("text", "text", reader), attachments, mentionedUsers, silent,
          showInChannel, extraData, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DownstreamDraftMessageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    // Whether a null value for a nullable field appears in the output depends on the writer's
    // serializeNulls setting.
    writer.name("attachments")
    nullableListOfAttachmentDtoAdapter.toJson(writer, value_.attachments)
    writer.name("mentioned_users")
    nullableListOfDownstreamUserDtoAdapter.toJson(writer, value_.mentioned_users)
    writer.name("silent")
    booleanAdapter.toJson(writer, value_.silent)
    writer.name("show_in_channel")
    booleanAdapter.toJson(writer, value_.show_in_channel)
    writer.name("extraData")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.extraData)
    writer.endObject()
  }
}
