/*
 * Shows the runs stored on the phone as a paged list. DiffUtil compares rows first by uuid, then
 * by LocalRecord equality. Each bind pushes the record into the row's binding and sets two
 * listeners. A row tap opens LocalRecordActivity with the record in its extras. A tap on the
 * failed label hands the record and a QueryRecordRequest to the list activity's
 * checkAndSubmitRecord.
 */
package com.app.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.ft_home.model.run.local.QueryRecordRequest;
import com.briveto.ft_home.model.run.record.local.LocalRecord;
import com.briveto.ft_home.ui.activity.mine.local.LocalRecordActivity;
import com.briveto.ft_home.ui.activity.mine.local.LocalRecordListActivity;

import java.util.Objects;

import app.common.core.util.SpUtil;
import app.databinding.LocalRecordItemBinding;

/** Pages the runs kept on this phone: a row opens its map, a failed row's label uploads it. */
public final class LocalRecordAdapter extends PagedListAdapter<LocalRecord, LocalRecordAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * The screen that starts activities and checks and submits a record; the click listeners call
     * into it.
     */
    private final LocalRecordListActivity activity;

    public LocalRecordAdapter(Context context, LocalRecordListActivity activity) {
        super(new DiffUtil.ItemCallback<LocalRecord>() {
            @Override
            public boolean areItemsTheSame(LocalRecord oldItem, LocalRecord newItem) {
                // Rows count as the same item when their uuids match. Objects.equals also treats
                // two null uuids as a match.
                return Objects.equals(oldItem.getUuid(), newItem.getUuid());
            }

            @Override
            public boolean areContentsTheSame(LocalRecord oldItem, LocalRecord newItem) {
                // Any difference reported by LocalRecord.equals makes the row rebind.
                return oldItem.equals(newItem);
            }
        });
        this.inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LocalRecordItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LocalRecord record = getItem(position);
        holder.binding.setRecord(record);
        // Applies the new record at once, so a recycled row does not show the previous record's
        // values for a frame.
        holder.binding.executePendingBindings();
        // Both listeners are replaced on every bind. A recycled row therefore captures the record
        // it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> activity.startActivity(
                new Intent(activity, LocalRecordActivity.class).putExtra("localRecord", record)));
        // The token is read from SpUtil when the label is tapped, not when the row is bound, so
        // the request carries the token stored at that moment.
        holder.binding.failedText.setOnClickListener(v -> activity.checkAndSubmitRecord(record,
                new QueryRecordRequest(record.getSubmitDate(), record.getRunType(), record.getStartTime(),
                        record.getStuNumber(), SpUtil.getString("token"))));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final LocalRecordItemBinding binding;

        ViewHolder(LocalRecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
