/*
 * Reads and clears attachment rows in the attachment_inner_entity table through a Room database.
 * deleteAll runs one shared DELETE statement inside a write transaction.
 * observeAttachmentsForMessage builds a query with one parameter, wraps the row-to-entity mapping
 * in a Callable and hands that callable to a Room flow tied to the same table, so each list a
 * collector receives is built by that callable. In this file, only the extraData column passes
 * through a converter; the other columns are copied from the cursor, two of them combined into an
 * upload state.
 */
package io.getstream.chat.android.offline.repository.domain.message.attachment.internal;

import android.database.Cursor;

import androidx.room.CoroutinesRoom$Companion$createFlow$1;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.getstream.chat.android.offline.repository.database.converter.internal.ExtraDataConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.lanmemex.com.util.ByteStreamsKt;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SafeFlow;

public final class AttachmentDao_Impl implements AttachmentDao {
  /**
   * Database that both operations run against; every statement and query in this class goes
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused on each deleteAll call; every acquire must be matched
   * by a release so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Turns the stored extraData text back into a map when rows are read.
   */
  private final ExtraDataConverter __extraDataConverter = new ExtraDataConverter();

  public AttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The DELETE has no parameters, so the same compiled statement can be reused without rebinding
    // anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attachment_inner_entity";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room check that rejects this blocking call while a suspending transaction is active on the
    // database.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The outer try returns the statement to the shared pool even if the transaction or the delete
    // throws, so the statement is never left checked out.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success before endTransaction is what commits the delete; if executeUpdateDelete
        // throws, this step is skipped and endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Emits all attachments whose messageId equals the argument; the query has no ORDER BY, so list
   * order is whatever SQLite returns.
   */
  @Override
  public Flow<List<AttachmentEntity>> observeAttachmentsForMessage(String messageId) {
    final String _sql = "SELECT * FROM attachment_inner_entity WHERE messageId == ?";
    // One bind slot for the message id; this query is not released after each run, because the
    // callable below reuses it each time the flow queries again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, messageId);
    final Callable<List<AttachmentEntity>> _callable = new Callable<List<AttachmentEntity>>() {
      @Override
      public List<AttachmentEntity> call() throws Exception {
        // May run many times over the flow's life; the cursor is closed in finally whether mapping
        // succeeds or throws.
        final Cursor _cursor = CloseableKt.query(__db, _statement, false);
        try {
          // Column positions are looked up once by name before the loop and reused for every row.
          final int _cursorIndexOfId = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfAuthorName = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfTitleLink = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "titleLink");
          final int _cursorIndexOfAuthorLink = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "authorLink");
          final int _cursorIndexOfThumbUrl = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfImageUrl = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfAssetUrl = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "assetUrl");
          final int _cursorIndexOfOgUrl = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "ogUrl");
          final int _cursorIndexOfMimeType = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfFileSize = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfTitle = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfType = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfName = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFallback = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "fallback");
          final int _cursorIndexOfUploadFilePath = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "uploadFilePath");
          final int _cursorIndexOfOriginalHeight = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "originalHeight");
          final int _cursorIndexOfOriginalWidth = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "originalWidth");
          final int _cursorIndexOfExtraData = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "extraData");
          final int _cursorIndexOfStatusCode = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfErrorMessage = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "errorMessage");
          // Sized to the row count; when no row matches, the flow emits an empty list rather than
          // null.
          final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentEntity _item;
            final String _tmpId;
            // id and messageId are read without a null check, unlike the optional text columns
            // below, which map SQL NULL to a Java null.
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
            // fileSize is a primitive int and is read without a null check.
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
            // Height and width are boxed so a NULL column stays null instead of becoming a number.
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
            // Even a NULL extraData column is passed to the converter; if the converter returns
            // null, this row throws IllegalStateException and the whole query fails.
            final Map<String, Object> _tmp_1 = __extraDataConverter.stringToMap(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Object>', but it was NULL.");
            } else {
              _tmpExtraData = _tmp_1;
            }
            final UploadStateEntity _tmpUploadState;
            // Upload state is null only when both columns are NULL; if either holds a value an
            // UploadStateEntity is built, e.g. statusCode 2 with a NULL errorMessage gives
            // UploadStateEntity(2, null).
            if (_cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpUploadState = null;
            } else {
              final int _tmpStatusCode;
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
              final String _tmpErrorMessage;
              if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                _tmpErrorMessage = null;
              } else {
                _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
              }
              _tmpUploadState = new UploadStateEntity(_tmpStatusCode,_tmpErrorMessage);
            }
            // The constructor takes uploadState before extraData, which is not the order the
            // columns were read in.
            _item = new AttachmentEntity(_tmpId,_tmpMessageId,_tmpAuthorName,_tmpTitleLink,_tmpAuthorLink,_tmpThumbUrl,_tmpImageUrl,_tmpAssetUrl,_tmpOgUrl,_tmpMimeType,_tmpFileSize,_tmpTitle,_tmpText,_tmpType,_tmpImage,_tmpName,_tmpFallback,_tmpUploadFilePath,_tmpOriginalHeight,_tmpOriginalWidth,_tmpUploadState,_tmpExtraData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is released only when this callable is finalized, because it must stay bound
        // for every run of the flow.
        _statement.release();
      }
    };
    // The table-name array names the table whose changes make the flow run the callable again; a
    // query reading other tables would need them listed here too.
    final CoroutinesRoom$Companion$createFlow$1 _flowBlock = new CoroutinesRoom$Companion$createFlow$1(__db, new String[] {"attachment_inner_entity"}, _callable, null);
    return new SafeFlow(_flowBlock);
  }

  /**
   * The list of required converter classes is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
