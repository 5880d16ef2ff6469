package app.alarm;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.draladex.commuter.dbhelper.PrepopulateDatabase;

/**
 * Built once, when DatabaseInitializerHolder.instance is first read. appContext must be set before
 * that read, because the constructor passes it on and a later assignment does not rebuild the
 * instance.
 */
public class DatabaseInitializer {

    public static Context appContext;

    private DatabaseInitializer() {

        RoomDatabase.Builder builder = Room.databaseBuilder(appContext,
                PrepopulateDatabase.class, "apsrtc_1.sqlite");
        builder.createFromAsset("databases/apsrtc_1.sqlite");
        Migration[] migrations = {PrepopulateDatabase.MIGRATION_2_3, PrepopulateDatabase.MIGRATION_3_4, PrepopulateDatabase.MIGRATION_4_5};
        // register each migration under its start and end version; for these three migrations
        // this records versions 2, 3, 4 and 5. A second migration with the same start and end
        // replaces the first, and the only sign of it is a logged warning.
        builder.addMigrations(migrations);
        builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
        PrepopulateDatabase prependDb = (PrepopulateDatabase) builder.build();

    }

    public static class DatabaseInitializerHolder {
        public static final DatabaseInitializer instance = new DatabaseInitializer();
    }
}
