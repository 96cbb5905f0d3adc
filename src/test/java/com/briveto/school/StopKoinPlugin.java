package com.briveto.school;

import org.koin.core.context.GlobalContext;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric makes a new App for every test in the same class loader, and App.onCreate starts Koin:
 * this stops the previous test's Koin first, as a new process would.
 */
public class StopKoinPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        GlobalContext.INSTANCE.stop();
    }
}
