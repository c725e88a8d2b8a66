/*
 * Builds a Material snackbar and shows it. show first climbs from the given view to a host layout,
 * then inflates a content layout chosen by theme attributes and fills in the text and an optional
 * action. It then hands the snackbar to the shared SnackQueue, with a timeout adjusted for
 * accessibility. The queue's current and next records, its handler and its lock are read and
 * changed directly, inside a block synchronized on the queue's lock.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import snackbar.ActionClickListener;
import snackbar.DismissCallback;
import snackbar.SnackCallback;
import snackbar.SnackPopup;
import snackbar.SnackQueue;
import snackbar.SnackRecord;

public class SnackbarUtils {

    public static void show(View view, String text, int duration, String actionText, View.OnClickListener onClickListener, DismissCallback onDismissListener) {
        ViewGroup parent = getParentView(view);
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The mtrl layout is used only when both theme attributes in SnackPopup.STYLE_ATTRS
        // resolve to resources; otherwise the design layout is inflated.
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(textOnly(context)
                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);
        SnackPopup snackbar = new SnackPopup(context, parent, content, content);
        SnackbarContentLayout snackbarLayout = (SnackbarContentLayout) snackbar.view.getChildAt(0);
        snackbarLayout.getMessageView().setText(text);
        snackbar.duration = duration;
        snackbar.dismissCallback = onDismissListener;
        // If actionText or the listener is null, the action view is left untouched; an empty
        // actionText hides the view and clears its listener.
        if (actionText != null && onClickListener != null) {
            Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(actionText)) {
                snackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionText);
                actionView.setOnClickListener(new ActionClickListener(snackbar, onClickListener));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            }
        }

        // Hand the snackbar to the queue with a timeout adjusted for accessibility (-2 means indefinite)
        SnackQueue queue = SnackQueue.getInstance();
        int requestedDuration = snackbar.duration;
        int timeout = -2;
        // Example: a duration of 3000 on API 29 or later becomes the accessibility manager's
        // recommended timeout for 3000 ms of text and icons, plus controls when there is an
        // action.
        if (requestedDuration != -2) {
            int sdk = Build.VERSION.SDK_INT;
            AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
            boolean hasAction = snackbar.hasAction;
            if (sdk >= Build.VERSION_CODES.Q) {
                timeout = accessibilityManager.getRecommendedTimeoutMillis(requestedDuration,
                        (hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                                | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else {
                // Before API 29, a snackbar with an action gets -2, meaning no timeout, while
                // touch exploration is on; otherwise the requested duration is kept.
                timeout = hasAction && accessibilityManager.isTouchExplorationEnabled() ? -2 : requestedDuration;
            }
        }
        SnackCallback callback = snackbar.managerCallback;
        synchronized (queue.lock) {
            // If this snackbar is already showing, only its duration changes; its pending timeout
            // message is removed and rescheduled with the new value.
            if (queue.isCurrent(callback)) {
                SnackRecord current = queue.current;
                current.duration = timeout;
                queue.handler.removeCallbacksAndMessages(current);
                queue.scheduleTimeout(queue.current);
            } else {
                SnackRecord next = queue.next;
                // A snackbar already queued as next just takes the new duration; otherwise a new
                // record replaces whatever was next.
                if (next != null && callback != null && next.callback.get() == callback) {
                    queue.next.duration = timeout;
                } else {
                    queue.next = new SnackRecord(timeout, callback);
                }
                SnackRecord current = queue.current;
                // When a current record exists and cancel accepts it with event 4, showNext is not
                // called here; otherwise current is cleared and the next record is shown at once.
                if (current == null || !queue.cancel(current, 4)) {
                    queue.current = null;
                    queue.showNext();
                }
            }
        }
    }

    private static ViewGroup getParentView(View view) {
        View currView = view;

        ViewGroup parent = null;

        // The walk moves up through parents and stops at the first parent that is not a View.
        for (; currView != null; currView = (currView.getParent() instanceof View) ? (View) currView.getParent() : null) {
            // A CoordinatorLayout ends the search at once, even if a FrameLayout was met below it.
            if (currView instanceof CoordinatorLayout) {
                parent = (ViewGroup) currView;
                break;
            }
            // A FrameLayout with the content id ends the search; any other FrameLayout is kept as a
            // fallback while the walk goes on, so the outermost one seen wins.
            if (currView instanceof FrameLayout) {
                if (currView.getId() == android.R.id.content) {
                    parent = (ViewGroup) currView;
                    break;
                }
                parent = (ViewGroup) currView;
            }
        }

        // An error is thrown if no CoordinatorLayout or FrameLayout appears anywhere up the chain.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        return parent;
    }

    private static boolean textOnly(Context context) {
        TypedArray a = context.obtainStyledAttributes(SnackPopup.STYLE_ATTRS);
        int attribute = a.getResourceId(0, -1);
        int attribute2 = a.getResourceId(1, -1);
        a.recycle();
        // -1 is the default for an attribute that does not resolve, so true means both attributes
        // resolved.
        return (attribute != -1) && (attribute2 != -1);
    }
}
