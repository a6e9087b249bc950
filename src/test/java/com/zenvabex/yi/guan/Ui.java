/*
 * Test helpers that run Robolectric's main looper while replies come in on other threads, and that
 * read RecyclerView rows and shown texts off a screen. clickRow and rowTexts lay a list out first
 * so that its rows have view holders.
 */
package com.zenvabex.yi.guan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Helpers of the tests and of the start command: waiting for replies, reading a screen. */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds; replies come from other threads. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Waits at most about 10 s of wall time, idling the looper before the first check and
        // after each 20 ms sleep. The condition is read before the deadline is checked, so a
        // condition that holds on the last round still passes.
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays a list out tall enough for all its rows, whether or not its screen is shown. */
    private static void layOut(RecyclerView list) {
        // A fixed 480 by 4000 px box. Rows that fall below 4000 px get no holder,
        // findViewHolderForAdapterPosition then gives null, and the callers throw
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    public static void clickRow(RecyclerView list, int position) {
        layOut(list);
        // With MultiItemTypeAdapter, the row's click listener passes the holder's adapter position
        // on to the OnItemClickListener.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The text of one view of each row, in order. */
    public static List<String> rowTexts(RecyclerView list, int viewId) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = list.findViewHolderForAdapterPosition(i).itemView.findViewById(viewId);
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so none of its descendants are read.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
