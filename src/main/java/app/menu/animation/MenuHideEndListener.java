/*
 * Sets the menu status to 8 when the animation ends; unlike the show and close end listeners, it
 * notifies no callback.
 */
package app.menu.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.hitomi.cmlibrary.CircleMenu;

public class MenuHideEndListener extends AnimatorListenerAdapter {
    public final CircleMenu menu;

    public MenuHideEndListener(CircleMenu layout) {
        menu = layout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        menu.status = 8;
    }
}
