/*
 * Lets an activity's content draw under a fully transparent status bar with dark status icons;
 * instance and INSTANCE refer to the same object.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarHelper {

    public static final StatusBarHelper instance = new StatusBarHelper();
    public static final StatusBarHelper INSTANCE = instance;

    public static void makeStatusBarTransparent(Activity activity) {
        // Below API 23 the call does nothing, since the light status bar flag exists only from
        // that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Layout fullscreen with stable layout places content behind the status bar, and the light
        // flag draws its icons dark.
        decorView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucent status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(0x00000000);
    }
}
