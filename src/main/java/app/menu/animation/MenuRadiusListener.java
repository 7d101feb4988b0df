/*
 * Copies each frame's animated fraction into radiusFraction rather than fraction, fades item alpha
 * in with it, and requests a redraw so the change is drawn.
 */
package app.menu.animation;

import android.animation.ValueAnimator;

import com.hitomi.cmlibrary.CircleMenu;

public class MenuRadiusListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleMenu menu;

    public MenuRadiusListener(CircleMenu layout) {
        menu = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        menu.radiusFraction = animation.getAnimatedFraction();
        // The cast truncates toward zero. For example, maxAlpha = 10 at fraction 0.35
        // gives 3.
        menu.itemAlpha = (int) (menu.maxAlpha * menu.radiusFraction);
        menu.invalidate();
    }
}
