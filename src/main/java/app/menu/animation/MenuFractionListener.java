/*
 * Only records each frame's animated fraction on the menu and never calls invalidate, so no redraw
 * is requested from here.
 */
package app.menu.animation;

import android.animation.ValueAnimator;

import com.hitomi.cmlibrary.CircleMenu;

public class MenuFractionListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleMenu menu;

    public MenuFractionListener(CircleMenu layout) {
        menu = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        menu.fraction = animation.getAnimatedFraction();
    }
}
