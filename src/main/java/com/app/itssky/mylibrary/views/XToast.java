/*
 * Shows short toasts through one static context, so error works only after some BaseActivity has
 * been created; holding the application context keeps no screen alive.
 */
package com.app.itssky.mylibrary.views;

import android.content.Context;
import android.widget.Toast;

public class XToast {

    private static Context context;

    /** BaseActivity hands in the application context, so that a toast can be shown from anywhere. */
    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static void error(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
