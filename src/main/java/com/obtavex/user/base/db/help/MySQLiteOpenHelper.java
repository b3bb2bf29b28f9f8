/*
 * Subclasses DaoMaster.OpenHelper with no overrides, so creation and upgrade behave exactly as
 * that parent defines.
 */
package com.obtavex.user.base.db.help;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obtavex.user.base.db.entity.basedao.DaoMaster;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
