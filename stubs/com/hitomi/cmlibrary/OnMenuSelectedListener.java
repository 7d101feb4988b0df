// Stand-in for the circle-menu widget's item-selected listener: onMenuSelected() gets the tapped
// sub-button's index.
package com.hitomi.cmlibrary;

public interface OnMenuSelectedListener {
    void onMenuSelected(int index);
}
