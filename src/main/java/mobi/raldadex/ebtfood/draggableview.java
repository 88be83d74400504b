/*
 * Makes an existing view draggable by laying a panel of the same bounds over it in the same parent
 * and moving both with the panel's touch events. _initialize records which axes may move, finds
 * the view's parent through reflection, adds the panel and hooks its touch listener. _panel1_touch
 * then shifts the view by each finger movement and keeps the panel aligned with it. When the
 * finger lifts, a sub named by the caller is queued on the caller's object.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

public class draggableview
   extends B4AClass.ImplB4AClass
   implements BA.SubDelegator
{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    /**
     * The view being dragged; the panel above it receives the touches.
     */
    public ConcreteViewWrapper _innerview = null;
    public PanelWrapper _panel1 = null;
    /**
     * Touch point at the last down event, in the panel's own coordinates.
     */
    public int _downx = 0;
    public int _downy = 0;
    public int _action_down = 0;
    public int _action_move = 0;
    public int _action_up = 0;
    public boolean _allowhorizontal = false;
    public boolean _allowvertical = false;
    public String _dropeventname = "";
    public Object _parentobject = null;
    public PanelWrapper _parentview = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public db _db = null;
    public misc _misc = null;
    public statemanager _statemanager = null;
    public starter _starter = null;
    public knowledge _knowledge = null;
    public login _login = null;
    public silverlinings _silverlinings = null;
    public scoresync _scoresync = null;
    public agreement _agreement = null;
    public betterchoicesgrid _betterchoicesgrid = null;
    public survey _survey = null;
    public slideit _slideit = null;
    public verbalattention _verbalattention = null;
    public betterimpulsesfood _betterimpulsesfood = null;
    public reminder _reminder = null;
    public occasionalreminders _occasionalreminders = null;
    public labelsextra _labelsextra = null;
    public unusedstimuli _unusedstimuli = null;
    public gamefiles _gamefiles = null;
    public rumination _rumination = null;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
    ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.draggableview");
    if (htSubs == null) {
        ba.loadHtSubs(this.getClass());
        htSubs = ba.htSubs;
    }
}
// In shell mode the globals are set up by reflection, otherwise through the class_globals event
if (BA.isShellModeRuntimeCheck(ba)) {
    this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.draggableview.class).invoke(this, new Object[] {null});
} else {
    ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * The panel is raised after the view so it stays on top and keeps receiving touches.
 */
public String  _bringtofront() throws Exception{
_innerview.BringToFront();
_panel1.BringToFront();
return "";
}
public String  _class_globals() throws Exception{
_innerview = new ConcreteViewWrapper();
_panel1 = new PanelWrapper();
_downx = 0;
_downy = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
_allowhorizontal = false;
_allowvertical = false;
_dropeventname = "";
_parentobject = new Object();
_parentview = new PanelWrapper();
return "";
}
public Object  _getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
JavaObject _jo = null;
// Calls View.getParent() on the wrapped view
_jo = new JavaObject();
_jo.setObject((Object)(_view.getObject()));
return _jo.RunMethod("getParent",(Object[])(__c.Null));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activ,Object _parentobj,anywheresoftware.b4a.objects.ConcreteViewWrapper _parentinnerview,boolean _horizontal,boolean _vertical,String _dropevent,String _backgroundpng) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_allowhorizontal = _horizontal;
_allowvertical = _vertical;
_dropeventname = _dropevent;
_parentobject = _parentobj;
_innerview = _parentinnerview;
_innerview.setVisible(__c.True);
_panel1.Initialize(ba,"");
// The parent is cast to ViewGroup, so a parent of any other type throws a ClassCastException here.
_parentview.setObject((android.view.ViewGroup)(_getparent(_parentinnerview)));
// Adding the panel after the view, with the same bounds, places it over the view.
_parentview.AddView((android.view.View)(_panel1.getObject()),_parentinnerview.getLeft(),_parentinnerview.getTop(),_parentinnerview.getWidth(),_parentinnerview.getHeight());
// An empty name leaves the panel without a background; otherwise the asset is loaded sampled to
// the view's size.
if (__c.Not(_backgroundpng.equals(""))) { 
_panel1.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmapSample(__c.File.getDirAssets(),_backgroundpng,_parentinnerview.getWidth(),_parentinnerview.getHeight()).getObject()));};
// These match Android's MotionEvent codes: 0 down, 1 up, 2 move.
_action_down = (int) (0);
_action_move = (int) (2);
_action_up = (int) (1);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_panel1.getObject());
// Touch events on the panel go to the Panel1_Touch sub, implemented by _panel1_touch.
_r.SetOnTouchListener(ba,"Panel1_Touch");
return "";
}
public boolean  _panel1_touch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
// x and y are relative to the panel, which moves with the view, so each event's offset from the
// down point is the distance to move. Example: down at x 50, then a move at x 60 shifts the view
// 10 right; with the panel moved too, the finger reads about 50 again.
if (_action==_action_down) { 
_downx = (int) (_x);
_downy = (int) (_y);
 }else {
if (_allowhorizontal==__c.True) { 
_innerview.setLeft((int) (_innerview.getLeft()+_x-_downx));
_panel1.setLeft(_innerview.getLeft());
 };
if (_allowvertical==__c.True) { 
_innerview.setTop((int) (_innerview.getTop()+_y-_downy));
 };
// The panel's top follows the view even when vertical movement is off.
_panel1.setTop(_innerview.getTop());
 };
// The up event also passes through the move branch above, so the final shift lands before the drop
// sub is queued.
if (_action==_action_up) { 
// The drop sub is queued only if it exists on the parent object; CallSubDelayed runs it later
// rather than inside this touch event.
if (__c.SubExists(ba,_parentobject,_dropeventname)) { 
__c.CallSubDelayed(ba,_parentobject,_dropeventname);};
 };
// Returning true consumes the touch so the rest of the gesture reaches this handler.
return __c.True;
}
/**
 * Moves panel and view together so the panel stays over the view.
 */
public String  _settop(int _newtop) throws Exception{
_panel1.setTop(_newtop);
_innerview.setTop(_newtop);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
