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
        menu.fraction = animation.getAnimatedFraction();
        // The fraction is doubled and capped at 1, so this value reaches 0 by the halfway point
        // and stays there. For example, a fraction of 0.25 gives 0.5 and sets itemAlpha to half of
        // maxAlpha.
        float alpha = menu.fraction * 2.0f >= 1.0f ? 1.0f : menu.fraction * 2.0f;
        menu.itemAlpha = (int) (menu.maxAlpha * (1.0f - alpha));
        menu.invalidate();
    }
}
