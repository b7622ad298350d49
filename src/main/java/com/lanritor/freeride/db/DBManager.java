package com.lanritor.freeride.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanritor.freeride.model.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the city list from the SQLite database shipped in assets (city.db, table city with name
 * and pinyin), copied once into the app's database folder.
 */
public class DBManager {
    private static final String DB_NAME = "city.db";
    private Context context;

    public DBManager(Context context) {
        this.context = context;
    }

    /**
     * Copies the database out of assets unless an earlier call already did.
     */
    public void copyDBFile() {
        File dbFile = context.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try {
            InputStream is = context.getAssets().open(DB_NAME);
            OutputStream os = new FileOutputStream(dbFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
            os.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * All cities sorted by pinyin.
     */
    public List<City> getAllCities() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("select name, pinyin from city order by pinyin", null);
        List<City> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(new City(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        db.close();
        return result;
    }
}
