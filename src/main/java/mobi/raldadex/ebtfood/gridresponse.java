/*
 * Lays griditem cells out in a grid of _numcols by _numrows inside a parent panel and forwards
 * their clicks to a parent module. _initialize must run first: it resets the globals through
 * innerInitialize, stores the parent views and counts, then sizes the cells with
 * _calculatedimensions. Each add method creates a panel, places it at _getnextlocation,
 * initializes a griditem on it and appends it to _itemslist. The list's size therefore decides
 * where the next item goes. Clicks reach _griditem_click through callSub and are passed on only
 * while _responseenabled is true.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class gridresponse extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Pixel position of a cell's top-left corner inside the parent panel, as returned by
 * _getnextlocation.
 */
public static class _location{
public boolean IsInitialized;
public int left;
public int top;

public void Initialize() {
IsInitialized = true;
left = 0;
top = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so it is shared by every instance; the first instance to initialize fills it and later
 * ones reuse it.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.objects.ActivityWrapper _parentactivity = null;
public Object _parentmodule = null;
public anywheresoftware.b4a.objects.PanelWrapper _parentpanel = null;
public int _numcols = 0;
public int _numrows = 0;
public int _itemsidehoriz = 0;
public int _itemsidevert = 0;
/**
 * Starts false and nothing in this class sets it to true, so clicks are only forwarded once a
 * caller sets this public field.
 */
public boolean _responseenabled = false;
/**
 * Items in insertion order; an item's index fixes its cell, and index 0 is the reference for text
 * size in the add methods.
 */
public anywheresoftware.b4a.objects.collections.List _itemslist = null;
/**
 * Offsets that centre the whole grid in the parent panel; _calculatedimensions sets them and
 * _getnextlocation adds them.
 */
public int _xstart = 0;
public int _ystart = 0;
public int _itempadding = 0;
public boolean _squareitems = false;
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
 * Builds the BA only once per instance, then runs class_globals, which resets every field; that is
 * why _initialize calls this before storing anything.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.gridresponse");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.gridresponse.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Adds an item with both an image and a label. The cell is computed before the append, so the new
 * item takes the cell at index getSize().
 */
public String  _addboth(String _imagefile,int _backcolor,int _textcolor,String _label,String _tag,boolean _firstchangessettings,boolean _roundcorners) throws Exception{
mobi.raldadex.ebtfood.griditem _toadd = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
mobi.raldadex.ebtfood.gridresponse._location _loc = null;
int _fontsize = 0;
_toadd = new mobi.raldadex.ebtfood.griditem();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
_loc = new mobi.raldadex.ebtfood.gridresponse._location();
_loc = _getnextlocation();
_parentpanel.AddView((android.view.View)(_panel.getObject()),_loc.left,_loc.top,_itemsidehoriz,_itemsidevert);
// 0 is passed on unless the list already has an item and _firstchangessettings is true.
_fontsize = (int) (0);
// reuse the text size of the first item
if (_itemslist.getSize()>0 && _firstchangessettings) { 
_fontsize = ((mobi.raldadex.ebtfood.griditem)(_itemslist.Get((int) (0))))._gettextsize();
 };
_toadd._initialize(ba,_imagefile,this,_panel,_itemsidehoriz,_itemsidevert,_itempadding,_backcolor,_textcolor,_label,_tag,_fontsize,_roundcorners);
_itemslist.Add((Object)(_toadd));
return "";
}
/**
 * Image-only item: text colour 0, empty label, square corners, and _plainimgname used as the tag.
 */
public String  _addimgitem(String _imagefile,int _backcolor,String _plainimgname) throws Exception{
mobi.raldadex.ebtfood.griditem _toadd = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
mobi.raldadex.ebtfood.gridresponse._location _loc = null;
_toadd = new mobi.raldadex.ebtfood.griditem();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
_loc = new mobi.raldadex.ebtfood.gridresponse._location();
_loc = _getnextlocation();
_parentpanel.AddView((android.view.View)(_panel.getObject()),_loc.left,_loc.top,_itemsidehoriz,_itemsidevert);
_toadd._initialize(ba,_imagefile,this,_panel,_itemsidehoriz,_itemsidevert,_itempadding,_backcolor,(int) (0),"",_plainimgname,(int) (0),anywheresoftware.b4a.keywords.Common.False);
_itemslist.Add((Object)(_toadd));
return "";
}
/**
 * Same as _addimgitem, but with round corners. _makewhite lays edgewhite.png over the click
 * panel, sampled at that panel's current width and height.
 */
public String  _addimgitem2(String _imagefile,int _backcolor,boolean _makewhite,String _plainimgname) throws Exception{
mobi.raldadex.ebtfood.griditem _toadd = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
mobi.raldadex.ebtfood.gridresponse._location _loc = null;
_toadd = new mobi.raldadex.ebtfood.griditem();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
_loc = new mobi.raldadex.ebtfood.gridresponse._location();
_loc = _getnextlocation();
_parentpanel.AddView((android.view.View)(_panel.getObject()),_loc.left,_loc.top,_itemsidehoriz,_itemsidevert);
_toadd._initialize(ba,_imagefile,this,_panel,_itemsidehoriz,_itemsidevert,_itempadding,_backcolor,(int) (0),"",_plainimgname,(int) (0),anywheresoftware.b4a.keywords.Common.True);
if (_makewhite) { 
_toadd._clickpanel.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"edgewhite.png",_toadd._clickpanel.getWidth(),_toadd._clickpanel.getHeight()).getObject()));
 };
_itemslist.Add((Object)(_toadd));
return "";
}
/**
 * _tag becomes the item's tag; no image file is given.
 */
public String  _addimgitem3(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bg,int _backcolor,String _tag) throws Exception{
mobi.raldadex.ebtfood.griditem _toadd = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
mobi.raldadex.ebtfood.gridresponse._location _loc = null;
_toadd = new mobi.raldadex.ebtfood.griditem();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
_loc = new mobi.raldadex.ebtfood.gridresponse._location();
_loc = _getnextlocation();
_parentpanel.AddView((android.view.View)(_panel.getObject()),_loc.left,_loc.top,_itemsidehoriz,_itemsidevert);
// Passes an empty image name, then sets the given bitmap as background after initialization.
_toadd._initialize(ba,"",this,_panel,_itemsidehoriz,_itemsidevert,_itempadding,_backcolor,(int) (0),"",_tag,(int) (0),anywheresoftware.b4a.keywords.Common.False);
_toadd._setbackground(_bg);
_itemslist.Add((Object)(_toadd));
return "";
}
/**
 * Text-only variant of _addboth, with the same rule for borrowing the first item's text size.
 */
public String  _addtextitem(String _label,int _backcolor,int _textcolor,String _tag,boolean _firstchangessettings,boolean _roundcorners) throws Exception{
mobi.raldadex.ebtfood.griditem _toadd = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
mobi.raldadex.ebtfood.gridresponse._location _loc = null;
int _fontsize = 0;
_toadd = new mobi.raldadex.ebtfood.griditem();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
_loc = new mobi.raldadex.ebtfood.gridresponse._location();
_loc = _getnextlocation();
_parentpanel.AddView((android.view.View)(_panel.getObject()),_loc.left,_loc.top,_itemsidehoriz,_itemsidevert);
_fontsize = (int) (0);
// reuse the text size of the first item
if (_itemslist.getSize()>0 && _firstchangessettings) { 
_fontsize = ((mobi.raldadex.ebtfood.griditem)(_itemslist.Get((int) (0))))._gettextsize();
anywheresoftware.b4a.keywords.Common.Log("text size for second item "+BA.NumberToString(_fontsize));
 };
_toadd._initialize(ba,"",this,_panel,_itemsidehoriz,_itemsidevert,_itempadding,_backcolor,_textcolor,_label,_tag,_fontsize,_roundcorners);
_itemslist.Add((Object)(_toadd));
return "";
}
/**
 * Recentres the items in row _numrows-1. With a 300-wide panel, 3 columns, 3 rows, 7 items, side
 * 100 and padding 10: 1 item to adjust, total width 110, _xstartbottom 95+10=105, and the item's
 * left becomes 0+105+10=115.
 */
public String  _adjustbottomrow() throws Exception{
int _itemstoadjust = 0;
int _totalitemswidth = 0;
int _xstartbottom = 0;
int _i = 0;
// centre the items of the last row horizontally
_itemstoadjust = (int) (_itemslist.getSize()-_numcols*(_numrows-1));
_totalitemswidth = (int) (((_itemsidehoriz*_itemstoadjust)+(_itempadding*_itemstoadjust)));
_xstartbottom = (int) (((_parentpanel.getWidth()-_totalitemswidth)/(double)2+_itempadding));
{
final int step = 1;
// If fewer items exist than fill the rows above, the count is negative and the loop does not run.
final int limit = (int) (_itemstoadjust-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
((mobi.raldadex.ebtfood.griditem)(_itemslist.Get((int) (_numcols*(_numrows-1)+_i))))._setleft((int) ((_itemsidehoriz*_i+_xstartbottom+_itempadding)));
 }
};
return "";
}
/**
 * Gives every item the smallest text size found in the grid.
 */
public String  _adjusttextsize() throws Exception{
anywheresoftware.b4a.objects.collections.List _sizelist = null;
mobi.raldadex.ebtfood.griditem _tempitem = null;
int _i = 0;
_sizelist = new anywheresoftware.b4a.objects.collections.List();
_sizelist.Initialize();
{
final int step = 1;
final int limit = (int) (_itemslist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tempitem = new mobi.raldadex.ebtfood.griditem();
_sizelist.Add((Object)(((mobi.raldadex.ebtfood.griditem)(_itemslist.Get(_i)))._gettextsize()));
 }
};
// Sort(True) is ascending, so index 0 holds the smallest size. With an empty grid the loop below
// never reads it.
_sizelist.Sort(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log("sizelist");
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_sizelist));
// apply the smallest text size to every item
{
final int step = 1;
final int limit = (int) (_itemslist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tempitem = new mobi.raldadex.ebtfood.griditem();
((mobi.raldadex.ebtfood.griditem)(_itemslist.Get(_i)))._settextsize((int) (BA.ObjectToNumber(_sizelist.Get((int) (0)))));
 }
};
return "";
}
/**
 * Example: a 300x400 panel with 3 columns and 2 rows gives 100x200 cells. With _squareitems both
 * become 100, so _xstart=(300-300)/2=0 and _ystart=(400-200)/2=100.
 */
public String  _calculatedimensions() throws Exception{
int _panelsidev = 0;
int _panelsideh = 0;
_panelsidev = (int) (_parentpanel.getHeight());
_panelsideh = (int) (_parentpanel.getWidth());
_itemsidehoriz = (int) (_panelsideh/(double)_numcols);
_itemsidevert = (int) (_panelsidev/(double)(_numrows));
// square items take the smaller of both sides
if (_squareitems) { 
if (_itemsidehoriz<_itemsidevert) { 
_itemsidevert = _itemsidehoriz;
 }else {
_itemsidehoriz = _itemsidevert;
 };
 };
_xstart = (int) (((_parentpanel.getWidth()-(_itemsidehoriz*_numcols))/(double)2));
_ystart = (int) (((_parentpanel.getHeight()-(_itemsidevert*_numrows))/(double)2));
return "";
}
/**
 * Runs at every initialization through innerInitialize and replaces _itemslist with a new
 * uninitialized List; _initialize then initializes it.
 */
public String  _class_globals() throws Exception{
_parentactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_parentmodule = new Object();
_parentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_numcols = 0;
_numrows = 0;
_itemsidehoriz = 0;
_itemsidevert = 0;
_responseenabled = false;
_itemslist = new anywheresoftware.b4a.objects.collections.List();
_xstart = 0;
_ystart = 0;
_itempadding = 0;
_squareitems = false;
return "";
}
/**
 * Linear scan that returns the first item whose tag equals _tag, or null when none matches.
 */
public mobi.raldadex.ebtfood.griditem  _getitembytag(String _tag) throws Exception{
anywheresoftware.b4a.BA.IterableList _items = null;
int _index = 0;
int _count = 0;
mobi.raldadex.ebtfood.griditem _curitem = null;
_items = _itemslist;
_index = 0;
_count = _items.getSize();
while (_index < _count) {
_curitem = (mobi.raldadex.ebtfood.griditem)(_items.Get(_index));
_index++;
if (_curitem._get_tag().equals(_tag)) { 
return _curitem;
 };
 }
;
return null;
}
/**
 * Uses the current item count. With 3 columns and 4 items: row floor(4/3)=1, column 4%3=1, so
 * left=_itemsidehoriz+_xstart and top=_itemsidevert+_ystart. No row limit is checked, so items
 * beyond _numcols*_numrows go below the last row.
 */
public mobi.raldadex.ebtfood.gridresponse._location  _getnextlocation() throws Exception{
int _y = 0;
int _x = 0;
mobi.raldadex.ebtfood.gridresponse._location _temploc = null;
// row and column of the next free cell
_y = (int) (anywheresoftware.b4a.keywords.Common.Floor(_itemslist.getSize()/(double)_numcols));
_x = (int) (_itemslist.getSize()%_numcols);
_temploc = new mobi.raldadex.ebtfood.gridresponse._location();
_temploc.Initialize();
_temploc.left = (int) (((_x*_itemsidehoriz)+_xstart));
_temploc.top = (int) (((_y*_itemsidevert)+_ystart));
return _temploc;
}
/**
 * Logs every click, but calls Grid_Response_Click(item, tag) on the parent module only while
 * _responseenabled is true.
 */
public String  _griditem_click(mobi.raldadex.ebtfood.griditem _item,String _tag) throws Exception{
mobi.raldadex.ebtfood.misc._logm(ba,"grid item clicked in grid reponse");
if (_responseenabled) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_parentmodule,"Grid_Response_Click",(Object)(_item),(Object)(_tag));
 };
return "";
}
/**
 * _c and _r are the column and row counts. The parent panel must already have its final size,
 * because _calculatedimensions reads its width and height here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,anywheresoftware.b4a.objects.PanelWrapper _panel,int _c,int _r,int _padding,boolean _isSqare) throws Exception{
innerInitialize(_ba);
_parentactivity = _activity;
_parentmodule = _module;
_parentpanel = _panel;
_numcols = _c;
_numrows = _r;
_itemslist.Initialize();
_itempadding = _padding;
_squareitems = _isSqare;
_calculatedimensions();
_itemslist.Initialize();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// GRIDITEM_CLICK is the only event routed here; any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GRIDITEM_CLICK"))
	return _griditem_click((mobi.raldadex.ebtfood.griditem) args[0], (String) args[1]);
return BA.SubDelegator.SubNotFound;
}
}
