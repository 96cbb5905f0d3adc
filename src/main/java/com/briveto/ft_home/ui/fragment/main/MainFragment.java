/*
 * Shows the signed-in student's profile and run totals, and works through locally stored failed
 * run records one at a time. Stored login info fills the header. The run stats, slogan, notices
 * and version check are requested through the view model each time the fragment starts, is shown
 * again or is pulled to refresh. For the failed records, resubmitFirstFailedRecord picks the
 * newest one and checkRecordStatus asks the server about it. The record is then either marked done
 * or resubmitted through submitRun and then submitRunDetail, and each finished record calls
 * resubmitFirstFailedRecord again. Views are reached through findView, which caches them by id
 * until onDestroyView clears the cache.
 */
package com.briveto.ft_home.ui.fragment.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.briveto.ft_home.model.login.LoginInfo;
import com.briveto.ft_home.model.main.MainRequest;
import com.briveto.ft_home.model.main.MainReturn;
import com.briveto.ft_home.model.main.MorningInfo;
import com.briveto.ft_home.model.main.NoticeInfo;
import com.briveto.ft_home.model.main.NoticeRequest;
import com.briveto.ft_home.model.main.NoticeReturn;
import com.briveto.ft_home.model.main.RunInfo;
import com.briveto.ft_home.model.main.SloganRequest;
import com.briveto.ft_home.model.main.SloganReturn;
import com.briveto.ft_home.model.run.local.QueryRecordRequest;
import com.briveto.ft_home.model.run.local.QueryRecordReturn;
import com.briveto.ft_home.model.run.record.local.LocalPoint;
import com.briveto.ft_home.model.run.record.local.LocalRecord;
import com.briveto.ft_home.model.run.submit.SubmitRunDetailRequest;
import com.briveto.ft_home.model.run.submit.SubmitRunDetailReturn;
import com.briveto.ft_home.model.run.submit.SubmitRunRequest;
import com.briveto.ft_home.model.run.submit.SubmitRunReturn;
import com.briveto.ft_home.model.run.task.RunPoint;
import com.briveto.ft_home.model.version.VersionInfo;
import com.briveto.ft_home.model.version.VersionRequest;
import com.briveto.ft_home.ui.activity.morning.MorningSignActivity;
import com.briveto.ft_home.ui.activity.run.free.FreeMapActivity;
import com.briveto.ft_home.ui.activity.run.task.TaskMapActivity;
import com.briveto.ft_home.ui.toast.BToast;
import com.briveto.lib_base.base.BaseFragment;
import com.briveto.lib_base.service.webview.warp.WebViewWarpService;

import com.briveto.ft_home.R;
import app.databinding.HomeFragmentBinding;
import app.event.SingleLiveEvent;
import app.util.AppUtil;
import app.common.core.util.SpUtil;
import app.util.TimeFormat;

import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * Implements OnRefreshListener so that the pull-down header of the refresh layout calls onRefresh
 * on this fragment.
 */
public final class MainFragment extends BaseFragment<MainViewModel, HomeFragmentBinding>
    implements OnRefreshListener {
  /**
   * Maps boxed view ids to views found under the root view. It stays null until the first findView
   * call creates it.
   */
  public HashMap viewCache;

  /**
   * Empties the map but keeps it, so findView must look every id up again in the next view
   * hierarchy.
   */
  @Override
  public void clearCachedViews() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_main;
  }

  @Override
  public void initView() {

  }

  /**
   * Every lookup here goes through findView, which returns null when getView() is null, so this
   * code needs the fragment's root view to exist already.
   */
  @Override
  public void initData() {
    TextView accumulatedMileage = (TextView) findView(R.id.accumulated_mileage);
    // 设置渐变色
    applyGradientText(accumulatedMileage);

    TextView km = (TextView) findView(R.id.km);
    // 设置渐变色
    applyGradientText(km);

    // A missing login record leaves loginInfo null, and both name fields are then set to null,
    // which shows them empty.
    LoginInfo loginInfo = SpUtil.INSTANCE.getObject("loginInfo", LoginInfo.class);
    TextView stuName = (TextView) findView(R.id.stu_name);
    stuName.setText(loginInfo != null ? loginInfo.getStuName() : null);

    TextView schoolName = (TextView) findView(R.id.school_name);
    schoolName.setText(loginInfo != null ? loginInfo.getSchoolName() : null);

    // The avatar is loaded only when a path is stored, and CircleCrop cuts it into a circle before
    // it is shown.
    if (loginInfo != null && loginInfo.getHeadPortrait() != null)
      Glide.with(this)
        .load(loginInfo.getHeadPortrait())
        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
        .into((ImageView) findView(R.id.head_image));

    //任务跑
    RelativeLayout taskRunLayout = (RelativeLayout) findView(R.id.task_run_layout);
    // Each of the three tiles below starts its own activity with a plain intent and passes no
    // extras.
    taskRunLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), TaskMapActivity.class);
        startActivity(intent);
      }
    });

    //自由跑
    LinearLayout freeRunLayout = (LinearLayout) findView(R.id.free_run_layout);
    freeRunLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), FreeMapActivity.class);
        startActivity(intent);
      }
    });

    //早操
    LinearLayout morningSignLayout = (LinearLayout) findView(R.id.morning_sign_layout);
    morningSignLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), MorningSignActivity.class);
        startActivity(intent);
      }
    });

    //体育超市
    RelativeLayout aiSportLayout = (RelativeLayout) findView(R.id.ai_sport_layout);
    aiSportLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The fragment may be detached by the time the click arrives, and with no context nothing
        // is opened.
        Context context = getContext();
        if (context != null) {
          String token = SpUtil.INSTANCE.getString("token");
          String encodedToken = null;
          if (token != null) {
            // A '+' in the token would be read as a space in a query string, so it is escaped. The
            // other fields are URL-encoded; a null field is appended as the text "null".
            encodedToken = token.replace("+", "%2B");
          }
          // Login info is read again at click time, so the link carries whatever is stored at that
          // moment rather than what initData saw.
          LoginInfo info = SpUtil.INSTANCE.getObject("loginInfo", LoginInfo.class);
          WebViewWarpService.Companion.getInstance().start(context, "体育超市",
            "https://m.campus-shop.example/index?"
              + "snCode=" + Uri.encode(info != null ? info.getStuNumber() : null)
              + "&snName=" + Uri.encode(info != null ? info.getStuName() : null)
              + "&schoolName=" + Uri.encode(info != null ? info.getSchoolName() : null)
              + "&schoolCode=" + Uri.encode(info != null ? info.getSchoolId() : null)
              + "&token=" + encodedToken
          );
        }
      }
    });

    // The pull-to-refresh listener is installed before the retry chain starts, and the chain is
    // started once for each initData call.
    setupRefresh();

    resubmitFirstFailedRecord();
  }

  /**
   * Returns a cached view when one exists. Otherwise it searches the current root and caches the
   * result, even a null result. When there is no root it returns null and caches nothing. For
   * example, the first call for R.id.slogan runs findViewById and stores the view, and later calls
   * get it straight from the map.
   */
  public View findView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    // The int id is autoboxed to an Integer key, so get and put use the same key for the same id.
    View view = (View) viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The cache is cleared after the view is torn down so that views from the destroyed layout are
    // not handed out once the view is recreated.
    clearCachedViews();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Only the change from hidden to shown reloads data; hiding the fragment triggers nothing.
    if (!hidden) {
      refreshData();
    }
  }

  @Override
  public void onStart() {
    // The loads start before super.onStart(). Their observers use this fragment as lifecycle
    // owner, so LiveData delivers values once the fragment reaches the started state.
    refreshData();
    super.onStart();
  }

  /**
   * All four requests share the student number, school id and campus id from login info, plus the
   * stored token, which may be null. Without login info nothing is requested. The version request
   * also carries a fixed "1" and the current app version name.
   */
  public final void refreshData() {
    LoginInfo loginInfo = SpUtil.INSTANCE.getObject("loginInfo", LoginInfo.class);

    String token = SpUtil.INSTANCE.getString("token");

    if (loginInfo != null) {
      loadMainData(new MainRequest(
        loginInfo.getStuNumber(),
        loginInfo.getSchoolId(),
        loginInfo.getCampusId(),
        token
      ));

      loadSlogan(new SloganRequest(
        loginInfo.getStuNumber(),
        loginInfo.getSchoolId(),
        loginInfo.getCampusId(),
        token
      ));

      loadNotices(new NoticeRequest(
        loginInfo.getStuNumber(),
        loginInfo.getSchoolId(),
        loginInfo.getCampusId(),
        token
      ));

      checkVersion(new VersionRequest(
        loginInfo.getStuNumber(),
        loginInfo.getSchoolId(),
        loginInfo.getCampusId(),
        "1",
        AppUtil.getVersionName(getActivity()),
        token
      ));
    }
  }

  /**
   * Closes only an open header or footer animation: an open header gets finishRefresh() and an
   * open footer gets finishLoadMore(). onRefresh calls this right after starting the loads,
   * without waiting for their observers.
   */
  public final void finishRefresh() {
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
    RefreshState state = refreshLayout.getState();
    if (state.isOpening) {
      if (state.isHeader) {
        ((SmartRefreshLayout) findView(R.id.refreshLayout)).finishRefresh();
      } else if (state.isFooter) {
        ((SmartRefreshLayout) findView(R.id.refreshLayout)).finishLoadMore();
      }
    }
  }

  /**
   * Enables pull-down refresh and routes it to onRefresh on this fragment.
   */
  public final void setupRefresh() {
    ((SmartRefreshLayout) findView(R.id.refreshLayout)).setEnableRefresh(true);
    ((SmartRefreshLayout) findView(R.id.refreshLayout)).setOnRefreshListener(this);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    refreshData();
    finishRefresh();
  }

  /**
   * Observes the main summary reply. This reply and loadSlogan both write R.id.slogan, so the last
   * non-empty value to arrive is shown. An empty slogan here leaves the current text unchanged.
   */
  public final void loadMainData(MainRequest request) {
    getViewModel().getMainInfo(request)
      .observe(this, new Observer<MainReturn>() {
        @Override
        public final void onChanged(MainReturn it) {

          if (it != null) {
            CharSequence slogan = it.getSlogan();
            if (!(slogan == null || slogan.length() == 0)) {
              TextView textView = (TextView) MainFragment.this.findView(R.id.slogan);
              textView.setText(it.getSlogan());
            }

            TextView totalKm = (TextView) findView(R.id.total_km);
            totalKm.setText(it.getTodayTotalKm());

            TextView calorieKilo = (TextView) findView(R.id.calorie_kilo);
            calorieKilo.setText(it.getTodayCalorie());

            // The whole sunshine-run block is skipped when the reply has no run info, so the old
            // figures stay on screen.
            if (it.getSunRunInfoVo() != null) {
              TextView accumulatedMileage = (TextView) findView(R.id.accumulated_mileage);
              RunInfo sunRunInfoVo = it.getSunRunInfoVo();
              accumulatedMileage.setText(sunRunInfoVo != null ? sunRunInfoVo.getTotalMileage() : null);

              TextView accumulatedTime = (TextView) findView(R.id.accumulated_time);
              accumulatedTime.setText(sunRunInfoVo != null ? sunRunInfoVo.getUsedTime() : null);

              // The pace is parsed as a double and formatted with TimeFormat.formatDegreeMinute. A
              // text that is not a number makes Double.parseDouble throw NumberFormatException.
              if (it.getSunRunInfoVo() != null && (it.getSunRunInfoVo().getAvgPace() != null)) {
                TextView averageSpeed = (TextView) findView(R.id.average_speed);
                String avgPace = sunRunInfoVo != null ? sunRunInfoVo.getAvgPace() : null;
                if (avgPace != null) {
                  averageSpeed.setText(TimeFormat.formatDegreeMinute(Double.parseDouble(avgPace)));
                } else {
                  throw new NullPointerException();
                }
              }

              TextView cumulativeConsumption = (TextView) findView(R.id.cumulative_consumption);
              cumulativeConsumption.setText(sunRunInfoVo != null ? sunRunInfoVo.getCalorie() : null);
            }

            // The free-run mileage and the morning-sign count are put into their string resources
            // with getString, and each is updated only when its info object is present.
            if (it.getFreeRunInfoVo() != null) {
              TextView freeRunTotal = (TextView) findView(R.id.free_run_total);
              RunInfo freeRunInfoVo = it.getFreeRunInfoVo();
              freeRunTotal.setText(
                getString(R.string.free_run_total, freeRunInfoVo != null ? freeRunInfoVo.getTotalMileage(): null)
              );
            }

            if (it.getMornsignInfoVo() != null) {
              TextView morningSignTotal = (TextView) findView(R.id.morning_sign_total);
              MorningInfo mornsignInfoVo = it.getMornsignInfoVo();
              morningSignTotal.setText(
                getString(R.string.morning_sign_total, mornsignInfoVo != null ? mornsignInfoVo.getCompletedTimes(): null)
              );
            }
          }
        }
      });
  }

  /**
   * Only a non-empty notice list replaces the flipper contents, so an empty or null reply keeps
   * the notices already shown.
   */
  public final void loadNotices(NoticeRequest request) {
    getViewModel().getNotice(request)
      .observe(this, new Observer<NoticeReturn>() {
        @Override
        public final void onChanged(NoticeReturn it) {
          if (it != null && it.getAppNoticeVoList() != null) {
            List<NoticeInfo> appNoticeVoList = it.getAppNoticeVoList();

            if (appNoticeVoList.size() > 0) {
              MainFragment.this.showNoticeFlipper(appNoticeVoList);
            }
          }
        }
      });
  }

  /**
   * Receives the record chosen by resubmitFirstFailedRecord and the query built from it. The
   * reply's status decides whether the record is only marked done or is submitted again through
   * submitRun.
   */
  public final void checkRecordStatus(LocalRecord record, QueryRecordRequest request) {
    // The view model hands out one event for every record, so the previous record's observer is
    // removed first; else it would take this reply (the same in submitRun and submitRunDetail).
    SingleLiveEvent<QueryRecordReturn> reply = getViewModel().queryRecord(request);
    reply.removeObservers(this);
    reply
      .observe(this, new Observer<QueryRecordReturn>() {
        @Override
        public final void onChanged(QueryRecordReturn it) {
          // A null reply gives a null status, which takes neither branch.
          String status = it != null ? it.getStatus() : null;

          if (status != null) {
            // Status "1" means the server already has this run. Only the local flag is cleared
            // before moving on to the next record. Any other status, or null, does nothing, so the
            // record stays failed and the retry chain stops here.
            if (status.equals("1")) {
              record.setFailed(false);
              record.saveOrUpdate("uuid=?", record.getUuid());
              resubmitFirstFailedRecord();
            } else if (status.equals("0")) {
              // local user info token

              String token = SpUtil.INSTANCE.getString("token");
              // The submit request is rebuilt from the fields stored on the record. The version
              // name is taken from the app as it runs now, not from the record.
              String uuid = record.getUuid();
              String headImage = record.getHeadImage();
              String mac = record.getMac();
              String stuNumber = record.getStuNumber();
              String taskId = record.getTaskId();

              String consume = record.getConsume();

              String routeId = record.getRouteId();

              String flag = record.getFlag();

              String fitDegree = record.getFitDegree();

              String startTime = record.getStartTime();
              String endTime = record.getEndTime();
              String usedTime = record.getUsedTime();

              String km = record.getKm();
              String steps = record.getSteps();
              String avgSpeed = record.getAvgSpeed();

              String warnFlag = record.getWarnFlag();
              String warnType = record.getWarnType();

              String baseStation = record.getBaseStation();

              String phoneInfo = record.getPhoneInfo();

              String phoneNumber = record.getPhoneNumber();
              String versionName = AppUtil.getVersionName(getContext());
              String schoolId = record.getSchoolId();

              String runType = record.getRunType();

              // The request goes out with an empty point list. The track points are sent
              // afterwards by submitRunDetail, once the server has returned a scantron id.
              ArrayList<RunPoint> pointList = new ArrayList<>();

              // A null token throws here, so no request is sent for this record.
              if (token != null) {
                // The record's submit date is passed in two argument positions. The remaining
                // fixed arguments are an empty string, "1" and an empty string.
                SubmitRunRequest submitRunRequest = new SubmitRunRequest(
                  uuid,
                  record.getSubmitDate(),
                  consume,
                  stuNumber,
                  schoolId,
                  phoneNumber,
                  headImage,
                  baseStation,
                  mac,
                  taskId,
                  routeId,
                  flag,
                  fitDegree,
                  startTime,
                  endTime,
                  usedTime,
                  km,
                  avgSpeed,
                  steps,
                  warnFlag,
                  warnType,
                  phoneInfo,
                  versionName,
                  "",
                  runType,
                  pointList,
                  token,
                  record.getSubmitDate(),
                  "1",
                  ""
                );

                MainFragment.this.submitRun(record, submitRunRequest);
              } else {
                throw new NullPointerException();
              }
            }
          }
        }
      });
  }

  /**
   * Gives the text a vertical gradient that runs from y = 0 to y = textSize in the view's drawing
   * coordinates. With a 48px text size, the first color is at the top and the second at 48px.
   * CLAMP keeps the end color for any pixels below that, and invalidate() makes the view redraw
   * with the new shader.
   */
  public final void applyGradientText(TextView text) {
    TextPaint paint = text.getPaint();

    float textSize = paint.getTextSize();

    Shader textShader = new LinearGradient(0f, 0f, 0f, textSize,
      Color.parseColor("#2EA9F4"),
      Color.parseColor("#066CF8"),
      Shader.TileMode.CLAMP
    );

    paint.setShader(textShader);

    text.invalidate();
  }

  /**
   * Filled when the user confirms the update dialog; it holds the download manager that was
   * configured there.
   */
  public DownloadManager apkDownloader;

  /**
   * Shows the upgrade dialog only when needUpdate is "1" and a download URL is present. A
   * forceUpdate of "1" makes the dialog non-cancelable, so back and outside taps cannot close it.
   */
  public final void checkVersion(VersionRequest request) {
    getViewModel().getVersionInfo(request)
      .observe(this, new Observer<VersionInfo>() {
        @Override
        public final void onChanged(VersionInfo info) {

          // only when an update is needed
          if (info != null && info.getNeedUpdate() != null && "1".equals(info.getNeedUpdate())) {
            // a forced update cannot be dismissed
            boolean cancelable = !"1".equals(info.getForceUpdate());

            CharSequence url = info.getUrl();
            if (url != null && url.length() != 0) {
              AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                .setCancelable(cancelable)
                .setTitle("发现新版本")
                .setMessage("现在升级?")
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                  @Override
                  public final void onClick(DialogInterface dialog, int which) {
                    // On confirm, the APK at the reply's URL is downloaded as school.apk, with the
                    // app logo as the small icon.
                    apkDownloader = DownloadManager.getInstance(requireContext());
                    if (apkDownloader != null) {
                      apkDownloader.setApkName("school.apk");
                      apkDownloader.setApkUrl(info.getUrl());
                      apkDownloader.setSmallIcon(R.drawable.app_logo);
                      apkDownloader.download();
                    }
                  }
                })
                .create();

              alertDialog.show();
            }
          }
        }
      });
  }

  /**
   * Empties the flipper, adds one item per notice, then starts it cycling.
   */
  public final void showNoticeFlipper(List<NoticeInfo> contents) {
    ((ViewFlipper) findView(R.id.vf_msg)).removeAllViews();
    // Each item is inflated with a null parent, so the layout_ attributes on the root of the item
    // layout are not applied, and the ViewFlipper gives it default layout params.
    for (NoticeInfo noticeInfo : contents) {
      View view = LayoutInflater.from(getContext()).inflate(R.layout.viewflipper_item, null);

      TextView title = view.findViewById(R.id.notice);
      title.setText(noticeInfo.getTitle());

      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          Context context = getContext();
          if (context != null) {
            // A notice without a picture path does nothing when tapped; one with a path opens that
            // path in the web view, titled with the notice title.
            CharSequence picPath = noticeInfo.getPicPath();
            if (picPath != null && picPath.length() != 0) {
              WebViewWarpService.Companion.getInstance().start(context, noticeInfo.getTitle(), noticeInfo.getPicPath());
            }
          }
        }
      });
      ((ViewFlipper) findView(R.id.vf_msg)).addView(view);
    }

    ((ViewFlipper) findView(R.id.vf_msg)).startFlipping();
  }

  /**
   * Writes the slogan reply's content into R.id.slogan only when it is non-empty, which also keeps
   * loadMainData's slogan from being blanked.
   */
  public final void loadSlogan(SloganRequest request) {
    getViewModel().getSlogan(request)
      .observe(this, new Observer<SloganReturn>() {
        @Override
        public final void onChanged(SloganReturn it) {
          if (it != null) {
            CharSequence content = it.getContent();
            if (!(content == null || content.length() == 0)) {
              TextView textView = (TextView) MainFragment.this.findView(R.id.slogan);
              textView.setText(it.getContent());
            }
          }
        }
      });
  }

  /**
   * Handles the reply to the run submission. It loads the record's stored points, converts them to
   * RunPoint pairs in query order, and sends them with the returned scantron id through
   * submitRunDetail. The student number comes from the current login info, not from the record.
   */
  public final void submitRun(LocalRecord record, SubmitRunRequest request) {
    SingleLiveEvent<SubmitRunReturn> reply = getViewModel().submitRun(request);
    reply.removeObservers(this);
    reply
      .observe(this, new Observer<SubmitRunReturn>() {
        @Override
        public final void onChanged(SubmitRunReturn it) {
          LoginInfo info = SpUtil.INSTANCE.getObject("loginInfo", LoginInfo.class);
          String token = SpUtil.INSTANCE.getString("token");

          // Points are tied to a run by the record's uuid, so only the points of this record are
          // collected.
          List<LocalPoint> points = LitePal
            .where(" uuid = ? ", record != null ? record.getUuid() : null)
            .find(LocalPoint.class);

          List<RunPoint> runPoints = new ArrayList<RunPoint>();
          for (LocalPoint point : points) {
            String longitude = point.getLongitude();
            String latitude = point.getLatitude();
            RunPoint runPoint = new RunPoint(longitude, latitude);
            runPoints.add(runPoint);
          }

          // A null reply throws at getScantronId(). A missing scantron id, student number or token
          // reaches one of the explicit throws, and the chain of failed records stops there.
          String scantronId = it.getScantronId();
          if (scantronId != null) {
            String stuNumber = info != null ? info.getStuNumber() : null;
            if (stuNumber != null) {
              String headImage = request.getHeadImage();
              if (token != null) {
                SubmitRunDetailRequest submitDetailRequest = new SubmitRunDetailRequest(
                  scantronId,
                  stuNumber,
                  headImage,
                  runPoints,
                  token
                );

                MainFragment.this.submitRunDetail(record, submitDetailRequest);
              } else {
                throw new NullPointerException();
              }
            } else {
              throw new NullPointerException();
            }
          } else {
            throw new NullPointerException();
          }
        }
      });
  }

  /**
   * Handles the reply to the point upload, which it does not inspect. It shows a toast matching
   * the run type, clears the failed flag and moves on to the next failed record.
   */
  public final void submitRunDetail(LocalRecord record, SubmitRunDetailRequest request) {
    SingleLiveEvent<SubmitRunDetailReturn> reply = getViewModel().submitRunDetail(request);
    reply.removeObservers(this);
    reply
      .observe(this, new Observer<SubmitRunDetailReturn>() {
        @Override
        public final void onChanged(SubmitRunDetailReturn it) {
          // runType "1" shows the free-run toast and "0" the task-run toast. Other values show
          // none but still clear the flag. A null runType throws at equals().
          String runType = record.getRunType();
          if (runType.equals("1")) {
            Context context = getContext();
            BToast.makeText(
              context,
              MainFragment.this.getString(R.string.free_run_submit_success),
              1000,
              true
            ).show();
          } else if (runType.equals("0")) {
            Context context = getContext();
            BToast.makeText(
              context,
              MainFragment.this.getString(R.string.run_submit_success),
              1000,
              true
            ).show();
          }

          // update record
          record.setFailed(false);
          // saveOrUpdate with the uuid condition updates the existing row that has this uuid, so
          // the flag change sticks.
          record.saveOrUpdate("uuid=?", record.getUuid());

          // continue with the next failed record
          MainFragment.this.resubmitFirstFailedRecord();
        }
      });
  }

  /**
   * Picks the newest failed record, ordered by submit date and then end time, both descending.
   * Each record that finishes clears its flag before this runs again, so the next call takes the
   * next one. With failed records A, B and C in that order, A is queried first, then B, then C,
   * and the chain ends when the query returns nothing.
   */
  public final void resubmitFirstFailedRecord() {
    List<LocalRecord> recordList = LitePal
      .order("submitDate desc,endTime desc")
      .where("isFailed = ?", "1")
      .find(LocalRecord.class);

    if (recordList != null && recordList.size() > 0) {
      // local user info token
      String token = SpUtil.INSTANCE.getString("token");

      LocalRecord record = recordList.get(0);

      String submitDate = record.getSubmitDate();
      String runType = record.getRunType();
      String startTime = record.getStartTime();
      String stuNumber = record.getStuNumber();

      // A null token throws here, so no status query is made.
      if (token != null) {
        QueryRecordRequest queryRecordRequest = new QueryRecordRequest(
          submitDate,
          runType,
          startTime,
          stuNumber,
          token
        );
        checkRecordStatus(record, queryRecordRequest);
      } else {
        throw new NullPointerException();
      }
    }
  }
}
