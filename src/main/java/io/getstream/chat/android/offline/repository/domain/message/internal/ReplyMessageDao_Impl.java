/*
 * Stores and loads reply messages with their attachments using two SQLite tables behind a
 * RoomDatabase: `stream_chat_reply_message` for message rows and `reply_attachment_inner_entity`
 * for attachment rows linked by `messageId`. Writes go through prepared adapters that flatten
 * entity fields, including the nested channel info and upload state, into positional parameters;
 * converters turn dates, lists, maps and moderation details into storable values and back. Every
 * public operation wraps its work in a Callable that begins a transaction, marks it successful
 * only after the work completes, and ends it in a finally block. Reading by id runs a message
 * query, gathers the row ids into a map, fills that map with matching attachments in a second
 * query, then builds one `ReplyMessageEntity` from the first row. Insert of a full
 * `ReplyMessageEntity` list is handed to the interface's default implementation, passing this
 * object as the DAO.
 */
package io.getstream.chat.android.offline.repository.domain.message.internal;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import com.lanmemex.com.util.MathUtils;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import coil3.decode.ImageSourceKt;
import coil3.util.MimeTypeMap;

import com.squareup.moshi.Types;

import io.getstream.chat.android.models.SyncStatus;
import io.getstream.chat.android.offline.repository.database.converter.internal.DateConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.ExtraDataConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.ListConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.MapConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.ModerationDetailsConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.SyncStatusConverter;
import io.getstream.chat.android.offline.repository.domain.message.attachment.internal.ReplyAttachmentEntity;
import io.getstream.chat.android.offline.repository.domain.message.attachment.internal.UploadStateEntity;
import io.getstream.chat.android.offline.repository.domain.message.channelinfo.internal.ChannelInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.lanmemex.com.util.ByteStreamsKt;
import kotlin.io.CloseableKt;

/**
 * Implements `ReplyMessageDao` with hand-written SQL for two tables; all state is the database
 * handle, the four prepared statement holders built in the constructor, and stateless-looking
 * converter instances shared by writes and reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReplyMessageDao_Impl implements ReplyMessageDao {
  // Shared database handle: every adapter, every transaction and every query in this class runs
  // against this one instance.
  private final RoomDatabase __db;

  // Writes message rows; its bind method fills 37 positional parameters whose order must stay in
  // step with the column list in its INSERT text.
  private final EntityInsertionAdapter<ReplyMessageInnerEntity> __insertionAdapterOfReplyMessageInnerEntity;

  // Writes attachment rows into `reply_attachment_inner_entity`, filling 23 positional parameters
  // including the two flattened upload-state columns.
  private final EntityInsertionAdapter<ReplyAttachmentEntity> __insertionAdapterOfReplyAttachmentEntity;

  // Deletes a message row by its `id` only; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<ReplyMessageInnerEntity> __deletionAdapterOfReplyMessageInnerEntity;

  // Holds the unfiltered DELETE for the message table; `deleteAll` acquires it and must release it
  // after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converts `SyncStatus` to the int stored in the `syncStatus` column on write and back on read;
  // both directions must agree or round-tripped rows change status.
  private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();

  // Turns `Date` into a nullable `Long` timestamp and back; a null on either side is mapped to SQL
  // NULL or a null `Long` by the surrounding code.
  private final DateConverter __dateConverter = new DateConverter();

  // Encodes string lists into one text column; on read a null result from the converter makes the
  // row load fail with `IllegalStateException`.
  private final ListConverter __listConverter = new ListConverter();

  // Encodes the `i18n` string map into one text column; the read path rejects a null decode
  // result.
  private final MapConverter __mapConverter = new MapConverter();

  // Used by both tables for their `extraData` columns; on read a null map aborts the row with
  // `IllegalStateException`.
  private final ExtraDataConverter __extraDataConverter = new ExtraDataConverter();

  // Encodes moderation details to text; unlike the list and map columns, a null decode result on
  // read is accepted and stored as null.
  private final ModerationDetailsConverter __moderationDetailsConverter = new ModerationDetailsConverter();

  // Builds the four statement holders against the same database; the converter fields are
  // initialized before this body runs, so the anonymous adapters can use them.
  public ReplyMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // `INSERT OR REPLACE` means a row that collides on a unique key is replaced rather than making
    // the insert fail, so re-inserting a message updates it in place.
    this.__insertionAdapterOfReplyMessageInnerEntity = new EntityInsertionAdapter<ReplyMessageInnerEntity>(__db) {
      @Override
      public String createQuery() {
        // The last five columns hold the flattened `ChannelInfoEntity`, each name prefixed with
        // `channel_info`; parameter 33 maps to `channel_infocid` through 37 to `channel_infoname`.
        return "INSERT OR REPLACE INTO `stream_chat_reply_message` (`id`,`cid`,`userId`,`text`,`html`,`type`,`syncStatus`,`replyCount`,`deletedReplyCount`,`createdAt`,`createdLocallyAt`,`updatedAt`,`updatedLocallyAt`,`deletedAt`,`remoteMentionedUserIds`,`mentionedUsersId`,`parentId`,`command`,`shadowed`,`i18n`,`showInChannel`,`silent`,`extraData`,`pinned`,`pinnedAt`,`pinExpires`,`pinnedByUserId`,`threadParticipantsIds`,`moderationDetails`,`messageTextUpdatedAt`,`pollId`,`restrictedVisibility`,`channel_infocid`,`channel_infoid`,`channel_infotype`,`channel_infomemberCount`,`channel_infoname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReplyMessageInnerEntity value) {
        // Parameters 1 to 6 are bound with no null check, so `id`, `cid`, `userId`, `text`, `html`
        // and `type` are treated as required values.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getCid());
        statement.bindString(3, value.getUserId());
        statement.bindString(4, value.getText());
        statement.bindString(5, value.getHtml());
        statement.bindString(6, value.getType());
        // The status is converted to an int and bound as a long; the read path reads it back with
        // `getInt` and passes it to `stringToSyncStatus`.
        final int _tmp = __syncStatusConverter.syncStatusToString(value.getSyncStatus());
        statement.bindLong(7, _tmp);
        statement.bindLong(8, value.getReplyCount());
        statement.bindLong(9, value.getDeletedReplyCount());
        // Each date follows the same pattern: the converter yields a `Long`, and a null result
        // binds SQL NULL, so an unset `createdAt` is stored as NULL rather than 0.
        final Long _tmp_1 = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.dateToTimestamp(value.getCreatedLocallyAt());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final Long _tmp_3 = __dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        final Long _tmp_4 = __dateConverter.dateToTimestamp(value.getUpdatedLocallyAt());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        final Long _tmp_5 = __dateConverter.dateToTimestamp(value.getDeletedAt());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_5);
        }
        // A null from the list converter becomes SQL NULL, but reading that column back with a
        // null decode throws, so these list columns are expected to hold encoded text.
        final String _tmp_6 = __listConverter.stringListToString(value.getRemoteMentionedUserIds());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_6);
        }
        final String _tmp_7 = __listConverter.stringListToString(value.getMentionedUsersId());
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_7);
        }
        // Plain nullable strings such as `parentId` and `command` skip conversion and are bound as
        // text or NULL directly.
        if (value.getParentId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getParentId());
        }
        if (value.getCommand() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCommand());
        }
        // Booleans are stored as integers: `true` binds 1 and `false` binds 0; the read path
        // treats any non-zero value as `true`.
        final int _tmp_8 = value.getShadowed() ? 1 : 0;
        statement.bindLong(19, _tmp_8);
        // `i18n` follows the converter-then-null-check pattern; a null encoding is bound as NULL.
        final String _tmp_9 = __mapConverter.stringMapToString(value.getI18n());
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_9);
        }
        final int _tmp_10 = value.getShowInChannel() ? 1 : 0;
        statement.bindLong(21, _tmp_10);
        final int _tmp_11 = value.getSilent() ? 1 : 0;
        statement.bindLong(22, _tmp_11);
        // `extraData` uses the same converter as the attachment table's `extraData` column.
        final String _tmp_12 = __extraDataConverter.mapToString(value.getExtraData());
        if (_tmp_12 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_12);
        }
        final int _tmp_13 = value.getPinned() ? 1 : 0;
        statement.bindLong(24, _tmp_13);
        final Long _tmp_14 = __dateConverter.dateToTimestamp(value.getPinnedAt());
        if (_tmp_14 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_14);
        }
        final Long _tmp_15 = __dateConverter.dateToTimestamp(value.getPinExpires());
        if (_tmp_15 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_15);
        }
        if (value.getPinnedByUserId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getPinnedByUserId());
        }
        final String _tmp_16 = __listConverter.stringListToString(value.getThreadParticipantsIds());
        if (_tmp_16 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_16);
        }
        // Moderation details may encode to null and then bind NULL; the read path accepts NULL
        // here and yields null details.
        final String _tmp_17 = __moderationDetailsConverter.moderationDetailsToString(value.getModerationDetails());
        if (_tmp_17 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_17);
        }
        final Long _tmp_18 = __dateConverter.dateToTimestamp(value.getMessageTextUpdatedAt());
        if (_tmp_18 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_18);
        }
        if (value.getPollId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getPollId());
        }
        // `restrictedVisibility` is the last message-level column before the five channel-info
        // columns start at parameter 33.
        final String _tmp_19 = __listConverter.stringListToString(value.getRestrictedVisibility());
        if (_tmp_19 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_19);
        }
        // A null channel info binds NULL to all five columns; on read the object is rebuilt only
        // if at least one of them is non-null, so a `ChannelInfoEntity` whose five fields are all
        // null reads back as null.
        final ChannelInfoEntity _tmpChannelInfo = value.getChannelInfo();
        if (_tmpChannelInfo != null) {
          if (_tmpChannelInfo.getCid() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpChannelInfo.getCid());
          }
          if (_tmpChannelInfo.getId() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpChannelInfo.getId());
          }
          if (_tmpChannelInfo.getType() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpChannelInfo.getType());
          }
          // `memberCount` is a nullable `Integer`; a value such as 12 is bound as the long 12, and
          // null binds NULL.
          if (_tmpChannelInfo.getMemberCount() == null) {
            statement.bindNull(36);
          } else {
            statement.bindLong(36, _tmpChannelInfo.getMemberCount());
          }
          if (_tmpChannelInfo.getName() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpChannelInfo.getName());
          }
        } else {
          // Parameters 33 to 37 must each be bound even with no channel info, so no value left
          // from a previous use of the statement remains in those slots.
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
      }
    };
    // Uses the same `INSERT OR REPLACE` rule, so inserting an attachment whose key already exists
    // overwrites the stored row.
    this.__insertionAdapterOfReplyAttachmentEntity = new EntityInsertionAdapter<ReplyAttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // `statusCode` and `errorMessage`, the last two columns, are the flattened
        // `UploadStateEntity`.
        return "INSERT OR REPLACE INTO `reply_attachment_inner_entity` (`id`,`messageId`,`authorName`,`titleLink`,`authorLink`,`thumbUrl`,`imageUrl`,`assetUrl`,`ogUrl`,`mimeType`,`fileSize`,`title`,`text`,`type`,`image`,`name`,`fallback`,`uploadFilePath`,`originalHeight`,`originalWidth`,`extraData`,`statusCode`,`errorMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReplyAttachmentEntity value) {
        // `id` and `messageId` are bound without null checks; `messageId` is the value the
        // attachment lookup in `selectById` matches against message ids.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getMessageId());
        if (value.getAuthorName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAuthorName());
        }
        if (value.getTitleLink() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitleLink());
        }
        if (value.getAuthorLink() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAuthorLink());
        }
        if (value.getThumbUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getThumbUrl());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getImageUrl());
        }
        if (value.getAssetUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAssetUrl());
        }
        if (value.getOgUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getOgUrl());
        }
        if (value.getMimeType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getMimeType());
        }
        // `fileSize` is bound directly as a long; the read path takes it back with `getInt`.
        statement.bindLong(11, value.getFileSize());
        if (value.getTitle() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTitle());
        }
        if (value.getText() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getText());
        }
        if (value.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getType());
        }
        if (value.getImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getImage());
        }
        if (value.getName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getName());
        }
        if (value.getFallback() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getFallback());
        }
        if (value.getUploadFilePath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getUploadFilePath());
        }
        // Original height and width are nullable `Integer` values; null binds NULL and a number
        // binds as a long.
        if (value.getOriginalHeight() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getOriginalHeight());
        }
        if (value.getOriginalWidth() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, value.getOriginalWidth());
        }
        // Extra data for attachments is converted with the same converter as for messages; a null
        // encoding binds NULL, but reading that back throws.
        final String _tmp = __extraDataConverter.mapToString(value.getExtraData());
        if (_tmp == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp);
        }
        // A null upload state binds NULL to both columns; the read path recreates the state if
        // either column is non-null.
        final UploadStateEntity _tmpUploadState = value.getUploadState();
        if (_tmpUploadState != null) {
          // The status code is bound directly while the error message follows the usual null
          // check.
          statement.bindLong(22, _tmpUploadState.getStatusCode());
          if (_tmpUploadState.getErrorMessage() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpUploadState.getErrorMessage());
          }
        } else {
          // Both upload-state slots get an explicit NULL so neither keeps a value from a previous
          // binding.
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
    };
    // The DELETE matches only on `id`, so any entity carrying a stored row's id removes that row
    // whatever its other fields hold.
    this.__deletionAdapterOfReplyMessageInnerEntity = new EntityDeletionOrUpdateAdapter<ReplyMessageInnerEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stream_chat_reply_message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReplyMessageInnerEntity value) {
        statement.bindString(1, value.getId());
      }
    };
    // This DELETE has no WHERE clause and empties `stream_chat_reply_message`; it does not touch
    // rows in `reply_attachment_inner_entity`.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stream_chat_reply_message";
        return _query;
      }
    };
  }

  // Inserts every entity in the list inside one transaction; if any insert throws,
  // `setTransactionSuccessful` is never reached and `endTransaction` ends without success, so none
  // of the list is kept. An empty list commits an empty transaction.
  @Override
  public Object insertInnerEntity(final List<ReplyMessageInnerEntity> replyMessageEntities,
      Continuation<? super Unit> continuation) {
    // The Callable and the continuation are handed to `MimeTypeMap.execute`, and this method
    // returns whatever that call returns.
    return MimeTypeMap.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReplyMessageInnerEntity.insert(replyMessageEntities);
          // Must come after the insert and before `endTransaction`; moving it before the insert
          // would mark the transaction successful even if the insert throws.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The finally block ends the transaction on both the normal and the exception path, so a
          // failed insert never leaves a transaction open on `__db`.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transaction pattern as `insertInnerEntity`, applied to attachment rows; a failure part
  // way through leaves none of the list stored.
  @Override
  public Object insertAttachments(final List<ReplyAttachmentEntity> attachmentEntities,
      Continuation<? super Unit> continuation) {
    return MimeTypeMap.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReplyAttachmentEntity.insert(attachmentEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The lambda gets its own continuation, which is what the default implementation runs with,
  // while the caller's continuation is passed separately as the last argument to
  // `MathUtils.withTransaction`.
  @Override
  public Object insert(final List<ReplyMessageEntity> list, Continuation<? super Unit> continuation) {
    // Delegates to the interface's default implementation inside a single transaction.
    return MathUtils.withTransaction(__db,
        (transactionContinuation) -> ReplyMessageDao.DefaultImpls.insert(this, list, transactionContinuation),
        continuation);
  }

  // Removes one message row by id inside a transaction; its attachment rows are not deleted by
  // this method.
  @Override
  public Object delete(final ReplyMessageInnerEntity replyMessageInnerEntity,
      Continuation<? super Unit> continuation) {
    return MimeTypeMap.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` binds the entity's id and runs the DELETE; if no row has that id, nothing
          // changes and the transaction still commits.
          __deletionAdapterOfReplyMessageInnerEntity.handle(replyMessageInnerEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the message table through the shared statement; attachment rows stay in their own
  // table.
  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return MimeTypeMap.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is returned even when the DELETE or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The returned count of deleted rows is discarded; the method always yields `Unit`.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release runs after `endTransaction`, so the statement is returned only once the
          // transaction is fully closed.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads one message and its attachments: the first cursor pass collects ids, the attachment
  // query fills a map keyed by those ids, and the first row is then turned into a
  // `ReplyMessageEntity`, or null if no row matches.
  @Override
  public Object selectById(final String id, Continuation<? super ReplyMessageEntity> continuation) {
    final String _sql = "SELECT * FROM stream_chat_reply_message WHERE id = ?";
    // Acquired with room for one argument, matching the single `?` in the query; it is released in
    // the finally block inside the Callable, not in this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The cancellation signal and the `true` flag go to `MimeTypeMap.execute` together with the
    // Callable and the continuation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return MimeTypeMap.execute(__db, true, _cancellationSignal, new Callable<ReplyMessageEntity>() {
      @Override
      public ReplyMessageEntity call() throws Exception {
        // The message query and the attachment query share this transaction, so both read the same
        // database state.
        __db.beginTransaction();
        try {
          // Column indexes are resolved by name once below, so a table whose columns are reordered
          // still maps correctly, while a missing column throws from `getColumnIndexOrThrow`.
          final Cursor _cursor = CloseableKt.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCid = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfUserId = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfText = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfHtml = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "html");
            final int _cursorIndexOfType = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSyncStatus = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfReplyCount = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "replyCount");
            final int _cursorIndexOfDeletedReplyCount = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "deletedReplyCount");
            final int _cursorIndexOfCreatedAt = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfCreatedLocallyAt = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "createdLocallyAt");
            final int _cursorIndexOfUpdatedAt = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfUpdatedLocallyAt = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "updatedLocallyAt");
            final int _cursorIndexOfDeletedAt = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfRemoteMentionedUserIds = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "remoteMentionedUserIds");
            final int _cursorIndexOfMentionedUsersId = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "mentionedUsersId");
            final int _cursorIndexOfParentId = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfCommand = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "command");
            final int _cursorIndexOfShadowed = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "shadowed");
            final int _cursorIndexOfI18n = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "i18n");
            final int _cursorIndexOfShowInChannel = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "showInChannel");
            final int _cursorIndexOfSilent = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "silent");
            final int _cursorIndexOfExtraData = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "extraData");
            final int _cursorIndexOfPinned = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "pinned");
            final int _cursorIndexOfPinnedAt = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "pinnedAt");
            final int _cursorIndexOfPinExpires = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "pinExpires");
            final int _cursorIndexOfPinnedByUserId = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "pinnedByUserId");
            final int _cursorIndexOfThreadParticipantsIds = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "threadParticipantsIds");
            final int _cursorIndexOfModerationDetails = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "moderationDetails");
            final int _cursorIndexOfMessageTextUpdatedAt = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "messageTextUpdatedAt");
            final int _cursorIndexOfPollId = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "pollId");
            final int _cursorIndexOfRestrictedVisibility = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "restrictedVisibility");
            // The `_1` suffix on these indexes keeps the channel-info `cid`, `id` and `type`
            // columns apart from the message's own columns of the same names.
            final int _cursorIndexOfCid_1 = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "channel_infocid");
            final int _cursorIndexOfId_1 = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "channel_infoid");
            final int _cursorIndexOfType_1 = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "channel_infotype");
            final int _cursorIndexOfMemberCount = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "channel_infomemberCount");
            final int _cursorIndexOfName = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "channel_infoname");
            // Maps each message id to the list that will receive its attachments; the attachment
            // query fills these lists in place.
            final ArrayMap<String, ArrayList<ReplyAttachmentEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<ReplyAttachmentEntity>>();
            // First pass over the cursor: each row's id becomes a key with an empty list, and a
            // repeated id keeps its first list. With no rows the map stays empty and the fetch
            // below returns at once.
            while(_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionAttachments.containsKey(_tmpKey)) {
                _collectionAttachments.put(_tmpKey, new ArrayList<ReplyAttachmentEntity>());
              }
            }
            // Moves the cursor back before the first row after the id-collecting pass so the later
            // read starts cleanly.
            _cursor.moveToPosition(-1);
            // Runs the second query over all collected ids and appends each matching attachment to
            // the list under its `messageId`.
            __fetchRelationshipreplyAttachmentInnerEntityAsioGetstreamChatAndroidOfflineRepositoryDomainMessageAttachmentInternalReplyAttachmentEntity(_collectionAttachments);
            final ReplyMessageEntity _result;
            // Only the first row is converted; a query that matches nothing gives a null result,
            // which is still returned after the transaction is marked successful.
            if (_cursor.moveToFirst()) {
              final ReplyMessageInnerEntity _tmpReplyMessage;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpCid;
              _tmpCid = _cursor.getString(_cursorIndexOfCid);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpText;
              _tmpText = _cursor.getString(_cursorIndexOfText);
              final String _tmpHtml;
              _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final SyncStatus _tmpSyncStatus;
              final int _tmp;
              // The status column is read as an int and turned back into a `SyncStatus` by the
              // same converter used on write.
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __syncStatusConverter.stringToSyncStatus(_tmp);
              final int _tmpReplyCount;
              _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
              final int _tmpDeletedReplyCount;
              _tmpDeletedReplyCount = _cursor.getInt(_cursorIndexOfDeletedReplyCount);
              final Date _tmpCreatedAt;
              final Long _tmp_1;
              // A NULL column becomes a null `Long`, which the converter turns into a null `Date`;
              // a stored 0 is a real timestamp, not null.
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_1);
              final Date _tmpCreatedLocallyAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCreatedLocallyAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedLocallyAt);
              }
              _tmpCreatedLocallyAt = __dateConverter.fromTimestamp(_tmp_2);
              final Date _tmpUpdatedAt;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_3);
              final Date _tmpUpdatedLocallyAt;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdatedLocallyAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedLocallyAt);
              }
              _tmpUpdatedLocallyAt = __dateConverter.fromTimestamp(_tmp_4);
              final Date _tmpDeletedAt;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
              }
              _tmpDeletedAt = __dateConverter.fromTimestamp(_tmp_5);
              final List<String> _tmpRemoteMentionedUserIds;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfRemoteMentionedUserIds)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfRemoteMentionedUserIds);
              }
              // A null list after decoding throws `IllegalStateException`; the exception skips
              // `setTransactionSuccessful`, the finally blocks close the cursor and end the
              // transaction, and no entity is returned.
              final List<String> _tmp_7 = __listConverter.stringToStringList(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpRemoteMentionedUserIds = _tmp_7;
              }
              final List<String> _tmpMentionedUsersId;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfMentionedUsersId)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfMentionedUsersId);
              }
              final List<String> _tmp_9 = __listConverter.stringToStringList(_tmp_8);
              if (_tmp_9 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpMentionedUsersId = _tmp_9;
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpCommand;
              if (_cursor.isNull(_cursorIndexOfCommand)) {
                _tmpCommand = null;
              } else {
                _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
              }
              final boolean _tmpShadowed;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfShadowed);
              // Any non-zero integer reads as `true`: a stored 1 gives `true` and a stored 0 gives
              // `false`.
              _tmpShadowed = _tmp_10 != 0;
              final Map<String, String> _tmpI18n;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfI18n)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfI18n);
              }
              // The `i18n` map must decode to a non-null value; a null result aborts the read in
              // the same way as the list columns.
              final Map<String, String> _tmp_12 = __mapConverter.stringToStringMap(_tmp_11);
              if (_tmp_12 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.String>', but it was NULL.");
              } else {
                _tmpI18n = _tmp_12;
              }
              final boolean _tmpShowInChannel;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowInChannel);
              _tmpShowInChannel = _tmp_13 != 0;
              final boolean _tmpSilent;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfSilent);
              _tmpSilent = _tmp_14 != 0;
              final Map<String, Object> _tmpExtraData;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfExtraData)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfExtraData);
              }
              // Decoding `extraData` to null aborts the read, so every stored message row needs
              // this column to decode to a map.
              final Map<String, Object> _tmp_16 = __extraDataConverter.stringToMap(_tmp_15);
              if (_tmp_16 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Object>', but it was NULL.");
              } else {
                _tmpExtraData = _tmp_16;
              }
              final boolean _tmpPinned;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfPinned);
              _tmpPinned = _tmp_17 != 0;
              final Date _tmpPinnedAt;
              final Long _tmp_18;
              if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getLong(_cursorIndexOfPinnedAt);
              }
              _tmpPinnedAt = __dateConverter.fromTimestamp(_tmp_18);
              final Date _tmpPinExpires;
              final Long _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPinExpires)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getLong(_cursorIndexOfPinExpires);
              }
              _tmpPinExpires = __dateConverter.fromTimestamp(_tmp_19);
              final String _tmpPinnedByUserId;
              if (_cursor.isNull(_cursorIndexOfPinnedByUserId)) {
                _tmpPinnedByUserId = null;
              } else {
                _tmpPinnedByUserId = _cursor.getString(_cursorIndexOfPinnedByUserId);
              }
              final List<String> _tmpThreadParticipantsIds;
              final String _tmp_20;
              if (_cursor.isNull(_cursorIndexOfThreadParticipantsIds)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getString(_cursorIndexOfThreadParticipantsIds);
              }
              final List<String> _tmp_21 = __listConverter.stringToStringList(_tmp_20);
              if (_tmp_21 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpThreadParticipantsIds = _tmp_21;
              }
              final ModerationDetailsEntity _tmpModerationDetails;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfModerationDetails)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfModerationDetails);
              }
              // Moderation details are the one converted column allowed to come back null; no
              // non-null check follows.
              _tmpModerationDetails = __moderationDetailsConverter.stringToModerationDetails(_tmp_22);
              final Date _tmpMessageTextUpdatedAt;
              final Long _tmp_23;
              if (_cursor.isNull(_cursorIndexOfMessageTextUpdatedAt)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getLong(_cursorIndexOfMessageTextUpdatedAt);
              }
              _tmpMessageTextUpdatedAt = __dateConverter.fromTimestamp(_tmp_23);
              final String _tmpPollId;
              if (_cursor.isNull(_cursorIndexOfPollId)) {
                _tmpPollId = null;
              } else {
                _tmpPollId = _cursor.getString(_cursorIndexOfPollId);
              }
              final List<String> _tmpRestrictedVisibility;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfRestrictedVisibility)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfRestrictedVisibility);
              }
              final List<String> _tmp_25 = __listConverter.stringToStringList(_tmp_24);
              if (_tmp_25 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpRestrictedVisibility = _tmp_25;
              }
              final ChannelInfoEntity _tmpChannelInfo;
              // Channel info is rebuilt if any of its five columns is non-null. For example,
              // `channel_infocid` set to a value and the rest NULL yields a `ChannelInfoEntity`
              // with that cid and four null fields; all five NULL yields null.
              if (!(_cursor.isNull(_cursorIndexOfCid_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfName))) {
                final String _tmpChannelCid;
                if (_cursor.isNull(_cursorIndexOfCid_1)) {
                  _tmpChannelCid = null;
                } else {
                  _tmpChannelCid = _cursor.getString(_cursorIndexOfCid_1);
                }
                final String _tmpChannelId;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpChannelId = null;
                } else {
                  _tmpChannelId = _cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpChannelType;
                if (_cursor.isNull(_cursorIndexOfType_1)) {
                  _tmpChannelType = null;
                } else {
                  _tmpChannelType = _cursor.getString(_cursorIndexOfType_1);
                }
                final Integer _tmpMemberCount;
                if (_cursor.isNull(_cursorIndexOfMemberCount)) {
                  _tmpMemberCount = null;
                } else {
                  // A non-NULL member count is read as an int and boxed to `Integer`; NULL stays
                  // null.
                  _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                }
                final String _tmpChannelName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpChannelName = null;
                } else {
                  _tmpChannelName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpChannelInfo = new ChannelInfoEntity(_tmpChannelCid, _tmpChannelId, _tmpChannelType, _tmpMemberCount, _tmpChannelName);
              } else {
                _tmpChannelInfo = null;
              }
              // The constructor argument order differs from the column order: channel info goes
              // right after `showInChannel` and before `silent`, so a reordering of this call must
              // follow the constructor, not the SQL.
              _tmpReplyMessage = new ReplyMessageInnerEntity(_tmpId, _tmpCid, _tmpUserId, _tmpText, _tmpHtml, _tmpType, _tmpSyncStatus, _tmpReplyCount, _tmpDeletedReplyCount, _tmpCreatedAt, _tmpCreatedLocallyAt, _tmpUpdatedAt, _tmpUpdatedLocallyAt, _tmpDeletedAt, _tmpRemoteMentionedUserIds, _tmpMentionedUsersId, _tmpParentId, _tmpCommand, _tmpShadowed, _tmpI18n, _tmpShowInChannel, _tmpChannelInfo, _tmpSilent, _tmpExtraData, _tmpPinned, _tmpPinnedAt, _tmpPinExpires, _tmpPinnedByUserId, _tmpThreadParticipantsIds, _tmpModerationDetails, _tmpMessageTextUpdatedAt, _tmpPollId, _tmpRestrictedVisibility);
              final ArrayList<ReplyAttachmentEntity> _tmpAttachmentsCollection;
              final String _tmpKey_1;
              // The row id is read again to find its attachment list; because the first pass added
              // every id, the lookup finds a list, which is empty if no attachment matched.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey_1);
              _result = new ReplyMessageEntity(_tmpReplyMessage,_tmpAttachmentsCollection);
            } else {
              _result = null;
            }
            // The transaction is marked successful even though it only reads, so `endTransaction`
            // commits rather than rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query statement released before the outer finally ends
            // the transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Takes a map from message id to an empty list and appends, for each key, the attachment rows
  // whose `messageId` equals it; rows are added to the lists already in the map, so callers read
  // results from the same map they passed in.
  private void __fetchRelationshipreplyAttachmentInnerEntityAsioGetstreamChatAndroidOfflineRepositoryDomainMessageAttachmentInternalReplyAttachmentEntity(
      final ArrayMap<String, ArrayList<ReplyAttachmentEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query: an empty map returns without touching the database.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks recursively.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The lambda re-enters this method with the map given by `Types.recursiveFetchArrayMap` and
      // returns `Unit.INSTANCE`; after that call this invocation returns without running a query
      // of its own.
      Types.recursiveFetchArrayMap(_map, (map) -> {
        __fetchRelationshipreplyAttachmentInnerEntityAsioGetstreamChatAndroidOfflineRepositoryDomainMessageAttachmentInternalReplyAttachmentEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Selects the 23 attachment columns in a fixed order; the hard-coded cursor positions below
    // rely on that order.
    _stringBuilder.append("SELECT `id`,`messageId`,`authorName`,`titleLink`,`authorLink`,`thumbUrl`,`imageUrl`,`assetUrl`,`ogUrl`,`mimeType`,`fileSize`,`title`,`text`,`type`,`image`,`name`,`fallback`,`uploadFilePath`,`originalHeight`,`originalWidth`,`extraData`,`statusCode`,`errorMessage` FROM `reply_attachment_inner_entity` WHERE `messageId` IN (");
    final int _inputSize = __mapKeySet.size();
    // The number of parameter markers must equal the number of keys; for 3 message ids the query
    // needs 3 markers, matching the 3 `bindString` calls in the loop below.
    ImageSourceKt.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the key count, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_argCount, _sql);
    int _argIndex = 1;
    // Keys are bound from index 1 in key-set iteration order; for keys `a` and `b`, `a` goes to
    // index 1 and `b` to index 2.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // Unlike the message query, this one passes `false` as the third argument to
    // `CloseableKt.query`.
    final Cursor _cursor = CloseableKt.query(__db, _stmt, false);
    try {
      // If the result has no `messageId` column, the method returns with every list still empty;
      // the finally block still closes the cursor.
      final int _itemKeyIndex = ByteStreamsKt.getColumnIndex(_cursor, "messageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 22 follow the SELECT column list exactly; adding or reordering a selected
      // column means updating every index here.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfMessageId = 1;
      final int _cursorIndexOfAuthorName = 2;
      final int _cursorIndexOfTitleLink = 3;
      final int _cursorIndexOfAuthorLink = 4;
      final int _cursorIndexOfThumbUrl = 5;
      final int _cursorIndexOfImageUrl = 6;
      final int _cursorIndexOfAssetUrl = 7;
      final int _cursorIndexOfOgUrl = 8;
      final int _cursorIndexOfMimeType = 9;
      final int _cursorIndexOfFileSize = 10;
      final int _cursorIndexOfTitle = 11;
      final int _cursorIndexOfText = 12;
      final int _cursorIndexOfType = 13;
      final int _cursorIndexOfImage = 14;
      final int _cursorIndexOfName = 15;
      final int _cursorIndexOfFallback = 16;
      final int _cursorIndexOfUploadFilePath = 17;
      final int _cursorIndexOfOriginalHeight = 18;
      final int _cursorIndexOfOriginalWidth = 19;
      final int _cursorIndexOfExtraData = 20;
      final int _cursorIndexOfStatusCode = 21;
      final int _cursorIndexOfErrorMessage = 22;
      while(_cursor.moveToNext()) {
        // Each attachment row is routed by its `messageId`; a row whose id has no list in the map
        // is skipped.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ReplyAttachmentEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ReplyAttachmentEntity _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpMessageId;
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
          final String _tmpAuthorName;
          if (_cursor.isNull(_cursorIndexOfAuthorName)) {
            _tmpAuthorName = null;
          } else {
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
          }
          final String _tmpTitleLink;
          if (_cursor.isNull(_cursorIndexOfTitleLink)) {
            _tmpTitleLink = null;
          } else {
            _tmpTitleLink = _cursor.getString(_cursorIndexOfTitleLink);
          }
          final String _tmpAuthorLink;
          if (_cursor.isNull(_cursorIndexOfAuthorLink)) {
            _tmpAuthorLink = null;
          } else {
            _tmpAuthorLink = _cursor.getString(_cursorIndexOfAuthorLink);
          }
          final String _tmpThumbUrl;
          if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpAssetUrl;
          if (_cursor.isNull(_cursorIndexOfAssetUrl)) {
            _tmpAssetUrl = null;
          } else {
            _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
          }
          final String _tmpOgUrl;
          if (_cursor.isNull(_cursorIndexOfOgUrl)) {
            _tmpOgUrl = null;
          } else {
            _tmpOgUrl = _cursor.getString(_cursorIndexOfOgUrl);
          }
          final String _tmpMimeType;
          if (_cursor.isNull(_cursorIndexOfMimeType)) {
            _tmpMimeType = null;
          } else {
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
          }
          final int _tmpFileSize;
          // `fileSize` is read as a primitive int, so a NULL in this column is not turned into
          // null here.
          _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpFallback;
          if (_cursor.isNull(_cursorIndexOfFallback)) {
            _tmpFallback = null;
          } else {
            _tmpFallback = _cursor.getString(_cursorIndexOfFallback);
          }
          final String _tmpUploadFilePath;
          if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
            _tmpUploadFilePath = null;
          } else {
            _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
          }
          // Height and width stay nullable: a NULL column gives null, otherwise the int value is
          // boxed.
          final Integer _tmpOriginalHeight;
          if (_cursor.isNull(_cursorIndexOfOriginalHeight)) {
            _tmpOriginalHeight = null;
          } else {
            _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
          }
          final Integer _tmpOriginalWidth;
          if (_cursor.isNull(_cursorIndexOfOriginalWidth)) {
            _tmpOriginalWidth = null;
          } else {
            _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
          }
          final Map<String, Object> _tmpExtraData;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfExtraData)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfExtraData);
          }
          // Attachment `extraData` must decode to a non-null map; a null result throws and aborts
          // the surrounding read.
          final Map<String, Object> _tmp_1 = __extraDataConverter.stringToMap(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Object>', but it was NULL.");
          } else {
            _tmpExtraData = _tmp_1;
          }
          final UploadStateEntity _tmpUploadState;
          // Upload state is null only when both columns are NULL. For example, a status code of 2
          // with a NULL error message yields an `UploadStateEntity` holding 2 and null.
          if (_cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfErrorMessage)) {
            _tmpUploadState = null;
          } else {
            final int _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            _tmpUploadState = new UploadStateEntity(_tmpStatusCode, _tmpErrorMessage);
          }
          // The constructor takes upload state before extra data, the reverse of their column
          // order, so arguments must follow the constructor and not the SELECT list.
          _item_1 = new ReplyAttachmentEntity(_tmpId,_tmpMessageId,_tmpAuthorName,_tmpTitleLink,_tmpAuthorLink,_tmpThumbUrl,_tmpImageUrl,_tmpAssetUrl,_tmpOgUrl,_tmpMimeType,_tmpFileSize,_tmpTitle,_tmpText,_tmpType,_tmpImage,_tmpName,_tmpFallback,_tmpUploadFilePath,_tmpOriginalHeight,_tmpOriginalWidth,_tmpUploadState,_tmpExtraData);
          // The new attachment is appended to the list already stored in the map, so the caller
          // sees it without any extra copy step.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The attachment cursor is closed on every exit path, including the early return when the
      // key column is absent.
      _cursor.close();
    }
  }

  // Returns a fixed empty list, so this DAO names no converter classes that must be supplied from
  // outside; its converters are created as its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
