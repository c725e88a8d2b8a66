package app.base;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import resources.DrawableResolver;

import themes.ThemedContext;

public final class DialogContentLayout extends ContentFrameLayout {
    public final ContextHolder owner;

    public DialogContentLayout(ContextHolder contextHolder, ThemedContext themedContext) {
        super(themedContext, null);
        this.owner = contextHolder;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The owner handles key events first; the view hierarchy sees them only if the owner does
        // not consume them.
        return this.owner.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN is checked, with 5 pixels of slack. On a 100-pixel-wide view, x of
        // 105 still reaches the children, while 106 closes panel 0 and is consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch outside the bounds closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                ContextHolder contextHolder = this.owner;
                contextHolder.closePanel(contextHolder.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public final void setBackgroundResource(int i) {
        // Drawables are resolved through DrawableResolver rather than the framework's own lookup.
        setBackgroundDrawable(DrawableResolver.getDrawable(getContext(), i));
    }
}
