/*
 * Wraps the bundled SQLite database, through DatabaseHelper, for the word and category tables. The
 * constructor asks the helper to create the database. Each query method then opens it, keeps the
 * handle in database, and either returns a raw Cursor or runs an update. close shuts the helper
 * and the last handle kept.
 */
package codepro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

public class WordRepository {
    private DatabaseHelper helper;
    private SQLiteDatabase database;
    private Context context;

    public  WordRepository(Context ctx){
        context = ctx;
        helper = new DatabaseHelper(ctx);
        try{
            // An IOException here is only printed; the repository is still built, and later
            // queries run against whatever the helper then opens.
            helper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Cursor queryCategories(){
        helper.openDataBase();
        database = helper.getReadableDatabase();
        // The caller owns the returned cursor and must close it.
        return database.rawQuery("SELECT * FROM category", null);

    }

    public Cursor queryAllWords(){
        helper.openDataBase();
        database = helper.getReadableDatabase();
        return database.rawQuery("SELECT _id, english, trans_n_male, voice FROM temp" , null);
    }

    public Cursor queryByCategory(String catId){
        String sql = "SELECT * FROM temp where category_id = " + catId;
        helper.openDataBase();
        database = helper.getReadableDatabase();
        return database.rawQuery(sql, null);
    }

    public void updateFavorite(int id, int value){
        helper.openDataBase();
        database = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("favorite", value);
        String where = "_id = " + id;
        // Sets favorite to value on the row with that _id; for id 7 the clause is "_id = 7".
        database.update("temp", values, where, null);

    }

    public Cursor queryFavorites(){
        helper.openDataBase();
        database = helper.getReadableDatabase();
        return database.rawQuery("SELECT * FROM temp where favorite = 1", null);
    }

    public Cursor searchWords(String word){
        String sql = "SELECT * FROM temp where english LIKE ?";
        helper.openDataBase();
        database = helper.getReadableDatabase();
        // The word is bound as an argument wrapped in % wildcards, so "ola" becomes "%ola%" and
        // matches "hola"; SQLite's LIKE ignores case for ASCII letters.
        return database.rawQuery(sql, new String[]{"%" + word + "%"});
    }

    public Cursor queryCategoryById(int _id){
        String sql = "SELECT * FROM category WHERE _id = " + _id;
        helper.openDataBase();
        database = helper.getReadableDatabase();
        return database.rawQuery(sql, null);
    }

    public void close(){
        if (helper != null){
            helper.close();
        }
        if(database != null){
            database.close();
        }
    }
}
