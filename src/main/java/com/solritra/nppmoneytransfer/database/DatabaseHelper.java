/*
 * Wraps the app's SQLite database, whose name and version come from AppConfig, with helpers to
 * empty a table, query one and bulk-insert banks. onCreate and onUpgrade do nothing, so no table
 * used here is created by this class. insertBankList closes the database after its transaction,
 * and later calls reopen it through getWritableDatabase or getReadableDatabase.
 */
package com.solritra.nppmoneytransfer.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.norvalia.Session.AppConfig;
import com.solritra.nppmoneytransfer.model.BankInfo;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, AppConfig.getDbName(), null, AppConfig.getDbVersion());
    }

    public int clearTable(String tablename) {
        // The where clause '1' matches every row, so all rows are deleted and their count
        // returned.
        return getWritableDatabase().delete(tablename, "1", null);
    }

    public Cursor queryTable(String tablename, String[] selectcolumns, String whereclause, String[] whereargs, String orderby) {
        try {
            return getReadableDatabase().query(tablename, selectcolumns, whereclause, whereargs, null, null, orderby);
        } catch (Exception e) {
            e.printStackTrace();
            // When the query fails, callers get null rather than an empty cursor.
            return null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertBankList(String tableName, ArrayList<BankInfo> bankList) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        String insertSql = "INSERT INTO " + tableName + " ( BankID,BankName,IFSCStatus,ACC_VER) VALUES ( ?, ?, ?, ?)";
        SQLiteStatement statement = null;
        try {
            // All rows go in one transaction. If any insert throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back the rows already inserted.
            writableDatabase.beginTransactionNonExclusive();
            statement = writableDatabase.compileStatement(insertSql);
            for (int i = 0; i < bankList.size(); i++) {
                statement.bindString(1, "" + bankList.get(i).getBankId());
                statement.bindString(2, bankList.get(i).getBankName());
                statement.bindString(3, bankList.get(i).getIfscStatus());
                // Numeric values are bound as text: bank id 12 becomes '12', and the column's
                // affinity decides how it is stored.
                statement.bindString(4, "" + bankList.get(i).getAccVer());
                statement.execute();
                // One compiled statement is reused for every row. Clearing the bindings keeps one
                // row's values from carrying into the next.
                statement.clearBindings();
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (statement != null) {
                statement.close();
            }
            writableDatabase.endTransaction();
            writableDatabase.close();
        }
    }
}
