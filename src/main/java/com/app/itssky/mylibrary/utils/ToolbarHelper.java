/*
 * Passes titles to the screen's support action bar, which the screen's theme must provide, because
 * getSupportActionBar() returns null otherwise.
 */
package com.app.itssky.mylibrary.utils;

import android.support.v7.app.AppCompatActivity;

/**
 * Sets what the screen's action bar shows.
 */
public class ToolbarHelper {

    private final AppCompatActivity activity;

    public ToolbarHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        activity.getSupportActionBar().setTitle(title);
    }
}
