/*
 * Keeps the cart in one SQLite table, each row a product uid and that product's Gson JSON, and
 * reads it back by parsing every row. The table is made by onCreate on the first open of the
 * database.
 */
package com.renretia.shop.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.renretia.shop.model.Product;

import java.util.ArrayList;

/**
 * The shop's local cart: one row a product, kept as its JSON.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "shop_cart.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // As primary key, uid allows one row per product; a plain insert of a uid already there
        // fails.
        db.execSQL("CREATE TABLE cart (uid TEXT PRIMARY KEY, product TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The products in the cart, in the order they were put in. */
    public ArrayList<Product> getLProductList() {
        ArrayList<Product> products = new ArrayList<>();
        Gson gson = new Gson();
        // Sorting by rowid gives the order rows were written in; the cursor is closed even if
        // parsing throws.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT product FROM cart ORDER BY rowid", null)) {
            while (cursor.moveToNext()) products.add(gson.fromJson(cursor.getString(0), Product.class));
        }
        return products;
    }
}
