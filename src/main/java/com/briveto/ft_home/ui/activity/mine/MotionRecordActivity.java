/*
 * Shows a paged list of the signed-in student's run records, filtered by month and by run type.
 * initData builds the type spinner, the list and the pull-to-refresh layout, then starts a chain
 * of requests. The terms result picks the current term, which triggers the months request. The
 * current month then sets the view model's month filter and starts observing its pages, which go
 * to the adapter. The spinners and pull-to-refresh change filters in the view model and invalidate
 * its data source so the pages reload, then close any open header or footer.
 */
package com.briveto.ft_home.ui.activity.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.briveto.ft_home.adapter.record.RecordListAdapter;
import com.briveto.ft_home.model.common.month.MonthInfo;
import com.briveto.ft_home.model.common.month.MonthRequest;
import com.briveto.ft_home.model.common.month.MonthReturn;
import com.briveto.ft_home.model.common.term.TermInfo;
import com.briveto.ft_home.model.common.term.TermRequest;
import com.briveto.ft_home.model.common.term.TermReturn;
import com.briveto.ft_home.model.login.LoginInfo;
import com.briveto.ft_home.model.run.record.RunRecord;
import com.briveto.lib_base.base.BaseActivity;

import com.briveto.ft_home.R;
import app.common.core.util.SpUtil;
import app.util.StatusBarHelper;
import app.databinding.RecordListBaseBinding;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MotionRecordActivity extends BaseActivity<MotionRecordViewModel, RecordListBaseBinding> implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Created in setupRecyclerView; submitRecords and onLoadMore throw an uninitialized-property
     * error if they run before it.
     */
    public RecordListAdapter adapter;

    /**
     * Maps a layout id to its view; findCachedView creates it on first use.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Filled by loadMonths in the same order as the server's month list, so a month spinner
     * position is also an index into that list.
     */
    public List<String> monthNames = new ArrayList<>();

    /**
     * Holds three labels in a fixed order; setupTypeSpinner maps positions 0, 1 and 2 to run types
     * "", "0" and "1", so the order here must match that switch.
     */
    public List<String> typeNames = new ArrayList<>();


    // Closes whichever of header or footer is currently open.
    public final void finishRefreshing() {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.findCachedView(R.id.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "refreshLayout");
        RefreshState state = smartRefreshLayout.getState();
        Intrinsics.checkNotNullExpressionValue(state, "refreshLayout.state");
        // Any state other than an opening header or footer makes this do nothing, so it can follow
        // every reload, whether or not the user pulled.
        if (state.isOpening) {
            if (state.isHeader) {
                ((SmartRefreshLayout) this.findCachedView(R.id.refreshLayout)).finishRefresh();
            } else if (state.isFooter) {
                ((SmartRefreshLayout) this.findCachedView(R.id.refreshLayout)).finishLoadMore();
            }
        }
    }


    /**
     * Sets up the records list as a vertical list with a divider between rows and creates the
     * adapter; it must run before any records arrive, since submitRecords needs the adapter.
     */
    public final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.record_recycleView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "record_recycleView");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getBaseContext(), LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.getBaseContext(), DividerItemDecoration.VERTICAL);

        Drawable drawable = ContextCompat.getDrawable(this.getBaseContext(), R.drawable.home_list_divier);
        // ContextCompat.getDrawable returns null when the resource cannot be loaded; this fails at
        // once instead of handing null to the divider.
        if (drawable == null) {
            Intrinsics.throwNpe();
        }
        dividerItemDecoration.setDrawable(drawable);

        ((RecyclerView) this.findCachedView(R.id.record_recycleView)).addItemDecoration(dividerItemDecoration);

        Context baseContext = this.getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        this.adapter = new RecordListAdapter(baseContext);
        RecyclerView recyclerView1 = (RecyclerView) this.findCachedView(R.id.record_recycleView);
        Intrinsics.checkNotNullExpressionValue(recyclerView1, "record_recycleView");
        RecordListAdapter recordListAdapter = this.adapter;
        if (recordListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        recyclerView1.setAdapter(recordListAdapter);
    }

    // Configures the refresh layout and registers this activity as its listener.
    public final void setupRefreshLayout() {
        ((SmartRefreshLayout) this.findCachedView(R.id.refreshLayout)).setEnableRefresh(true);
        ((SmartRefreshLayout) this.findCachedView(R.id.refreshLayout)).setEnableLoadMore(true);
        ((SmartRefreshLayout) this.findCachedView(R.id.refreshLayout)).setOnRefreshListener(this);
        ((SmartRefreshLayout) this.findCachedView(R.id.refreshLayout)).setOnLoadMoreListener(this);
    }

    /**
     * Appends the three type labels in the order the type switch expects; initData calls it before
     * setupTypeSpinner attaches this list.
     */
    public final void fillTypeNames() {
        List<String> list = this.typeNames;
        String string = this.getString(R.string.all);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.all)");
        list.add(string);
        List<String> list2 = this.typeNames;
        String string2 = this.getString(R.string.task_run);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.task_run)");
        list2.add(string2);
        List<String> list3 = this.typeNames;
        String string3 = this.getString(R.string.free_run);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.free_run)");
        list3.add(string3);
    }

    /**
     * Observes the month request from the view model; a result with a non-empty month list fills
     * the month spinner, preselects the month flagged current and wires month selection to reload
     * the records.
     */
    public final void loadMonths(MonthRequest request) {
        this.getViewModel().getMonth(request).observe(this, new Observer<MonthReturn>() {
            @Override
            public final void onChanged(MonthReturn monthReturn) {
                // A null result, or a null or empty month list, leaves the spinner unfilled and no
                // pages observed.
                if ((monthReturn != null ? monthReturn.getMonthList() : null) != null) {
                    List<MonthInfo> monthList = monthReturn.getMonthList();
                    if (monthList == null) {
                        Intrinsics.throwNpe();
                    }
                    if (monthList.size() > 0) {
                        List<MonthInfo> monthList2 = (monthReturn != null ? monthReturn.getMonthList() : null);
                        if (monthList2 == null) {
                            Intrinsics.throwNpe();
                        }
                        int size = monthList2.size();
                        int selectedIndex = 0;

                        // For months A, B, C where only B has ifCurrent "1", monthNames becomes A,
                        // B, C and selectedIndex becomes 1; if several are flagged, the last
                        // flagged index is kept.
                        for (int i = 0; i < size; ++i) {
                            List<MonthInfo> monthInfoList = (monthReturn != null ? monthReturn.getMonthList() : null);
                            if (monthInfoList == null) {
                                Intrinsics.throwNpe();
                            }
                            MonthInfo info = monthInfoList.get(i);
                            // For the current month the run type is reset to "" and its id becomes
                            // the month filter; both are set before getPages is called.
                            if (Intrinsics.areEqual("1", info.getIfCurrent())) {
                                MotionRecordActivity.this.getViewModel().setRunType("");
                                MotionRecordActivity.this.getViewModel().setMonthId(info.getMonthId());
                                // Each paged list emitted for these filters is handed to the
                                // adapter through submitRecords.
                                MotionRecordActivity.this.getViewModel().getPages().observe(MotionRecordActivity.this, new Observer<PagedList<RunRecord>>() {
                                    @Override
                                    public final void onChanged(PagedList<RunRecord> list) {
                                        Intrinsics.checkNotNullExpressionValue(list, "it");
                                        MotionRecordActivity.this.submitRecords(list);
                                    }
                                });
                                selectedIndex = i;
                            }

                            MotionRecordActivity.this.monthNames.add(info.getMonthName());
                        }

                        NiceSpinner monthSpinner = (NiceSpinner) MotionRecordActivity.this.findCachedView(R.id.month_spinner);
                        if (monthSpinner != null) {
                            monthSpinner.attachDataSource(MotionRecordActivity.this.monthNames);
                        }
                        ((NiceSpinner) MotionRecordActivity.this.findCachedView(R.id.month_spinner)).setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                            @Override
                            public final void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                                MotionRecordViewModel viewModel = MotionRecordActivity.this.getViewModel();
                                List<MonthInfo> resultList = (monthReturn != null ? monthReturn.getMonthList() : null);
                                if (resultList == null) {
                                    Intrinsics.throwNpe();
                                }
                                viewModel.setMonthId(resultList.get(position).getMonthId());
                                DataSource dataSource = MotionRecordActivity.this.getViewModel().getDataSource();
                                // Invalidating makes the paged data reload with the new month
                                // filter. Any open header or footer is then closed. With no month
                                // flagged current no pages were built, and there is nothing to reload.
                                if (dataSource != null) {
                                    dataSource.invalidate();
                                }
                                MotionRecordActivity.this.finishRefreshing();
                            }
                        });
                        // Shows the current month as selected, or the first month when none is
                        // flagged, since selectedIndex starts at 0.
                        NiceSpinner selectedSpinner = (NiceSpinner) MotionRecordActivity.this.findCachedView(R.id.month_spinner);
                        if (selectedSpinner != null) {
                            selectedSpinner.setSelectedIndex(selectedIndex);
                        }
                    }
                }
            }
        });
    }


    /**
     * Attaches typeNames to the type spinner; a selection sets the view model's run type and
     * reloads the records with the new filter.
     */
    public final void setupTypeSpinner() {
        NiceSpinner typeSpinner = (NiceSpinner) this.findCachedView(R.id.type_spinner);
        if (typeSpinner != null) {
            typeSpinner.attachDataSource(this.typeNames);
        }
        ((NiceSpinner) this.findCachedView(R.id.type_spinner)).setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            public final void onItemSelected(NiceSpinner parent, View view, int position, long i) {
                // A position outside 0 to 2 leaves the run type unchanged but still reloads.
                switch (position) {
                    case 0:
                        MotionRecordActivity.this.getViewModel().setRunType("");
                        break;
                    case 1:
                        MotionRecordActivity.this.getViewModel().setRunType("0");
                        break;
                    case 2:
                        MotionRecordActivity.this.getViewModel().setRunType("1");
                        break;
                }

                // getDataSource is null until pages have been built, and until then there is
                // nothing to reload.
                DataSource dataSource = MotionRecordActivity.this.getViewModel().getDataSource();
                if (dataSource != null) {
                    dataSource.invalidate();
                }
                MotionRecordActivity.this.finishRefreshing();
            }
        });
    }

    /**
     * Hands one paged list of records to the adapter, which must already exist from
     * setupRecyclerView.
     */
    public final void submitRecords(PagedList<RunRecord> records) {
        RecordListAdapter recordListAdapter = this.adapter;
        if (recordListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        recordListAdapter.submitList(records);
    }

    /**
     * Observes the term request and, from a non-empty result, takes the first term whose isCurrent
     * is "1" and requests that term's months. With no current term no months are requested, so the
     * month spinner stays empty and no records load.
     */
    public final void loadTerms(TermRequest request) {
        this.getViewModel().getTerm(request).observe(this, new Observer<TermReturn>() {
            @Override
            public final void onChanged(TermReturn result) {
                if ((result != null ? result.getData() : null) != null) {
                    List<TermInfo> termList = result.getData();
                    if (termList == null) {
                        Intrinsics.throwNpe();
                    }
                    if (termList.size() > 0) {
                        List<TermInfo> dataList = result.getData();

                        if (dataList == null) {
                            Intrinsics.throwNpe();
                        }
                        Iterator<TermInfo> iterator = dataList.iterator();

                        // Only the first current term is used.
                        while (iterator.hasNext()) {
                            TermInfo termInfo = iterator.next();
                            if (Intrinsics.areEqual(termInfo.isCurrent(), "1")) {
                                SpUtil sp = SpUtil.INSTANCE;

                                // The month request takes the student number and school id from
                                // the login info stored under "loginInfo", plus the stored token;
                                // both ids are null when no login info is stored.
                                LoginInfo loginInfo = sp.getObject("loginInfo", LoginInfo.class);
                                String token = sp.getString("token");
                                MotionRecordActivity.this.loadMonths(new MonthRequest(
                                        loginInfo != null ? loginInfo.getStuNumber() : null,
                                        loginInfo != null ? loginInfo.getSchoolId() : null,
                                        termInfo.getTermId(),
                                        token));
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Only closes the open footer; no data is requested here.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        RecordListAdapter mAdapter = this.adapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        PagedList records = mAdapter.getCurrentList();
        if (records != null && records.size() > 0 && records.size() % 10 == 0) {
            this.finishRefreshing();
        } else {
            this.finishRefreshing();
        }

    }

    /**
     * Makes the back button close this screen.
     */
    @Override
    public void initView() {
        ((LinearLayout) this.findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MotionRecordActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_motion_record;
    }

    /**
     * Order matters: typeNames is filled before the type spinner uses it, and the adapter exists
     * before any page is submitted. loadTerms then starts the terms, months, pages chain.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.INSTANCE.makeStatusBarTransparent(this);
        TextView title_text = (TextView) this.findCachedView(R.id.title_text);
        Intrinsics.checkExpressionValueIsNotNull(title_text, "title_text");
        title_text.setText(this.getString(R.string.movement_record));
        this.fillTypeNames();
        this.setupTypeSpinner();
        this.setupRecyclerView();
        this.setupRefreshLayout();
        SpUtil sp = SpUtil.INSTANCE;

        LoginInfo loginInfo = sp.getObject("loginInfo", LoginInfo.class);
        String token = sp.getString("token");
        // The school id is null when no login info is stored; the token comes from the same store.
        this.loadTerms(new TermRequest(loginInfo != null ? loginInfo.getSchoolId() : null, token));
    }

    // Reloads the records from the start.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Nothing to reload if pages were never built, for example when no current term or month
        // was found.
        DataSource dataSource = this.getViewModel().getDataSource();
        if (dataSource != null) {
            dataSource.invalidate();
        }
        this.finishRefreshing();
    }

    /**
     * Looks up a view once per id and serves later calls from viewCache. A null lookup is stored
     * too but reads as absent, so a later call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }


}
