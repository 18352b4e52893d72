/*
 * Stores and loads polls in the stream_chat_poll table. insertPolls writes a list of PollEntity
 * objects in one transaction through an insertion adapter that flattens each poll into sixteen
 * bound columns, while getPoll reads one poll back by id and rebuilds it. The converter fields are
 * shared by both directions: on write, options, vote counts, votes, answers and dates are turned
 * into text or numbers, and on read the same converters turn them back. Booleans are stored as 1
 * or 0. Both operations are handed, with a Callable and the caller's continuation, to
 * MimeTypeMap.execute.
 */
package io.getstream.chat.android.offline.repository.domain.message.internal;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import coil3.util.MimeTypeMap;

import io.getstream.chat.android.offline.repository.database.converter.internal.AnswerConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.DateConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.MapConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.OptionConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.VoteConverter;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.lanmemex.com.util.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class PollDao_Impl implements PollDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT statement and the binding logic below; insertPolls calls it for the
   * whole list.
   */
  private final EntityInsertionAdapter<PollEntity> __insertionAdapterOfPollEntity;

  private final OptionConverter __optionConverter = new OptionConverter();

  private final MapConverter __mapConverter = new MapConverter();

  private final VoteConverter __voteConverter = new VoteConverter();

  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Each converter instance is used by the insert binding and by getPoll, so what one writes the
   * other must be able to read.
   */
  private final AnswerConverter __answerConverter = new AnswerConverter();

  public PollDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPollEntity = new EntityInsertionAdapter<PollEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are numbered by position in this column list, so the bind indices 1 to 16
        // below must follow the same order; OR REPLACE means a row that hits a uniqueness conflict
        // is replaced rather than causing the insert to fail.
        final String _query = "INSERT OR REPLACE INTO `stream_chat_poll` (`id`,`name`,`description`,`options`,`votingVisibility`,`enforceUniqueVote`,`maxVotesAllowed`,`allowUserSuggestedOptions`,`allowAnswers`,`voteCountsByOption`,`votes`,`ownVotes`,`createdAt`,`updatedAt`,`closed`,`answers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        return _query;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PollEntity value) {
        // id, name, description and votingVisibility are bound with bindString and no null
        // handling.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getDescription());
        final String _tmp;
        // When a converter returns null the column gets SQL NULL; otherwise the converted text is
        // stored.
        _tmp = __optionConverter.optionListToString(value.getOptions());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindString(5, value.getVotingVisibility());
        final int _tmp_1;
        // Booleans become 1 or 0, e.g. enforceUniqueVote true binds 1.
        _tmp_1 = value.getEnforceUniqueVote() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getMaxVotesAllowed());
        final int _tmp_2;
        _tmp_2 = value.getAllowUserSuggestedOptions() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAllowAnswers() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __mapConverter.mapToString(value.getVoteCountsByOption());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __voteConverter.voteListToString(value.getVotes());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __voteConverter.voteListToString(value.getOwnVotes());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final Long _tmp_7;
        // Dates are stored as the Long timestamp from the converter, or NULL when it returns null.
        _tmp_7 = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        final Long _tmp_8;
        _tmp_8 = __dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_8);
        }
        final int _tmp_9;
        _tmp_9 = value.getClosed() ? 1 : 0;
        stmt.bindLong(15, _tmp_9);
        final String _tmp_10;
        _tmp_10 = __answerConverter.answerListToString(value.getAnswers());
        if (_tmp_10 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_10);
        }
      }
    };
  }

  @Override
  public Object getPoll(String id, Continuation<? super PollEntity> continuation) {
    final String _sql = "SELECT * From stream_chat_poll  WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, _sql);
    _statement.bindString(1, id);
    // Fresh signal per call, passed along with the callable so the query can be cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return MimeTypeMap.execute(__db, false, _cancellationSignal, new Callable<PollEntity>() {
      @Override
      public PollEntity call() throws Exception {
        // The cursor is closed and the query released in finally, so each getPoll call uses its
        // statement exactly once.
        final Cursor _cursor = CloseableKt.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOptions = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfVotingVisibility = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "votingVisibility");
          final int _cursorIndexOfEnforceUniqueVote = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "enforceUniqueVote");
          final int _cursorIndexOfMaxVotesAllowed = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "maxVotesAllowed");
          final int _cursorIndexOfAllowUserSuggestedOptions = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "allowUserSuggestedOptions");
          final int _cursorIndexOfAllowAnswers = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "allowAnswers");
          final int _cursorIndexOfVoteCountsByOption = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "voteCountsByOption");
          final int _cursorIndexOfVotes = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "votes");
          final int _cursorIndexOfOwnVotes = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "ownVotes");
          final int _cursorIndexOfCreatedAt = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfClosed = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "closed");
          final int _cursorIndexOfAnswers = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "answers");
          final PollEntity _result;
          // Only the first row is read; with no matching row the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmp;
            // A NULL options column is still passed to the converter; a null list from it aborts
            // the read with IllegalStateException.
            if (_cursor.isNull(_cursorIndexOfOptions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOptions);
            }
            final List<OptionEntity> _tmpOptions = __optionConverter.stringToOptionList(_tmp);
            if (_tmpOptions == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<io.getstream.chat.android.offline.repository.domain.message.internal.OptionEntity>', but it was NULL.");
            }
            final String _tmpVotingVisibility;
            _tmpVotingVisibility = _cursor.getString(_cursorIndexOfVotingVisibility);
            final boolean _tmpEnforceUniqueVote;
            // Any nonzero value reads as true, so a stored 1 or 5 gives true and 0 gives false.
            _tmpEnforceUniqueVote = _cursor.getInt(_cursorIndexOfEnforceUniqueVote) != 0;
            final int _tmpMaxVotesAllowed;
            _tmpMaxVotesAllowed = _cursor.getInt(_cursorIndexOfMaxVotesAllowed);
            final boolean _tmpAllowUserSuggestedOptions;
            _tmpAllowUserSuggestedOptions = _cursor.getInt(_cursorIndexOfAllowUserSuggestedOptions) != 0;
            final boolean _tmpAllowAnswers;
            _tmpAllowAnswers = _cursor.getInt(_cursorIndexOfAllowAnswers) != 0;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVoteCountsByOption)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVoteCountsByOption);
            }
            // Each converted field must come back non-null, or the call fails with
            // IllegalStateException instead of returning a partly built poll.
            final Map<String, Integer> _tmpVoteCountsByOption = __mapConverter.stringToMap(_tmp_1);
            if (_tmpVoteCountsByOption == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Integer>', but it was NULL.");
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVotes);
            }
            final List<VoteEntity> _tmpVotes = __voteConverter.stringToVoteList(_tmp_2);
            if (_tmpVotes == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<io.getstream.chat.android.offline.repository.domain.message.internal.VoteEntity>', but it was NULL.");
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOwnVotes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOwnVotes);
            }
            final List<VoteEntity> _tmpOwnVotes = __voteConverter.stringToVoteList(_tmp_3);
            if (_tmpOwnVotes == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<io.getstream.chat.android.offline.repository.domain.message.internal.VoteEntity>', but it was NULL.");
            }
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // createdAt and updatedAt must convert to non-null dates; a NULL column yields a Date
            // only if the converter maps null to one.
            final Date _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_4);
            if (_tmpCreatedAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_5);
            if (_tmpUpdatedAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final boolean _tmpClosed;
            _tmpClosed = _cursor.getInt(_cursorIndexOfClosed) != 0;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAnswers)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAnswers);
            }
            final List<AnswerEntity> _tmpAnswers = __answerConverter.stringToAnswerList(_tmp_6);
            if (_tmpAnswers == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<io.getstream.chat.android.offline.repository.domain.message.internal.AnswerEntity>', but it was NULL.");
            }
            _result = new PollEntity(_tmpId,_tmpName,_tmpDescription,_tmpOptions,_tmpVotingVisibility,_tmpEnforceUniqueVote,_tmpMaxVotesAllowed,_tmpAllowUserSuggestedOptions,_tmpAllowAnswers,_tmpVoteCountsByOption,_tmpVotes,_tmpOwnVotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpClosed,_tmpAnswers);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because, unlike a flow query, this statement is not run again.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertPolls(List<PollEntity> polls, Continuation<? super Unit> continuation) {
    return MimeTypeMap.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPollEntity.insert(polls);
          // Skipped when insert throws, so endTransaction in finally rolls back every poll already
          // written in this call.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The list of required converter classes is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
