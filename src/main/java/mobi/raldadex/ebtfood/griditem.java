/*
 * A grid cell that builds a stack of views inside a holder panel supplied by the caller: an outer
 * panel holding a circular image and a label holder, then a square feedback panel, then a
 * transparent click panel on top. Fields keep the cell's colour, highlight flag, image name and
 * tag, and a click is forwarded to the parent module as GridItem_Click with the cell's tag. Setup
 * must run in order: part one lays out and colours the label, an optional image is then sized to
 * that label, and part two sizes the text and adds the feedback and click panels. Highlighting
 * picks its target view from whether the label has text and whether corners are rounded.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class griditem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    /**
     * Static, so it is shared by every instance; it is filled from the first instance's class and
     * reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on the first call for this instance, so a second initialize keeps the
        // same BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.griditem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both paths run class_globals, which resets every field to new empty wrappers, so a
        // repeated initialize drops references to views built earlier.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.griditem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _heldview = null;
public anywheresoftware.b4a.objects.PanelWrapper _labelholder = null;
public anywheresoftware.b4a.objects.PanelWrapper _clickpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _feedbackpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _itemlabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _holderpanel = null;
public int _itemwidth = 0;
public int _itemheight = 0;
/**
 * Receives GridItem_Click; it is set in doinitpart1 and replaced by a plain Object whenever
 * class_globals runs.
 */
public Object _parentmodule = null;
public boolean _highlighted = false;
public boolean _roundcorners = false;
/**
 * The colour last passed to setbackcolor; highlightend restores it on the round-corner path.
 */
public int _labelbackcolor = 0;
/**
 * Stored even when the file is not found, so getimagefilename can name a file that was never
 * shown.
 */
public String _imagefile = "";
public com.maximussoft.circularimageview.CircularImageViewWrapper _circularimage = null;
public httputils2service _httputils2service = null;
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
public String  _class_globals() throws Exception{
_heldview = new anywheresoftware.b4a.objects.PanelWrapper();
_labelholder = new anywheresoftware.b4a.objects.PanelWrapper();
_clickpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_feedbackpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_itemlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_holderpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_itemwidth = 0;
_itemheight = 0;
_parentmodule = new Object();
_highlighted = false;
_roundcorners = false;
_labelbackcolor = 0;
_imagefile = "";
_circularimage = new com.maximussoft.circularimageview.CircularImageViewWrapper();
return "";
}
/**
 * The name matches the "clickpanel" event prefix given in doinitpart2, so Sender is the click
 * panel and its tag is the one set by initialize or set_tag.
 */
public String  _clickpanel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _whichpanel = null;
String _whichtag = "";
misc._logm(ba,"click panel clicked in griditem");
_whichpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_whichpanel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_whichtag = BA.ObjectToString(_whichpanel.getTag());
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_parentmodule,"GridItem_Click",this,(Object)(_whichtag));
return "";
}
/**
 * Only module, holder, size, padding, back colour and the round-corner flag are used here.
 * Example: width 100, height 100, padding 5 puts the image and label holder at (5,5) with size
 * 90x90.
 */
public String  _doinitpart1(Object _module,anywheresoftware.b4a.objects.PanelWrapper _holder,int _width,int _height,int _padding,int _backcolor,int _textcolor,String _text,String _tag,int _textsize,boolean _useroundcorners) throws Exception{
_itemwidth = _width;
_itemheight = _height;
_parentmodule = _module;
_holderpanel = _holder;
_heldview.Initialize(ba,"");
_holder.AddView((android.view.View)(_heldview.getObject()),(int) (0),(int) (0),_width,_height);
_circularimage.Initialize(ba,"");
_heldview.AddView((android.view.View)(_circularimage.getObject()),_padding,_padding,(int) (_width-_padding*2),(int) (_height-_padding*2));
_circularimage.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_labelholder.Initialize(ba,"");
_heldview.AddView((android.view.View)(_labelholder.getObject()),_padding,_padding,(int) (_width-_padding*2),(int) (_height-_padding*2));
_itemlabel.Initialize(ba,"");
_itemlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_labelholder.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The label fills the label holder, whose width and height are the ones just given to AddView.
_labelholder.AddView((android.view.View)(_itemlabel.getObject()),(int) (0),(int) (0),_labelholder.getWidth(),_labelholder.getHeight());
_roundcorners = _useroundcorners;
_labelbackcolor = _backcolor;
// The label has no text yet, so setbackcolor always takes its plain setColor branch here; the test
// below then applies the rounded background when there is text.
_setbackcolor(_labelbackcolor);
if (_useroundcorners && anywheresoftware.b4a.keywords.Common.Not(_text.equals(""))) { 
misc._applybackground(ba,((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_labelholder.getObject()))),_backcolor);
 }else {
_labelholder.setColor(_backcolor);
 };
return "";
}
/**
 * Sizes the text and adds the overlay panels; it assumes doinitpart1 already created the label and
 * set the holder.
 */
public String  _doinitpart2(Object _module,anywheresoftware.b4a.objects.PanelWrapper _holder,int _width,int _height,int _padding,int _backcolor,int _textcolor,String _text,String _tag,int _textsize,boolean _useroundcorners) throws Exception{
int _highestposs = 0;
int _squaresize = 0;
// no explicit text size: fit the text to the label
if (anywheresoftware.b4a.keywords.Common.Not(_text.equals("")) && _textsize==0) { 
// A square cell autosizes freely; any other shape is capped at 30. The text is set directly only
// when textsize is above zero, and a negative size with text matches neither branch.
if (_width==_height) { 
labelsextra._autosizetext(ba,_itemlabel,_text);
 }else {
labelsextra._autosizetextwithmax2(ba,_itemlabel,_text,30);
 };
 };
if (anywheresoftware.b4a.keywords.Common.Not(_text.equals("")) && _textsize>0) { 
_itemlabel.setTextSize((float) (_textsize));
_itemlabel.setText(BA.ObjectToCharSequence(_text));
 };
_itemlabel.setTextColor(_textcolor);
_itemlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_feedbackpanel.Initialize(ba,"");
_highestposs = 0;
// Takes the smaller side. Example: 120x80 gives 80, so the feedback panel is 80x80 at (20,0).
if (_width>_height) { 
_highestposs = _height;
 }else {
_highestposs = _width;
 };
_squaresize = 0;
_squaresize = _highestposs;
// square feedback panel centred in the cell
_holder.AddView((android.view.View)(_feedbackpanel.getObject()),(int) ((_width-_squaresize)/(double)2),(int) ((_height-_squaresize)/(double)2),_squaresize,_squaresize);
// transparent panel on top that receives the clicks
_clickpanel.Initialize(ba,"clickpanel");
// Added after every other view in the holder, so it sits on top and receives the touches.
_holder.AddView((android.view.View)(_clickpanel.getObject()),(int) (0),(int) (0),_width,_height);
_clickpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The tag lives only on the click panel; get_tag and set_tag read and write it there.
_clickpanel.setTag((Object)(_tag));
return "";
}
public String  _get_tag() throws Exception{
return BA.ObjectToString(_clickpanel.getTag());
}
public int  _getbackcolor() throws Exception{
return _labelbackcolor;
}
public int  _getheight() throws Exception{
// These getters read the caller's holder panel, not the inner views or _itemwidth and _itemheight.
return _holderpanel.getHeight();
}
public boolean  _gethighlightedstatus() throws Exception{
return _highlighted;
}
public String  _getimagefilename() throws Exception{
return _imagefile;
}
public int  _getleft() throws Exception{
return _holderpanel.getLeft();
}
public String  _gettext() throws Exception{
return _itemlabel.getText();
}
public int  _gettextsize() throws Exception{
// The float text size is truncated toward zero.
return (int) (_itemlabel.getTextSize());
}
public int  _gettop() throws Exception{
return _holderpanel.getTop();
}
public int  _getwidth() throws Exception{
return _holderpanel.getWidth();
}
/**
 * Sets the flag and colours one view: the rounded label background, the click panel, or the whole
 * holder when the label is empty.
 */
public String  _highlight(int _color) throws Exception{
_highlighted = anywheresoftware.b4a.keywords.Common.True;
if (_itemlabel.getText().equals("") == false) { 
if (_roundcorners) { 
misc._applybackground(ba,((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_labelholder.getObject()))),_color);
 }else {
// The click panel is topmost, so colouring it tints the whole cell including any text;
// highlightend makes it transparent again.
_clickpanel.setColor(_color);
 };
 }else {
// With no text there is no label background to tint, so the holder behind the transparent inner
// views carries the colour.
_holderpanel.setColor(_color);
 };
return "";
}
/**
 * Reverts highlight; a round-corner label gets the colour last given to setbackcolor, so a colour
 * changed during a highlight is the one restored.
 */
public String  _highlightend() throws Exception{
_highlighted = anywheresoftware.b4a.keywords.Common.False;
// The branch follows the label text at the time of this call, not the text present when highlight
// ran.
if (_itemlabel.getText().equals("") == false) { 
if (_roundcorners) { 
misc._applybackground(ba,((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_labelholder.getObject()))),_labelbackcolor);
 }else {
_clickpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
 }else {
_holderpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
return "";
}
/**
 * Entry point. The image is loaded between the two parts because it is sized from the label laid
 * out in part one, and part two then adds the panels above it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _whichimagefile,Object _module,anywheresoftware.b4a.objects.PanelWrapper _holder,int _width,int _height,int _padding,int _backcolor,int _textcolor,String _text,String _tag,int _textsize,boolean _useroundcorners) throws Exception{
innerInitialize(_ba);
_doinitpart1(_module,_holder,_width,_height,_padding,_backcolor,_textcolor,_text,_tag,_textsize,_useroundcorners);
// An empty name skips the image entirely, leaving _imagefile as the empty string from
// class_globals.
if (anywheresoftware.b4a.keywords.Common.Not(_whichimagefile.equals(""))) { 
_setimagefilename(_whichimagefile);
 };
_doinitpart2(_module,_holder,_width,_height,_padding,_backcolor,_textcolor,_text,_tag,_textsize,_useroundcorners);
return "";
}
public String  _set_tag(String _tag) throws Exception{
_clickpanel.setTag((Object)(_tag));
return "";
}
/**
 * With round corners and text, the colour goes into the rounded background; otherwise it is the
 * label holder's plain colour.
 */
public String  _setbackcolor(int _color) throws Exception{
_labelbackcolor = _color;
if (_roundcorners && anywheresoftware.b4a.keywords.Common.Not(_itemlabel.getText().equals(""))) { 
misc._applybackground(ba,((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_labelholder.getObject()))),_labelbackcolor);
 }else {
_labelholder.setColor(_labelbackcolor);
 };
return "";
}
public String  _setbackground(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
// Replaces the label background, including any image set by setimagefilename on a cell without
// round corners.
_itemlabel.SetBackgroundImageNew((android.graphics.Bitmap)(_bitmap.getObject()));
return "";
}
/**
 * Only the holder is resized; the inner panels keep the size they were given at initialize.
 */
public String  _setheight(int _height) throws Exception{
_itemheight = _height;
_holderpanel.setHeight(_height);
return "";
}
/**
 * A cell without round corners draws the image as the label background, while a round-corner cell
 * sets it on the circular image view. Each path loads it only when the name is non-empty and the
 * file exists among the assets.
 */
public String  _setimagefilename(String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _imagebmp = null;
anywheresoftware.b4a.keywords.Common.Log("trying to set image to "+_filename);
_imagefile = _filename;
if (anywheresoftware.b4a.keywords.Common.Not(_roundcorners)) { 
// Only a name that is among the assets reaches LoadBitmapSample; any other name falls through
// to the log.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename) && _filename.length()>0) { 
// The bitmap is sampled to the label's current width and height, so those must already be laid
// out.
_itemlabel.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_itemlabel.getWidth(),_itemlabel.getHeight()).getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.Log("file not found: "+_filename);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("file not found: "+_filename);
 };
if (_roundcorners) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename) && _filename.length()>0) { 
_imagebmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The circular view takes a drawable, so the sampled bitmap is wrapped in a BitmapDrawable first.
_imagebmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_itemlabel.getWidth(),_itemlabel.getHeight()).getObject()));
_circularimage.SetDrawable(_imagebmp);
// Returns early once the circular image is set, skipping the trailing return.
return "";
 }else {
anywheresoftware.b4a.keywords.Common.Log("file not found: "+_filename);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("file not found: "+_filename);
 };
return "";
}
public String  _setleft(int _left) throws Exception{
_holderpanel.setLeft(_left);
return "";
}
public String  _settext(String _text) throws Exception{
// Setting text after initialize does not re-run autosizing or change which highlight branch was
// taken before.
_itemlabel.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _settextsize(int _textsize) throws Exception{
_itemlabel.setTextSize((float) (_textsize));
return "";
}
public String  _settop(int _top) throws Exception{
_holderpanel.setTop(_top);
return "";
}
public String  _setwidth(int _width) throws Exception{
_itemwidth = _width;
_holderpanel.setWidth(_width);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only records the sender; it returns SubNotFound for every sub name, so no sub is dispatched from
// here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
