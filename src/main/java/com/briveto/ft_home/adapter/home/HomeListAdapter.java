/*
 * Shows a paged list of home entries in a RecyclerView and opens an entry's link in a web view
 * when its row is tapped. The diff callback keys rows on getId and detects changes with equals on
 * the whole bean. onCreateViewHolder inflates a row binding and hands it, with the adapter's
 * context, to a ViewHolder. onBindViewHolder passes each item to bind, which sets the binding
 * variable and installs the click handler.
 */
package com.briveto.ft_home.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeListItemBinding;
import com.briveto.lib_base.model.DatasBean;
import com.briveto.lib_base.service.webview.warp.WebViewWarpService;

import java.util.Objects;

public final class HomeListAdapter extends PagedListAdapter<DatasBean, HomeListAdapter.ViewHolder> {

    public HomeListAdapter(Context context) {
        super(new DiffUtil.ItemCallback<DatasBean>() {
            @Override
            public boolean areContentsTheSame(DatasBean oldItem,
                                     DatasBean newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(DatasBean oldItem,
                                      DatasBean newItem) {
                // Identity depends on the id alone, while content uses full equality, so an edited
                // entry that keeps its id is updated in place rather than removed and reinserted.
                return oldItem.getId() == newItem.getId();
            }
        });
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DatasBean item = getItem(position);
        // A null item, as a placeholder slot would give, throws instead of binding an empty row.
        if (item == null) {
            throw new NullPointerException();
        }
        holder.bind(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        HomeListItemBinding binding = HomeListItemBinding.inflate(inflater, parent, false);
        View view = binding.getRoot();
        return new ViewHolder(view, binding, context);
    }

    public final LayoutInflater inflater;

    public final Context context;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public HomeListItemBinding binding;
        public Context context;

        public ViewHolder(View itemView, HomeListItemBinding binding,
                          Context context) {
            super(itemView);
            this.binding = binding;
            this.context = context;
        }

        public static final Context getContext(ViewHolder holder) {
            return holder.context;
        }

        public final void bind(DatasBean datasBean) {
            binding.setDatas(datasBean);
            // The listener is reset on each bind and captures this datasBean, so a recycled row
            // opens the entry it currently shows.
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Title and link are read when the row is tapped, not at bind time, and go to
                    // the web view service with the holder's context.
                    WebViewWarpService.Companion.getInstance().start(getContext(ViewHolder.this), datasBean.getTitle(), datasBean.getLink());
                }
            });
        }
    }
}
