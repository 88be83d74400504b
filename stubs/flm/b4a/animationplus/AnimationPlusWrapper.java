// Stand-in for the animation library, written from this project's callers.
package flm.b4a.animationplus;

import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

/** One android view animation. With an event prefix, the set that runs it raises
 * {@code <prefix>_animationend} when it ends; an empty prefix means no events. */
public class AnimationPlusWrapper {
    Animation animation;
    BA ba;
    String eventName;

    private void init(BA ba, String eventPrefix, Animation animation) {
        this.ba = ba;
        this.eventName = eventPrefix.toLowerCase(BA.cul);
        this.animation = animation;
    }

    public void InitializeAlpha(BA ba, String eventPrefix, float fromAlpha, float toAlpha) {
        init(ba, eventPrefix, new AlphaAnimation(fromAlpha, toAlpha));
    }

    /** Moves the view by deltas in px. */
    public void InitializeTranslate(BA ba, String eventPrefix, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventPrefix, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    /** Scales the view around its centre. */
    public void InitializeScaleCenter(BA ba, String eventPrefix, float fromX, float fromY, float toX, float toY,
            ViewGroup view) {
        init(ba, eventPrefix, new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
    }
}
