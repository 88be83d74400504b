/*
 * Builds and runs one game row on a games shelf: a holder panel with an icon, a chart panel, a tag
 * label and three description labels, added to a shelf panel that the caller supplies. _initialize
 * must run first, because it creates ba and all the views, then stores the game's data in
 * _gameappdata and fills in the score text through _get_local_scores from _db._bestscores. Clicks
 * on the holder, the icon and the first two description labels all lead to _play. _play gates the
 * start through _checkpro, which counts plays in statemanager settings, then starts the named
 * activity and saves the last-played settings. Clicks on the chart ask main to show the score
 * history.
 */
package mobi.raldadex.ebtfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class gamepanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every row: the first instance fills it by reflection over the
     * class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA object is built only on the first call, but the class globals below run on every
        // call, so calling _initialize again replaces all views and _gameappdata.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mobi.raldadex.ebtfood.gamepanel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are invoked by reflection; otherwise they are raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mobi.raldadex.ebtfood.gamepanel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlholder = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlicon = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlplay = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscores = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlchart = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhelp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpro = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltag = null;
public String _playevent = "";
public anywheresoftware.b4a.objects.Timer _hideclickremindertmr = null;
/**
 * Per-row game data, filled at the end of _initialize and read by _checkpro, _play,
 * _pnlbattery_click and _set_last_played.
 */
public mobi.raldadex.ebtfood.gamepanel._appinformation _gameappdata = null;
public mobi.raldadex.ebtfood.dialogwebview _wd = null;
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
 * Plain record of one game; Initialize sets empty strings, a new ActivityWrapper and progame
 * false.
 */
public static class _appinformation{
public boolean IsInitialized;
public String icon;
public String description;
public String activitystr;
public anywheresoftware.b4a.objects.ActivityWrapper activity;
public String topscore;
public String Tag;
public boolean progame;
public void Initialize() {
IsInitialized = true;
icon = "";
description = "";
activitystr = "";
activity = new anywheresoftware.b4a.objects.ActivityWrapper();
topscore = "";
Tag = "";
progame = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Returns true when the game may start. A game with progame false always returns true, and its
 * play counter is not touched. For a pro game the counter under "timesplayed"+activitystr+uniqueid
 * is incremented and saved before the check, so the compared value includes this attempt: stored 0
 * gives 1 and stored 1 gives 2, both of which show the dialog with Play; stored 2 gives 3, which
 * shows the dialog with only Close.
 */
public boolean  _checkpro() throws Exception{
boolean _b = false;
int _c = 0;
int _playntimes = 0;
if (_gameappdata.progame==__c.True) { 
// The default "0" makes the first attempt parse 0 and store 1. The increment is saved even if the
// user then picks Upgrade or Close.
_playntimes = (int) (Double.parseDouble(_statemanager._getsetting2(ba,"timesplayed"+_gameappdata.activitystr+_db._uniqueid,BA.NumberToString(0)))+1);
_statemanager._setsetting(ba,"timesplayed"+_gameappdata.activitystr+_db._uniqueid,BA.NumberToString(_playntimes));
 };
if (_gameappdata.progame==__c.False) { 
return __c.True;
 }else if(_playntimes<3) { 
 // trial game: the first three plays are free
_c = __c.Msgbox2(BA.ObjectToCharSequence(_gameappdata.description+" is a trial game from Emotional Brain Training Pro. You can play it three times for free or upgrade to Emotional Brain Training Pro now for unlimitted play."),BA.ObjectToCharSequence("Emotional Brain Training Pro: Ad-Free"),"Upgrade","","Play",__c.LoadBitmap(__c.File.getDirAssets(),"iconpro100.png").getObject(),ba);
// POSITIVE is the "Upgrade" button: it opens the upgrade path and leaves _b false, so the game
// does not start. Any other response, including "Play" or dismissing the box, sets _b true.
if (_c==__c.DialogResponse.POSITIVE) { 
_misc._proapp(ba);
 }else {
_b = __c.True;
 };
 }else {
// Past the free count the result stays false whatever the user picks; Upgrade only opens the
// upgrade path.
_c = __c.Msgbox2(BA.ObjectToCharSequence(_gameappdata.description+" is a trial game from Emotional Brain Training Pro. Upgrade to Emotional Brain Training Pro to play this game."),BA.ObjectToCharSequence("Emotional Brain Training Pro: Ad-Free"),"Upgrade","","Close",__c.LoadBitmap(__c.File.getDirAssets(),"iconpro100.png").getObject(),ba);
if (_c==__c.DialogResponse.POSITIVE) { 
_misc._proapp(ba);
 };
 };
return _b;
}
/**
 * Creates fresh wrappers for every view and the game data; it is reached from innerInitialize on
 * each _initialize call.
 */
public String  _class_globals() throws Exception{
_pnlholder = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlicon = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlplay = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlscores = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlchart = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlhelp = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlpro = new anywheresoftware.b4a.objects.PanelWrapper();
_lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldescription2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldescription3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltag = new anywheresoftware.b4a.objects.LabelWrapper();
_playevent = "";
_hideclickremindertmr = new anywheresoftware.b4a.objects.Timer();
_gameappdata = new mobi.raldadex.ebtfood.gamepanel._appinformation();
_wd = new mobi.raldadex.ebtfood.dialogwebview();
return "";
}
/**
 * Rewrites _lbldescription as the game description plus best-score lines, and _lbldescription2
 * with today's score. Scores come from _db._bestscores: the best score is stored under the score
 * name and today's under the name plus "TODAY". MEMORYSPAN instead uses three keys, one per round,
 * and shows the highest of them.
 */
public String  _get_local_scores(String _scorename) throws Exception{
float _sstoday = 0f;
float _h1stoday = 0f;
float _h2stoday = 0f;
float _ss = 0f;
float _h1s = 0f;
float _h2s = 0f;
float _s = 0f;
float _stoday = 0f;
try { 
_lbldescription.setText(BA.ObjectToCharSequence(_gameappdata.description));
_lbldescription2.setText(BA.ObjectToCharSequence(""));
// "Not yet played" appears only when the score name is missing; for MEMORYSPAN all three round
// keys must be missing too, since the plain MEMORYSPAN key may never exist.
if (_db._bestscores.ContainsKey(_scorename)==__c.False && (_scorename.equals("MEMORYSPAN")==__c.False || (_db._bestscores.ContainsKey("MEMORYSPANHalf Round 1")==__c.False && _db._bestscores.ContainsKey("MEMORYSPANHalf Round 2")==__c.False && _db._bestscores.ContainsKey("MEMORYSPANFull Round")==__c.False))) { 
_lbldescription.setText(BA.ObjectToCharSequence(_lbldescription.getText()+__c.CRLF+"Not yet played"));
 }else {
 // -1000 marks a score that is not available
if ((_scorename).equals("MEMORYSPAN")) { 
 // the best of the three memory span rounds counts
if (__c.Not(_db._bestscores.Get((Object)("MEMORYSPANHalf Round 1"))== null)) { 
// Each present round is turned into a standard score using the game and round names; a missing
// round gets the -1000 marker, so it loses every comparison below.
_h1s = _misc._calc_standard_score(ba,"MEMORYSPAN","Half Round 1",(float) BA.ObjectToNumber(_db._bestscores.Get((Object)("MEMORYSPANHalf Round 1"))));
 }else {
_h1s = -1000f;
 };
if (__c.Not(_db._bestscores.Get((Object)("MEMORYSPANHalf Round 2"))== null)) { 
_h2s = _misc._calc_standard_score(ba,"MEMORYSPAN","Half Round 2",(float) BA.ObjectToNumber(_db._bestscores.Get((Object)("MEMORYSPANHalf Round 2"))));
 }else {
_h2s = -1000f;
 };
if (__c.Not(_db._bestscores.Get((Object)("MEMORYSPANFull Round"))== null)) { 
_ss = _misc._calc_standard_score(ba,"MEMORYSPAN","Full Round",(float) BA.ObjectToNumber(_db._bestscores.Get((Object)("MEMORYSPANFull Round"))));
 }else {
_ss = -1000f;
 };
// Keeps the highest of the three in _h1s; for example Half 1 missing (-1000), Half 2 95 and Full
// 102 give 102.
if (_h2s>_h1s) { 
_h1s = _h2s;};
if (_ss>_h1s) { 
_h1s = _ss;};
// Today's value is the marker only when all three TODAY round keys are missing; otherwise the best
// present round is taken, as above.
if (_db._bestscores.Get((Object)("MEMORYSPANTODAYHalf Round 1"))== null && _db._bestscores.Get((Object)("MEMORYSPANTODAYHalf Round 2"))== null && _db._bestscores.Get((Object)("MEMORYSPANTODAYFull Round"))== null) { 
_h1stoday = -1000f;
 }else {
if (__c.Not(_db._bestscores.Get((Object)("MEMORYSPANTODAYHalf Round 1"))== null)) { 
_h1stoday = _misc._calc_standard_score(ba,"MEMORYSPAN","Half Round 1",(float) BA.ObjectToNumber(_db._bestscores.Get((Object)("MEMORYSPANTODAYHalf Round 1"))));
 }else {
_h1stoday = -1000f;
 };
if (__c.Not(_db._bestscores.Get((Object)("MEMORYSPANTODAYHalf Round 2"))== null)) { 
_h2stoday = _misc._calc_standard_score(ba,"MEMORYSPAN","Half Round 2",(float) BA.ObjectToNumber(_db._bestscores.Get((Object)("MEMORYSPANTODAYHalf Round 2"))));
 }else {
_h2stoday = -1000f;
 };
if (__c.Not(_db._bestscores.Get((Object)("MEMORYSPANTODAYFull Round"))== null)) { 
_sstoday = _misc._calc_standard_score(ba,"MEMORYSPAN","Full Round",(float) BA.ObjectToNumber(_db._bestscores.Get((Object)("MEMORYSPANTODAYFull Round"))));
 }else {
_sstoday = -1000f;
 };
if (_h2stoday>_h1stoday) { 
_h1stoday = _h2stoday;};
if (_sstoday>_h1stoday) { 
_h1stoday = _sstoday;};
 };
 }else {
// Other games pass "%" as the round argument. This branch runs only when the score name key
// exists, so the lookup is not null.
_s = _misc._calc_standard_score(ba,_scorename,"%",(float) BA.ObjectToNumber(_db._bestscores.Get((Object)(_scorename))));
if (_db._bestscores.Get((Object)(_scorename+"TODAY"))== null) { 
_stoday = -1000f;
 }else {
_stoday = _misc._calc_standard_score(ba,_scorename,"%",(float) BA.ObjectToNumber(_db._bestscores.Get((Object)(_scorename+"TODAY"))));
 };
 };
if ((_scorename).equals("MEMORYSPAN")) { 
// A best value still equal to the marker falls back to the raw stored value with no rating.
if (_h1s!=-1000) { 
// Round2 to one decimal, e.g. 101.46 shows as 101.5; the rating text comes from classifying the
// same standard score.
_lbldescription.setText(BA.ObjectToCharSequence(_lbldescription.getText()+__c.CRLF+"Your Best Score: "+BA.NumberToString(__c.Round2(_h1s,1))+__c.CRLF+"Rating: "+_misc._classify_standard_score(ba,_h1s)));
if (_h1stoday==-1000) { 
_lbldescription2.setText(BA.ObjectToCharSequence("Not played today"));
 }else {
if (_h1stoday!=-1000) { 
_lbldescription2.setText(BA.ObjectToCharSequence("Most Recent Score: "+BA.NumberToString(__c.Round2(_h1stoday,(int) (1)))+__c.CRLF+"Rating: "+_misc._classify_standard_score(ba,_h1stoday)));
 }else {
_lbldescription2.setText(BA.ObjectToCharSequence("Most Recent Score: "+BA.ObjectToString(_db._bestscores.Get((Object)(_scorename+"TODAY")))+__c.CRLF+"Standard Score Unavailable for Age Range"));
 };
 };
 }else {
_lbldescription.setText(BA.ObjectToCharSequence(_lbldescription.getText()+__c.CRLF+"Best Score: "+BA.ObjectToString(_db._bestscores.Get((Object)(_scorename)))));
 };
 }else {
// Same layout as the MEMORYSPAN case, using the single score and its TODAY value.
if (_s!=-1000) { 
_lbldescription.setText(BA.ObjectToCharSequence(_lbldescription.getText()+__c.CRLF+"Your Best Score: "+BA.NumberToString(__c.Round2(_s,1))+__c.CRLF+"Rating: "+_misc._classify_standard_score(ba,_s)));
if (_stoday==-1000) { 
_lbldescription2.setText(BA.ObjectToCharSequence("Not played today"));
 }else {
if (_stoday!=-1000) { 
_lbldescription2.setText(BA.ObjectToCharSequence("Most Recent Score: "+BA.NumberToString(__c.Round2(_stoday,(int) (1)))+__c.CRLF+"Rating: "+_misc._classify_standard_score(ba,_stoday)));
 }else {
_lbldescription2.setText(BA.ObjectToCharSequence("Most Recent Score: "+BA.ObjectToString(_db._bestscores.Get((Object)(_scorename+"TODAY")))+__c.CRLF+"Standard Score Unavailable for Age Range"));
 };
 };
 }else {
_lbldescription.setText(BA.ObjectToCharSequence(_lbldescription.getText()+__c.CRLF+"Best Score: "+BA.ObjectToString(_db._bestscores.Get((Object)(_scorename)))));
 };
 };
 };
} 
       catch (Exception e) {
			// Any failure while reading or scoring keeps the text built so far and only appends a
			// line break; the exception is recorded on ba.
			ba.setLastException(e);
_lbldescription.setText(BA.ObjectToCharSequence(_lbldescription.getText()+__c.CRLF+""));
 };
return "";
}
public float  _get_memspan_top() throws Exception{
return 0f;
}
/**
 * _top is the row's y offset inside the shelf, and _panelhshelf is the width that the row and
 * label widths are derived from. _ianame becomes the activity name that _play starts, and
 * _topscore the score key.
 */
public String  _initialize(BA _ba,String _iconfile,String _description,String _detailstext,String _ianame,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _topscore,String _tag,boolean _progame,anywheresoftware.b4a.objects.PanelWrapper _pnlgamesshelf,int _top,int _panelhshelf) throws Exception{
mobi.raldadex.ebtfood.rectdrawable _rd = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
innerInitialize(_ba);
 // the holder panel is the whole row of one game
_pnlholder.Initialize(ba,"pnlholder");
_pnlicon.Initialize(ba,"pnlicon");
// The icon asset is decoded sampled to 80×80 dip to match the slot it is placed in below.
_pnlicon.SetBackgroundImageNew(__c.LoadBitmapSample(__c.File.getDirAssets(),_iconfile,__c.DipToCurrent((int) (80)),__c.DipToCurrent((int) (80))).getObject());
// Its event name is "pnlBattery", so chart clicks reach _pnlbattery_click instead of _play.
_pnlchart.Initialize(ba,"pnlBattery");
try { 
// If using main's shared chart bitmap throws, the asset chart.png sampled at 80×40 dip is used
// instead.
_pnlchart.SetBackgroundImageNew(_main._chartimg.getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
_pnlchart.SetBackgroundImageNew(__c.LoadBitmapSample(__c.File.getDirAssets(),"chart.png",__c.DipToCurrent((int) (80)),__c.DipToCurrent((int) (40))).getObject());
 };
_lbltag.Initialize(ba,"lbltag");
_lbltag.setText(BA.ObjectToCharSequence(_tag));
_lbltag.setTextColor(__c.Colors.Red);
_lbltag.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lbltag.setGravity(__c.Gravity.BOTTOM);
_lbltag.setGravity((int) (__c.Gravity.BOTTOM+__c.Gravity.RIGHT));
_lbldescription.Initialize(ba,"lblDescription");
_lbldescription.setText(BA.ObjectToCharSequence(_description));
_lbldescription.setTextColor(__c.Colors.White);
_lbldescription.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lbldescription2.Initialize(ba,"lblDescription2");
_lbldescription2.setText(BA.ObjectToCharSequence(""));
_lbldescription2.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lbldescription2.setTextColor(__c.Colors.Yellow);
_lbldescription3.Initialize(ba,"lblDescription3");
_lbldescription3.setText(BA.ObjectToCharSequence(""));
_lbldescription3.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lbldescription3.setTextColor(__c.Colors.LightGray);
_lbldescription3.setGravity(__c.Gravity.CENTER_VERTICAL);
// The holder is added to the shelf before its children, 195 dip tall at x 5 dip with width
// _panelhshelf-10 dip, so the getHeight and getWidth calls below read this size.
_pnlgamesshelf.AddView((android.view.View)(_pnlholder.getObject()),__c.DipToCurrent((int) (5)),_top,_panelhshelf-__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (195)));
try { 
// Uses main's shared row background; if that throws, a dark gray drawable from rectdrawable takes
// its place.
_pnlholder.SetBackgroundImageNew(_main._gamepnlbg.getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
_rd = new mobi.raldadex.ebtfood.rectdrawable();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd = _rd._initialize(ba,__c.Colors.DarkGray,__c.Colors.DarkGray,(float) (0.9));
_pnlholder.setBackground(_bd.getObject());
 };
_pnlholder.AddView((android.view.View)(_pnlicon.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (13)),__c.DipToCurrent((int) (80)),__c.DipToCurrent((int) (80)));
_pnlholder.AddView((android.view.View)(_lbldescription.getObject()),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (10)),_panelhshelf-__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (65)));
// With a 195 dip holder the tag label starts at 120 dip and spans 65 dip, reaching the bottom edge
// where its bottom-right gravity places the text.
_pnlholder.AddView((android.view.View)(_lbltag.getObject()),__c.DipToCurrent((int) (10)),_pnlholder.getHeight()-__c.DipToCurrent((int) (75)),_panelhshelf-__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (65)));
_pnlholder.AddView((android.view.View)(_lbldescription2.getObject()),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (75)),_panelhshelf-__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (65)));
// Fills the space from the icon's bottom (13+80 = 93 dip) to the holder's bottom, 102 dip at the
// standard height.
_pnlholder.AddView((android.view.View)(_lbldescription3.getObject()),__c.DipToCurrent((int) (10)),_pnlicon.getTop()+_pnlicon.getHeight(),_pnlholder.getWidth()-__c.DipToCurrent((int) (20)),_pnlholder.getHeight()-(_pnlicon.getTop()+_pnlicon.getHeight()));
_lbldescription3.setText(BA.ObjectToCharSequence(_detailstext));
// A 70 dip square placed 80 dip from the holder's right edge.
_pnlholder.AddView((android.view.View)(_pnlchart.getObject()),_pnlholder.getWidth()-__c.DipToCurrent((int) (80)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (70)),__c.DipToCurrent((int) (70)));
// Initialize resets the defaults before the fields are copied from the parameters.
_gameappdata.Initialize();
_gameappdata.Tag = _tag;
_gameappdata.progame = _progame;
_gameappdata.activity = _activity;
_gameappdata.activitystr = _ianame;
_gameappdata.description = _description;
_gameappdata.topscore = _topscore;
try { 
// A score error is swallowed so the row still shows with its plain description.
_get_local_scores(_topscore);
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
return "";
}
/**
 * Every part of the row except the chart starts the game.
 */
public String  _lbldescription_click() throws Exception{
_play();
return "";
}
public String  _lbldescription2_click() throws Exception{
_play();
return "";
}
/**
 * Starts the activity named by the stored string only when _checkpro allows it, and only then
 * records it as last played.
 */
public String  _play() throws Exception{
if (_checkpro()==__c.True) { 
__c.StartActivity(ba,(Object)(_gameappdata.activitystr));
_set_last_played();
 };
return "";
}
public String  _pnlbattery_click() throws Exception{
__c.Log("chart click");
// Passes the HTML that misc builds for this game's score key to main's ShowScoreHistory sub.
__c.CallSubNew2(ba,(Object)(_main.getObject()),"ShowScoreHistory",(Object)(_misc._ts_html(ba,_gameappdata.topscore)));
return "";
}
public String  _pnlholder_click() throws Exception{
_play();
return "";
}
public String  _pnlicon_click() throws Exception{
_play();
return "";
}
/**
 * Writes the player's identity, the last-played activity, "returning" false and "applaunch" true,
 * then saves all settings once at the end.
 */
public String  _set_last_played() throws Exception{
_statemanager._setsetting(ba,"lastplayed"+_db._uniqueid,_gameappdata.activitystr);
_statemanager._setsetting(ba,"returning",BA.ObjectToString(__c.False));
_statemanager._setsetting(ba,"uniqueid",_db._uniqueid);
_statemanager._setsetting(ba,"playername",_db._playername);
_statemanager._setsetting(ba,"age",_db._age);
_statemanager._setsetting(ba,"timesplayed",BA.NumberToString(_db._timesplayed));
_statemanager._setsetting(ba,"applaunch",BA.ObjectToString(__c.True));
_statemanager._savesettings(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and reports SubNotFound, leaving event dispatch to the reflected methods in
// htSubs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
