/*
 * When the animation ends, marks the menu with status 16 and, if a callback is registered, reports
 * through onMenuOpened that the menu has opened.
 */
package app.menu.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.hitomi.cmlibrary.CircleMenu;

public class MenuShowEndListener extends AnimatorListenerAdapter {
    public final CircleMenu menu;

    public MenuShowEndListener(CircleMenu layout) {
        menu = layout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        menu.status = 16;
        if (menu.animationCallback != null) {
            menu.animationCallback.onMenuOpened();
        }
    }
}
