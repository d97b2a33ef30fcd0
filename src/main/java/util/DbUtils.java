/*
 * Close helpers for a SQLite database or open helper that ignore a null argument.
 */
package util;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库工具类
 *
 */
public class DbUtils {

    public static void closeQuietly(SQLiteDatabase database) {
        if (null != database) {
            database.close();
        }
    }

    public static void closeQuietly(SQLiteOpenHelper helper) {
        if (null != helper) {
            helper.close();
        }
    }
}
