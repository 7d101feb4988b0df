// Stand-in for the circle-menu widget: a centre button that opens a ring of coloured
// sub-buttons. A tap on the centre opens or closes it; a tap on an open sub-button tells
// onMenuSelectedListener its index and closes the menu. The listeners in app.menu.animation
// drive its animation values.
package com.hitomi.cmlibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.menu.animation.MenuAnimationCallback;
import app.menu.animation.MenuCollapseListener;
import app.menu.animation.MenuExpandEndListener;
import app.menu.animation.MenuExpandListener;
import app.menu.animation.MenuFractionListener;
import app.menu.animation.MenuHideEndListener;
import app.menu.animation.MenuRadiusListener;
import app.menu.animation.MenuShowEndListener;

import java.util.ArrayList;
import java.util.List;

public class CircleMenu extends View {
    // Status: 1 opening, 2 open, 4 selecting, 8 closed, 16 closed after a selection, 32 closing.
    public int status = 8;
    public OnMenuSelectedListener onMenuSelectedListener;
    public MenuAnimationCallback animationCallback;
    // Full distance of the sub-buttons from the centre, and full alpha.
    public float maxDistance;
    public int maxAlpha = 255;
    // Current distance, fractions of the running animation, current alpha.
    public float distance;
    public float fraction;
    public float radiusFraction;
    public int itemAlpha;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int centreColor;
    private int openIcon;
    private int closeIcon;
    // {colour, icon} of each sub-button, in index order.
    private final List<int[]> buttons = new ArrayList<>();
    private int selected = -1;

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 24 * getResources().getDisplayMetrics().density;
    }

    public void setMainMenu(int color, int openIcon, int closeIcon) {
        centreColor = color;
        this.openIcon = openIcon;
        this.closeIcon = closeIcon;
        invalidate();
    }

    public void addSubMenu(int color, int icon) {
        buttons.add(new int[]{color, icon});
        invalidate();
    }

    public void closeMenu() {
        status = 32;
        ValueAnimator close = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        close.addUpdateListener(new MenuCollapseListener(this));
        close.addListener(new MenuHideEndListener(this));
        close.start();
    }

    private void openMenu() {
        status = 1;
        ValueAnimator open = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        open.addUpdateListener(new MenuExpandListener(this));
        open.addListener(new MenuExpandEndListener(this));
        open.start();
    }

    private void select(final int index) {
        status = 4;
        selected = index;
        ValueAnimator select = ValueAnimator.ofFloat(0f, 1f).setDuration(400);
        select.addUpdateListener(new MenuFractionListener(this));
        select.addUpdateListener(new MenuRadiusListener(this));
        select.addListener(new MenuShowEndListener(this));
        select.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (onMenuSelectedListener != null) onMenuSelectedListener.onMenuSelected(index);
            }
        });
        select.start();
    }

    private float offsetX(int index, float distance) {
        return (float) Math.cos(Math.toRadians(-90 + 360.0 * index / buttons.size())) * distance;
    }

    private float offsetY(int index, float distance) {
        return (float) Math.sin(Math.toRadians(-90 + 360.0 * index / buttons.size())) * distance;
    }

    // -1 for the centre, a sub-button's index while open, or -2 for nothing.
    private int hit(float x, float y) {
        if (Math.hypot(x, y) <= radius) return -1;
        for (int i = 0; status == 2 && i < buttons.size(); i++) {
            if (Math.hypot(x - offsetX(i, maxDistance), y - offsetY(i, maxDistance)) <= radius) return i;
        }
        return -2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int target = hit(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
        if (target == -2) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (target >= 0) select(target);
            else if (status == 2) closeMenu();
            else if (status == 8 || status == 16) openMenu();
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int hh, int oldw, int oldh) {
        maxDistance = Math.min(w, hh) / 2f - radius;
    }

    private void drawButton(Canvas canvas, float x, float y, int color, int icon, int alpha) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha(alpha);
        canvas.drawCircle(x, y, radius, paint);
        if (icon == 0) return;
        Drawable drawable = getResources().getDrawable(icon, null);
        int half = (int) (radius / 2);
        drawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (status == 1 || status == 2 || status == 32) {
            for (int i = 0; i < buttons.size(); i++) {
                drawButton(canvas, cx + offsetX(i, distance), cy + offsetY(i, distance), buttons.get(i)[0], buttons.get(i)[1], itemAlpha);
            }
        } else if (status == 4) {
            // The chosen sub-button's ring spreads from the centre.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 3);
            paint.setColor(buttons.get(selected)[0]);
            paint.setAlpha(maxAlpha - itemAlpha);
            canvas.drawCircle(cx, cy, radius + (maxDistance - radius) * fraction, paint);
        }
        drawButton(canvas, cx, cy, centreColor, status == 1 || status == 2 ? closeIcon : openIcon, maxAlpha);
    }
}
