package app.menu.animation;

import android.animation.ValueAnimator;

import com.hitomi.cmlibrary.CircleMenu;

public class MenuCollapseListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleMenu menu;

    public MenuCollapseListener(CircleMenu layout) {
        menu = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        menu.g = animation.getAnimatedFraction();
        // The fraction is doubled and capped at 1, so this value reaches 0 by the halfway point
        // and stays there. For example, a fraction of 0.25 gives 0.5 and sets t to half of c.
        float alpha = menu.g * 2.0f >= 1.0f ? 1.0f : menu.g * 2.0f;
        menu.t = (int) (menu.c * (1.0f - alpha));
        menu.invalidate();
    }
}
