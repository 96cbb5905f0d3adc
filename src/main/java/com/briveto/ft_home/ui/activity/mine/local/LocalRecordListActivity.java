/*
 * Lists locally saved LocalRecord runs in a paged, pull-to-refresh list and uploads a chosen
 * record. The list side works like the appeal screen: title, RecyclerView with divider,
 * SmartRefreshLayout, and a PagedList observer that feeds the adapter. An upload is a chain of
 * three view-model calls, each started from the previous call's observer. checkAndSubmitRecord
 * checks today's status, submitRunRecord sends the run summary, and submitRunDetail sends the
 * track points read from LitePal by uuid. After the last call, the record's failed flag is cleared
 * and saved, and the data source is invalidated.
 */
package com.briveto.ft_home.ui.activity.mine.local;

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
import com.briveto.ft_home.model.login.LoginInfo;
import com.briveto.ft_home.model.run.local.QueryRecordRequest;
import com.briveto.ft_home.model.run.local.QueryRecordReturn;
import com.briveto.ft_home.model.run.record.local.LocalPoint;
import com.briveto.ft_home.model.run.record.local.LocalRecord;
import com.briveto.ft_home.model.run.submit.SubmitRunDetailRequest;
import com.briveto.ft_home.model.run.submit.SubmitRunDetailReturn;
import com.briveto.ft_home.model.run.submit.SubmitRunRequest;
import com.briveto.ft_home.model.run.submit.SubmitRunReturn;
import com.briveto.ft_home.model.run.task.RunPoint;
import com.briveto.ft_home.ui.toast.BToast;
import com.briveto.lib_base.base.BaseActivity;

import com.briveto.ft_home.R;
import com.app.home.ui.adapter.LocalRecordAdapter;
import app.databinding.BaseRecordListBinding;
import app.event.SingleLiveEvent;
import app.util.AppUtil;
import app.common.core.util.SpUtil;
import app.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

/**
 * 本地记录页面
 *
 */
public final class LocalRecordListActivity extends
        BaseActivity<LocalRecordViewModel, BaseRecordListBinding>
        implements OnRefreshListener, OnLoadMoreListener  {

    // 列表适配器
    public LocalRecordAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarHelper.instance.makeStatusBarTransparent(LocalRecordListActivity.this);
        // 依次设置标题、列表、刷新控件
        final String localRecord = getString(R.string.local_record);
        TextView title_text = (TextView) findCachedView(R.id.title_text);
        title_text.setText(localRecord);

        // Order matters: submitList uses mAdapter with no null check, so the adapter is built
        // before the observer is attached.
        setupRecyclerView();
        setupRefreshLayout();

        getViewModel().getPages().observe(this,
                new Observer<PagedList<LocalRecord>>() {
                    @Override
                    public final void onChanged(PagedList<LocalRecord> it) {
                        forwardList(LocalRecordListActivity.this, it);
                    }
                });
    }

    /**
     * Static bridge for the list observer. The raw PagedList is handed unchecked to submitList and
     * must hold LocalRecord items.
     */
    public static final void forwardList( LocalRecordListActivity activity, PagedList it) {
        activity.submitList(it);
    }

    @Override
    public void initListener() {
        LinearLayout back = (LinearLayout) findCachedView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Back only finishes this activity and sets no result.
                LocalRecordListActivity.this.finish();
            }
        });
    }

    public final void setupRefreshLayout() {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedView(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Finishes only an animation that is opening: finishRefresh for the header, finishLoadMore for
     * the footer. Any other state leaves the layout untouched.
     */
    public final void stopRefreshing() {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedView(R.id.refreshLayout);
        RefreshState state = refreshLayout.getState();
        if (state.isOpening) {
            if (state.isHeader) {
                ((SmartRefreshLayout)findCachedView(R.id.refreshLayout)).finishRefresh();
            } else if (state.isFooter) {
                ((SmartRefreshLayout)findCachedView(R.id.refreshLayout)).finishLoadMore();
            }
        }
    }

    public final void setupRecyclerView() {
        // Each findCachedView call for this id returns the same cached view. So the divider and
        // adapter below go onto the RecyclerView configured here.
        RecyclerView record_recycleView = (RecyclerView) findCachedView(R.id.record_recycleView);
        record_recycleView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getBaseContext(),
                R.drawable.home_list_divier);
        divider.setDrawable(drawable);
        ((RecyclerView) findCachedView(R.id.record_recycleView)).addItemDecoration(divider);
        // The adapter is handed this activity as well as a context.
        this.mAdapter = new LocalRecordAdapter(getBaseContext(), this);
        record_recycleView = (RecyclerView) findCachedView(R.id.record_recycleView);
        LocalRecordAdapter adapter = this.mAdapter;
        record_recycleView.setAdapter(adapter);
    }

    public final void submitList(PagedList<LocalRecord> item) {
        LocalRecordAdapter adapter = this.mAdapter;
        adapter.submitList(item);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        DataSource<Integer, LocalRecord> dataSource = this.getViewModel().getDataSource();
        dataSource.invalidate();
        // The header is closed immediately after invalidation, before any reloaded list arrives
        // through getPages.
        stopRefreshing();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        LocalRecordAdapter adapter = this.mAdapter;
        PagedList<LocalRecord> pagedList = adapter.getCurrentList();
        // Either branch only closes the footer; no further page is requested here, whatever the
        // current list holds.
        if (pagedList != null && pagedList.size() > 0) {
            stopRefreshing();
        } else {
            stopRefreshing();
        }
    }

    public final void checkAndSubmitRecord(final LocalRecord runRecord,
                                            final QueryRecordRequest queryRecordRequest) {
        // Every upload gets the same event, which hands a value to its first observer only, so
        // an earlier upload's observer is removed before this one's is added; the same holds at
        // each step below.
        SingleLiveEvent<QueryRecordReturn> queryResult = getViewModel().queryRecord(queryRecordRequest);
        // The query result decides whether submitRunRecord is called at all. Each later upload
        // step is started from the previous step's observer.
        queryResult.removeObservers(this);
        queryResult.observe(this,
                new Observer<QueryRecordReturn>() {
                    @Override
                    public final void onChanged(QueryRecordReturn queryReturn) {
                        // Nothing happens for a null result, a null status, or a status other than
                        // "0" or "1", since the switch has no default.
                        if ((queryReturn != null ? queryReturn.getStatus() : null) != null) {
                            String status;
                            if (queryReturn != null) {
                                status = queryReturn.getStatus();
                            } else {
                                status = null;
                            }

                            if (status != null) {
                                // "0"：今日尚未提交，上传本地记录；"1"：今日已提交
                                switch (status) {
                                    case "0":
                                        // The token is read from shared preferences when the
                                        // result arrives, not taken from the saved record.
                                        String token = SpUtil.INSTANCE.getString("token");
                                        String uuid = runRecord.getUuid();
                                        String submitDate = runRecord.getSubmitDate();
                                        String consume = runRecord.getConsume();
                                        String stuNumber = runRecord.getStuNumber();
                                        String schoolId = runRecord.getSchoolId();
                                        String phoneNumber = runRecord.getPhoneNumber();
                                        String headImage = runRecord.getHeadImage();
                                        String baseStation = runRecord.getBaseStation();
                                        String mac = runRecord.getMac();
                                        String taskId = runRecord.getTaskId();
                                        String routeId = runRecord.getRouteId();
                                        String flag = runRecord.getFlag();
                                        String fitDegree = runRecord.getFitDegree();
                                        String startTime = runRecord.getStartTime();
                                        String endTime = runRecord.getEndTime();
                                        String usedTime = runRecord.getUsedTime();
                                        String km = runRecord.getKm();
                                        String avgSpeed = runRecord.getAvgSpeed();
                                        String steps = runRecord.getSteps();
                                        String warnFlag = runRecord.getWarnFlag();
                                        String warnType = runRecord.getWarnType();
                                        String phoneInfo = runRecord.getPhoneInfo();
                                        // The version sent is the running app's version name, read
                                        // at this moment.
                                        String versionName = AppUtil.getVersionName(
                                                LocalRecordListActivity.this.getBaseContext());
                                        String runType = runRecord.getRunType();
                                        // Sent empty: the track points are sent later, in the
                                        // detail request that submitRunRecord builds.
                                        ArrayList<RunPoint> points = new ArrayList<RunPoint>();

                                        // submitDate fills two parameters, and the remaining
                                        // literal arguments are sent exactly as written.
                                        SubmitRunRequest request = new SubmitRunRequest(
                                                uuid, submitDate, consume, stuNumber, schoolId, phoneNumber,
                                                headImage, baseStation, mac, taskId, routeId, flag, fitDegree,
                                                startTime, endTime, usedTime, km, avgSpeed, steps, warnFlag,
                                                warnType, phoneInfo, versionName, "", runType, points, token,
                                                submitDate, "1", "");
                                        forwardRunRequest(LocalRecordListActivity.this, runRecord, request);
                                        return;
                                    case "1":
                                        BToast.makeToastWithFlag(LocalRecordListActivity.this.getContext(),
                                                "今日已提交，无需重复提交！",
                                                1000,
                                                false).show();
                                        return;
                                }
                            }
                        }

                    }
                });
    }

    public static final void forwardRunRequest( LocalRecordListActivity activity, LocalRecord item, SubmitRunRequest it) {
        activity.submitRunRecord(item, it);
    }

    public static final void forwardRunDetail( LocalRecordListActivity activity, LocalRecord item, SubmitRunDetailRequest it) {
        activity.submitRunDetail(item, it);
    }

    /**
     * Sends the run summary. On its result, it builds the detail request from the points stored
     * locally under the record's uuid.
     */
    public final void submitRunRecord( final LocalRecord runRecord,  final SubmitRunRequest request) {
        SingleLiveEvent<SubmitRunReturn> runResult = getViewModel().submitRun(request);
        runResult.removeObservers(this);
        runResult.observe(this, new Observer<SubmitRunReturn>() {

            @Override
            public final void onChanged(SubmitRunReturn runReturn) {
                SpUtil spUtil = SpUtil.INSTANCE;
                // The student number for the detail comes from the stored login info, not from the
                // record. If no login info is stored, it is sent as null.
                LoginInfo info =  spUtil.getObject("loginInfo", LoginInfo.class);

                // The token is read again here for the detail request, so it reflects preferences
                // at this moment.
                String token = spUtil.getString("token");

                // Reads every LocalPoint saved with this record's uuid. An empty result produces
                // an empty point list in the detail request.
                List list = LitePal.where(" uuid = ? " , runRecord != null ? runRecord.getUuid() : null)
                        .find(LocalPoint.class);
                List runPoints = new ArrayList();
                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    LocalPoint point = (LocalPoint)iterator.next();
                    String longitude = point.getLongitude();
                    String latitude = point.getLatitude();
                    runPoints.add(new RunPoint(longitude, latitude));
                }

                // runReturn must not be null, since getScantronId is called on it directly. The
                // scantron id from the summary's result is carried into the detail request.
                String scantronId = runReturn.getScantronId();
                String stuNumber;

                 if (info != null) {
                     stuNumber = info.getStuNumber();
                 } else {
                     stuNumber = null;
                 }

                 // The head image is reused from the summary request, so both uploads send the
                 // same value.
                 String headImage = request.getHeadImage();

                 forwardRunDetail(LocalRecordListActivity.this, runRecord, new SubmitRunDetailRequest(scantronId,
                         stuNumber, headImage, runPoints, token));
            }
        });
    }

    /**
     * Runs on every emitted value, and detailReturn is not read.
     */
    public final void submitRunDetail(final LocalRecord runRecord, SubmitRunDetailRequest request) {
        // Sends the track detail. On its result, it shows a toast chosen by run type, clears the
        // record's failed flag, saves it, and reloads the list.
        SingleLiveEvent<SubmitRunDetailReturn> detailResult = getViewModel().submitRunDetail(request);
        detailResult.removeObservers(this);
        detailResult.observe(this, new Observer<SubmitRunDetailReturn>() {

            @Override
            public final void onChanged(SubmitRunDetailReturn detailReturn) {
                // runType must not be null, because its hashCode is taken. 48 and 49 are the
                // String hash codes of "0" and "1", and the equals checks exclude other strings
                // that share those hashes.
                String runType = runRecord.getRunType();
                switch(runType.hashCode()) {
                    // Cases fall through. For "0", the first toast shows, the "1" check then
                    // fails, and default runs. For "1", the second toast shows and default runs.
                    // Any other type skips both toasts and runs only default.
                    case 48:
                        if (runType.equals("0")) {
                            BToast.makeToastWithFlag(LocalRecordListActivity.this.getContext(),
                                    LocalRecordListActivity.this.getString(R.string.run_submit_success),
                                    1000,
                                    true).show();
                        }
                    case 49:
                        if (runType.equals("1")) {
                            BToast.makeToastWithFlag(LocalRecordListActivity.this.getContext(),
                                    LocalRecordListActivity.this.getString(R.string.free_run_submit_success),
                                    1000,
                                    true).show();
                        }
                    default:
                        // LitePal's saveOrUpdate with "uuid=?" updates the row whose uuid matches,
                        // or inserts the record if no row matches.
                        runRecord.setFailed(false);

                        runRecord.saveOrUpdate("uuid=?", runRecord.getUuid());
                        // Invalidating the data source lets the list reload with the saved flag.
                        DataSource<Integer, LocalRecord> dataSource = LocalRecordListActivity.this.getViewModel().getDataSource();
                        dataSource.invalidate();
                }
            }
        });
    }

    /**
     * Created on first use by findCachedView; its keys are boxed view ids.
     */
    public HashMap viewCache;

    // 缓存已查找过的 View，避免重复 findViewById
    public View findCachedView(int key) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(key);
        // The stored value is checked, so an id whose lookup returned null is looked up again on
        // the next call.
        if (view == null) {
            view = findViewById(key);
            this.viewCache.put(key, view);
        }

        return view;
    }
}
