// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Loads the plain-text layout files in assets/layouts and runs their designer scripts.
 * A line is {@code Type name left top width height [key=value ...]}; sizes are dip, or N%x / N%y
 * of the parent. */
public class LayoutBuilder {
    private static double scaleRate = 0.3;
    private static int scriptWidth, scriptHeight;
    private static final Pattern TOKEN = Pattern.compile("(\\w+)=\"([^\"]*)\"|(\\S+)");

    public interface DesignerTextSizeMethod {
        float getTextSize();

        void setTextSize(float size);
    }

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by the designer's auto-scale for this screen (1 on a 320x480 screen). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        float density = Common.Density;
        double delta = ((scriptWidth + scriptHeight) / density / (320 + 480.0) - 1) * scaleRate + 1;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.SetLayout((int) (w.getLeft() * delta), (int) (w.getTop() * delta), (int) (w.getWidth() * delta),
                    (int) (w.getHeight() * delta));
            if (w.getObject() instanceof TextView) {
                TextView tv = (TextView) w.getObject();
                tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * delta));
            }
        }
    }

    private static final String[][] TYPES = { { "Panel", "PanelWrapper" }, { "Label", "LabelWrapper" },
            { "Button", "ButtonWrapper" }, { "ImageView", "ImageViewWrapper" }, { "EditText", "EditTextWrapper" },
            { "Spinner", "SpinnerWrapper" }, { "CheckBox", "CompoundButtonWrapper$CheckBoxWrapper" },
            { "ToggleButton", "CompoundButtonWrapper$ToggleButtonWrapper" }, { "WebView", "WebViewWrapper" },
            { "ScrollView", "ScrollViewWrapper" }, { "ListView", "ListViewWrapper" } };

    private static int size(String value, int parentWidth, int parentHeight) {
        if (value.endsWith("%x"))
            return (int) (Double.parseDouble(value.substring(0, value.length() - 2)) * parentWidth / 100);
        if (value.endsWith("%y"))
            return (int) (Double.parseDouble(value.substring(0, value.length() - 2)) * parentHeight / 100);
        return (int) (Double.parseDouble(value) * Common.Density);
    }

    /** The object whose {@code _<view>} fields receive the views: the class instance or the activity. */
    private static Object fieldHolder(BA ba) {
        return ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
        // Reads the plain-text file layouts/<name>.txt from the assets, one view per line, unlike
        // B4A, which loads the layout from the binary .bal file the designer saves.
        String file = "layouts/" + name.toLowerCase(BA.cul) + ".txt";
        BufferedReader reader = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(file), "UTF-8"));
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        HashMap<String, ViewGroup> panels = new HashMap<String, ViewGroup>();
        HashMap<ViewGroup, int[]> panelSizes = new HashMap<ViewGroup, int[]>();
        panelSizes.put(parent, new int[] { width, height });
        Object holder = fieldHolder(ba);
        Class<?> holderClass = holder != null ? holder.getClass() : Class.forName(ba.className);
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#"))
                continue;
            Matcher m = TOKEN.matcher(line);
            java.util.ArrayList<String> pos = new java.util.ArrayList<String>();
            HashMap<String, String> props = new HashMap<String, String>();
            while (m.find()) {
                if (m.group(1) != null)
                    props.put(m.group(1).toLowerCase(BA.cul), m.group(2));
                else if (m.group(3).contains("=")) {
                    String[] kv = m.group(3).split("=", 2);
                    props.put(kv[0].toLowerCase(BA.cul), kv[1]);
                } else
                    pos.add(m.group(3));
            }
            String type = pos.get(0), viewName = pos.get(1).toLowerCase(BA.cul);
            ViewGroup into = props.containsKey("parent") ? panels.get(props.get("parent").toLowerCase(BA.cul)) : parent;
            int pw = panelSizes.get(into)[0], ph = panelSizes.get(into)[1];
            String wrapperName = null;
            for (String[] t : TYPES)
                if (t[0].equalsIgnoreCase(type))
                    wrapperName = t[1];
            if (wrapperName == null)
                throw new RuntimeException(file + ": unknown view type " + type);
            Class<?> wrapperClass = Class.forName("anywheresoftware.b4a.objects." + wrapperName);
            ViewWrapper wrapper = (ViewWrapper) wrapperClass.getDeclaredConstructor().newInstance();
            String event = props.containsKey("event") ? props.get("event") : pos.get(1);
            Field field = null;
            try {
                field = holderClass.getField("_" + viewName);
            } catch (NoSuchFieldException e) {
                // a view that no field names
            }
            if (wrapper instanceof ScrollViewWrapper)
                ((ScrollViewWrapper) wrapper).Initialize2(ba, size(pos.get(5), pw, ph), event);
            else
                wrapperClass.getMethod("Initialize", BA.class, String.class).invoke(wrapper, ba, event);
            View v = (View) wrapper.getObject();
            into.addView(v, new BALayout.LayoutParams(size(pos.get(2), pw, ph), size(pos.get(3), pw, ph),
                    size(pos.get(4), pw, ph), size(pos.get(5), pw, ph)));
            applyProps(wrapper, v, props);
            if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) {
                ViewGroup inner = wrapper instanceof ScrollViewWrapper ? ((ScrollViewWrapper) wrapper).getPanel().getObject()
                        : (ViewGroup) v;
                panels.put(viewName, inner);
                panelSizes.put(inner, new int[] { wrapper.getWidth(), wrapper.getHeight() });
            }
            views.put(viewName, new ViewWrapperAndAnchor(wrapper));
            if (field != null) {
                Object target = Modifier.isStatic(field.getModifiers()) ? null : holder;
                if (field.getType().isAssignableFrom(wrapperClass))
                    field.set(target, wrapper);
                else {
                    AbsObjectWrapper w = (AbsObjectWrapper) field.getType().getDeclaredConstructor().newInstance();
                    w.setObject(v);
                    field.set(target, w);
                }
            }
        }
        reader.close();
        runScript(ba, name, views, width, height);
    }

    private static void applyProps(ViewWrapper<?> wrapper, View v, HashMap<String, String> p) throws Exception {
        if (p.containsKey("tag"))
            v.setTag(p.get("tag"));
        if (p.containsKey("color"))
            v.setBackgroundColor((int) Long.parseLong(p.get("color").substring(1), 16));
        if (p.containsKey("visible"))
            v.setVisibility(Boolean.parseBoolean(p.get("visible")) ? View.VISIBLE : View.GONE);
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            if (p.containsKey("text"))
                tv.setText(p.get("text"));
            if (p.containsKey("textcolor"))
                tv.setTextColor((int) Long.parseLong(p.get("textcolor").substring(1), 16));
            if (p.containsKey("textsize"))
                tv.setTextSize(Float.parseFloat(p.get("textsize")));
            if (p.containsKey("gravity"))
                tv.setGravity(gravity(p.get("gravity")));
        }
        if (p.containsKey("image")) {
            android.graphics.Bitmap bmp = BitmapFactory.decodeStream(BA.applicationContext.getAssets().open(p.get("image")));
            if (v instanceof ImageView)
                ((ImageView) v).setImageBitmap(bmp);
            else
                wrapper.SetBackgroundImageNew(bmp);
        }
        if (p.containsKey("items")) {
            Method add = wrapper.getClass().getMethod("Add", String.class);
            for (String item : p.get("items").split("\\|"))
                add.invoke(wrapper, item);
        }
    }

    private static int gravity(String g) {
        if (g.equals("center"))
            return android.view.Gravity.CENTER;
        if (g.equals("left"))
            return android.view.Gravity.LEFT | android.view.Gravity.CENTER_VERTICAL;
        return android.view.Gravity.TOP | android.view.Gravity.LEFT;
    }

    /** Runs LS_general, then the variant for the screen's orientation, of the layout's designer script. */
    private static void runScript(BA ba, String name, LinkedHashMap<String, ViewWrapperAndAnchor> views, int width,
            int height) throws Exception {
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class<?> script;
        try {
            script = Class.forName(pkg + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            return;
        }
        scriptWidth = width;
        scriptHeight = height;
        boolean portrait = ba.vg == null || ba.vg.getHeight() >= ba.vg.getWidth();
        // This stub tries only the 320x480 or 480x320 variant at scale 1, picked by whether the
        // root is taller than it is wide. B4A chooses, from the variants the layout declares, the
        // one that best matches the device.
        for (String method : new String[] { "LS_general", portrait ? "LS_320x480_1" : "LS_480x320_1" }) {
            try {
                script.getMethod(method, LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views,
                        width, height, Common.Density);
            } catch (NoSuchMethodException e) {
                // this layout has no script for that variant
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new RuntimeException("designer script of " + name, e.getCause());
            }
        }
    }
}
