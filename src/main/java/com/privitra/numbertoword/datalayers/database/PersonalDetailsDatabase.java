/*
 * Room database that hands out the DAO for stored JSON rows. Callers get one shared instance,
 * built lazily on first request and guarded by double-checked locking on the Companion. The static
 * getter only forwards to the Companion.
 */
package com.privitra.numbertoword.datalayers.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PersonalDetailsDatabase extends RoomDatabase {
   public static final PersonalDetailsDatabase.Companion Companion = new PersonalDetailsDatabase.Companion(null);
   /**
    * volatile lets a thread that skips the lock see a fully built instance published by another
    * thread.
    */
   private static volatile PersonalDetailsDatabase INSTANCE;

   public abstract PersonalDetailsDao personalDetailsDao();

   public static PersonalDetailsDatabase getPersonalDetailsDatabase(Context context) {
      return Companion.getPersonalDetailsDatabase(context);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final PersonalDetailsDatabase getPersonalDetailsDatabase(Context context) {
         PersonalDetailsDatabase database = PersonalDetailsDatabase.INSTANCE;
         if (database == null) {
            synchronized(this) {
               // Another thread may have built it while this one waited for the lock.
               database = PersonalDetailsDatabase.INSTANCE;
               if (database == null) {
                  // Builds with the application context, so the cached instance holds no reference
                  // to a shorter-lived context passed in.
                  Context applicationContext = context.getApplicationContext();
                  database = Room.databaseBuilder(applicationContext, PersonalDetailsDatabase.class, "Personal Details Database").build();
                  PersonalDetailsDatabase.INSTANCE = database;
               }
            }
         }

         return database;
      }
   }
}
