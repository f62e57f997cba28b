/*
 * Wraps the app's SQLite database, named and versioned by AppConfig, to empty a table, query rows
 * from it and bulk-insert bank records. onCreate and onUpgrade do nothing, so no table is created
 * here and each named table must already exist when these methods run. insertBanks writes the
 * whole list in one transaction and then closes the database.
 */
package com.solritra.ntdmoneytransfer.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.norvalia.Session.AppConfig;
import com.solritra.ntdmoneytransfer.model.BankInfo;

import java.util.ArrayList;

public class BankDbHelper extends SQLiteOpenHelper {

    public BankDbHelper(Context context) {
        super(context, AppConfig.getDbName(), null, AppConfig.getDbVersion());
    }

    public int clearTable(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Passing "1" as the where clause deletes every row and makes delete return how many rows
        // were removed.
        return db.delete(tableName, "1", null);
    }

    /**
     * Returns null if opening or querying throws, so callers must null-check; the caller owns the
     * returned cursor and must close it.
     */
    public Cursor queryRows(String tableName, String[] fields,
                            String selection,
                            String[] selectionArgs,
                            String orderBy) {
        SQLiteDatabase db;
        Cursor cursor = null;
        try {
            db = this.getReadableDatabase();
            cursor = db.query(tableName, fields, selection, selectionArgs, null, null, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertBanks(String tableName, ArrayList<BankInfo> banks) {
        SQLiteDatabase db = this.getWritableDatabase();

        String sql = "INSERT INTO "+tableName+" ( BankID,BankName,IFSCStatus,ACC_VER) VALUES ( ?, ?, ?, ?)";

        SQLiteStatement stmt = null;
        try {

            // One transaction around the loop commits all rows at once instead of once per insert,
            // and the non-exclusive mode still lets other connections read meanwhile.
            db.beginTransactionNonExclusive();
            stmt = db.compileStatement(sql);

            for (int i = 0; i < banks.size(); i++) {
                // The integer id and accVer are bound as text through string concatenation, so
                // they are stored as strings.
                stmt.bindString(1, "" +banks.get(i).getBankId());
                stmt.bindString(2, banks.get(i).getBankName());
                stmt.bindString(3, banks.get(i).getIfscStatus());
                stmt.bindString(4, "" + banks.get(i).getAccVer());

                stmt.execute();
                stmt.clearBindings();
            }

            // Rows are kept only once this mark is reached; if any insert throws, endTransaction
            // in finally rolls back every row of this batch and the error is only printed.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            db.endTransaction();
            // The database is closed after each batch, so the next call on this helper reopens it.
            db.close();
        }
    }
}
