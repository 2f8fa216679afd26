package com.fenmelia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

/** 
 * <p><b>Name</b> BaseDbAdapter.java</p>
 * <p><b>Description</b>: base class for DbAdapters</p>
 */
public class BaseDbAdapter {

    /** name of the Database */
    private static final String DATABASE_NAME = "fenmelia";

    private Context context;
    /** database */
    protected SQLiteDatabase fenmeliaDb;

    /**
     * open a database
     */
    public BaseDbAdapter open(Context context) {
        // The context is kept so deleteDB can resolve the same database path later.
        this.context = context;
        try {
            File fileDb;
            fileDb = context.getDatabasePath(DATABASE_NAME);

            // On first run the database directory may not exist yet, and it is created so that
            // openOrCreateDatabase can create the file inside it.
            if (fileDb == null || !fileDb.exists()) {
                try {
                    String pfad = fileDb.getParent();
                    File pfadDb = new File(pfad);
                    if (pfadDb.exists() == false) {
                        pfadDb.mkdirs();
                    }
                } catch (Exception e) {
                    Log.e("error", "Fehler", e);
                }
            }
            // A second open() on the same adapter keeps the connection that is already open.
            if (fenmeliaDb == null || !fenmeliaDb.isOpen()) {
                fenmeliaDb=
                SQLiteDatabase.openOrCreateDatabase(fileDb.getAbsolutePath(), null);
            }

        } catch (Exception e) {
            // Failures are only logged and this is still returned, so fenmeliaDb keeps its
            // previous value.
            Log.e("error", "fehler", e);
        }
        return this;
    }

    /**
     * close database
     */
    public void close() {
        fenmeliaDb.close();
    }

    /**
     * quote SQL sting to prevent conflict with sqlite specials characters
     * @param inString string to quote
     * @return quotet string
     */
    public String quoteSql(String inString) {
        String rString = "";
        if (inString != null) {
            rString = inString;
        }
        // Each single quote is doubled, so O'Hara becomes O''Hara. Null gives an empty string.
        rString = rString.replaceAll("'", "''");

        return rString;
    }

    /**
     * addQuotes around string
     * @param inString string to add quotes around
     * @return string with quotes before and after
     */
    public String addQuotes(String inString) {
        String rString = "";
        if (inString != null) {
            rString = inString;
        }
        // Escaping comes before wrapping, so it's becomes 'it''s'.
        rString = quoteSql(rString);
        rString = "'" + rString + "'";
        return rString;
    }

    /** delete the database */
    protected void deleteDB() {
        File fileDb;
        fileDb = context.getDatabasePath(DATABASE_NAME);
        try {
            if (fileDb.exists()) {
                fileDb.delete();
            }
        } catch (Exception e) {
            Log.e("error", "Fehler", e);
        }
    }
}
