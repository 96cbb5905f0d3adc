// Stand-in for NiceSpinner: a TextView showing the selected item; a click selects the next item (wrapping
// round) and tells the listener, as picking from the spinner's list does. setSelectedIndex does not.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private OnSpinnerItemSelectedListener listener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (items.isEmpty()) return;
            setSelectedIndex((selectedIndex + 1) % items.size());
            if (listener != null) listener.onItemSelected(this, this, selectedIndex, selectedIndex);
        });
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        setSelectedIndex(0);
    }

    public int getSelectedIndex() { return selectedIndex; }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        setText(index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : "");
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener l) { listener = l; }
}
