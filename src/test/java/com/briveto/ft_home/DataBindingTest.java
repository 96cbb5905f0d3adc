/*
 * Inflates generated data-binding layouts under Robolectric and checks what they show. It covers a
 * run record's row, a home list row with no item set, and which layouts the generated mapper
 * knows.
 */
package com.briveto.ft_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.briveto.ft_home.model.run.record.RunRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.HomeListItemBinding;
import app.databinding.MotionRecordBinding;
import app.databinding.SettingsBindingImpl;
import app.util.RecordFormatter;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * The app theme is applied so layouts that refer to theme attributes can inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void runRecordFillsItsRow() {
        MotionRecordBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_motion_record, null, false);
        binding.setRecord(new RunRecord("7", "3.20", "00:21:05", "2021-05-12 07:30:00", "215", "1", "05",
                "2021-05-12", "1", "0"));
        // Without this call the bindings are applied later, so the texts would still be empty when
        // read.
        binding.executePendingBindings();
        // The expected texts come from RecordFormatter and the string resources themselves, so
        // these checks test which field feeds which view, not the formatting.
        assertEquals(RecordFormatter.formatDay("2021-05-12"), binding.dayText.getText().toString());
        assertEquals(RecordFormatter.formatMonth("2021-05-12"), binding.monthText.getText().toString());
        assertEquals(RecordFormatter.formatRunType("1"), binding.runTypeText.getText().toString());
        // The km, used time and consume texts are resource strings formatted with the record's raw
        // values.
        assertEquals(inflater.getContext().getString(R.string.record_km, "3.20"), binding.kmText.getText().toString());
        assertEquals(inflater.getContext().getString(R.string.record_used_time, "00:21:05"), binding.usedTimeText.getText().toString());
        assertEquals(inflater.getContext().getString(R.string.record_consume, "215"), binding.consumeText.getText().toString());
    }

    @Test
    public void homeListRowBindsBeforeItsItemArrives() {
        HomeListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_home_list, null, false);
        binding.executePendingBindings();
        // With no item set, the title binds to an empty string rather than failing.
        assertEquals("", binding.title.getText().toString());
    }

    @Test
    public void mapperBindsRegisteredLayoutsOnly() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = inflater.inflate(R.layout.activity_setting, null);
        // A layout the mapper registers yields its generated binding class.
        assertTrue(mapper.getDataBinder(null, root, R.layout.activity_setting) instanceof SettingsBindingImpl);
        // A layout the mapper doesn't know yields null.
        assertNull(mapper.getDataBinder(null, root, android.R.layout.simple_list_item_1));
    }
}
