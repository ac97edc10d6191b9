/*
 * Opens trip_plan.db through SQLiteOpenHelper. When the file is first created, it builds a trip
 * table with departure, arrival, timing and memo columns, plus an initial table of name and data
 * text. Upgrades only write a log line, so existing tables keep the schema they were created with.
 */
package xyz.garrerio.tripplan.ui.home

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

class DatabaseHelper (context: Context)
    : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {

        private const val DATABASE_NAME = "trip_plan.db";
        /**
         * Raising this number makes existing databases go through onUpgrade, which leaves the
         * tables untouched.
         */
        private const val DATABASE_VERSION = 4;

    }

    /**
     * Runs only when no database file exists yet, and creates both tables.
     */
    override fun onCreate(db: SQLiteDatabase?) {

        if (db != null) {
            voiTripData(db);
            voiInitializeData(db);
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        Log.d("mylog", "database upgrade");
    }

    /**
     * Times are stored as TEXT, while distance and minute counts are INTEGER.
     */
    private fun voiTripData(db: SQLiteDatabase?) {

        val sb = StringBuilder();
        sb.append("CREATE TABLE trip (");
        sb.append("id INTEGER PRIMARY KEY,");
        sb.append("title TEXT,");
        sb.append("trip_date TEXT,");
        sb.append("num INTEGER,");
        sb.append("departure TEXT,");
        sb.append("arrival TEXT,");
        sb.append("departure_time TEXT,");
        sb.append("arrival_time TEXT,");
        sb.append("distance_kiro INTEGER,");
        sb.append("transfer_minutes INTEGER,");
        sb.append("stay_minutes INTEGER,");
        sb.append("memo TEXT,");
        sb.append("userID TEXT,");
        sb.append("current INTEGER");
        sb.append(");");

        val sql = sb.toString();

        if (db != null) {
            db.execSQL(sql);
        }


    }

    private fun voiInitializeData(db: SQLiteDatabase?) {

        val sb = StringBuilder();
        sb.append("CREATE TABLE initial (");
        sb.append("id INTEGER PRIMARY KEY,");
        sb.append("name TEXT,");
        sb.append("data TEXT");
        sb.append(");");

        val sql = sb.toString();

        if (db != null) {
            db.execSQL(sql);
        }

    }
}
