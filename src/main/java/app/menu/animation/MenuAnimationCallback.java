/*
 * Receives notice from the menu's animation end listeners once the menu has fully opened or
 * closed.
 */
package app.menu.animation;

public interface MenuAnimationCallback {
    void onMenuOpened();

    void onMenuClosed();

}
