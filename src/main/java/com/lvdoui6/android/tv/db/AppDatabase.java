/*
 * Opens the SQLite file named tv through a lazily made singleton helper, and gives play-record
 * access through HistoryDao. HistoryDao stores each record's listing columns plus the whole record
 * as JSON. backup copies the database file to files/backup/tv.bk. restore copies it back, after
 * closing and dropping the singleton so the next get opens the restored file.
 */
package com.lvdoui6.android.tv.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lvdoui6.android.tv.App;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.bean.PlayRecord;
import setting.AppSettings;

/** The app's database on the platform's SQLite: the play history and its backup file. */
public final class AppDatabase extends SQLiteOpenHelper {
    public static final String NAME = "tv";
    public static final String SYMBOL = "@@@";
    private static AppDatabase instance;
    private final HistoryDao historyDao = new HistoryDao();

    private AppDatabase() {
        // Schema version 1 with no cursor factory. Because onUpgrade is empty, raising this
        // version would leave the existing table unchanged.
        super(App.instance, NAME, null, 1);
    }

    /**
     * Shares the class lock with restore, so get cannot run while restore is swapping the file.
     */
    public static synchronized AppDatabase get() {
        if (instance == null) instance = new AppDatabase();
        return instance;
    }

    /** The history list reads the named columns; the whole record is kept as JSON in data. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // key and cid together form the primary key, so there is at most one row per site key and
        // cid.
        db.execSQL("CREATE TABLE History (`key` TEXT NOT NULL, cid INTEGER NOT NULL, vodName TEXT, vodPic TEXT, vodRemarks TEXT, createTime INTEGER, data TEXT, PRIMARY KEY(`key`, cid))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    /**
     * Returns the same object as getHistoryDao.
     */
    public HistoryDao getPlayRecordDao() {
        return historyDao;
    }

    public static File getBackup() {
        return new File(App.instance.getFilesDir(), "backup" + File.separator + NAME + ".bk");
    }

    /** The auto-backup state, then the time of the last backup when there is one. */
    public static String getBackupInfo() {
        String auto = AppSettings.isBackupAuto() ? "自动备份：开" : "自动备份：关";
        File file = getBackup();
        if (!file.exists()) return auto;
        // Example: with auto backup on and a backup file present, the result is the on text, then
        // " | ", then the file's modified time in yyyy-MM-dd HH:mm:ss form.
        return auto + " | " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    public static void backup() throws IOException {
        File db = App.instance.getDatabasePath(NAME);
        // Before the database file exists nothing is copied, and any earlier backup is kept.
        if (!db.exists()) return;
        File out = getBackup();
        // Creates the backup folder on first use; Files.copy fails if the parent folder is
        // missing.
        out.getParentFile().mkdirs();
        // REPLACE_EXISTING overwrites the previous backup instead of failing.
        Files.copy(db.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static synchronized void restore() throws IOException {
        File in = getBackup();
        if (!in.exists()) return;
        // The open helper is closed before its file is overwritten. Clearing instance makes the
        // next get build a helper over the copied file.
        if (instance != null) instance.close();
        instance = null;
        File db = App.instance.getDatabasePath(NAME);
        db.getParentFile().mkdirs();
        // Any current database file is overwritten by the backup.
        Files.copy(in.toPath(), db.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Play-record access; all values go in as SQL parameters. */
    public final class HistoryDao {
        public PlayRecord find(int cid, String key) {
            // try-with-resources closes the cursor. Only the first matching row is read, and null
            // is returned when no row matches.
            try (Cursor c = getReadableDatabase().rawQuery("SELECT data FROM History WHERE cid = ? AND `key` = ?", new String[]{String.valueOf(cid), key})) {
                return c.moveToFirst() ? App.instance.gson.fromJson(c.getString(0), PlayRecord.class) : null;
            }
        }

        public void insertOrUpdate(PlayRecord r) {
            ContentValues v = new ContentValues();
            // Backticks quote the column name key in the generated insert, as in the table
            // definition.
            v.put("`key`", r.getKey());
            v.put("cid", r.getCid());
            v.put("vodName", r.getVodName());
            v.put("vodPic", r.getVodPic());
            v.put("vodRemarks", r.getVodRemarks());
            v.put("createTime", r.createTime);
            v.put("data", App.instance.gson.toJson(r));
            // CONFLICT_REPLACE turns a second save of the same key and cid into a replacement of
            // the old row, so this both adds and updates.
            getWritableDatabase().insertWithOnConflict("History", null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }

        public void delete(int cid, String key) {
            // Given the primary key, this deletes at most the one row for this key and cid.
            getWritableDatabase().delete("History", "cid = ? AND `key` = ?", new String[]{String.valueOf(cid), key});
        }
    }
}
