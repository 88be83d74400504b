// Stand-in for the animation library, written from this project's callers.
package flm.b4a.animationplus;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** Runs animations together on one view. When the duration has passed, every added animation that has
 * an event prefix raises {@code <prefix>_animationend}: the end is timed on BA.handler, so it comes
 * whether or not frames are drawn. */
public class AnimationSet {
    private android.view.animation.AnimationSet set;
    private final ArrayList<AnimationPlusWrapper> animations = new ArrayList<AnimationPlusWrapper>();

    public void Initialize(boolean shareInterpolator) {
        set = new android.view.animation.AnimationSet(shareInterpolator);
        animations.clear();
    }

    public void AddAnimation(AnimationPlusWrapper animation) {
        set.addAnimation(animation.animation);
        animations.add(animation);
    }

    public void setDuration(int duration) {
        set.setDuration(duration);
    }

    public void setPersistAfter(boolean persist) {
        set.setFillAfter(persist);
    }

    public void Start(View view) {
        view.startAnimation(set);
        final ArrayList<AnimationPlusWrapper> ending = new ArrayList<AnimationPlusWrapper>(animations);
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                for (AnimationPlusWrapper a : ending) {
                    if (a.eventName.length() > 0 && a.ba.subExists(a.eventName + "_animationend"))
                        a.ba.raiseEvent(a, a.eventName + "_animationend");
                }
            }
        }, set.getDuration());
    }
}
