/*
 * Checks that a SingleLiveEvent delivers a value only to the first of two observers, and that an
 * observer added after delivery gets nothing.
 */
package app.event;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {
    private LifecycleRegistry lifecycle;

    @Test
    public void handsAValueToOneObserverOnce() {
        // The lambda reads the field only when asked, so it can be made before the registry it
        // returns exists.
        LifecycleOwner owner = () -> lifecycle;
        lifecycle = new LifecycleRegistry(owner);
        // RESUMED makes the observers active, so setValue delivers at once.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        List<String> got = new ArrayList<>();
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        event.observe(owner, got::add);
        event.observe(owner, v -> got.add("second " + v));
        event.setValue("run");
        event.observe(owner, v -> got.add("late " + v));
        assertEquals(Collections.singletonList("run"), got);
    }
}
