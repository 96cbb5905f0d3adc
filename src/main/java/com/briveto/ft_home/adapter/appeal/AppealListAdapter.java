/*
 * Shows a paged list of appeals in a RecyclerView. Each row is bound through a data-binding
 * layout, gets a status icon, and opens the appeal's detail screen when tapped. The diff callback
 * treats two entries as the same row when their appeal ids match, and as unchanged when equals
 * holds, so the paging library can update rows in place. onCreateViewHolder inflates a row binding
 * and hands it, with the adapter's context, to a ViewHolder. onBindViewHolder then fetches the
 * item and calls bind.
 */
package com.briveto.ft_home.adapter.appeal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.ft_home.R;
import app.databinding.ItemMyAppealBinding;
import com.briveto.ft_home.model.appeal.list.AppealInfo;
import com.briveto.ft_home.ui.activity.mine.appeal.AppealInfoActivity;

import java.util.Objects;

public final class AppealListAdapter extends PagedListAdapter<AppealInfo, AppealListAdapter.ViewHolder> {

    public AppealListAdapter(Context context) {
        super(new DiffUtil.ItemCallback<AppealInfo>() {
            @Override
            public boolean areContentsTheSame(AppealInfo oldItem,
                                     AppealInfo newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(AppealInfo oldItem,
                                      AppealInfo newItem) {
                // Objects.equals accepts null ids, so two entries that both lack an id count as
                // the same row.
                return Objects.equals(oldItem.getAppealId(), newItem.getAppealId());
            }
        });
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every row
        // created in onCreateViewHolder.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItem returns null for a placeholder slot of a PagedList, and such a slot throws here
        // instead of binding an empty row.
        AppealInfo item = getItem(position);
        if (item != null) {
            holder.bind(item);
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ItemMyAppealBinding binding = ItemMyAppealBinding.inflate(inflater, parent, false);
        View view = binding.getRoot();
        return new ViewHolder(view, binding, context);
    }

    public final LayoutInflater inflater;

    public final Context context;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ItemMyAppealBinding binding;
        public Context context;

        public ViewHolder(View itemView, ItemMyAppealBinding binding,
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

        public final void bind(AppealInfo appealInfo) {
            binding.setAppeal(appealInfo);
            String status = appealInfo.getAppealStatus();
            // A null status throws from the String switch. Status "1" and "2" share the success
            // icon, "0" shows the pending icon and "3" the reject icon; any other value leaves
            // whatever image the view already holds.
            switch (status) {
                case "0":
                    binding.statusIcon.setImageResource(R.drawable.appealing_icon);
                    break;
                case "1":
                    binding.statusIcon.setImageResource(R.drawable.appeal_success_icon);
                    break;
                case "2":
                    binding.statusIcon.setImageResource(R.drawable.appeal_success_icon);
                    break;
                case "3":
                    binding.statusIcon.setImageResource(R.drawable.appeal_reject_icon);
                    break;
                default:
            }
            // The listener is replaced on every bind and captures this appealInfo, so a recycled
            // view opens the appeal it currently shows.
            binding.dateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intent intent = new Intent(getContext(ViewHolder.this),
                            AppealInfoActivity.class);
                    intent.putExtra("appealId", appealInfo.getAppealId());
                    // NEW_TASK lets startActivity run even when the stored context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext(ViewHolder.this).startActivity(intent);
                }
            });
        }
    }
}
