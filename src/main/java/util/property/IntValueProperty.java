package util.property;

import android.util.IntProperty;

/** android.util.IntProperty under the name ui.animation uses. */
public abstract class IntValueProperty<T> extends IntProperty<T> {
    public IntValueProperty(String name) {
        super(name);
    }
}
