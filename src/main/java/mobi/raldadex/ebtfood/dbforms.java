/*
 * Keeps a panel of tagged form views in step with a local SQLite table and sends each insert,
 * update and delete to a remote service over HTTP. Initialization builds the column list either
 * from the view tags plus three extra fields (form mode) or from an existing table (db mode). Form
 * mode also creates or extends the local table and replays queued sync failures. The column lists
 * and their comma-joined strings are shared state read by the value builders and the INSERT, so
 * they must be built before any record call. A remote job that fails is queued in SYNCFAIL under
 * its "Sub:pk" name for a later retry, and rows are scoped to the user id taken from the db
 * module.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dbforms extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance of the class; it is filled from the first instance's sub lookup,
     * and later instances reuse it instead of reloading it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA only once per instance, then always runs class_globals, which resets every
	 * field; _initialize therefore sets its fields only after this call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.dbforms");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called through reflection; otherwise it is raised as an
        // event. Either way it runs the same reset.
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.dbforms.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public com.tomlost.MSSQL.MYSQL _my = null;
public anywheresoftware.b4a.objects.ActivityWrapper _callingactivity = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldata = null;
/**
 * Table name that is spliced into every local query and sent with every remote request.
 */
public String _datatable = "";
public String _dbaccess = "";
/**
 * Full "NAME TYPE" definitions, kept index-aligned with _columns in form mode; check_local_table
 * depends on that alignment. Db mode leaves this list empty.
 */
public anywheresoftware.b4a.objects.collections.List _columnsdefined = null;
public anywheresoftware.b4a.objects.collections.List _columns = null;
/**
 * Comma-joined definitions used for CREATE TABLE and, with the autoincrement clause removed, sent
 * to the remote side.
 */
public String _columnsdefinedstr = "";
public String _columnsstr = "";
/**
 * Appended after the view columns, so in form mode DT, PK and USERID are always the last three
 * columns.
 */
public anywheresoftware.b4a.objects.collections.List _extrafields = null;
public String _userid = "";
/**
 * False means form mode, where columns come from view tags; true means db mode, where columns come
 * from an existing table.
 */
public boolean _modedb = false;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public mobi.raldadex.ebtfood.main _main = null;
public mobi.raldadex.ebtfood.db _db = null;
public mobi.raldadex.ebtfood.misc _misc = null;
public mobi.raldadex.ebtfood.statemanager _statemanager = null;
public mobi.raldadex.ebtfood.starter _starter = null;
public mobi.raldadex.ebtfood.knowledge _knowledge = null;
public mobi.raldadex.ebtfood.login _login = null;
public mobi.raldadex.ebtfood.silverlinings _silverlinings = null;
public mobi.raldadex.ebtfood.scoresync _scoresync = null;
public mobi.raldadex.ebtfood.agreement _agreement = null;
public mobi.raldadex.ebtfood.betterchoicesgrid _betterchoicesgrid = null;
public mobi.raldadex.ebtfood.survey _survey = null;
public mobi.raldadex.ebtfood.slideit _slideit = null;
public mobi.raldadex.ebtfood.verbalattention _verbalattention = null;
public mobi.raldadex.ebtfood.betterimpulsesfood _betterimpulsesfood = null;
public mobi.raldadex.ebtfood.reminder _reminder = null;
public mobi.raldadex.ebtfood.occasionalreminders _occasionalreminders = null;
public mobi.raldadex.ebtfood.labelsextra _labelsextra = null;
public mobi.raldadex.ebtfood.unusedstimuli _unusedstimuli = null;
public mobi.raldadex.ebtfood.gamefiles _gamefiles = null;
public mobi.raldadex.ebtfood.rumination _rumination = null;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Reads the stored row back by pk and posts the table name, the column definitions, the names and
 * the quoted values. The values come from get_values, so they follow the order of _columns, which
 * is the same order as _columnsstr. The job's target is this instance, so jobdone receives the
 * result.
 */
public String  _add_remote_record(long _pk) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
__c.Log("trying to add remote data");
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = _get_record(_pk);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = _cursor_to_map(_cursor);
_cursor.Close();
// the job name "Sub:pk" is stored for a later retry if the request fails
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(ba,"Add_Remote_Record:"+BA.NumberToString(_pk),dbforms.this);
__c.Log("COLUMNSSTR "+_columnsstr);
__c.Log("VALUES "+_get_values(_data));
// Removing "PRIMARY KEY AUTOINCREMENT" turns "PK INTEGER PRIMARY KEY AUTOINCREMENT" into "PK
// INTEGER ", so the local pk is sent as a plain column value.
_job._download2("https://records.example/sync/fb_checkaddtable.php",new String[]{"table",_datatable,"columnsdefined",_columnsdefinedstr.replace("PRIMARY KEY AUTOINCREMENT",""),"columnsstr",_columnsstr,"values",_get_values(_data)});
return "";
}
/**
 * The DT text follows whatever date format was last set on DateTime; insert_record and
 * update_record set yyyy-MM-dd HH:mm:ss.
 */
public String  _add_sync(String _action) throws Exception{
_sql1.ExecNonQuery("INSERT INTO SYNCFAIL (DT, ACTION, USERID) VALUES (\""+__c.DateTime.Date(__c.DateTime.getNow())+"\", \""+_action+"\", \""+_userid+"\")");
__c.Log("sync fail action: "+_action);
return "";
}
/**
 * Resets all four column holders, then walks the panel's views in index order, so the column order
 * matches the view order.
 */
public String  _build_field_list() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
String _t = "";
int _i = 0;
String _field_name = "";
_columns.Initialize();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_columnsdefined.Initialize();
_columns.Initialize();
_columnsstr = "";
_columnsdefinedstr = "";
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_t = "";
// a view's tag holds its column definition, e.g. "NAME TEXT"
{
final int step28 = 1;
final int limit28 = (int) (_pnldata.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit28 ;_i = _i + step28 ) {
_vw.setObject((android.view.View)(_pnldata.GetView(_i).getObject()));
_t = BA.ObjectToString(_vw.getTag());
__c.Log("t = "+_t);
// Null, "" and "null" tags become "false" and are skipped. A tag that is literally "false" is
// skipped too.
_t = _isnull2(_t,BA.ObjectToString(__c.False));
if (__c.Not(_t.equals(BA.ObjectToString(__c.False)))) { 
_columnsdefined.Add((Object)(_t));
// Each tag must contain a space, because the name is the text before the first space, e.g. "NAME
// TEXT" gives "NAME". A tag without a space makes the substring call throw.
_columns.Add((Object)(_t.substring((int) (0),_t.indexOf(" "))));
_columnsdefinedstr = _columnsdefinedstr+", "+BA.ObjectToString(_columnsdefined.Get((int) (_columnsdefined.getSize()-1)));
_columnsstr = _columnsstr+", "+BA.ObjectToString(_columns.Get((int) (_columns.getSize()-1)));
 };
 }
};
_field_name = "";
{
// Extra fields are appended after the view columns in this order: DT, PK, USERID.
final anywheresoftware.b4a.BA.IterableList group43 = _extrafields;
final int groupLen43 = group43.getSize()
;int index43 = 0;
;
for (; index43 < groupLen43;index43++){
_field_name = BA.ObjectToString(group43.Get(index43));
_columnsdefinedstr = _columnsdefinedstr+", "+_field_name;
_columnsstr = _columnsstr+", "+_field_name.substring((int) (0),_field_name.indexOf(" "));
_columnsdefined.Add((Object)(_field_name));
_columns.Add((Object)(_field_name.substring((int) (0),_field_name.indexOf(" "))));
 }
};
// drop the leading ", "
_columnsdefinedstr = _columnsdefinedstr.substring((int) (2)).substring((int) (0),(int) (_columnsdefinedstr.length()-2));
_columnsstr = _columnsstr.substring((int) (2)).substring((int) (0),(int) (_columnsstr.length()-2));
__c.Log("columnsdefinedstr "+_columnsdefinedstr);
__c.Log("columnsstr "+_columnsstr);
return "";
}
/**
 * Learns the column names from a one-row query on an existing table. _columnsdefined and its
 * string stay empty.
 */
public String  _build_field_list_db() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _i = 0;
_columns.Initialize();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_columnsdefined.Initialize();
_columns.Initialize();
_columnsstr = "";
_columnsdefinedstr = "";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
_cursor.setObject(_sql1.ExecQuery("SELECT * FROM "+_datatable+" LIMIT 1"));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
// If the table cannot be queried, the method returns with both lists empty and both strings "".
return "";
 };
{
final int step15 = 1;
final int limit15 = (int) (_cursor.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_columns.Add((Object)(_cursor.GetColumnName(_i)));
_columnsstr = _columnsstr+", "+_cursor.GetColumnName(_i);
 }
};
_columnsstr = _columnsstr.substring((int) (2)).substring((int) (0),(int) (_columnsstr.length()-2));
__c.Log("columnsdefinedstr "+_columnsdefinedstr);
__c.Log("columnsstr "+_columnsstr);
return "";
}
/**
 * Treats any failure of the probing SELECT as a missing column and issues ALTER TABLE ADD COLUMN
 * with the given type.
 */
public String  _check_local_add_field(String _field,String _tpe) throws Exception{
String _q = "";
// add the column only when selecting it fails
try {
_q = "select "+_field+" from "+_datatable+" LIMIT 1";
_sql1.ExecQuerySingleResult(_q);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
_q = "ALTER TABLE "+_datatable+" ADD COLUMN "+_field+" "+_tpe;
_sql1.ExecNonQuery(_q);
 };
return "";
}
/**
 * CREATE TABLE throws when the table already exists; only then does the catch check each column.
 */
public String  _check_local_table() throws Exception{
try {
_sql1.ExecNonQuery("CREATE TABLE "+_datatable+" ("+_columnsdefinedstr+")");
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
// the table already exists: make sure every column is there
{
final int step12 = 1;
final int limit12 = (int) (_columns.getSize()-1);
int _i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
String _t = BA.ObjectToString(_columnsdefined.Get(_i));
// The type is the text after the first space. For example, "PK INTEGER PRIMARY KEY AUTOINCREMENT"
// gives "INTEGER PRIMARY KEY AUTOINCREMENT".
_t = _t.substring((int) (_t.indexOf(" ")+1));
_check_local_add_field(BA.ObjectToString(_columns.Get(_i)),_t);
 }
};
 };
return "";
}
public String  _check_tables() throws Exception{
try {
// Succeeds only the first time; later calls land in the catch and are ignored.
_sql1.ExecNonQuery("CREATE TABLE SYNCFAIL (ID INTEGER PRIMARY KEY AUTOINCREMENT, DT DATETIME, ACTION TEXT,USERID TEXT)");
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
 };
try {
// Adds USERID to a SYNCFAIL table that lacks it. When the column already exists the ALTER throws,
// and the error is only logged.
_sql1.ExecNonQuery("ALTER TABLE SYNCFAIL ADD COLUMN USERID TEXT");
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.Log(BA.ObjectToString(__c.LastException(ba)));
 };
// Runs after SYNCFAIL is ready, and needs the column strings that _build_field_list has already
// filled.
_check_local_table();
return "";
}
/**
 * Called from innerInitialize on each _initialize, so any earlier table, column or user state is
 * discarded.
 */
public String  _class_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_my = new com.tomlost.MSSQL.MYSQL();
_callingactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_pnldata = new anywheresoftware.b4a.objects.PanelWrapper();
_datatable = "";
_dbaccess = "";
_columnsdefined = new anywheresoftware.b4a.objects.collections.List();
_columns = new anywheresoftware.b4a.objects.collections.List();
_columnsdefinedstr = "";
_columnsstr = "";
_extrafields = new anywheresoftware.b4a.objects.collections.List();
_extrafields.Initialize();
_extrafields.AddAll(__c.ArrayToList(new String[]{"DT DATETIME","PK INTEGER PRIMARY KEY AUTOINCREMENT","USERID TEXT"}));
_userid = "";
_modedb = false;
return "";
}
/**
 * Uses only the first row, and stores every column as a string keyed by the name the cursor
 * reports.
 */
public anywheresoftware.b4a.objects.collections.Map  _cursor_to_map(anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
int _k = 0;
_cursor.setPosition((int) (0));
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_cursor.getColumnCount()-1);
_k = (int) (0) ;
for (;_k <= limit3 ;_k = _k + step3 ) {
_data.Put((Object)(_cursor.GetColumnName(_k)),(Object)(_cursor.GetString(_cursor.GetColumnName(_k))));
 }
};
return _data;
}
/**
 * The local delete only matches rows of the current user, but the remote delete is sent even when
 * no row matched.
 */
public String  _delete_record(long _pk) throws Exception{
_sql1.ExecNonQuery("DELETE FROM "+_datatable+" WHERE PK="+BA.NumberToString(_pk)+" AND USERID='"+_userid+"'");
_delete_remote_record(_pk);
return "";
}
public String  _delete_remote_record(long _pk) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(ba,"Delete_Remote_Record:"+BA.NumberToString(_pk),dbforms.this);
_job._download2("https://records.example/sync/fb_deleterecord.php",new String[]{"table",_datatable,"pk",BA.NumberToString(_pk),"userid",_userid});
return "";
}
/**
 * Example: "Add_Remote_Record:12" gives cmd "Add_Remote_Record" and pk 12, and the sub of that
 * name is then called on this instance. The pk is parsed through double, so "12.0" also works. An
 * action without ":" makes index 1 throw.
 */
public String  _do_sync_action(String _action) throws Exception{
String _cmd = "";
String _tmp = "";
long _paramval = 0L;
// action has the form "SubName:pk"
_cmd = __c.Regex.Split(":",_action)[(int) (0)];
_tmp = __c.Regex.Split(":",_action)[(int) (1)];
_paramval = (long) (Double.parseDouble(_tmp));
__c.CallSubNew2(ba,this,_cmd,(Object)(_paramval));
return "";
}
/**
 * On query failure the returned cursor is left unset, so callers should check IsInitialized. The
 * rows are not filtered by user.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _get_all_records(String _table) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
_cursor.setObject(_sql1.ExecQuery("SELECT * FROM "+_table));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
 };
return _cursor;
}
/**
 * The ORDER BY text is appended exactly as given.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _get_all_records2(String _table,String _orderby) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
_cursor.setObject(_sql1.ExecQuery("SELECT * FROM "+_table+" ORDER BY "+_orderby));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
 };
return _cursor;
}
/**
 * Same as _get_all_records2, but limited to the current user's rows.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _get_all_records3(String _table,String _orderby) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
_cursor.setObject(_sql1.ExecQuery("SELECT * FROM "+_table+" WHERE USERID='"+_userid+"' ORDER BY "+_orderby));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
 };
return _cursor;
}
/**
 * Builds a map from column name to value: text for EditText and Button views, and the selected
 * index for spinners. Views whose tag is "" or "null" are skipped. A view whose tag lacks a space
 * is dropped silently, because the substring error is caught.
 */
public anywheresoftware.b4a.objects.collections.Map  _get_field_data() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
int _i = 0;
String _t = "";
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
anywheresoftware.b4a.objects.SpinnerWrapper _s = null;
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_t = "";
{
final int step5 = 1;
final int limit5 = (int) (_pnldata.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_vw.setObject((android.view.View)(_pnldata.GetView(_i).getObject()));
_t = BA.ObjectToString(_vw.getTag());
if ((_t).equals("") || (_t).equals("null")) { 
 }else {
if (_vw.getObjectOrNull() instanceof android.widget.EditText) {
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_e.Initialize(ba,"");
_e.setObject((android.widget.EditText)(_vw.getObject()));
try {
_data.Put((Object)(_t.substring((int) (0),_t.indexOf(" "))),(Object)(_e.getText()));
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
 };
 };
if (_vw.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) {
_s = new anywheresoftware.b4a.objects.SpinnerWrapper();
_s.Initialize(ba,"");
_s.setTag((Object)(_t));
_s.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_vw.getObject()));
try {
_data.Put((Object)(_t.substring((int) (0),_t.indexOf(" "))),(Object)(_s.getSelectedIndex()));
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
 };
 };
if (_vw.getObjectOrNull() instanceof android.widget.Button) {
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.Initialize(ba,"");
_bt.setObject((android.widget.Button)(_vw.getObject()));
try {
_data.Put((Object)(_t.substring((int) (0),_t.indexOf(" "))),(Object)(_bt.getText()));
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
 };
 };
 };
 }
};
return _data;
}
/**
 * Returns the field from the row with the highest PK in the whole table, not only the user's rows,
 * and "" when the query fails.
 */
public String  _get_field_latest(String _field) throws Exception{
String _ret = "";
_ret = "";
try {
_ret = _sql1.ExecQuerySingleResult("SELECT "+_field+" FROM "+_datatable+" ORDER BY PK DESC LIMIT 1");
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
_ret = "";
 };
return _ret;
}
/**
 * Not filtered by user; the cursor can be empty when no row has this pk.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _get_record(long _pk) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject(_sql1.ExecQuery("SELECT * FROM "+_datatable+" WHERE PK="+BA.NumberToString(_pk)));
return _cursor;
}
/**
 * Builds a SET fragment from _columns and skips PK, so the key is never rewritten. Single quotes
 * are doubled, e.g. O'Brien becomes 'O''Brien'.
 */
public String  _get_update_values(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
String _val = "";
String _values = "";
int _i = 0;
_val = "";
_values = "";
{
final int step3 = 1;
final int limit3 = (int) (_columns.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_val = BA.ObjectToString(_data.Get(_columns.Get(_i)));
__c.Log(_val);
_val = _val.replace("'","''");
if ((_columns.Get(_i)).equals("PK")) { 
 }else {
_values = _values+BA.ObjectToString(_columns.Get(_i))+"='"+_val+"', ";
 };
 }
};
// drop the trailing ", "
_values = _values.substring((int) (0),(int) (_values.length()-2));
return _values;
}
/**
 * Quotes every value in _columns order, which matches _columnsstr, so the INSERT values line up
 * with the column list.
 */
public String  _get_values(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
int _i = 0;
String _values = "";
String _val = "";
{
final int step2 = 1;
final int limit2 = (int) (_columns.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_val = BA.ObjectToString(_data.Get(_columns.Get(_i)));
__c.Log(_val);
_values = _values+"'"+_val.replace("'","''")+"', ";
 }
};
return _values.substring((int) (0),(int) (_values.length()-2));
}
/**
 * The steps run in a fixed order. innerInitialize resets the fields, the database is opened
 * (created if missing), and then the table and mode are set. The user id must be in place before
 * _try_sync. The column strings must exist before _check_tables and before any replayed add, which
 * calls _get_values.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _sqldir,String _sqldbname,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.PanelWrapper _panel,String _datatablein,boolean _modedbin) throws Exception{
innerInitialize(_ba);
__c.LogColor("init dbforms",__c.Colors.Red);
_sql1.Initialize(_sqldir,_sqldbname,__c.True);
_callingactivity = _activity;
_pnldata = _panel;
_datatable = _datatablein;
_modedb = _modedbin;
_userid = _db._uniqueid;
if (_modedb==__c.False) { 
_build_field_list();
_check_tables();
_try_sync();
 }else {
_build_field_list_db();
 };
return "";
}
public String  _insert_record() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
long _newpk = 0L;
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = _get_field_data();
__c.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_data.Put((Object)("DT"),(Object)(__c.DateTime.Date(__c.DateTime.getNow())));
// The pk is computed here instead of being left to autoincrement, so the same value can be passed
// to the remote call. An empty table gives a MAX of null, which becomes "0" and then pk 1; a MAX
// of 41 gives 42. The maximum covers every user's rows.
_newpk = (long) (1+(double)(Double.parseDouble(_isnull2(_sql1.ExecQuerySingleResult("SELECT MAX(PK) FROM "+_datatable),BA.NumberToString(0)))));
_data.Put((Object)("PK"),(Object)(_newpk));
_data.Put((Object)("USERID"),(Object)(_userid));
_sql1.ExecNonQuery("INSERT INTO "+_datatable+" ("+_columnsstr+") VALUES ("+_get_values(_data)+")");
_add_remote_record(_newpk);
return "";
}
/**
 * Only a real null counts; "" and "null" return false here, unlike _isnull2.
 */
public boolean  _isnull(String _t) throws Exception{
if (_t== null) { 
return __c.True;
 }else {
return __c.False;
 }
}
/**
 * Returns the fallback for null, "" or the text "null"; any other string comes back unchanged.
 */
public String  _isnull2(String _t,String _r) throws Exception{
if (_t== null || (_t).equals("") || (_t).equals("null")) { 
return _r;
 }else {
return _t;
 }
}
/**
 * Only failed jobs are queued. The job is released in both cases.
 */
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
__c.Log("in jobdone");
__c.Log("job name "+_job._jobname);
__c.Log("success "+BA.ObjectToString(_job._success));
__c.Log("job error message "+_job._errormessage);
// failed jobs are queued in SYNCFAIL and retried by _try_sync
if (__c.Not(_job._success)) { 
_add_sync(_job._jobname);
 };
_job._release();
return "";
}
/**
 * Does the reverse of _get_field_data. Spinner indexes are parsed from the stored text, e.g. "2"
 * gives 2, and tags of "false" or empty are skipped, as in _build_field_list.
 */
public String  _load_record_toform(long _pk) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
int _i = 0;
String _t = "";
String _n = "";
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
anywheresoftware.b4a.objects.SpinnerWrapper _s = null;
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = _get_record(_pk);
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step17 = 1;
final int limit17 = (int) (_pnldata.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_vw.setObject((android.view.View)(_pnldata.GetView(_i).getObject()));
_t = BA.ObjectToString(_vw.getTag());
_t = _isnull2(_t,BA.ObjectToString(__c.False));
if (__c.Not(_t.equals(BA.ObjectToString(__c.False)))) { 
_n = _t.substring((int) (0),_t.indexOf(" "));
// Every read comes from the first row, because the pk matches at most the one row that was loaded.
_cursor.setPosition((int) (0));
__c.Log("t = "+_n);
__c.Log("val = "+_cursor.GetString(_n));
if (_vw.getObjectOrNull() instanceof android.widget.EditText) {
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_e.Initialize(ba,"");
_e.setObject((android.widget.EditText)(_vw.getObject()));
try {
_e.setText(BA.ObjectToCharSequence(_cursor.GetString(_n)));
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
 };
 };
if (_vw.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) {
_s = new anywheresoftware.b4a.objects.SpinnerWrapper();
_s.Initialize(ba,"");
_s.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_vw.getObject()));
try {
_s.setSelectedIndex((int) (Double.parseDouble(_cursor.GetString(_n))));
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
 };
 };
if (_vw.getObjectOrNull() instanceof android.widget.Button) {
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.Initialize(ba,"");
_bt.setObject((android.widget.Button)(_vw.getObject()));
try {
_bt.setText(BA.ObjectToCharSequence(_cursor.GetString(_n)));
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
 };
 };
 };
 }
};
_cursor.Close();
return "";
}
/**
 * Appends t2 only when t is real text; otherwise it returns the string form of Null.
 */
public String  _notnullappend(String _t,String _t2) throws Exception{
if (__c.Not(_t== null) && __c.Not((_t).equals("")) && __c.Not((_t).equals("null"))) { 
return _t+_t2;
 }else {
return BA.ObjectToString(__c.Null);
 }
}
/**
 * Replays each queued action of the current user. The queue row is deleted right after the request
 * is started, not after it finishes; if the replay fails again, jobdone queues a new row.
 */
public String  _try_sync() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _i = 0;
String _action = "";
int _id = 0;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject(_sql1.ExecQuery("SELECT * FROM SYNCFAIL WHERE USERID='"+_userid+"'"));
// Skips the loop when the query gave no usable cursor or no rows.
if (_cursor.IsInitialized() && _cursor.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_cursor.setPosition(_i);
_action = _cursor.GetString("ACTION");
_id = _cursor.GetInt("ID");
// A replayed add or update re-reads the current local row, so it sends the data as it is now, not
// as it was when the first attempt failed.
_do_sync_action(_action);
_sql1.ExecNonQuery("DELETE FROM SYNCFAIL WHERE ID="+BA.NumberToString(_id));
 }
};
 };
_cursor.Close();
return "";
}
public String  _update_record(long _pk) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = _get_field_data();
__c.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_data.Put((Object)("DT"),(Object)(__c.DateTime.Date(__c.DateTime.getNow())));
// The map ends without a PK entry; the row is chosen by the WHERE clause instead.
_data.Put((Object)("PK"),__c.Null);
_data.Remove((Object)("PK"));
_data.Put((Object)("USERID"),(Object)(_userid));
_sql1.ExecNonQuery("UPDATE "+_datatable+" SET "+_get_update_values(_data)+" WHERE PK="+BA.NumberToString(_pk)+" AND USERID='"+_userid+"'");
_update_remote_record(_pk);
return "";
}
/**
 * Posts to the same endpoint as the add, but sends the SET fragment, pk and user id instead of the
 * column list, under the job name "Update_Remote_Record:pk".
 */
public String  _update_remote_record(long _pk) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
__c.Log("trying to add remote data");
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = _get_record(_pk);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = _cursor_to_map(_cursor);
_cursor.Close();
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(ba,"Update_Remote_Record:"+BA.NumberToString(_pk),dbforms.this);
_job._download2("https://records.example/sync/fb_checkaddtable.php",new String[]{"table",_datatable,"columnsdefined",_columnsdefinedstr.replace("PRIMARY KEY AUTOINCREMENT",""),"values",_get_update_values(_data),"pk",BA.NumberToString(_pk),"userid",_userid});
return "";
}
}
