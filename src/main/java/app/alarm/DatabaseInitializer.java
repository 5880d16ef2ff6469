package app.alarm;

import android.content.Context;
import android.util.Log;

import b.v.RoomDatabase;
import b.v.l.Migration;

import com.draladex.commuter.dbhelper.PrepopulateDatabase;

import java.util.HashSet;
import java.util.TreeMap;

/**
 * Built once, when DatabaseInitializerHolder.instance is first read. appContext must be set before
 * that read, because the constructor passes it on and a later assignment does not rebuild the
 * instance.
 */
public class DatabaseInitializer {

    public static Context appContext;

    private DatabaseInitializer() {

        RoomDatabase.Builder builder = b.h.b.f_2.s(appContext,
                PrepopulateDatabase.class, "apsrtc_1.sqlite");
        builder.j = "databases/apsrtc_1.sqlite";
        Migration[] migrations = {PrepopulateDatabase.MIGRATION_2_3, PrepopulateDatabase.MIGRATION_3_4, PrepopulateDatabase.MIGRATION_4_5};
        // remember the start and end version of every migration
        if (builder.i == null) {
            builder.i = new HashSet<>();
        }
        // For these three migrations this records versions 2, 3, 4 and 5.
        for (Migration migration : migrations) {
            builder.i.add(migration.a);
            builder.i.add(migration.b);
        }
        // register each migration under its start and end version
        RoomDatabase.MigrationContainer container = builder.h;
        // A start version can map to several end versions. A second migration with the same start
        // and end replaces the first, and the only sign of it is a logged warning.
        for (Migration migration : migrations) {
            int startVersion = migration.a;
            int endVersion = migration.b;
            TreeMap<Integer, Migration> targets = container.a.get(startVersion);
            if (targets == null) {
                targets = new TreeMap<>();
                container.a.put(startVersion, targets);
            }
            Migration existing = targets.get(endVersion);
            if (existing != null) {
                Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
            }
            targets.put(endVersion, migration);
        }
        builder.g = 2;
        PrepopulateDatabase prependDb = (PrepopulateDatabase) builder.a();

    }

    public static class DatabaseInitializerHolder {
        public static final DatabaseInitializer instance = new DatabaseInitializer();
    }
}
