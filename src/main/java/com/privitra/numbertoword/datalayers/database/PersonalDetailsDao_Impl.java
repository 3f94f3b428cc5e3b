/*
 * Room data access for DataOfJsonModel rows, each holding a nullable jsonString text column and a
 * long id. The constructor builds insert, delete and update adapters keyed on a whole entity, plus
 * two reusable statements that delete or update by id alone. Each public method wraps its work in
 * a Callable run by CoroutinesRoom.execute and finishes through the passed Continuation. Each
 * write opens a transaction and marks it successful only after its statement returns, so a thrown
 * exception makes endTransaction roll back. The read maps every cursor row to a new model.
 */
package com.privitra.numbertoword.datalayers.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.privitra.numbertoword.datalayers.model.DataOfJsonModel;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PersonalDetailsDao_Impl implements PersonalDetailsDao {
   private final RoomDatabase __db;
   /**
    * Entity adapters and shared statements are built once in the constructor and reused by every
    * call.
    */
   private final EntityDeletionOrUpdateAdapter<DataOfJsonModel> __deletionAdapterOfDataOfJsonModel;
   private final EntityInsertionAdapter<DataOfJsonModel> __insertionAdapterOfDataOfJsonModel;
   private final SharedSQLiteStatement __preparedStmtOfDeleteById;
   private final SharedSQLiteStatement __preparedStmtOfUpdateById;
   private final EntityDeletionOrUpdateAdapter<DataOfJsonModel> __updateAdapterOfDataOfJsonModel;

   public PersonalDetailsDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfDataOfJsonModel = new EntityInsertionAdapter<DataOfJsonModel>(database) {
         @Override
         protected void bind(SupportSQLiteStatement statement, DataOfJsonModel entity) {
            if (entity.getJsonString() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getJsonString());
            }

            // A null jsonString is bound as SQL NULL. The id is bound as given, including 0.
            statement.bindLong(2, entity.getId());
         }

         @Override
         protected String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so an unset id lets the database generate
            // one. Any other id is inserted as given, and ABORT fails the insert if that id
            // already exists.
            return "INSERT OR ABORT INTO `DataOfJsonModel` (`jsonString`,`id`) VALUES (?,nullif(?, 0))";
         }
      };
      this.__deletionAdapterOfDataOfJsonModel = new EntityDeletionOrUpdateAdapter<DataOfJsonModel>(database) {
         @Override
         protected void bind(SupportSQLiteStatement statement, DataOfJsonModel entity) {
            // Only the id is bound, so any row with the same id is deleted whatever its jsonString
            // holds.
            statement.bindLong(1, entity.getId());
         }

         @Override
         protected String createQuery() {
            return "DELETE FROM `DataOfJsonModel` WHERE `id` = ?";
         }
      };
      this.__updateAdapterOfDataOfJsonModel = new EntityDeletionOrUpdateAdapter<DataOfJsonModel>(database) {
         @Override
         protected void bind(SupportSQLiteStatement statement, DataOfJsonModel entity) {
            if (entity.getJsonString() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getJsonString());
            }

            statement.bindLong(2, entity.getId());
            // The id is bound twice, once as the new value and once as the WHERE key, so the row
            // keeps its id and only jsonString changes.
            statement.bindLong(3, entity.getId());
         }

         @Override
         protected String createQuery() {
            return "UPDATE OR ABORT `DataOfJsonModel` SET `jsonString` = ?,`id` = ? WHERE `id` = ?";
         }
      };
      // Shared statements are compiled once and lent out through acquire, and each user must
      // release them afterwards.
      this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM DataOfJsonModel WHERE id = ?";
         }
      };
      this.__preparedStmtOfUpdateById = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE DataOfJsonModel SET jsonString = ? WHERE id = ?";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object delete(final DataOfJsonModel dataOfJsonModel, Continuation<? super Unit> continuation) {
      // The true flag runs the Callable on Room's transaction executor, and the Callable still
      // opens its own transaction around the delete.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.beginTransaction();

            try {
               __deletionAdapterOfDataOfJsonModel.handle(dataOfJsonModel);
               __db.setTransactionSuccessful();
            } finally {
               __db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, continuation);
   }

   @Override
   public Object deleteById(final long id, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Binding happens before the transaction. The outer finally returns the statement even
            // when the write throws.
            SupportSQLiteStatement statement = __preparedStmtOfDeleteById.acquire();
            statement.bindLong(1, id);

            try {
               __db.beginTransaction();

               try {
                  // An id with no matching row changes nothing and raises no error.
                  statement.executeUpdateDelete();
                  __db.setTransactionSuccessful();
               } finally {
                  __db.endTransaction();
               }
            } finally {
               __preparedStmtOfDeleteById.release(statement);
            }

            return Unit.INSTANCE;
         }
      }, continuation);
   }

   @Override
   public Object getAllSlipData(Continuation<? super List<DataOfJsonModel>> continuation) {
      // The query takes no arguments and is released in the finally block after the cursor is
      // closed.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DataOfJsonModel", 0);
      CancellationSignal signal = DBUtil.createCancellationSignal();
      // The false flag means this read runs without a transaction, and the signal lets cancelling
      // the coroutine cancel the query.
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<DataOfJsonModel>>() {
         @Override
         public List<DataOfJsonModel> call() throws Exception {
            Cursor cursor = DBUtil.query(__db, _statement, false, null);
            List<DataOfJsonModel> list;

            try {
               // Column indexes are looked up once by name, and a missing column throws.
               int jsonStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jsonString");
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               // Sized from the row count, so an empty table yields an empty list, not null.
               list = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  DataOfJsonModel model = new DataOfJsonModel();
                  String jsonString;
                  if (cursor.isNull(jsonStringIndex)) {
                     jsonString = null;
                  } else {
                     jsonString = cursor.getString(jsonStringIndex);
                  }

                  model.setJsonString(jsonString);
                  model.setId(cursor.getLong(idIndex));
                  list.add(model);
               }
            } finally {
               cursor.close();
               _statement.release();
            }

            return list;
         }
      }, continuation);
   }

   @Override
   public Object insert(final DataOfJsonModel dataOfJsonModel, Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            __db.beginTransaction();
            Long id;

            try {
               // Returns the new row's id. An ABORT conflict throws before
               // setTransactionSuccessful, so nothing is committed.
               id = __insertionAdapterOfDataOfJsonModel.insertAndReturnId(dataOfJsonModel);
               __db.setTransactionSuccessful();
            } finally {
               __db.endTransaction();
            }

            return id;
         }
      }, continuation);
   }

   @Override
   public Object update(final DataOfJsonModel dataOfJsonModel, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.beginTransaction();

            try {
               // Matches by the entity's id; an id with no row updates nothing.
               __updateAdapterOfDataOfJsonModel.handle(dataOfJsonModel);
               __db.setTransactionSuccessful();
            } finally {
               __db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, continuation);
   }

   @Override
   public Object updateById(final long id, final String value, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement statement = __preparedStmtOfUpdateById.acquire();
            String jsonString = value;
            // A null value is stored as SQL NULL.
            if (jsonString == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, jsonString);
            }

            statement.bindLong(2, id);

            try {
               __db.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  __db.setTransactionSuccessful();
               } finally {
                  __db.endTransaction();
               }
            } finally {
               __preparedStmtOfUpdateById.release(statement);
            }

            return Unit.INSTANCE;
         }
      }, continuation);
   }
}
