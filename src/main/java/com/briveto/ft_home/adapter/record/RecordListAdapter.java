/*
 * Shows a paged list of run records. Each row has a status icon chosen from the record's flag, and
 * tapping the date area can open that run's movement detail screen. The diff callback keys rows on
 * scoreId and detects changes with equals. onCreateViewHolder inflates a row binding and hands it,
 * with the adapter's context, to a ViewHolder. onBindViewHolder passes each item to bind, which
 * sets the binding variable, picks the icon and installs the click handler.
 */
package com.briveto.ft_home.adapter.record;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.ft_home.R;
import app.databinding.BaseMotionRecordBinding;
import com.briveto.ft_home.model.run.record.RunRecord;
import com.briveto.ft_home.ui.activity.run.task.MovementRecordActivity;

import java.util.Objects;

public final class RecordListAdapter extends PagedListAdapter<RunRecord, RecordListAdapter.ViewHolder> {

    public RecordListAdapter(Context context) {
        super(new DiffUtil.ItemCallback<RunRecord>() {
            @Override
            public boolean areContentsTheSame(RunRecord oldItem,
                                      RunRecord newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(RunRecord oldItem,
                                      RunRecord newItem) {
                // Objects.equals accepts null score ids, so two records that both lack one count
                // as the same row.
                return Objects.equals(oldItem.getScoreId(), newItem.getScoreId());
            }
        });
        // The inflater is built once here and reused for every row; the order of these two
        // assignments has no effect.
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null item, as a placeholder slot would give, throws instead of binding an empty row.
        RunRecord item = getItem(position);
        if (item != null) {
            holder.bind(item);
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        BaseMotionRecordBinding binding = BaseMotionRecordBinding.inflate(inflater, parent, false);
        View view = binding.getRoot();
        return new ViewHolder(view, binding, context);
    }

    public final LayoutInflater inflater;

    public final Context context;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public BaseMotionRecordBinding binding;
        public Context context;

        public ViewHolder(View itemView, BaseMotionRecordBinding binding,
                          Context context) {
            super(itemView);
            this.binding = binding;
            this.context = context;
        }

        /**
         * Static accessor that the click listener uses to reach the holder's stored context.
         */
        public static final Context getContext(ViewHolder holder) {
            return holder.context;
        }

        public final void bind(RunRecord runRecord) {
            // The record is bound before the icon is picked, so data-bound fields fill even if the
            // switch below throws on a null flag.
            binding.setRecord(runRecord);
            String flag = runRecord.getFlag();
            // A null flag throws from the switch. Flag 0 shows the appeal icon, 1 qualified, 2 and
            // 3 both make-up; other values clear the icon.
            switch (flag) {
                case "0":
                    binding.runStatusIcon.setImageResource(R.drawable.appeal_icon);
                    break;
                case "1":
                    binding.runStatusIcon.setImageResource(R.drawable.qualified_icon);
                    break;
                case "2":
                    binding.runStatusIcon.setImageResource(R.drawable.make_up_icon);
                    break;
                case "3":
                    binding.runStatusIcon.setImageResource(R.drawable.make_up_icon);
                    break;
                default:
                    // Clearing the image matters because views are recycled: without it, a record
                    // with an unknown flag would keep the previous record's icon.
                    binding.runStatusIcon.setImageDrawable(null);
            }

            // Rebuilt on every bind, so the listener always holds the record the row currently
            // shows.
            binding.dateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Records flagged "2" or "3" have no detail page
                    if (!Objects.equals(runRecord.getFlag(), "2") && !Objects.equals(runRecord.getFlag(), "3")) {
                        Intent intent =
                                new Intent(RecordListAdapter.ViewHolder.getContext(RecordListAdapter.ViewHolder.this), MovementRecordActivity.class);
                        // The record's score id travels to the detail screen under the key
                        // "scoreId".
                        intent.putExtra("scoreId", runRecord.getScoreId());
                        // NEW_TASK lets startActivity run even when the stored context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        RecordListAdapter.ViewHolder.getContext(RecordListAdapter.ViewHolder.this).startActivity(intent);
                    }
                }
            });
        }
    }
}
