package codepro;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The word database. createDataBase builds it once from the SQL text shipped in assets/words.sql
 * (statements end with a semicolon at the end of a line); later calls find it and keep it, with
 * the user's favourites.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "words.db";
    private static final String SQL_ASSET = "words.sql";

    private Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public void createDataBase() throws IOException {
        if (context.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        String[] statements = readAsset().split(";\\s*\\n");
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (String statement : statements) {
                if (statement.trim().length() > 0) {
                    db.execSQL(statement);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void openDataBase() {
        if (database == null || !database.isOpen()) {
            database = getWritableDatabase();
        }
    }

    private String readAsset() throws IOException {
        InputStream in = context.getAssets().open(SQL_ASSET);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come from the shipped SQL in createDataBase.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
