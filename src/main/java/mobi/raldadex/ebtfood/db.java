/*
 * Keeps the app's local SQLite state for players and game scores, plus a bundled norms database,
 * as static state shared with the other modules. Either local_db_init or sync_init must open _sql1
 * before any query here, and local_db_init also opens _sqlnorms, which get_game_norms needs. At
 * startup set_name2 either restores a stored player or opens the login screen;
 * loginacitivityclosed then fills the player fields, adds a GAMERS row, loads scores through
 * get_score_data and posts AfterLogin to main. Scores come either from a remote list, which
 * remote_scores_received writes over SCORES, or from play, where save_top_score leads to
 * remote_score_unsaved adding a row and rebuilding _bestscores. The flags _dbready, _scoresloaded
 * and _normsloaded track readiness, and check_ready calls main's create_view once scores are
 * loaded.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.BA;

import flm.b4a.betterdialogs.BetterDialogs;

/**
 * Every member is static except the references to other modules, which are read through the single
 * mostCurrent instance: mostCurrent._statemanager for settings, and mostCurrent._main as the
 * target of the create_view and AfterLogin calls.
 */
public class db {
private static db mostCurrent = new db();
/**
 * Always throws; the module is used only through its static members.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * One game result held as text. Initialize marks it ready and blanks all five fields, and toString
 * prints the fields through BA.TypeToString.
 */
public static class _scoredata{
public boolean IsInitialized;
public String game;
public String gamelevel;
public String gamescore;
public String gamescore2;
public String gamever;
public void Initialize() {
IsInitialized = true;
        game = "";
gamescore = "";
gamescore2 = "";
gamelevel = "";
gamever = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public static boolean _beta = false;
/**
 * Main database gamedb.db in the internal folder; it must be opened by local_db_init or sync_init
 * before any query in this module runs.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * This is the norms.db that local_db_init copies from the assets; only get_game_norms queries it.
 */
public static anywheresoftware.b4a.sql.SQL _sqlnorms = null;
public static String _playername = "";
public static String _playeremail = "";
/**
 * Key of this player's rows in SCORES: the signed-in account uid, or for a guest the current time
 * in milliseconds as text. It is "-1" when set_name2 finds no stored value.
 */
public static String _uniqueid = "";
public static String _accountid = "";
/**
 * The age band text chosen in the dialog, such as "21-30" or "Skip", matched against the AGE
 * column of normsdata.
 */
public static String _age = "";
public static String _education = "";
public static boolean _logging = false;
public static int _timesplayed = 0;
public static String _marketplace = "";
public static float _interstitialmemory = 0f;
public static float _criticalmemory = 0f;
public static float _smalladmemory = 0f;
public static String _version = "";
/**
 * The _last* fields hold the most recent result. save_top_score fills them, and remote_score_saved
 * and remote_score_unsaved write them as a new SCORES row.
 */
public static String _lastgame = "";
public static String _lastgamescore = "";
public static String _lastgamescore2 = "";
public static String _lastgamelevel = "";
public static String _lastgamever = "";
/**
 * True when local_db_init had to create SCORES, or when the noscores setting is "true".
 */
public static boolean _scorestableadded = false;
/**
 * local_db_init clears all three flags and sets _dbready once both databases are open.
 * _scoresloaded is set after login, or after remote scores arrive or fail, and check_ready then
 * sets _dbready again.
 */
public static boolean _dbready = false;
public static boolean _normsloaded = false;
public static boolean _scoresloaded = false;
/**
 * Rebuilt by get_score_data. For MEMORYSPAN the best score is keyed by GAME+LEVEL, and for other
 * games by GAME alone; the latest score of the current day uses the same key with "TODAY" inserted
 * before the level.
 */
public static anywheresoftware.b4a.objects.collections.Map _bestscores = null;
public static anywheresoftware.b4a.objects.collections.Map _recentscores = null;
/**
 * Maps the first column of each percentiles.csv line to its second column, both as text.
 */
public static anywheresoftware.b4a.objects.collections.Map _percentiles = null;
public static String _scoresfrom = "";
public static String _dbdir = "";
public static boolean _importasked = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public mobi.raldadex.ebtfood.main _main = null;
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
public static boolean  _ask_import(anywheresoftware.b4a.BA ba,boolean _setup,String _sqlfile,String _newsql) throws Exception{
 return false;
}
/**
 * Returns the named column of the current cursor row. Any exception, such as an unknown column, is
 * recorded as the last exception and gives "", so an export row can still be written.
 */
public static String  _blankif(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _curs,String _fld) throws Exception{
try {
		 return _curs.GetString(_fld);
	} 
       catch (Exception e) {
			 (ba.processBA == null ? ba : ba.processBA).setLastException(e);return "";
		}
}
/**
 * Shows the age bands with a leading "Skip" entry and stores the chosen text itself in _age.
 * Picking index 3 stores "16-20", and picking index 0 stores "Skip".
 */
public static String  _change_age(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _ages = null;
int _agepick = 0;
_ages = new anywheresoftware.b4a.objects.collections.List();
_ages.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Skip","5-9","10-15","16-20","21-30","31-40","41-50","51-60","61-70","70+"}));
_agepick = (int) (-1);
// keep asking until an age is picked
while (_agepick<0) {
// InputList gives a negative value when the dialog is closed without a pick, which makes the loop
// ask again.
_agepick = anywheresoftware.b4a.keywords.Common.InputList(_ages,BA.ObjectToCharSequence("Select Age"),(int) (-1),ba);
 }
;
_age = BA.ObjectToString(_ages.Get(_agepick));
return "";
}
/**
 * Probes the column with a one-row select and adds it with ALTER TABLE when the probe throws.
 * _field and _type are placed into the SQL text as they are, so they must be a plain column name
 * and a SQLite type.
 */
public static String  _check_add_field(anywheresoftware.b4a.BA ba,String _field,String _type) throws Exception{
String _sql = "";
String _addfield = "";
try {
_sql = "select "+_field+" from SCORES LIMIT 1";
_sql1.ExecQuerySingleResult(_sql);
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
// the column is missing, so add it
_addfield = "ALTER TABLE SCORES ADD COLUMN "+_field+" "+_type;
// Any failure of the probe leads here, not only a missing column. An exception from ALTER TABLE is
// not caught and reaches the caller.
_sql1.ExecNonQuery(_addfield);
 };
return "";
}
/**
 * True only when GAMERS holds a row whose UNIQUEID equals the argument. When no row matches, the
 * null result does not equal the id, and a query error also gives false.
 */
public static boolean  _check_id(anywheresoftware.b4a.BA ba,String _accountid) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.False;
try {
if ((_accountid).equals(_sql1.ExecQuerySingleResult2("SELECT UNIQUEID FROM GAMERS WHERE UNIQUEID=?",new String[]{_accountid}))) { 
_result = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_result = anywheresoftware.b4a.keywords.Common.False;
 };
return _result;
}
/**
 * Does nothing until _scoresloaded is true. Then it marks the database ready and calls create_view
 * on main at once rather than delayed.
 */
public static String  _check_ready(anywheresoftware.b4a.BA ba) throws Exception{
if (_scoresloaded) { 
_dbready = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogColor("db.Check_Ready - Create_View",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.CallSubNew((ba.processBA == null ? ba : ba.processBA),(Object)(mostCurrent._main.getObject()),"create_view");
 };
return "";
}
/**
 * True when the select runs, even on an empty table; any error, such as a missing table, gives
 * false. The table name is placed into the SQL as it is.
 */
public static boolean  _check_table(anywheresoftware.b4a.BA ba,String _table) throws Exception{
String _sql = "";
try {
_sql = "select * from "+_table+" LIMIT 1";
_sql1.ExecQuerySingleResult(_sql);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Starts true and turns false, logging the exception, whenever the probe query fails.
 */
public static boolean  _column_exists(anywheresoftware.b4a.BA ba,String _colname,String _tablename) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.True;
try {
_sql1.ExecQuerySingleResult("SELECT "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_colname))+" FROM "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tablename))+" LIMIT1");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_result = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return _result;
}
/**
 * Walks every row of the cursor in order and collects the named column as text; an empty cursor
 * gives an empty list. The cursor is left on its last row and stays open for the caller to close.
 */
public static anywheresoftware.b4a.objects.collections.List  _cursor_col_tolist(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _curs,String _colname) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final int step1 = 1;
final int limit1 = (int) (_curs.getRowCount()-1);
for (_i = (int) (0); _i <= limit1; _i = _i + step1 ) {
_curs.setPosition(_i);
_result.Add((Object)(_curs.GetString(_colname)));
 }
};
return _result;
}
/**
 * Returns an open cursor of MEAN, SD and N for the game and the current _age, keeping only rows
 * whose N, compared as a number, is at least 8. The caller closes the cursor, and _sqlnorms must
 * already be opened by local_db_init.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _get_game_norms(anywheresoftware.b4a.BA ba,String _game,String _level) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c_result = null;
_c_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// the stored values may carry a leading space, so both forms are matched
if ((_game).equals("MEMORYSPAN")) { 
// Only MEMORYSPAN also filters by level. _isnull2 turns a null, empty or "null" level into "%", so
// LIKE then matches every level, while the second pattern stays a space plus the raw level, such
// as " 3" for level "3".
_c_result.setObject(_sqlnorms.ExecQuery2("SELECT MEAN,SD,N FROM normsdata WHERE (GAME=? OR GAME=?) AND (AGE=? OR AGE=?) AND (LEVEL LIKE ? OR LEVEL LIKE ?) AND CAST(N AS NUMERIC)>=8",new String[]{_game," "+_game,_age," "+_age,_isnull2(ba,_level,"%")," "+_level}));
 }else {
_c_result.setObject(_sqlnorms.ExecQuery2("SELECT MEAN,SD,N FROM normsdata WHERE (GAME=? OR GAME=?) AND (AGE=? OR AGE=?) AND CAST(N AS NUMERIC)>=8",new String[]{_game," "+_game,_age," "+_age}));
 };
return _c_result;
}
/**
 * Rebuilds _bestscores from SCORES for _uniqueid and reloads _percentiles from the asset
 * percentiles.csv. It needs _sql1 open and runs after login and after each saved score.
 */
public static String  _get_score_data(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _t1 = null;
anywheresoftware.b4a.objects.collections.List _percentilelines = null;
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _curs = null;
int _uct = 0;
_curs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uct = 0;
// Clearing the map first means a game with no remaining rows drops out of it.
_bestscores.Initialize();
// With this format, DateTime.Date(now)+" 00:00:00" is the start of today in the same text form
// that remote_score_unsaved writes into GAMEDATE. A text comparison GAMEDATE>=? therefore picks
// only today's rows.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_scoresfrom = "local";
// read the local scores when the player has any, or on a fresh install
if ((double)(Double.parseDouble(_sql1.ExecQuerySingleResult2("select count(*) from SCORES where UNIQUEID=? LIMIT 1",new String[]{_uniqueid}))) > 0 || (mostCurrent._statemanager._getsetting2(ba,"freshinstall",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)))) { 
// For each MEMORYSPAN level this reads the highest SCORE1 taken as a number and, through the
// subqueries, today's latest SCORE1 and GAMEDATE, which are null when nothing was played today.
// The IFNULL tests leave out rows with an empty GAME or a null SCORE1.
_curs.setObject(_sql1.ExecQuery2(("SELECT GAME, LEVEL, MAX(CAST(SCORE1 AS NUMERIC)) AS TOPSCORE, (SELECT SCORE1 FROM SCORES B WHERE A.UNIQUEID=B.UNIQUEID AND A.LEVEL=B.LEVEL AND A.GAME=B.GAME AND GAMEDATE>=? ORDER BY GAMEDATE DESC LIMIT 1) AS TODAYSCORE, (SELECT GAMEDATE FROM SCORES B WHERE A.UNIQUEID=B.UNIQUEID AND A.LEVEL=B.LEVEL AND A.GAME=B.GAME AND GAMEDATE>=? ORDER BY GAMEDATE DESC LIMIT 1) AS LASTDATE FROM SCORES A WHERE UNIQUEID=? AND IFNULL(GAME,'')!='' AND IFNULL(SCORE1,-1000)>-1000 AND GAME='MEMORYSPAN' GROUP BY GAME, LEVEL"), new String[]{anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" 00:00:00",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" 00:00:00",_uniqueid}));
_scoresfrom = "local";
_uct = _curs.getRowCount();
if (_uct>0) { 
{
final int step34 = 1;
final int limit34 = (int) (_uct-1);
for (_i = (int) (0); _i <= limit34; _i = _i + step34 ) {
_curs.setPosition(_i);
// A row with GAME "MEMORYSPAN" and LEVEL "4" stores the keys "MEMORYSPAN4" and "MEMORYSPANTODAY4".
_bestscores.Put((_curs.GetString("GAME")+_curs.GetString("LEVEL")),_curs.GetString("TOPSCORE"));
_bestscores.Put((_curs.GetString("GAME")+"TODAY"+_curs.GetString("LEVEL")),_curs.GetString("TODAYSCORE"));
 }
};
 };
_curs.Close();
// Same query for every other game, grouped by game only, so the keys carry no level: game G gives
// the keys G and GTODAY.
_curs.setObject(_sql1.ExecQuery2(("SELECT GAME, MAX(CAST(SCORE1 AS NUMERIC)) AS TOPSCORE, (SELECT SCORE1 FROM SCORES B WHERE A.UNIQUEID=B.UNIQUEID AND A.GAME=B.GAME AND GAMEDATE>=? ORDER BY GAMEDATE DESC LIMIT 1) AS TODAYSCORE, (SELECT GAMEDATE FROM SCORES B WHERE A.UNIQUEID=B.UNIQUEID AND A.GAME=B.GAME AND GAMEDATE>=? ORDER BY GAMEDATE DESC LIMIT 1) AS LASTDATE FROM SCORES A WHERE UNIQUEID=? AND IFNULL(GAME,'')!='' AND IFNULL(SCORE1,-1000)>-1000 AND GAME!='MEMORYSPAN' GROUP BY GAME"), new String[]{anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" 00:00:00",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" 00:00:00",_uniqueid}));
_uct = _curs.getRowCount();
if (_uct>0) { 
{
final int step43 = 1;
final int limit43 = (int) (_uct-1);
for (_i = (int) (0); _i <= limit43; _i = _i + step43 ) {
_curs.setPosition(_i);
_bestscores.Put(_curs.GetString("GAME"),_curs.GetString("TOPSCORE"));
_bestscores.Put((_curs.GetString("GAME")+"TODAY"),_curs.GetString("TODAYSCORE"));
 }
};
 };
_curs.Close();
 };
_t1 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_percentilelines = new anywheresoftware.b4a.objects.collections.List();
// The percentile table is read from the assets on every call, whether or not local scores were
// read.
_t1.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"percentiles.csv").getObject()));
_percentilelines.Initialize();
_percentilelines.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_t1.ReadAll())));
_percentiles.Initialize();
{
final int step51 = 1;
final int limit51 = (int) (_percentilelines.getSize()-1);
for (_i = (int) (0); _i <= limit51 ; _i = _i + step51 ) {
// Each line is split on commas and needs at least two fields. The first field becomes the key and
// the second the value, and a repeated key keeps the value from the later line.
_percentiles.Put(anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_percentilelines.Get(_i)))[(int) (0)],anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_percentilelines.Get(_i)))[(int) (1)]);
 }
};
return "";
}
/**
 * Counts every SCORES row of the game for the player; -1 means the query failed.
 */
public static int  _get_times_played(anywheresoftware.b4a.BA ba,String _game,String _uid) throws Exception{
String _count = "";
try {
_count = _sql1.ExecQuerySingleResult2("SELECT COUNT(UNIQUEID) FROM SCORES WHERE GAME=? AND UNIQUEID=?",new String[]{_game,_uid});
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
return (int) (-1);
 };
return (int) (Double.parseDouble(_count));
}
/**
 * Counts plays of the game dated before _recency. The comparison is on text, so _recency must use
 * the same form as GAMEDATE.
 */
public static int  _get_times_played2(anywheresoftware.b4a.BA ba,String _game,String _recency,String _uid) throws Exception{
String _count = "";
try {
_count = _sql1.ExecQuerySingleResult2("SELECT COUNT(UNIQUEID) FROM SCORES WHERE GAME=? AND UNIQUEID=? AND GAMEDATE<?",new String[]{_game,_uid,_recency});
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
return (int) (-1);
 };
return (int) (Double.parseDouble(_count));
}
public static boolean  _isnull(anywheresoftware.b4a.BA ba,String _fld) throws Exception{
return _fld== null;
}
/**
 * Replaces null, "" and the literal text "null" with _rep, and returns any other value unchanged.
 */
public static String  _isnull2(anywheresoftware.b4a.BA ba,String _fld,String _rep) throws Exception{
if (_fld== null || (_fld).equals("") || (_fld).equals("null")) { 
return _rep;
 }else {
return _fld;
 }
}
/**
 * Turns a list into an SQL IN list: [a, b] gives ('a','b'), [a] gives ('a'), and an empty list
 * gives "". Items are written between single quotes as they are.
 */
public static String  _listtosql(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
String _str = "";
int _i = 0;
_str = "";
if (_list.getSize()==0) { 
_str = "";
 }else {
_str = "('";
{
final int step7 = 1;
final int limit7 = (int) (_list.getSize()-1);
for (_i = (int) (0); _i <= limit7 ; _i = _i + step7 ) {
if (_i<(_list.getSize()-1)) { 
_str = _str+BA.ObjectToString(_list.Get(_i))+"','";
 }else {
_str = _str+BA.ObjectToString(_list.Get(_i))+"')";
 };
 }
};
 };
return _str;
}
/**
 * Prepares both databases. It settles the freshinstall setting on first run, opens gamedb.db,
 * creates GAMERS and SCORES when missing, then replaces norms.db with the copy from the assets and
 * opens it.
 */
public static String  _local_db_init(anywheresoftware.b4a.BA ba) throws Exception{
_dbready = anywheresoftware.b4a.keywords.Common.False;
_normsloaded = anywheresoftware.b4a.keywords.Common.False;
_scoresloaded = anywheresoftware.b4a.keywords.Common.False;
// on first run, an existing database means this is not a fresh install
if (mostCurrent._statemanager._getsetting2(ba,"freshinstall","").equals("")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db")) { 
mostCurrent._statemanager._setsetting(ba,"freshinstall",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False));
 }else {
mostCurrent._statemanager._setsetting(ba,"freshinstall",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));
 };
mostCurrent._statemanager._savesettings(ba);
 };
// The database is opened with create set to true, so a missing file is made here and the tables
// are created just after. _sync_init may have opened it already.
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db",anywheresoftware.b4a.keywords.Common.True);
 };
_dbdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS GAMERS (NAME TEXT, EMAIL TEXT, UNIQUEID TEXT, ACCOUNTID INT, EDUC TEXT, AGE TEXT, TIMESPLAYED INT, SCORE1 INT, SCORE2 INT)");
_scorestableadded = anywheresoftware.b4a.keywords.Common.False;
// SCORES is created only when the probe fails, and _scorestableadded records that the table is
// new.
if (_check_table(ba,"SCORES")==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS SCORES (GAME TEXT, LEVEL TEXT, SCORE1 TEXT, SCORE2 TEXT, SCORE3 TEXT, UNIQUEID TEXT, NAME TEXT, GAMEDATE DATETIME, VERSION TEXT, REMOTEKEY INT, SYNCED TEXT)");
_scorestableadded = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._statemanager._getsetting2(ba,"noscores",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
_scorestableadded = anywheresoftware.b4a.keywords.Common.True;
 };
// The bundled norms.db is copied over the internal one on each call, so _sqlnorms opens the copy
// that was just taken from the assets.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"norms.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"norms.db");
_sqlnorms.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"norms.db",anywheresoftware.b4a.keywords.Common.True);
_dbready = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Runs after the login screen closes. A signed-in user gets their account uid as _uniqueid, and
 * otherwise a guest is set up. Both paths ask for an age, add a GAMERS row when none matches, load
 * score data, save the player settings and post AfterLogin to main.
 */
public static String  _loginacitivityclosed(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("LoginAcitivityClosed");
if (mostCurrent._login._appuser.IsInitialized()) { 
_change_age(ba);
_playername = mostCurrent._login._appuser.getDisplayName();
_playeremail = mostCurrent._login._appuser.getEmail();
_accountid = mostCurrent._login._appuser.getUid();
_uniqueid = _accountid;
// A GAMERS row is added only when no row has this ACCOUNTID, so signing in again does not
// duplicate the player.
if ((double)(Double.parseDouble(_sql1.ExecQuerySingleResult2("SELECT COUNT(*) FROM GAMERS WHERE ACCOUNTID=?",new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_accountid))})))<1) { 
_sql1.ExecNonQuery2("INSERT INTO GAMERS VALUES (?, ?, ?, ?, ?, ?, 0,0,0)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_playername),(Object)(_playeremail),(Object)(_uniqueid),(Object)(_accountid),(Object)(""),(Object)(_age)}));
 };
 }else {
_playername = "Guest";
_playeremail = "";
try {
// The guest id is the current time in milliseconds as text. The catch falls back to a random
// number from 1 up to, but not including, 1215752191.
_uniqueid = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_uniqueid = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (Double.parseDouble("1215752191"))));
 };
_timesplayed = (int) (0);
_change_age(ba);
// The guest row is inserted only when no GAMERS row is named 'Guest', so a later guest's new
// _uniqueid is not written to GAMERS. In this branch _accountid keeps whatever value it already
// had.
if ((double)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM GAMERS WHERE NAME='Guest'")))<1) { 
_sql1.ExecNonQuery2("INSERT INTO GAMERS VALUES (?, ?, ?, ?, ?, ?, 0,0,0)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_playername),(Object)(_playeremail),(Object)(_uniqueid),(Object)(_accountid),(Object)(""),(Object)(_age)}));
 };
 };
_get_score_data(ba);
mostCurrent._statemanager._setsetting(ba,"playername",_playername);
mostCurrent._statemanager._setsetting(ba,"playeremail",_playeremail);
mostCurrent._statemanager._setsetting(ba,"age",_age);
mostCurrent._statemanager._setsetting(ba,"timesplayed",BA.NumberToString(_timesplayed));
mostCurrent._statemanager._setsetting(ba,"uniqueid",_uniqueid);
mostCurrent._statemanager._setsetting(ba,"accountid",_accountid);
mostCurrent._statemanager._savesettings(ba);
// Both flags are set before AfterLogin is posted; CallSubDelayed runs AfterLogin only after this
// method returns.
_scoresloaded = anywheresoftware.b4a.keywords.Common.True;
_normsloaded = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubDelayed((ba.processBA == null ? ba : ba.processBA),(Object)(mostCurrent._main.getObject()),"AfterLogin");
return "";
}
/**
 * Builds the same IN-list form as listtosql from the map's keys, in key order: keys x and y give
 * ('x','y').
 */
public static String  _mapkeystosqllist(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.collections.Map _list) throws Exception{
String _str = "";
int _i = 0;
_str = "";
_str = "('";
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
for (_i = (int) (0); _i <= limit3 ; _i = _i + step3 ) {
if (_i<(_list.getSize()-1)) { 
_str = _str+BA.ObjectToString(_list.GetKeyAt(_i))+"','";
 }else {
_str = _str+BA.ObjectToString(_list.GetKeyAt(_i))+"')";
 };
 }
};
return _str;
}
/**
 * Resets every module variable to its start value. The two SQL objects are created here, but only
 * local_db_init or sync_init opens them.
 */
public static String  _process_globals() throws Exception{
_beta = anywheresoftware.b4a.keywords.Common.False;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sqlnorms = new anywheresoftware.b4a.sql.SQL();
_playername = "";
_playeremail = "";
_uniqueid = "";
_accountid = "";
_age = "";
_education = "";
_logging = anywheresoftware.b4a.keywords.Common.True;
_timesplayed = (int) (0);
_marketplace = "";
_interstitialmemory = 7000f;
_criticalmemory = 5000f;
_smalladmemory = 10000f;
_version = "1.0.4ge";
_marketplace = "Google";
_lastgame = "";
_lastgamescore = "";
_lastgamescore2 = "";
_lastgamelevel = "";
_lastgamever = "";
_scorestableadded = anywheresoftware.b4a.keywords.Common.False;
_dbready = anywheresoftware.b4a.keywords.Common.False;
_normsloaded = anywheresoftware.b4a.keywords.Common.False;
_scoresloaded = anywheresoftware.b4a.keywords.Common.False;
_bestscores = new anywheresoftware.b4a.objects.collections.Map();
_recentscores = new anywheresoftware.b4a.objects.collections.Map();
_percentiles = new anywheresoftware.b4a.objects.collections.Map();
_scoresfrom = "";
_dbdir = "";
_importasked = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Appends the _last* result for this player with SCORE3 and REMOTEKEY set to 0 and SYNCED set to
 * "YES", then rebuilds _bestscores. The values follow the SCORES column order from local_db_init.
 */
public static String  _remote_score_saved(anywheresoftware.b4a.BA ba) throws Exception{
_sql1.ExecNonQuery2("INSERT INTO SCORES VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_lastgame),(Object)(_lastgamelevel),(Object)(_lastgamescore),(Object)(_lastgamescore2),(Object)(0),(Object)(_uniqueid),(Object)(_playername),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(Object)(_version),(Object)(0),(Object)("YES")}));
_get_score_data(ba);
return "";
}
public static String  _remote_score_unsaved(anywheresoftware.b4a.BA ba) throws Exception{
// Fixing the date format makes GAMEDATE start with yyyy-MM-dd, the form get_score_data compares
// against. SYNCED "NO" makes the row count in unsync_count until scores_synced runs.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_sql1.ExecNonQuery2("INSERT INTO SCORES VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_lastgame),(Object)(_lastgamelevel),(Object)(_lastgamescore),(Object)(_lastgamescore2),(Object)(0),(Object)(_uniqueid),(Object)(_playername),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(Object)(_version),(Object)(0),(Object)("NO")}));
_get_score_data(ba);
return "";
}
/**
 * Replaces every row of SCORES, for all players, with the received list. Each element must be a
 * map with the keys game, level, score, score2, uniqueid, player, gamedate, version and ident, and
 * ident is stored as REMOTEKEY.
 */
public static String  _remote_scores_received(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.collections.List _scores) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
_i = 0;
// the received scores replace the local ones
_sql1.ExecNonQuery("DELETE FROM SCORES");
// noscores is cleared and scores count as loaded before any insert, so check_ready can open the
// main view on either exit below.
mostCurrent._statemanager._setsetting(ba,"noscores",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False));
_scoresloaded = anywheresoftware.b4a.keywords.Common.True;
if (_scores.getSize()==0) { 
// An empty list marks a fresh install, which lets get_score_data read the local table even when
// the player has no rows.
mostCurrent._statemanager._setsetting(ba,"freshinstall",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));
 };
{
final int step4 = 1;
final int limit4 = (int) (_scores.getSize()-1);
for (_i = (int) (0); _i <= limit4 ; _i = _i + step4 ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_scores.Get(_i)));
try {
_sql1.ExecNonQuery2("INSERT INTO SCORES VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_m.Get((Object)("game")),_m.Get((Object)("level")),_m.Get((Object)("score")),_m.Get((Object)("score2")),(Object)(0),_m.Get((Object)("uniqueid")),_m.Get((Object)("player")),_m.Get((Object)("gamedate")),_m.Get((Object)("version")),_m.Get((Object)("ident")),(Object)("YES")}));
// The two DoEvents calls let the UI handle pending messages between inserts of a long list.
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
// The first failed insert stops the import. Rows already inserted stay and the rest are dropped;
// noscores is saved as "true", and the main view is still opened.
mostCurrent._statemanager._setsetting(ba,"noscores",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));
mostCurrent._statemanager._savesettings(ba);
_check_ready(ba);
return "";
 };
 }
};
_check_ready(ba);
mostCurrent._statemanager._savesettings(ba);
return "";
}
/**
 * The local table is left as it is and noscores is saved as "true". Scores still count as loaded,
 * so check_ready can open the main view.
 */
public static String  _remote_scores_unreceived(anywheresoftware.b4a.BA ba) throws Exception{
mostCurrent._statemanager._setsetting(ba,"noscores",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));
mostCurrent._statemanager._savesettings(ba);
_scoresloaded = anywheresoftware.b4a.keywords.Common.True;
_check_ready(ba);
return "";
}
/**
 * Stores the result in the _last* fields, which remote_score_unsaved reads, so they must be set
 * before that call. The row is saved as unsynced.
 */
public static String  _save_top_score(anywheresoftware.b4a.BA ba,String _game,String _gamescore,String _gamescore2,String _gamelevel,String _gamever) throws Exception{
mobi.raldadex.ebtfood.db._scoredata _ds = null;
String _howgood = "";
_ds = new mobi.raldadex.ebtfood.db._scoredata();
_ds.Initialize();
_ds.game = _game;
_ds.gamelevel = _gamelevel;
_ds.gamescore = _gamescore;
_ds.gamescore2 = _gamescore2;
_ds.gamever = _gamever;
_howgood = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
_lastgame = _game;
_lastgamescore = _gamescore;
_lastgamescore2 = _gamescore2;
_lastgamelevel = _gamelevel;
_lastgamever = _gamever;
_remote_score_unsaved(ba);
return "";
}
/**
 * Marks every SCORES row as synced, for all players, not only _uniqueid.
 */
public static String  _scores_synced(anywheresoftware.b4a.BA ba) throws Exception{
_sql1.ExecNonQuery("UPDATE SCORES SET SYNCED='YES'");
return "";
}
/**
 * Exports scores as CSV and opens an email with the file attached. With more than one GAMERS row
 * the user picks this player or all players; otherwise all rows are exported.
 */
public static String  _sendscoredata(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _eml = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _t1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _curs = null;
int _i = 0;
float _w = 0f;
float _b = 0f;
_curs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (_usercount(ba)>1) { 
// positive: current player, cancel: all players, negative: abort
_i = BetterDialogs.MsgBox("Data Export","Export data for all players or just the current player?","Current Player","All Players","Cancel",anywheresoftware.b4a.keywords.Common.Null,ba);
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_curs.setObject(_sql1.ExecQuery2("SELECT NAME,SCORE1,SCORE2,GAMEDATE, GAME, LEVEL FROM SCORES WHERE UNIQUEID=? ORDER BY NAME,GAME,GAMEDATE",new String[]{_uniqueid}));};
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_curs.setObject(_sql1.ExecQuery(("SELECT NAME,SCORE1,SCORE2,GAMEDATE, GAME, LEVEL FROM SCORES ORDER BY NAME,GAME,GAMEDATE")));};
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
return "";};
 }else {
_curs.setObject(_sql1.ExecQuery(("SELECT NAME,SCORE1,SCORE2,GAMEDATE, GAME, LEVEL FROM SCORES ORDER BY NAME,GAME,GAMEDATE")));
 };
_eml = new anywheresoftware.b4a.phone.Phone.Email();
_eml.Subject = "Emotional Brain Training Data";
_eml.Body = "Emotional Brain Training data is attached.";
_t1 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// The file is opened with append false, so each export overwrites mindgames_scores.csv in the
// internal folder.
_t1.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mindgames_scores.csv",anywheresoftware.b4a.keywords.Common.False).getObject()));
if (_curs.getRowCount()>0) { 
_t1.WriteLine("PLAYER,GAME,PLAY_DATE,RAW_SCORE,PERCENT_ACCURACY_OR_SCORE2,STANDARD_SCORE,PERCENTILE");
{
final int step32 = 1;
final int limit32 = (int) (_curs.getRowCount()-1);
for (_i = (int) (0); _i <= limit32 ; _i = _i + step32 ) {
_curs.setPosition(_i);
// Standard score from misc for this row's game, level and SCORE1; SCORE1 must parse as a number.
_w = _misc_standard_score(ba,_curs);
// -1000 means no norms exist, so the standard score and percentile stay blank
if (_w!=-1000) { 
// The percentile from misc is rounded to two decimals, and the standard score is written rounded
// to a whole number.
_b = (float) (anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._misc._calc_percentile(ba,_w),(int) (2)));
_t1.WriteLine(_curs.GetString("NAME")+","+_curs.GetString("GAME")+","+_blankif(ba,_curs,"GAMEDATE")+","+_curs.GetString("SCORE1")+","+_blankif(ba,_curs,"SCORE2")+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_w))+","+BA.NumberToString(_b));
 }else {
_t1.WriteLine(_curs.GetString("NAME")+","+_curs.GetString("GAME")+","+_blankif(ba,_curs,"GAMEDATE")+","+_curs.GetString("SCORE1")+","+_blankif(ba,_curs,"SCORE2")+",,");
 };
 }
};
_t1.Close();
_eml.Attachments.Add(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mindgames_scores.csv"));
// Starts the email activity with the CSV attached.
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),_eml.GetHtmlIntent());
 }else {
// With no rows the file is still created, empty and without a header, before the message is shown.
_t1.Close();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No scores found to export."),BA.ObjectToCharSequence("We're sorry"),ba);
 };
_curs.Close();
return "";
}
/**
 * Parses SCORE1 as a double, narrows it to float and passes it with GAME and LEVEL to misc's
 * standard-score calculation.
 */
private static float  _misc_standard_score(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _curs) throws Exception{
return mostCurrent._misc._calc_standard_score(ba,_curs.GetString("GAME"),_curs.GetString("LEVEL"),(float)(Double.parseDouble(_curs.GetString("SCORE1"))));
}
/**
 * Like change_age, but the list has no "Skip" entry and the choice is returned rather than stored
 * in _age.
 */
public static String  _set_age(anywheresoftware.b4a.BA ba) throws Exception{
int _ageind = 0;
anywheresoftware.b4a.objects.collections.List _ages = null;
_ageind = (int) (-1);
_ages = new anywheresoftware.b4a.objects.collections.List();
_ages.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"5-9","10-15","16-20","21-30","31-40","41-50","51-60","61-70","70+"}));
// keep asking until an age is picked
while (_ageind<0) {
_ageind = anywheresoftware.b4a.keywords.Common.InputList(_ages,BA.ObjectToCharSequence("Select Age"),(int) (-1),ba);
 }
;
return BA.ObjectToString(_ages.Get(_ageind));
}
public static String  _set_name(anywheresoftware.b4a.BA ba,boolean _forcename) throws Exception{
_set_name2(ba);
return "";
}
/**
 * Restores the stored player and posts afterlogin to main when the saved uniqueid is found in
 * GAMERS and all player settings read without error. Otherwise it opens the login screen.
 */
public static String  _set_name2(anywheresoftware.b4a.BA ba) throws Exception{
String _ok = "";
try {
// A missing setting gives "-1", the same text as BA.NumberToString(-1), which marks that no player
// is stored.
_uniqueid = mostCurrent._statemanager._getsetting2(ba,"uniqueid",BA.NumberToString(-1));
_accountid = mostCurrent._statemanager._getsetting2(ba,"accountid","-1");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_uniqueid = BA.NumberToString(-1);
_ok = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
// a stored, known player is restored; otherwise the login screen is shown
if (anywheresoftware.b4a.keywords.Common.Not(_uniqueid.equals(BA.NumberToString(-1)))) { 
if (_check_id(ba,_uniqueid)==anywheresoftware.b4a.keywords.Common.True) { 
try {
_playername = mostCurrent._statemanager._getsetting(ba,"playername");
_playeremail = mostCurrent._statemanager._getsetting(ba,"playeremail");
_age = mostCurrent._statemanager._getsetting(ba,"age");
// timesplayed must parse as a number; a bad value throws here and sends the user to the login
// screen.
_timesplayed = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting(ba,"timesplayed")));
_ok = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_ok = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_ok = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_ok = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_ok))) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),mostCurrent._login.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed((ba.processBA == null ? ba : ba.processBA),(Object)(mostCurrent._main.getObject()),"afterlogin");
 };
return "";
}
/**
 * Opens gamedb.db, creating the file when it is missing, but only when it is not yet open. No
 * tables are created here.
 */
public static String  _sync_init(anywheresoftware.b4a.BA ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db",anywheresoftware.b4a.keywords.Common.True);
_dbdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
return "";
}
public static String  _topscore_html(anywheresoftware.b4a.BA ba,String _thegame) throws Exception{
return "";
}
/**
 * Counts unsynced rows for all players, reading the count as text and parsing it to int.
 */
public static int  _unsync_count(anywheresoftware.b4a.BA ba) throws Exception{
return (int) (Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM SCORES WHERE SYNCED='NO'")));
}
/**
 * Writes _age to GAMERS unless _uniqueid is "0", and always to the age setting. It also writes
 * defaultage when this player is the one stored as defaultuniqueid, then saves the settings.
 */
public static String  _update_age(anywheresoftware.b4a.BA ba) throws Exception{
if (!_uniqueid.equals("0")) { 
_sql1.ExecNonQuery2("UPDATE GAMERS SET AGE=? WHERE UNIQUEID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_age),(Object)(_uniqueid)}));
 };
mostCurrent._statemanager._setsetting(ba,"age",_age);
if (_uniqueid.equals(mostCurrent._statemanager._getsetting2(ba,"defaultuniqueid","-1"))) {
mostCurrent._statemanager._setsetting(ba,"defaultage",_age);
 };
mostCurrent._statemanager._savesettings(ba);
return "";
}
public static String  _update_times_played(anywheresoftware.b4a.BA ba) throws Exception{
// The update matches on both NAME and UNIQUEID, so the row changes only when both agree with the
// current player.
_sql1.ExecNonQuery2("UPDATE GAMERS SET TIMESPLAYED=? WHERE NAME=? AND UNIQUEID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(BA.NumberToString(_timesplayed)),(Object)(_playername),(Object)(_uniqueid)}));
return "";
}
/**
 * Number of GAMERS rows; sendscoredata offers the choice of players only when this is above 1.
 */
public static int  _usercount(anywheresoftware.b4a.BA ba) throws Exception{
return (int) (Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM GAMERS")));
}
}
