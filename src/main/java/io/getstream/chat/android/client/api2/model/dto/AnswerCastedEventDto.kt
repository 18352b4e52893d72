/*
 * Carries an event holding a poll and a poll vote, as read by AnswerCastedEventDtoJsonAdapter. All
 * fields are required except channel_last_message_at, which may be null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class AnswerCastedEventDto(
  public val type: String,
  public val cid: String,
  public val created_at: ExactDate,
  public val poll: DownstreamPollDto,
  public val poll_vote: DownstreamVoteDto,
  public val channel_last_message_at: Date?
) : ChatEventDto()
