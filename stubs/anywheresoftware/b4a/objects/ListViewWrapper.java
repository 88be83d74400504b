// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

/** A ListView of rows in one of three layouts. The layouts' template views give the position (px) and
 * style of every row's views. Raises {@code <event>_itemclick(position, value)} and
 * {@code <event>_itemlongclick(position, value)}. */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private SingleLineLayout singleLine;
    private TwoLinesLayout twoLines;
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;
    private final ArrayList<Item> items = new ArrayList<Item>();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position).value;
        }

        public long getItemId(int position) {
            return position;
        }

        // This stub ignores convertView and builds a fresh row from the item's layout templates on
        // every call, whereas B4A's list view reuses a recycled row when its layout matches.
        public View getView(int position, View convertView, ViewGroup parent) {
            return row(items.get(position), parent.getContext());
        }
    };

    public static class SingleLineLayout {
        public LabelWrapper Label;
        int itemHeight;

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    public static class TwoLinesLayout extends SingleLineLayout {
        public LabelWrapper SecondLabel;
    }

    public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
        public ImageViewWrapper ImageView;
    }

    private static class Item {
        SingleLineLayout layout;
        CharSequence text1, text2;
        Bitmap bitmap;
        Object value;
    }

    public void Initialize(BA ba, String eventName) {
        Context c = ba.context;
        setObject(new ListView(c));
        singleLine = new SingleLineLayout();
        singleLine.itemHeight = Common.DipToCurrent(50);
        singleLine.Label = label(c, 5, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 18);
        twoLines = new TwoLinesLayout();
        twoLines.itemHeight = Common.DipToCurrent(60);
        twoLines.Label = label(c, 5, 2, ViewGroup.LayoutParams.MATCH_PARENT, 35, 18);
        twoLines.SecondLabel = label(c, 5, 37, ViewGroup.LayoutParams.MATCH_PARENT, 20, 14);
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
        twoLinesAndBitmap.itemHeight = Common.DipToCurrent(60);
        twoLinesAndBitmap.Label = label(c, 60, 2, ViewGroup.LayoutParams.MATCH_PARENT, 35, 18);
        twoLinesAndBitmap.SecondLabel = label(c, 60, 37, ViewGroup.LayoutParams.MATCH_PARENT, 20, 14);
        twoLinesAndBitmap.ImageView = new ImageViewWrapper();
        twoLinesAndBitmap.ImageView.setObject(new ImageView(c));
        twoLinesAndBitmap.ImageView.getObject().setScaleType(ImageView.ScaleType.FIT_XY);
        twoLinesAndBitmap.ImageView.getObject().setLayoutParams(params(5, 5, 50, 50));
        getObject().setAdapter(adapter);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    /** Item events only: an AdapterView takes no click listener. */
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        if (eventName.length() == 0)
            return;
        if (ba.subExists(eventName + "_itemclick")) {
            getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position).value);
                }
            });
        }
        if (ba.subExists(eventName + "_itemlongclick")) {
            getObject().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEvent(getObject(), eventName + "_itemlongclick", position, items.get(position).value);
                    return true;
                }
            });
        }
    }

    private static BALayout.LayoutParams params(int left, int top, int width, int height) {
        return new BALayout.LayoutParams(Common.DipToCurrent(left), Common.DipToCurrent(top),
                width < 0 ? width : Common.DipToCurrent(width), height < 0 ? height : Common.DipToCurrent(height));
    }

    /** A template label; a negative width or height fills the row. */
    private static LabelWrapper label(Context c, int left, int top, int width, int height, float textSize) {
        LabelWrapper l = new LabelWrapper();
        l.setObject(new TextView(c));
        l.getObject().setLayoutParams(params(left, top, width, height));
        l.getObject().setTextSize(textSize);
        l.getObject().setGravity(Gravity.CENTER_VERTICAL);
        return l;
    }

    private static BALayout.LayoutParams copyParams(View template) {
        BALayout.LayoutParams p = (BALayout.LayoutParams) template.getLayoutParams();
        return new BALayout.LayoutParams(p.left, p.top, p.width, p.height);
    }

    private static TextView copyLabel(LabelWrapper template, CharSequence text, Context c) {
        TextView t = template.getObject(), tv = new TextView(c);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
        tv.setTextColor(t.getTextColors());
        tv.setGravity(t.getGravity());
        tv.setTypeface(t.getTypeface());
        tv.setVisibility(t.getVisibility());
        tv.setLayoutParams(copyParams(t));
        return tv;
    }

    private static View row(Item item, Context c) {
        SingleLineLayout layout = item.layout;
        BALayout row = new BALayout(c);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.itemHeight));
        if (layout instanceof TwoLinesAndBitmapLayout) {
            ImageView t = ((TwoLinesAndBitmapLayout) layout).ImageView.getObject(), iv = new ImageView(c);
            iv.setImageBitmap(item.bitmap);
            iv.setScaleType(t.getScaleType());
            iv.setVisibility(t.getVisibility());
            iv.setLayoutParams(copyParams(t));
            row.addView(iv);
        }
        row.addView(copyLabel(layout.Label, item.text1, c));
        if (layout instanceof TwoLinesLayout)
            row.addView(copyLabel(((TwoLinesLayout) layout).SecondLabel, item.text2, c));
        return row;
    }

    private void add(SingleLineLayout layout, CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        Item item = new Item();
        item.layout = layout;
        item.text1 = text1;
        item.text2 = text2;
        item.bitmap = bitmap;
        item.value = value;
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void AddSingleLine2(CharSequence text, Object value) {
        add(singleLine, text, null, null, value);
    }

    public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
        add(twoLines, text1, text2, null, value);
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        add(twoLinesAndBitmap, text1, text2, bitmap, value);
    }

    public SingleLineLayout getSingleLineLayout() {
        return singleLine;
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    public int getSize() {
        return items.size();
    }

    public void RemoveAt(int index) {
        items.remove(index);
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }

    public void setFastScrollEnabled(boolean enabled) {
        getObject().setFastScrollEnabled(enabled);
    }
}
