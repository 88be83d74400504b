/*
 * Builds and animates a popup list menu inside an activity. Items are kept as flat
 * title/icon/event triples in _listitem, and each show rebuilds a transparent full-screen
 * background, a stack of shade panels, a border panel and a ListView from them. _initialize must
 * run first: it calls innerInitialize, which sets the field defaults, and then derives _nshade,
 * the menu width and an empty item list. _showmenu builds the views, _resizemenu lays them out and
 * starts the slide-in animation, and _closemenu slides them out. The animation end handlers clear
 * _animationinprogress and set _menuisshow, and after a row click the module sub named by that
 * row's event name plus _Click runs once the hide animation ends.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

public class modularmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflected sub table is loaded by the first instance and reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context on the first call only, then runs _class_globals to reset the fields
     * to their defaults. In shell mode it is invoked by reflection, otherwise through BA's event
     * dispatch.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.modularmenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.modularmenu.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.ActivityWrapper _vactivity = null;
    public Object _vmodule = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlsfondo = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
    /**
     * Shade layers; the one at index _nshade is the outer container that holds the other layers,
     * the border panel and the list.
     */
    public anywheresoftware.b4a.objects.PanelWrapper[] _pnlshade = null;
    public anywheresoftware.b4a.objects.ListViewWrapper _menulist = null;
    /**
     * Set by _menulock and checked only by _keymenupress; _openmenu and _showmenu do not look at
     * it.
     */
    public boolean _vmenulock = false;
    /**
     * True from the start of a show or hide animation until its end handler runs; _keymenupress
     * does nothing while it is set.
     */
    public boolean _animationinprogress = false;
    /**
     * Changes when an animation ends, while _menushowing changes when a show or hide starts.
     */
    public boolean _menuisshow = false;
    public int _vmaxitemshow = 0;
    public int _widthmenu = 0;
    public int _nshade = 0;
    public int _animduration = 0;
    public int _maxwidthmenu = 0;
    public int _vheightitem = 0;
    public int _colorborder = 0;
    public int _colorbackground = 0;
    public int _colortext = 0;
    public float _dist = 0f;
    public float _corner = 0f;
    public float _edgeicon = 0f;
    // Flat list of triples per item: title, icon bitmap (or Null), event name
    public anywheresoftware.b4a.objects.collections.List _listitem = null;
    /**
     * Name of the module sub to call after the hide animation, set by a row click; an empty string
     * means no call.
     */
    public String _veventname = "";
    public boolean _menushowing = false;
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
 * Appends one item as three entries and stores Null for an uninitialized icon, so _refillmenu
 * builds a text-only row for it. Only _listitem changes; an open menu shows the item at its next
 * show.
 */
public String  _addmenuitem(String _title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _eventname) throws Exception{
_listitem.Add((Object)(_title));
 if (_icon.IsInitialized() == anywheresoftware.b4a.keywords.Common.True) { 
_listitem.Add((Object)(_icon.getObject()));
}else {
_listitem.Add(anywheresoftware.b4a.keywords.Common.Null);};
_listitem.Add((Object)(_eventname));
return "";
}
public String  _addmenuitemat(String _title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _eventname,int _itemposition) throws Exception{
// Converts the item position to an entry index, so position 2 becomes entry 6.
_itemposition = _itemposition * 3;
// The three inserts go to the same index in reverse order, each pushing the earlier ones right, so
// the final order is title, icon, event name.
_listitem.InsertAt(_itemposition,(Object)(_eventname));
 if (_icon.IsInitialized() == anywheresoftware.b4a.keywords.Common.True) { 
_listitem.InsertAt(_itemposition,_icon.getObject());
}else {
_listitem.InsertAt(_itemposition,(Object)(anywheresoftware.b4a.keywords.Common.Null));};
_listitem.InsertAt(_itemposition,(Object)(_title));
return "";
}
/**
 * End handler for the hide animation; hiding the background panel also hides the menu views inside
 * it.
 */
public String  _animationhide_animationend() throws Exception{
_pnlsfondo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_animationinprogress = anywheresoftware.b4a.keywords.Common.False;
_menuisshow = anywheresoftware.b4a.keywords.Common.False;
 // The sub is called only if it exists in the module passed to _initialize. The name is cleared
 // afterwards, so a later hide without a click calls nothing.
 if (_veventname.equals("") == false && anywheresoftware.b4a.keywords.Common.SubExists(ba,_vmodule,_veventname)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_vmodule,_veventname);
_veventname = "";};
return "";
}
public String  _animationshow_animationend() throws Exception{
_animationinprogress = anywheresoftware.b4a.keywords.Common.False;
_menuisshow = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _class_globals() throws Exception{
_vactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_vmodule = new Object();
_pnlsfondo = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
// One shade panel per unit of three times the density, e.g. 6 panels at density 2; _initialize
// takes the last index as _nshade.
_pnlshade = new anywheresoftware.b4a.objects.PanelWrapper[(int) (3 * anywheresoftware.b4a.keywords.Common.Density)];
{
int d0 = _pnlshade.length;
for (int i0 = 0;i0 < d0;i0++) {
_pnlshade[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_menulist = new anywheresoftware.b4a.objects.ListViewWrapper();
_vmenulock = false;
_animationinprogress = false;
_menuisshow = false;
_vmaxitemshow = 0;
_widthmenu = 0;
_nshade = 0;
_animduration = 0;
_maxwidthmenu = 0;
_vheightitem = 0;
_colorborder = 0;
_colorbackground = 0;
_colortext = 0;
_dist = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) 10);
_corner = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) 3);
_edgeicon = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) 3);
_listitem = new anywheresoftware.b4a.objects.collections.List();
_veventname = "";
_menushowing = false;
return "";
}
public String  _closemenu() throws Exception{
_menushowing = anywheresoftware.b4a.keywords.Common.False;
AnimationPlusWrapper _anih = new AnimationPlusWrapper();
AnimationPlusWrapper _anim = new AnimationPlusWrapper();
AnimationPlusWrapper _an_top_in = new AnimationPlusWrapper();
AnimationSet _rotint = new AnimationSet();
float _rotto = 0f;
int _newtop = 0;
// Distance from the top of the outer shade panel to the bottom of the screen, so the translation
// moves the menu just past the bottom edge.
_newtop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pnlshade[_nshade].getTop());
// _rotto stays 0, so the alpha fades from 1 to 0.
_anih.InitializeAlpha(ba,"AnimationHide",(float) (1),_rotto);
_anim.InitializeTranslate(ba,"AnimationHide",(float) (0),(float) (0),(float) (0),(float) (_newtop));
// Scaling from 1 to 1 keeps the size unchanged during the hide.
_an_top_in.InitializeScaleCenter(ba,"",(float) (1),(float) (1),(float) (0.5),(float) (0.5),(_pnlshade[_nshade].getObject()));
_rotint.Initialize(anywheresoftware.b4a.keywords.Common.False);
_rotint.AddAnimation(_anih);
_rotint.AddAnimation(_anim);
_rotint.AddAnimation(_an_top_in);
// With PersistAfter False the view does not keep the final transform, so the end handler hides the
// background to keep the menu from reappearing.
_rotint.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
_rotint.setDuration(_animduration);
_rotint.Start((android.view.View)(_pnlshade[_nshade].getObject()));
// Blocks _keymenupress until _animationhide_animationend clears it.
_animationinprogress = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Height in pixels of the list area. Each row counts its item height plus 1.5, and the row count
 * is the item count capped by _vmaxitemshow and by how many rows fit in the screen height less
 * half of _dist. With item height 50, 4 items and a maximum of 6, n is 4 and the result is
 * (int)(4*51.5+3.5) = 209. It reads the ListView's row height, so _showmenu must have set that
 * layout first.
 */
public int  _heightmenu() throws Exception{
float _height = 0f;
int _n = 0;
_height = (float) (_menulist.getSingleLineLayout().getItemHeight()+1.5);
_n = (int) (anywheresoftware.b4a.keywords.Common.Min((double) (_listitem.getSize()/(double)3),(double) (_vmaxitemshow)));
if (_n>(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_dist/(double)2)/(double)_height) { 
_n = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_dist/(double)2)/(double)_height);
 };
return (int) (_n*_height+5f-1.5f);
}
/**
 * Must precede every other call. _maxitemshow caps the visible rows, _heightitem is the row height
 * in pixels, and _module is where the _Click subs are looked up.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _maxitemshow,int _heightitem,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module) throws Exception{
innerInitialize(_ba);
_animduration = (int) (300);
_maxwidthmenu = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270));
_colorborder = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_colorbackground = (int) (0xff444444);
_colortext = anywheresoftware.b4a.keywords.Common.Colors.White;
_vheightitem = _heightitem;
_vmaxitemshow = _maxitemshow;
_vactivity = _activity;
_vmodule = _module;
// With 6 shade panels at density 2, _nshade is 5.
_nshade = _pnlshade.length-1;
// Screen width less _dist and the shade on both sides, capped at 270dip. At density 2 on a
// 720-pixel screen, 720-40-10 = 670 exceeds 540, so the width is 540.
_widthmenu = (int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_dist*2-_nshade*2,_maxwidthmenu));
_listitem.Initialize();
return "";
}
public String  _keymenupress() throws Exception{
// Toggle for a key press; it is ignored while locked or during an animation, so a second press
// mid-animation is dropped.
if (anywheresoftware.b4a.keywords.Common.Not(_vmenulock) && anywheresoftware.b4a.keywords.Common.Not(_animationinprogress)) { 
if (_menuisshow) { 
_closemenu();
 }else {
_showmenu();
 };
 };
return "";
}
/**
 * Replaces the items with the entries of _llist, which must use the same triple layout, e.g. a
 * list from _saveitem. An uninitialized list returns False and keeps the current items.
 */
public boolean  _loaditem(anywheresoftware.b4a.objects.collections.List _llist) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_llist.IsInitialized())) { 
return anywheresoftware.b4a.keywords.Common.False;};
_listitem.Clear();
_listitem.AddAll(_llist);
return anywheresoftware.b4a.keywords.Common.True;
}
public String  _menulist_itemclick(int _position,Object _value) throws Exception{
// The row value is the item's event name, so an item stored with "Settings" calls Settings_Click
// once the hide animation ends.
_veventname = BA.ObjectToString(_value)+"_Click";
_closemenu();
return "";
}
public String  _menulock() throws Exception{
_vmenulock = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _menuunlock() throws Exception{
_vmenulock = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Unlike _keymenupress, ignores the lock and animation flags; if the menu is showing, _showmenu
 * closes it instead.
 */
public String  _openmenu() throws Exception{
_showmenu();
return "";
}
/**
 * Adds one ListView row per triple without clearing the list; _showmenu calls it right after
 * creating a fresh ListView. Rows without an icon use the single-line layout, rows with one use
 * the bitmap layout with an empty second line. The event name becomes the row value read by
 * _menulist_itemclick.
 */
public String  _refillmenu() throws Exception{
 int _x = 0;
String _title = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
String _eventname = "";
if (_listitem.getSize()>0) { 
{
final int step553 = 1;
// Last item index: 9 entries give 3 items and a limit of 2.
final int limit553 = (int) (_listitem.getSize()/(double)3-1);
_x = (int) (0) ;
for (;_x <= limit553 ;_x = _x + step553 ) {
_title = "";
_title = BA.ObjectToString(_listitem.Get((int) (_x*3+0)));
_icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (_listitem.Get((int) (_x*3+1))!= null) { 
_icon.Initialize3((android.graphics.Bitmap)(_listitem.Get((int) (_x*3+1))));
 };
_eventname = "";
_eventname = BA.ObjectToString(_listitem.Get((int) (_x*3+2)));
if (_icon.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_menulist.AddSingleLine2(BA.ObjectToCharSequence(_title),(Object)(_eventname));
 }else {
_menulist.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_icon.getObject()),(Object)(_eventname));
 };
 }
};
 };
return "";
}
/**
 * Returns False without touching the items if the ListView was never created, which is the case
 * before the first show.
 */
public boolean  _removeall() throws Exception{
if (_menulist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
_listitem.Clear();
_menulist.Clear();
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * The index is checked against the ListView row count, which matches the item count only after a
 * show. Both the row and the item's three entries are removed.
 */
public boolean  _removeat(int _index) throws Exception{
int _x = 0;
boolean _result = false;
_x = 0;
_result = anywheresoftware.b4a.keywords.Common.False;
if (_menulist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return _result;};
if (_index>=0 && _index<=_menulist.getSize()-1) { 
_menulist.RemoveAt(_index);
{
final int step593 = 1;
final int limit593 = (int) (2);
_x = (int) (0) ;
for (;_x <= limit593 ;_x = _x + step593 ) {
// the three entries of the item shift down, so the same position is removed each time
_listitem.RemoveAt((int) (_index*3+0));
 }
};
_result = anywheresoftware.b4a.keywords.Common.True;
 };
return _result;
}
/**
 * Lays out the views that _showmenu added with zero size, then starts the show animation on the
 * outer shade panel.
 */
public String  _resizemenu() throws Exception{
int _h = 0;
int _s = 0;
int _left = 0;
int _rotto = 0;
int _top_top = 0;
AnimationPlusWrapper _anih = new AnimationPlusWrapper();
AnimationPlusWrapper _anim = new AnimationPlusWrapper();
AnimationPlusWrapper _an_top = new AnimationPlusWrapper();
AnimationSet _rotin = new AnimationSet();
_h = _heightmenu();
_left = 0;
// Landscape puts the menu at the right edge with a _dist margin; portrait centres it horizontally.
if (_vactivity.getWidth()>_vactivity.getHeight()) { 
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_widthmenu-_dist);
 }else {
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-_widthmenu/(double)2);
 };
// The outer shade sits at the bottom of the screen and extends _nshade pixels beyond the menu on
// each side; the +5 moves it 5 pixels lower.
_pnlshade[_nshade].SetLayout((int) (_left-_nshade-1),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_h-_nshade-1+5),(int) (_widthmenu+_nshade*2),(int) (_h+_nshade*2));
{
final int step528 = -1;
final int limit528 = (int) (1);
_s = _nshade ;
// Inner layers shrink by one pixel per side each step, in the outer panel's coordinates. With
// _nshade 5, layer 4 covers the whole outer panel and layer 0 sits at offset 4 with width
// _widthmenu+2.
for (;_s >= limit528 ;_s = _s + step528 ) {
_pnlshade[_s-1].SetLayout((int) (_nshade-_s),(int) (_nshade-_s),(int) (_widthmenu+_s*2),(int) (_h+_s*2));
 }
};
// The border panel fills the inside of the shade ring. The list is inset by one pixel, which
// leaves a one-pixel border in _colorborder.
_pnlmenu.SetLayout(_nshade,_nshade,_widthmenu,_h);
_menulist.SetLayout((int) (_nshade+1),(int) (_nshade+1),(int) (_widthmenu-2),(int) (_h-2));
_pnlsfondo.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The start offset equals the distance to the screen bottom, so the menu slides up from below
// while it fades in and grows from half size.
_rotto = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pnlshade[_nshade].getTop());
_top_top = (int) (0);
// Only the alpha animation carries the AnimationShow event, so the show end handler is tied to
// that one animation.
_anih.InitializeAlpha(ba,"AnimationShow",(float) (0),(float) (1));
_anim.InitializeTranslate(ba,"",(float) (0),(float) (_rotto),(float) (_top_top),(float) (_top_top));
_an_top.InitializeScaleCenter(ba,"",(float) (0.5),(float) (0.5),(float) (1),(float) (1),(_pnlshade[_nshade].getObject()));
_rotin.Initialize(anywheresoftware.b4a.keywords.Common.False);
_rotin.AddAnimation(_anih);
_rotin.AddAnimation(_anim);
_rotin.AddAnimation(_an_top);
_rotin.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
_rotin.setDuration(_animduration);
_rotin.Start((android.view.View)(_pnlshade[_nshade].getObject()));
// Cleared by _animationshow_animationend.
_animationinprogress = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public anywheresoftware.b4a.objects.collections.List  _saveitem() throws Exception{
return _listitem;
}
/**
 * Both gradient colours are equal, which gives a solid fill with rounded corners of the given
 * radius.
 */
public anywheresoftware.b4a.objects.drawable.GradientDrawable  _setradialcorner(int _color,int _corner) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_color,_color});
_gd.setCornerRadius((float) (_corner));
return _gd;
}
/**
 * A tap on the transparent full-screen background outside the menu closes it.
 */
public String  _sfondo_click() throws Exception{
_closemenu();
return "";
}
public String  _showmenu() throws Exception{
int _x = 0;
// The MenuShowing flag is set only when there are items to show. An empty list only shows a
// message, so the next call shows it again instead of closing views that were never built.
if (_menushowing) { 
_closemenu();
 }else {
if (_listitem.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No item in the list."),anywheresoftware.b4a.keywords.Common.False);
 }else {
_menushowing = anywheresoftware.b4a.keywords.Common.True;
// Every show removes the views of the last show, then re-creates the background, shade, list and
// menu views and adds them to the activity again.
if (_pnlsfondo.IsInitialized()) { 
_pnlsfondo.RemoveView();};
_pnlsfondo.Initialize(ba,"Sfondo");
_pnlsfondo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnlsfondo.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The background covers the whole screen and stays hidden until _resizemenu makes it visible.
_vactivity.AddView((android.view.View)(_pnlsfondo.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
{
final int step495 = -1;
final int limit495 = (int) (0);
_x = _nshade ;
for (;_x >= limit495 ;_x = _x + step495 ) {
// Runs from the outer layer inward, so the outer panel is added before the inner layers are added
// into it.
_pnlshade[_x].Initialize(ba,"");
// Each of the nShade+1 layers gets alpha 32/nShade, so the stacked layers build a soft border
// shadow. If density gives a single panel, nShade is 0 and the alpha 32/0 is out of range.
int _shade = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (32/(double)_nshade),(int) (0),(int) (0),(int) (0));
// The corner radius grows by one per layer outward, so each shade layer follows the curve around
// the one inside it.
_pnlshade[_x].setBackground((android.graphics.drawable.Drawable)(_setradialcorner(_shade,(int) (_corner+_x+1)).getObject()));
if (_x==_nshade) { 
_pnlsfondo.AddView((android.view.View)(_pnlshade[_nshade].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
 }else {
_pnlshade[_nshade].AddView((android.view.View)(_pnlshade[_x].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
 };
 }
};
int _fontsize;
// Font size from the row height: 100-pixel rows at density 2 give round(100/2/2.25) = 22.
_fontsize = (int) (anywheresoftware.b4a.keywords.Common.Round(_vheightitem/(double)anywheresoftware.b4a.keywords.Common.Density/(double)2.25));
_menulist.Initialize(ba,"MenuList");
_menulist.setColor(_colorbackground);
_menulist.setBackground((android.graphics.drawable.Drawable)(_setradialcorner(_colorbackground,(int) (_corner)).getObject()));
_menulist.setScrollingBackgroundColor(_colorbackground);
_menulist.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.False);
_menulist.getSingleLineLayout().setItemHeight(_vheightitem);
_menulist.getSingleLineLayout().Label.setTextSize((float) (_fontsize));
_menulist.getSingleLineLayout().Label.setTextColor(_colortext);
_menulist.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The bitmap layout copies the single-line height and text size, so rows with and without icons
// match.
_menulist.getTwoLinesAndBitmap().setItemHeight(_menulist.getSingleLineLayout().getItemHeight());
_menulist.getTwoLinesAndBitmap().Label.setTextSize(_menulist.getSingleLineLayout().Label.getTextSize());
_menulist.getTwoLinesAndBitmap().Label.setTextColor(_colortext);
_menulist.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_menulist.getTwoLinesAndBitmap().Label.setHeight(_menulist.getSingleLineLayout().getItemHeight());
// Text starts after the icon square plus the 6dip gap and the icon margins.
_menulist.getTwoLinesAndBitmap().Label.setLeft((int) (_vheightitem+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))+_edgeicon*2));
_menulist.getTwoLinesAndBitmap().Label.setTop((int) (0));
_menulist.getTwoLinesAndBitmap().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_menulist.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The icon is a square of the row height less _edgeicon on each side.
_menulist.getTwoLinesAndBitmap().ImageView.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))+_edgeicon),(int) (_edgeicon),(int) (_vheightitem-_edgeicon*2),(int) (_vheightitem-_edgeicon*2));
_refillmenu();
_pnlmenu.Initialize(ba,"");
_pnlmenu.setColor(_colorborder);
_pnlmenu.setBackground((android.graphics.drawable.Drawable)(_setradialcorner(_colorborder,(int) (_corner)).getObject()));
// The border panel and then the list are added after the shade layers, so they draw on top of
// them.
_pnlshade[_nshade].AddView((android.view.View)(_pnlmenu.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_pnlshade[_nshade].AddView((android.view.View)(_menulist.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
// All views were added at size 0; _resizemenu gives them their real layout.
_resizemenu();
 };
 };
return "";
}
public int  _size() throws Exception{
// Each item takes three entries, so 2 items (6 entries) return 2, and an empty list returns 0.
return (int) (_listitem.getSize()/(double)3);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
