/*
 * Stores channel-query records in the stream_channel_query table and reads them back, with three
 * operations: insert-or-replace one record, delete every record, and select one record by id. The
 * filter, sort and cid-list fields are turned into strings by three converter instances when
 * binding and parsed back from strings when reading. Each operation is a Callable that opens,
 * marks and ends its own database transaction, and is handed with its coroutine continuation to
 * MimeTypeMap.execute. No call order is needed between the operations.
 */
package io.getstream.chat.android.offline.repository.domain.queryChannels.internal;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import coil3.util.MimeTypeMap;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.querysort.QuerySorter;
import io.getstream.chat.android.offline.repository.database.converter.internal.FilterObjectConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.ListConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.QuerySortConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.lanmemex.com.util.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class QueryChannelsDao_Impl implements QueryChannelsDao {
    private final RoomDatabase db;

    /**
     * Uses INSERT OR REPLACE, so inserting a record whose id is already stored overwrites that row
     * instead of failing.
     */
    private final EntityInsertionAdapter insertionAdapterOfQueryChannelsEntity;

    /**
     * Shared DELETE statement; deleteAll acquires it for each call and must release it afterwards.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    /**
     * The converters are shared by the insert binding and the select parsing, so both directions
     * use the same instances.
     */
    private final FilterObjectConverter filterObjectConverter = new FilterObjectConverter();

    private final QuerySortConverter querySortConverter = new QuerySortConverter();

    private final ListConverter listConverter = new ListConverter();

    public QueryChannelsDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfQueryChannelsEntity = new EntityInsertionAdapter<QueryChannelsEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 4 stand for id, filter, querySort and cids, in that order, and
                // bind must use the same indexes.
                return "INSERT OR REPLACE INTO `stream_channel_query` (`id`,`filter`,`querySort`,`cids`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueryChannelsEntity value) {
                // The id has no null branch, unlike the other three columns, so it is always bound
                // as a string.
                stmt.bindString(1, value.getId());
                final String _tmp;
                // A null string from the converter is bound as SQL NULL; columns 3 and 4 follow
                // the same pattern.
                _tmp = filterObjectConverter.objectToString(value.getFilter());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = querySortConverter.objectToString(value.getQuerySort());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = listConverter.stringListToString(value.getCids());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM stream_channel_query";
                return _query;
            }
        };
    }

    /**
     * Declares no extra converter classes, so this always returns an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final QueryChannelsEntity queryChannelsEntity, Continuation<? super Unit> $completion) {
        // The adapter insert runs inside a transaction, and endTransaction sits in the finally
        // block. The write commits only if setTransactionSuccessful was reached, so an exception
        // from the insert leaves the table unchanged.
        return MimeTypeMap.execute(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    insertionAdapterOfQueryChannelsEntity.insert(queryChannelsEntity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return MimeTypeMap.execute(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released in the
                // outer finally block, so it is returned even when the delete or the commit
                // throws.
                final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
                try {
                    db.beginTransaction();
                    try {
                        // Removes every row; the count of affected rows is ignored.
                        _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object select(String id, Continuation<? super QueryChannelsEntity> $completion) {
        final String _sql = "SELECT * FROM stream_channel_query WHERE stream_channel_query.id=?";
        // Reserves one bind argument, which is filled with the requested id on the next line.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, _sql);
        _statement.bindString(1, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return MimeTypeMap.execute(db, true, _cancellationSignal, new Callable<QueryChannelsEntity>() {
            @Override
            public QueryChannelsEntity call() throws Exception {
                // The read runs inside a transaction, which is marked successful whether or not a
                // row matched.
                db.beginTransaction();
                try {
                    final Cursor _cursor = CloseableKt.query(db, _statement, false);
                    try {
                        final int _cursorIndexOfId = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfFilter = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "filter");
                        final int _cursorIndexOfQuerySort = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "querySort");
                        final int _cursorIndexOfCids = ByteStreamsKt.getColumnIndexOrThrow(_cursor, "cids");
                        final QueryChannelsEntity _result;
                        // Only the first row is turned into an entity. When no row matches, the
                        // result is null instead of an exception.
                        if(_cursor.moveToFirst()) {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final FilterObject _tmpFilter;
                            final String _tmp;
                            // A NULL column is passed to the converter as a null string rather
                            // than skipped, so the converter decides what a stored NULL becomes.
                            if (_cursor.isNull(_cursorIndexOfFilter)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfFilter);
                            }
                            _tmpFilter = filterObjectConverter.stringToObject(_tmp);
                            // The filter must convert to a non-null object. For example, if the
                            // converter returns null for a NULL filter column, the whole select
                            // throws IllegalStateException.
                            if (_tmpFilter == null) {
                                throw new IllegalStateException("Expected NON-NULL 'io.getstream.chat.android.models.FilterObject', but it was NULL.");
                            }
                            final QuerySorter<Channel> _tmpQuerySort;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfQuerySort)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfQuerySort);
                            }
                            // The sort has no null check, so whatever the converter returns, null
                            // included, goes into the entity.
                            _tmpQuerySort = querySortConverter.stringToObject(_tmp_1);

                            final String _tmpCids;
                            if (_cursor.isNull(_cursorIndexOfCids)) {
                                _tmpCids = null;
                            } else {
                                _tmpCids = _cursor.getString(_cursorIndexOfCids);
                            }
                            final List<String> _tmpCids_1;
                            _tmpCids_1 = listConverter.stringToStringList(_tmpCids);
                            // The cid list must convert to a non-null list, or the select throws
                            // IllegalStateException.
                            if (_tmpCids_1 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                            }
                            _result = new QueryChannelsEntity(_tmpId,_tmpFilter,_tmpQuerySort,_tmpCids_1);
                        } else {
                            _result = null;
                        }
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed and the query released here, before the outer
                        // finally ends the transaction, so both happen even when parsing a column
                        // throws.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }
}
