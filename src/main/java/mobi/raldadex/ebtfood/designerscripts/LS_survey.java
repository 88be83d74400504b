/*
 * After scaling all views, splits one row in two. The weight field keeps its left edge and takes
 * half the width less 20 × scale, and spmeasure starts 10 × scale after it and takes half the
 * width less 15 × scale.
 */
package mobi.raldadex.ebtfood.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_survey
    {
        public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
                anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
                views.get("weight").vw.setWidth((int)((width*0.5-(20.0)*scale)));
                views.get("spmeasure").vw.setLeft((int)((views.get("weight").vw.getLeft()+views.get("weight").vw.getWidth()+(10.0)*scale)));
                views.get("spmeasure").vw.setWidth((int)((width*0.5-(15.0)*scale)));
    
        }
    }
