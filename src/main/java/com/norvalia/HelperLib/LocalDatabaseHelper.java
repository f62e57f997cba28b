/*
 * Keeps the app's local SQLite store. It creates nineteen tables on first open and drops and
 * recreates all of them when the schema version changes. It also offers generic row helpers and
 * bulk loaders for member, service, state, group and pattern lists. Every method reassigns the one
 * shared database field before use, and most write methods close that handle when they finish, so
 * callers go back through the helper rather than holding a handle across calls. Table and column
 * names are joined into the SQL text, while row values are passed as bound arguments. Read methods
 * return open cursors that the caller must close.
 */
package com.norvalia.HelperLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;

import com.norvalia.Session.AppConfig;
import com.norvalia.Session.MemberInfo;
import com.norvalia.Session.ServiceInfo;
import com.norvalia.Session.ContactItem;
import com.norvalia.Session.StateItem;

import errors.tracking.core.ErrorReporter;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The database name and version come from AppConfig, so raising that version is what sends an
 * existing install through onUpgrade.
 */
public class LocalDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Holds the last handle fetched from getReadableDatabase or getWritableDatabase; each method
     * overwrites it, and the close override closes whatever it still holds.
     */
    private SQLiteDatabase database;
    /**
     * These names are public and non-final. The create strings below copy them once when the class
     * loads, while onUpgrade and the generic helpers read them each time they run.
     */
    public static String userTable = "UserInfo";
    public static String childUserTable = "ChildUserInfo";
    public static String operatorListTable = "OperatorList";
    public static String groupListTable = "GroupListInfo";
    public static String patternListTable = "PatternListInfo";
    public static String oldChatTable = "OldChat";
    public static String themeTable = "ThemeInfo";
    public static String smsCenterTable = "SMSCenter";
    public static String privateCityTable = "Private_City";
    public static String otpStatusTable = "OTPStatus";
    public static String paymentModeTable = "PaymentMode";
    public static String stCityTable = "ST_City";
    public static String proofDetailsTable = "ProofDetails";
    public static String stateInfoTable = "StateInfo";
    public static String ekoBankTable = "EKOBank";
    public static String asdBankTable = "ASDBank";
    public static String tsdBankTable = "TSDBank";
    public static String ntdBankTable = "NTDBank";
    public static String nppBankTable = "NPPBank";

    /**
     * IF NOT EXISTS lets onCreate run again over tables that are already there. Only the proof and
     * the two city tables declare a primary key, so the other tables accept duplicate rows.
     */
    private static final String createStateTableSql = "CREATE TABLE IF NOT EXISTS " + stateInfoTable +
            " (MemberId TEXT,STATE_NAME TEXT);";

    private static final String createProofTableSql = "CREATE TABLE IF NOT EXISTS " + proofDetailsTable +
            " (ID Integer primary key,ProofName TEXT );";

    private static final String createCityTableSql = "CREATE TABLE IF NOT EXISTS " + stCityTable +
            " (CityID Integer primary key,CityName TEXT,isFavourite Integer );";

    private static final String createPrivateCityTableSql = "CREATE TABLE IF NOT EXISTS " + privateCityTable +
            " (CityID Integer primary key,CityName TEXT,isFavourite Integer );";

    private static final String createPaymentModeTableSql = "CREATE TABLE IF NOT EXISTS " + paymentModeTable +
            " (ID Integer,PaymentMode TEXT   );";

    private static final String createThemeTableSql = "CREATE TABLE IF NOT EXISTS " + themeTable +
            " (Themename TEXT);";

    private static final String createUserTableSql = "CREATE TABLE IF NOT EXISTS " + userTable +
            " (UserID TEXT,Password TEXT);";

    private static final String createEkoBankTableSql =
            "CREATE TABLE IF NOT EXISTS " + ekoBankTable +
                    " (BankID TEXT,BankName TEXT,BankCode TEXT,MasterIFSC TEXT," +
                    "IFSCStatus Integer,Channels Integer,Verifications Integer);";

    private static final String createAsdBankTableSql =
            "CREATE TABLE IF NOT EXISTS " + asdBankTable + " (BankID TEXT,BankName TEXT," +
                    "IFSCStatus TEXT);";

    private static final String createTsdBankTableSql =
            "CREATE TABLE IF NOT EXISTS " + tsdBankTable + " (BankID TEXT,BankName TEXT," +
                    "IFSCStatus TEXT);";

    private static final String createNtdBankTableSql =
            "CREATE TABLE IF NOT EXISTS " + ntdBankTable + " (BankID TEXT,BankName TEXT," +
                    "IFSCStatus TEXT,ACC_VER Integer);";

    private static final String createNppBankTableSql =
            "CREATE TABLE IF NOT EXISTS " + nppBankTable + " (BankID TEXT,BankName TEXT," +
                    "IFSCStatus TEXT,ACC_VER Integer);";

    private static final String createChildUserTableSql = "CREATE TABLE IF NOT EXISTS " + childUserTable +
            " (MemberId TEXT,MemberCode TEXT,MemberName TEXT,FirmName TEXT,MobileNumber TEXT," +
            "Commision TEXT,Balance TEXT,DMRBal TEXT);";

    private static final String createOperatorTableSql =
            "CREATE TABLE IF NOT EXISTS " + operatorListTable + " (ServiceID TEXT,ServiceName TEXT," +
                    "SMSCode TEXT,ServiceType TEXT,OperatorID TEXT,ServiceMode TEXT,PLANS_LINK " +
                    "TEXT,UBServices Integer);";

    private static final String createGroupListTableSql = "CREATE TABLE IF NOT EXISTS " + groupListTable +
            " (MobileNumber TEXT,GroupID TEXT,GroupName TEXT);";

    private static final String createOldChatTableSql =
            "CREATE TABLE IF NOT EXISTS " + oldChatTable + " (MobileNumber TEXT," +
                    "UserType TEXT,Message TEXT,MsgTime DATETIME);";

    private static final String createPatternListTableSql = "CREATE TABLE IF NOT EXISTS " + patternListTable +
            " (MobileNumber TEXT,PatternID TEXT,PatternName TEXT);";

    private static final String createSmsCenterTableSql = "CREATE TABLE IF NOT EXISTS " + smsCenterTable
            + "(CellNo TEXT);";

    private static final String createOtpStatusTableSql = "CREATE TABLE IF NOT EXISTS "
            + otpStatusTable + " (MobileNumber TEXT,OtpStatus TEXT);";

    /**
     * Nothing is opened here; SQLiteOpenHelper creates or upgrades the file on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public LocalDatabaseHelper(Context context) {
        super(context, AppConfig.getDbName(), null, AppConfig.getDbVersion());
    }

    /**
     * SQLiteOpenHelper runs this when the database file is new, and onUpgrade runs it again after
     * dropping every table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createUserTableSql);
        db.execSQL(createChildUserTableSql);
        db.execSQL(createOperatorTableSql);
        db.execSQL(createGroupListTableSql);
        db.execSQL(createPatternListTableSql);
        db.execSQL(createOldChatTableSql);
        db.execSQL(createThemeTableSql);
        db.execSQL(createPaymentModeTableSql);
        db.execSQL(createCityTableSql);
        db.execSQL(createPrivateCityTableSql);
        db.execSQL(createProofTableSql);
        db.execSQL(createSmsCenterTableSql);
        db.execSQL(createEkoBankTableSql);
        db.execSQL(createOtpStatusTableSql);
        db.execSQL(createAsdBankTableSql);
        db.execSQL(createTsdBankTableSql);
        db.execSQL(createStateTableSql);
        db.execSQL(createNtdBankTableSql);
        db.execSQL(createNppBankTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped, so all locally stored rows are lost on any version change,
        // including saved users, chat history and cached lists.
        if (newVersion != oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.childUserTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.groupListTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.themeTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.patternListTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.operatorListTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.oldChatTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.smsCenterTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.userTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.paymentModeTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.stCityTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.proofDetailsTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.privateCityTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.otpStatusTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.ekoBankTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.asdBankTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.tsdBankTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.stateInfoTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.ntdBankTable);
            db.execSQL("DROP TABLE IF EXISTS " + LocalDatabaseHelper.nppBankTable);
            // Recreates the now-empty tables with the current schema.
            onCreate(db);
        }
    }

    /**
     * Check if table exists
     */
    private boolean tableExists(String table) {
        // Queries sqlite_master by exact name; DISTINCT merges a table's own row with the rows of
        // its indexes, which carry the same tbl_name.
        boolean exists = false;
        // Reuses the held handle while it is still open and fetches one only when none is
        // available.
        if (database == null || !database.isOpen()) {
            database = this.getReadableDatabase();
        }

        if (!database.isReadOnly()) {
            // Reopen the database as read-only database
            database.close();
            database = this.getReadableDatabase();
        }
        Cursor cur = database.rawQuery(
                "select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{table});
        // A null cursor is treated the same as a missing table.
        if (cur != null) {
            if (cur.getCount() > 0) {
                exists = true;
            }
            cur.close();
        }
        return exists;
    }

    /**
     * Select all from local specified table
     *
     * @param tableName : Table name in local Database
     * @return : Cursor
     */
    public Cursor selectAll(String tableName) {
        // Returns null if the query throws SQLiteException, for example when the table does not
        // exist, so callers must check for null before reading and must close the cursor.
        Cursor cursor = null;
        try {
            database = this.getReadableDatabase();
            cursor = database.rawQuery("select * from " + tableName, null);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Search members by mobile number, member code or firm name prefix
     *
     * @param searchString   : Text the searched column starts with
     * @param tableName      : Table name to search in
     * @return cursor
     */
    public Cursor searchDistributors(String searchString, String tableName) {
        // Returns null when the table does not exist.
        Cursor cursor = null;
        if (tableExists(tableName)) {
            database = this.getReadableDatabase();
            // Picks the column to search from the first three characters. "987…" matches
            // MobileNumber. "AB1…" or "A12…" matches MemberCode, because matches() needs the whole
            // three-character prefix to fit the pattern. "ABC…" or "1AB…" falls through to
            // FirmName. A search string shorter than three characters makes substring throw
            // StringIndexOutOfBoundsException.
            String prefix = searchString.substring(0, 3);
            if (prefix.matches("[0-9]{3}")) {
                // The full search string becomes a LIKE prefix, so "%" or "_" typed by the user
                // act as wildcards, and SQLite's LIKE ignores ASCII case.
                cursor = database
                        .rawQuery("select FirmName,MemberCode,MobileNumber,Balance from " + tableName
                                + " where " + "MobileNumber" + " like ?", new String[]{searchString + "%"});
            } else if (prefix.matches("^[a-zA-Z]{1,2}[0-9]{1,5}")) {
                cursor = database
                        .rawQuery("select FirmName,MemberCode,MobileNumber,Balance from " + tableName
                                + " where " + "MemberCode" + " like ?", new String[]{searchString + "%"});
            } else {
                cursor = database
                        .rawQuery("select FirmName,MemberCode,MobileNumber,Balance from " + tableName
                                + " where " + "FirmName" + " like ?", new String[]{searchString + "%"});
            }
        }
        return cursor;
    }

    /**
     * Find Row from local specified table
     *
     * @param tableName : Table name in local Database
     * @param coloumn   : Coloumn name in table
     * @param value     : Data for which Row is required
     * @return : Cursor
     */
    public Cursor findRows(String tableName, String coloumn, String value) {
        // Returns null if SQLiteException is thrown.
        Cursor cursor = null;
        try {
            database = this.getReadableDatabase();
            // String.valueOf turns a null value into the text "null", so a null argument matches
            // rows holding that text, not rows whose column is NULL.
            cursor = database.rawQuery(
                    "select * from " + tableName + " where " + coloumn + " = ?", new String[]{String.valueOf(value)});
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return cursor;

    }

    /**
     * Update Row in local specified table
     *
     * @param tableName     : Table name in local Database
     * @param whereColoumn  : Coloumn name in Table
     * @param value         : String value to search in Coloumn specified
     * @param updateColoumn : Coloumn name which is to be updated
     * @param newValue      : String value to update
     */
    public void updateRow(String tableName, String whereColoumn, String value, String updateColoumn,
                          String newValue) {
        try {
            // Unlike the read helpers, this closes the handle after the update, so a cursor still
            // open on the same handle should be read before calling it.
            database = this.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put(updateColoumn, newValue);

            // An empty whereColoumn updates every row in the table. A null one throws
            // NullPointerException, which the catch below prints and reports.
            if (!whereColoumn.isEmpty()) {
                database.update(tableName, cv, whereColoumn + " = ?", new String[]{String.valueOf(value)});
            } else {
                database.update(tableName, cv, null, null);
            }
            database.close(); // Closing database connection
        } catch (Exception e) {
            database.close();
            e.printStackTrace();
            // Failures are swallowed after being reported through ErrorReporter, so callers get no
            // signal that the update did not happen.
            ErrorReporter.logException(e);
        }
    }

    /**
     * Clear/truncate specified local DB table
     *
     * @param table
     */
    public void clearTable(String table) {
        // Only rows are deleted; the table and its schema stay. A missing table is a no-op.
        if (tableExists(table)) {
            database = this.getWritableDatabase();
            database.execSQL("DELETE FROM  " + table);
            database.close();
        }
    }

    /**
     * serviceMode is bound as its decimal text, e.g. 2 becomes "2", and compared against the TEXT
     * column ServiceMode.
     */
    public Cursor getServicesByTypeAndMode(String tableName, String serviceType, int serviceMode)
    {
        database = this.getReadableDatabase();
        return database.rawQuery("select * from " + tableName + " where " + "ServiceType = ? and ServiceMode = ?",
                new String[]{serviceType, String.valueOf(serviceMode)});
    }

    public Cursor getServicesByType(String tableName, String filteredServices)
    {
        database = this.getReadableDatabase();
        // One placeholder per value. For example, "'MOB','DTH'" gives values ["MOB","DTH"] and
        // placeholders "?,?", so the query ends in "IN (?,?)". A null or blank list gives zero
        // placeholders and an empty argument array.
        String[] values = splitInList(filteredServices);
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
        }
        return database.rawQuery("select * from " + tableName + " where ServiceType IN (" + placeholders + ")", values);
    }

    /**
     * Splits a comma-separated list and strips one pair of matching outer quotes from each trimmed
     * item, un-doubling quotes inside it. For example, "'a', 'it''s', b" becomes ["a","it's","b"].
     */
    private static String[] splitInList(String list) {
        if (list == null || list.trim().isEmpty()) {
            return new String[0];
        }
        // The split happens before unquoting, so a comma inside a quoted item still splits it into
        // two items.
        String[] parts = list.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            // The length check keeps a lone quote character, such as "'", from being treated as an
            // opening and a closing quote.
            if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
                part = part.substring(1, part.length() - 1).replace("''", "'");
            } else if (part.length() >= 2 && part.startsWith("\"") && part.endsWith("\"")) {
                part = part.substring(1, part.length() - 1).replace("\"\"", "\"");
            }
            parts[i] = part;
        }
        return parts;
    }

    /**
     * Insert user credentials in local DB
     *
     * @param userid
     * @param password
     */
    public void insertUser(String userid, String password) {
        // Each call adds a new row, so calling it twice with the same user id leaves two rows with
        // different hashes.
        database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("UserID", userid);
        contentValues.put("Password", hashPassword(password));

        database.insert(LocalDatabaseHelper.userTable, null, contentValues);
        database.close();
    }

    /** A random salt and the PBKDF2 hash of the password, so that the table holds no readable password. */
    private static String hashPassword(String password) {
        // A 16-byte salt encodes to 24 Base64 characters and the 256-bit key to 44, so the stored
        // value is 69 characters in "salt:hash" form. Because the salt is random, hashing the same
        // password twice gives different strings. A check must split on ':' and recompute with
        // that salt, 10000 iterations and a 256-bit key length.
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // An unavailable algorithm or invalid key spec reaches the caller as an unchecked
            // exception, so insertUser stops before inserting.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Insert selected theme in local DB
     *
     * @param themeName
     */
    public void insertTheme(String themeName) {
        // Adds a row; updateTheme later changes the name in every row of this table.
        database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Themename", themeName);

        database.insert(LocalDatabaseHelper.themeTable, null, contentValues);
        database.close();
    }

    /**
     * Insert Child user in local DB
     *
     */
    public void insertMembers(String tableName, ArrayList<MemberInfo> memberInfoArrayList) {
        database = this.getWritableDatabase();
        String strSql =
                "INSERT INTO " + tableName + " ( MemberId,MemberCode,MemberName,FirmName,MobileNumber," +
                        "Commision,Balance,DMRBal ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?)";

        try {
            // One transaction around the whole loop commits all rows together instead of
            // committing once per row.
            database.beginTransactionNonExclusive();
            // One compiled statement is reused for every row; clearBindings resets the parameters
            // before the next member is bound.
            SQLiteStatement stmt = database.compileStatement(strSql);

            for (int i = 0; i < memberInfoArrayList.size(); i++) {
                // bindString throws IllegalArgumentException when a getter returns null; the catch
                // below absorbs it.
                stmt.bindString(1, memberInfoArrayList.get(i).getMemberId());
                stmt.bindString(2, memberInfoArrayList.get(i).getMemberCode());
                stmt.bindString(3, memberInfoArrayList.get(i).getMemberName());
                stmt.bindString(4, memberInfoArrayList.get(i).getFirmName());
                stmt.bindString(5, memberInfoArrayList.get(i).getMobileNumber());
                stmt.bindString(6, memberInfoArrayList.get(i).getCommission());
                stmt.bindString(7, memberInfoArrayList.get(i).getBalance());
                stmt.bindString(8, memberInfoArrayList.get(i).getDmrBalance());
                stmt.execute();
                stmt.clearBindings();
            }
            // Reached only if every row executed. Any exception skips it, so endTransaction rolls
            // back the whole batch: either all members are stored or none are.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block always ends the transaction and closes the handle, including after
            // a failure.
            database.endTransaction();
            database.close();
        }
    }

    public void insertServices(String tableName, ArrayList<ServiceInfo> serviceInfoArrayList) {
        database = this.getWritableDatabase();
        String strSql =
                "INSERT INTO " + tableName + " ( ServiceID,ServiceName,SMSCode," +
                        "ServiceType,OperatorID,ServiceMode,PLANS_LINK,UBServices) VALUES ( ?, ?, ?, ?, ?, ?,?,?)";

        try {
            database.beginTransactionNonExclusive();
            SQLiteStatement stmt = database.compileStatement(strSql);

            for (int i = 0; i < serviceInfoArrayList.size(); i++) {
                stmt.bindString(1, serviceInfoArrayList.get(i).getServiceId());
                stmt.bindString(2, serviceInfoArrayList.get(i).getServiceName());
                stmt.bindString(3, serviceInfoArrayList.get(i).getSmsCode());
                stmt.bindString(4, serviceInfoArrayList.get(i).getServiceType());
                stmt.bindString(5, serviceInfoArrayList.get(i).getOperatorId());
                stmt.bindString(6, serviceInfoArrayList.get(i).getServiceMode());
                stmt.bindString(7, serviceInfoArrayList.get(i).getPlansLink());
                // Concatenating with "" turns the value into text; the Integer column's affinity
                // stores numeric text as an integer.
                stmt.bindString(8, serviceInfoArrayList.get(i).getUbServices() + "");
                stmt.execute();
                stmt.clearBindings();
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    public void insertStates(String tableName, ArrayList<StateItem> arrayList) {
        database = this.getWritableDatabase();
        String strSql =
                "INSERT INTO " + tableName + " ( MemberId,STATE_NAME ) VALUES ( ?, ?)";

        try {
            database.beginTransactionNonExclusive();
            SQLiteStatement stmt = database.compileStatement(strSql);

            for (int i = 0; i < arrayList.size(); i++) {
                // The state id is written as text into the MemberId column of the target table.
                stmt.bindString(1, arrayList.get(i).getStateId() + "");
                stmt.bindString(2, arrayList.get(i).getStateName());
                stmt.execute();
                stmt.clearBindings();
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Insert group list in local DB for the given mobile number
     *
     */
    public void insertGroupContacts(String tableName, String mobileNumber,
                                    ArrayList<ContactItem> contactItemArrayList) {
        database = this.getWritableDatabase();
        String strSql =
                "INSERT INTO " + tableName + " ( MobileNumber,GroupID,GroupName) VALUES ( ?, ?, ?)";
        // Here the transaction begins before the try and there is no catch, so a failing compile
        // or bind propagates to the caller after the finally block rolls back and closes.
        database.beginTransactionNonExclusive();

        try {
            SQLiteStatement stmt = database.compileStatement(strSql);
            for (int i = 0; i < contactItemArrayList.size(); i++) {
                stmt.bindString(1, mobileNumber);
                stmt.bindString(2, contactItemArrayList.get(i).getGroupId());
                stmt.bindString(3, contactItemArrayList.get(i).getGroupName());
                stmt.execute();
                stmt.clearBindings();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Insert specific chat data in local DB
     *
     * @param mobileNumber
     * @param userType
     * @param message
     * @param msgTime
     */
    public void insertChat(String tableName, String mobileNumber, String userType, String message,
                           String msgTime) {
        // MsgTime is stored as given. deleteOldMessages compares it as text against a "yyyy-MM-dd
        // HH:mm:ss" cutoff, so only values in that exact form age out correctly.
        database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("MobileNumber", mobileNumber);
        contentValues.put("UserType", userType);
        contentValues.put("Message", message);
        contentValues.put("MsgTime", msgTime);

        database.insert(tableName, null, contentValues);
        database.close();
    }

    /**
     * Close database connection
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();

    }

    /**
     * Insert Row in local specified table
     *
     * @param tableName   : Table name in local Database
     * @param coloumnName : Coloumn name for which data need to be inserted
     * @param coloumnText : Data to be inserted
     */
    public void insertRow(String tableName, String coloumnName, String coloumnText) {
        // Only the one named column is set; every other column in the new row is NULL.
        database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(coloumnName, coloumnText);

        database.insert(tableName, null, contentValues);
        database.close();
    }

    /**
     * Add payment modes in local DB
     *
     */
    public void insertPaymentMode(String tblPaymentMode, int ID, String PaymentMode) {
        // The ID column is not a key in the payment mode table, so inserting the same ID again
        // adds a second row.
        database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ID", ID);
        contentValues.put("PaymentMode", PaymentMode);

        database.insert(tblPaymentMode, null, contentValues);
        database.close();
    }

    /**
     * Insert pattern list in local DB for the given mobile number
     *
     */
    public void insertPatternContacts(String tableName, String mobileNumber,
                                      ArrayList<ContactItem> contactItemArrayList) {
        database = this.getWritableDatabase();
        String strSql =
                "INSERT INTO " + tableName + " ( MobileNumber,PatternID,PatternName) VALUES ( ?, ?, ?)";
        // Same transaction handling as insertGroupContacts: exceptions are not caught, and any
        // failure rolls back every pattern row.
        database.beginTransactionNonExclusive();

        try {
            SQLiteStatement stmt = database.compileStatement(strSql);
            for (int i = 0; i < contactItemArrayList.size(); i++) {
                stmt.bindString(1, mobileNumber);
                stmt.bindString(2, contactItemArrayList.get(i).getPatternId());
                stmt.bindString(3, contactItemArrayList.get(i).getPatternName());
                stmt.execute();
                stmt.clearBindings();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    // Update in local db specified table which will be identified by old(existing) number and will set new number
    public void updateMobileNumber(String tableName, String newNumber, String oldNumber) {
        try {
            database = this.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("MobileNumber", newNumber);
            // Every row holding the old number is changed, not just the first one; String.valueOf
            // turns a null oldNumber into the text "null".
            database.update(tableName, cv, "MobileNumber = ?", new String[]{String.valueOf(oldNumber)});
            database.close(); // Closing database connection
        } catch (Exception e) {
            database.close();
            e.printStackTrace();
            ErrorReporter.logException(e);
        }
    }

    /**
     * To update choosen theme in local DB.
     *
     * @param themeName
     */
    public void updateTheme(String themeName) {
        try {
            database = this.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("Themename", themeName);

            // An empty where clause is treated as no WHERE, so every row gets the new name. If the
            // table has no rows, nothing changes, so insertTheme must have added a row first.
            database.update(LocalDatabaseHelper.themeTable, cv, "", null);
            database.close(); // Closing database connection
        } catch (Exception e) {
            database.close();
            // Errors here are only printed, not sent to ErrorReporter as they are in updateRow.
            e.printStackTrace();
        }
    }

    /**
     * The cutoff is now shifted by hours. For example, -24 deletes rows whose MsgTime is more than
     * a day old, and 0 deletes everything earlier than now.
     */
    public void deleteOldMessages(String tableName, int hours) {
        if (tableExists(tableName)) {
            database = this.getWritableDatabase();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Shift the current time by the given number of hours
            calendar.add(Calendar.HOUR_OF_DAY, hours);
            // A fixed-width, most-significant-first text format makes the string comparison in the
            // DELETE order rows the same way as the times they hold.
            String date = sdf.format(calendar.getTime());

            database.execSQL("DELETE from " + tableName + " WHERE MsgTime < ?", new Object[]{date});
            database.close();
        }
    }

    /**
     * @param tableName   : Name of table in which value needs to be added
     * @param mobileNo    : Send Message Number needs to be added to table
     * @param otpReceived : Status of OTP
     */
    public void insertOtpStatus(String tableName, String mobileNo, String otpReceived) {
        // No uniqueness is enforced on MobileNumber, so repeated calls leave several status rows
        // for the same number.
        database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("MobileNumber", mobileNo);
        contentValues.put("OtpStatus", otpReceived);

        database.insert(tableName, null, contentValues);
        database.close();
    }
}
