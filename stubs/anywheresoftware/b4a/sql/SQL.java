// Stand-in for the B4A SQL library, written from this project's callers.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** An SQLite database file. */
public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
    public void Initialize(String dir, String fileName, boolean createIfNeeded) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNeeded ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null, flags));
    }

    public void ExecNonQuery(String statement) {
        getObject().execSQL(statement);
    }

    /** Runs the statement with the list items bound to its ? parameters. */
    public void ExecNonQuery2(String statement, List args) {
        getObject().execSQL(statement, args.getObject().toArray());
    }

    public Cursor ExecQuery(String query) {
        return ExecQuery2(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return getObject().rawQuery(query, args);
    }

    public String ExecQuerySingleResult(String query) {
        return ExecQuerySingleResult2(query, null);
    }

    /** The first column of the first row, or null when there is no row or the value is null. */
    public String ExecQuerySingleResult2(String query, String[] args) {
        try (Cursor c = getObject().rawQuery(query, args)) {
            if (!c.moveToFirst() || c.isNull(0))
                return null;
            return c.getString(0);
        }
    }

    /** The rows of a query. Values are read by column name from the current row. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public String GetColumnName(int index) {
            return getObject().getColumnName(index);
        }

        /** The value as text, or null for NULL. */
        public String GetString(String column) {
            int i = getObject().getColumnIndexOrThrow(column);
            return getObject().isNull(i) ? null : getObject().getString(i);
        }

        public int GetInt(String column) {
            return getObject().getInt(getObject().getColumnIndexOrThrow(column));
        }

        public long GetLong(String column) {
            return getObject().getLong(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
