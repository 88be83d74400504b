package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * dbforms for a table that also has an FK column. It holds a dbforms instance and forwards to it;
 * the only addition is the FK INTEGER column, added when _initialize is told to (the call that
 * bootstraps the EBTFOOD table from the Survey form).
 */
public class dbform2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled by the first one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.dbform2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.dbform2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public mobi.raldadex.ebtfood.dbforms _form = null;
public boolean _addfk = false;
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
public String  _class_globals() throws Exception{
// The wrapped form exists from here, but every forwarded call needs _initialize to have run first.
_form = new mobi.raldadex.ebtfood.dbforms();
_addfk = false;
return "";
}
/**
 * Record calls pass the key straight through; this class keeps no record state of its own.
 */
public String  _delete_record(long _pk) throws Exception{
_form._delete_record(_pk);
return "";
}
/**
 * Table and order are handed on unchanged, and the cursor is the one dbforms returns.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _get_all_records3(String _table,String _orderby) throws Exception{
return _form._get_all_records3(_table,_orderby);
}
/**
 * The same arguments as dbforms._initialize plus addFK: True makes sure the table has the FK
 * column (main passes True only when it creates EBTFOOD from the Survey form).
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _sqldir,String _sqldbname,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.PanelWrapper _panel,String _datatablein,boolean _modedbin,boolean _addfkin) throws Exception{
innerInitialize(_ba);
_addfk = _addfkin;
// The wrapped form gets this object's ba, which innerInitialize has just set, so that call must
// come first.
_form._initialize(ba,_sqldir,_sqldbname,_activity,_panel,_datatablein,_modedbin);
// dbforms adds a missing column with ALTER TABLE only when selecting it fails
if (_addfk) { 
// This runs after the form has opened its table, because the column check works on that table.
_form._check_local_add_field("FK","INTEGER");
 };
return "";
}
public String  _insert_record() throws Exception{
_form._insert_record();
return "";
}
public String  _load_record_toform(long _pk) throws Exception{
_form._load_record_toform(_pk);
return "";
}
public String  _update_record(long _pk) throws Exception{
_form._update_record(_pk);
return "";
}
}
