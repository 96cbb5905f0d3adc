/*
 * Builds the profile screen from the login details stored in shared preferences and then asks the
 * view model for the profile page data. initData runs in this order: it wires the click listeners,
 * fills in the name, school and round head image, and finally builds a MineRequest from the stored
 * school id and token. Each row's listener opens its own activity. The instructions row instead
 * opens a web view on a stored URL. Views are found through findViewCached, whose map is emptied
 * in onDestroyView so that a recreated view never gets stale views.
 */
package com.briveto.ft_home.ui.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.briveto.ft_home.R;
import app.databinding.ProfileBinding;
import com.briveto.ft_home.model.login.LoginInfo;
import com.briveto.ft_home.model.mine.MineRequest;
import com.briveto.ft_home.ui.activity.mine.AboutAppActivity;
import com.briveto.ft_home.ui.activity.mine.MotionRecordActivity;
import com.briveto.ft_home.ui.activity.mine.MyCodeActivity;
import com.briveto.ft_home.ui.activity.mine.PersonalDataActivity;
import com.briveto.ft_home.ui.activity.mine.SettingActivity;
import com.briveto.ft_home.ui.activity.mine.appeal.MyAppealActivity;
import com.briveto.ft_home.ui.activity.mine.local.LocalRecordListActivity;
import com.briveto.lib_base.base.BaseFragment;
import com.briveto.lib_base.service.webview.warp.WebViewWarpService;
import app.common.core.util.SpUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.HashMap;

public final class MineFragment extends BaseFragment<MineViewModel, ProfileBinding> {

    /**
     * Maps a view id, boxed as Integer, to the View found for it. It is created lazily by
     * findViewCached and emptied when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setClickListeners();
        // A null result is handled as "not logged in": the text views get null, which TextView
        // shows as empty text, and the request gets a null school id.
        LoginInfo loginInfo = SpUtil.INSTANCE.getObject("loginInfo", LoginInfo.class);
        TextView stuName = (TextView) findViewCached(R.id.stu_name);
        String schoolId = null;
        stuName.setText(loginInfo != null ? loginInfo.getStuName() : null);
        TextView schoolName = (TextView) findViewCached(R.id.school_name);
        schoolName.setText(loginInfo != null ? loginInfo.getSchoolName() : null);
        // The image is loaded only when a portrait value exists. CircleCrop crops it to a circle
        // before it goes into the head_image view.
        if ((loginInfo != null ? loginInfo.getHeadPortrait() : null) != null) {
            Glide.with(this).load(loginInfo.getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) findViewCached(R.id.head_image));
        }
        String token = SpUtil.INSTANCE.getString("token");
        if (loginInfo != null) {
            schoolId = loginInfo.getSchoolId();
        }
        // schoolId stays null when loginInfo is null, so the request is still sent in that case.
        loadMineData(new MineRequest(
                schoolId,
                token
        ));
    }

    /**
     * Returns the cached view if there is one. Otherwise it looks the view up under getView() and
     * caches the result. It returns null while the fragment has no view, and in that case nothing
     * is cached.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        view = root.findViewById(viewId);
        // A null lookup result is stored too. Because get() then returns null, the lookup is
        // simply repeated on the next call.
        this.viewCache.put(Integer.valueOf(viewId), view);
        return view;
    }

    public final void loadMineData(MineRequest mineRequest) {
        // The LiveData is observed with this fragment as lifecycle owner. Each result goes to the
        // shared MineReturnObserver, whose onChanged has an empty body.
        getViewModel().getMinePage(mineRequest).observe(this, MineReturnObserver.INSTANCE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super so the next view hierarchy starts with an empty cache. Without it,
        // findViewCached would return views from the destroyed layout.
        clearCachedViews();
    }

    /**
     * This needs the fragment's view to exist, because each findViewCached result is cast and
     * dereferenced at once, and a null there throws.
     */
    public final void setClickListeners() {
        ((TextView) findViewCached(R.id.edit_profile)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(getActivity(), PersonalDataActivity.class);
                startActivity(intent);
            }
        });
        ((ImageView) findViewCached(R.id.head_image)).setOnClickListener(HeadImageClickListener.INSTANCE);
        ((RelativeLayout) findViewCached(R.id.movement_record)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(getActivity(), MotionRecordActivity.class);
                startActivity(intent);
            }
        });
        ((RelativeLayout) findViewCached(R.id.local_record)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(getActivity(), LocalRecordListActivity.class);
                startActivity(intent);
            }
        });
        ((RelativeLayout) findViewCached(R.id.my_appeal)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyAppealActivity.class);
                startActivity(intent);
            }
        });
        ((RelativeLayout) findViewCached(R.id.set_up)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
        ((ImageView) findViewCached(R.id.qr_code)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyCodeActivity.class);
                startActivity(intent);
            }
        });
        ((RelativeLayout) findViewCached(R.id.instructions)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getActivity() is null when the fragment is not attached, and then the click is
                // ignored.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    String useUrl = SpUtil.INSTANCE.getString("useUrl");
                    // A missing "useUrl" preference leaves the click ignored.
                    if (useUrl == null) {
                        return;
                    }
                    // This opens the web view with the localized instructions string as title and
                    // the stored URL.
                    WebViewWarpService.Companion.getInstance().start(activity, MineFragment.this.getString(R.string.instructions), useUrl);
                }
            }
        });
        ((RelativeLayout) findViewCached(R.id.about_app)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(getActivity(), AboutAppActivity.class);
                startActivity(intent);
            }
        });
    }
}
