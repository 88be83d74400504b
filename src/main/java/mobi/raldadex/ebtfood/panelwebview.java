/*
 * Shows a web page or inline HTML in a titled panel laid over an activity, and tells the owning
 * object when the panel closes. _initialize must run first: it resets the fields, adds _pnlholder
 * to the activity, loads the "wvd" layout, colors and shadows the views and fills _webview1.
 * _btnback_click, also reached through _hide, removes the panel and calls the owner's wvd_closed
 * sub if it exists. _visible holds the state read by _getvisible and changed by _setvisible.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class panelwebview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; it is loaded from the class on the first
     * innerInitialize only and passed to each later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.panelwebview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // This sits outside the ba check, so every _initialize re-runs _class_globals and replaces
        // each view wrapper with a new one. Shell mode invokes it by reflection; otherwise it is
        // raised as an event.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.panelwebview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlholder = null;
public boolean _visible = false;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _btnback = null;
public anywheresoftware.b4a.objects.ActivityWrapper _parentactivity = null;
public Object _parentobject = null;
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
/**
 * The panel is marked hidden before the owner is notified, so a wvd_closed handler already sees
 * _getvisible return false. An owner without that sub is simply not called.
 */
public String  _btnback_click() throws Exception{
_pnlholder.RemoveView();
_visible = __c.False;
// let the owner know the view was closed, if it cares
if (__c.SubExists(ba,_parentobject,"wvd_closed")) { 
__c.CallSubNew(ba,_parentobject,"wvd_closed");
 };
return "";
}
public String  _class_globals() throws Exception{
_pnlholder = new anywheresoftware.b4a.objects.PanelWrapper();
_visible = false;
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_titlelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_btnback = new anywheresoftware.b4a.objects.PanelWrapper();
_parentactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_parentobject = new Object();
return "";
}
public boolean  _getvisible() throws Exception{
return _visible;
}
public String  _hide() throws Exception{
_btnback_click();
return "";
}
/**
 * innerInitialize must come before the assignments below, since its class_globals step would
 * overwrite them. _ads sets where the free strip goes and matters only when _showingads is true.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _pobject,anywheresoftware.b4a.objects.ActivityWrapper _root,String _title,String _url,String _html,int _hexcolorbase,int _hexcolorholder,boolean _ads,boolean _showingads) throws Exception{
innerInitialize(_ba);
_parentactivity = _root;
_parentobject = _pobject;
_pnlholder.Initialize(ba,"");
__c.Log("showingads "+BA.ObjectToString(_showingads)+" adsattop "+BA.ObjectToString(_ads));
// leave 50dip free for an ad banner, at the top or at the bottom
if (_showingads) { 
if (_ads) { 
// Example: with 100%y of 800 px and 50dip of 100 px, the panel starts at y 100 and is 700 px high.
_root.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),__c.DipToCurrent((int) (50)),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))));
 }else {
_root.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))));
 };
 }else {
_root.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 };
// _panel1, _titlelbl and _webview1 are only touched after this layout is loaded into the holder.
_pnlholder.LoadLayout("wvd",ba);
_panel1.setColor(_hexcolorbase);
_titlelbl.setTextColor(__c.Colors.White);
_pnlholder.setColor(_hexcolorholder);
_labelsextra._autosizetext(ba,_titlelbl,_title);
// This walks the whole parent activity, not only this panel, so every TextView already on the
// activity gets the shadow too, once per _initialize.
_views_applytextshadow();
_visible = __c.True;
// a url wins over inline html
if (__c.Not(_url.equals(""))) { 
_webview1.LoadUrl(_url);
 }else {
_webview1.LoadHtml(_html);
 };
return "";
}
/**
 * Calls setShadowLayer on the wrapped view through reflection, passing radius, offsets and color
 * as float, float, float, int. The method belongs to TextView, hence the TextView check in
 * _views_recursepanel.
 */
public String  _settextshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_view.getObject());
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * The flag is set first, so it changes even if setVisible throws; such an exception is stored as
 * the last exception rather than propagated.
 */
public String  _setvisible(boolean _vis) throws Exception{
_visible = _vis;
try { 
_pnlholder.setVisible(_vis);
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
return "";
}
public String  _views_applytextshadow() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// walk every top-level view of the parent activity
group = _parentactivity;
index = 0;
groupLen = group.getSize();
while (index < groupLen) {
_p.setObject((android.view.ViewGroup)(group.Get(index)));
index++;
_views_recursepanel(_p);
 }
;
return "";
}
/**
 * Depth-first walk: each TextView gets a 1dip gray shadow offset 1dip right and down, and each
 * nested group is walked the same way.
 */
public String  _views_recursepanel(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step = 1;
// An empty group gives limit -1, so the loop body never runs.
final int limit = (int) (_p.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_v.setObject((android.view.View)(_p.Get(_i)));
// gray shadow on every text view, then descend into nested groups
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_settextshadow(_v,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Gray);
 };
if (_v.getObjectOrNull() instanceof android.view.ViewGroup) { 
_views_recursepanel((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())));
 };
 }
};
return "";
}
/**
 * Records the sender, then always answers SubNotFound; no sub is dispatched by name here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
