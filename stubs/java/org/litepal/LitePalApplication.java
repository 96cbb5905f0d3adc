// Stand-in for LitePal's LitePalApplication (LitePal is on no registry here): the Application that
// App extends. LitePal takes its context from LitePal.initialize.
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
}
