/*
 * Stand-in for the Pgyer crash-report SDK entry that BaseApplication calls under its obfuscated
 * name (com.pgyersdk.c.a_2.a). The Pgyer service can't be had here: this only notes the start.
 */
package com.pgyersdk.c;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void a(Context context) {
        Log.i("Pgyer", "stand-in registered for " + context.getPackageName());
    }
}
