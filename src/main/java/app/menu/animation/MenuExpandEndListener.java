/*
 * Marks the menu with status 2 once its animation ends and, when a callback is registered, reports
 * the menu as closed through onMenuClosed.
 */
package app.menu.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.hitomi.cmlibrary.CircleMenu;

public class MenuExpandEndListener extends AnimatorListenerAdapter {
    public final CircleMenu menu;

    public MenuExpandEndListener(CircleMenu layout) {
        menu = layout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        menu.status = 2;
        // The callback is optional, so a null one is skipped.
        if (menu.animationCallback != null) {
            menu.animationCallback.onMenuClosed();
        }
    }
}
