/*
 * On each animation frame, copies the animated fraction into the menu, scales distance and item
 * alpha linearly with it, then asks the menu to redraw.
 */
package app.menu.animation;

import android.animation.ValueAnimator;

import com.hitomi.cmlibrary.CircleMenu;

public class MenuExpandListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleMenu menu;

    public MenuExpandListener(CircleMenu layout) {
        menu = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        menu.fraction = animation.getAnimatedFraction();

        menu.distance = menu.maxDistance * menu.fraction;
        // The int cast truncates, so a maxAlpha of 255 at fraction 0.5 gives 127.
        menu.itemAlpha = (int) (menu.maxAlpha * menu.fraction);
        menu.invalidate();
    }
}
