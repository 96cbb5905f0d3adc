/*
 * Shows the signed-in student's profile from the login info stored under "loginInfo": name,
 * number, gender, school, college, administrative and teaching class, and avatar. initData makes
 * the status bar transparent and then calls showPersonalInfo, which sets the title and fills each
 * view. Views are looked up once by id and kept in viewCache.
 */
package com.briveto.ft_home.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveto.ft_home.model.login.LoginInfo;
import com.briveto.lib_base.base.BaseActivity;

import app.common.core.util.SpUtil;
import app.util.StatusBarHelper;
import com.briveto.ft_home.R;
import app.databinding.StudentInfoBinding;
import app.modules.mine.ui.personal.PersonalDataViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalDataActivity extends BaseActivity<PersonalDataViewModel, StudentInfoBinding> {

    /**
     * Maps a layout id to its view; findCachedView creates it lazily.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Makes the back button close this screen.
     */
    @Override
    public void initView() {
        ((LinearLayout) this.findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PersonalDataActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.INSTANCE.makeStatusBarTransparent(this);
        this.showPersonalInfo();
    }

    /**
     * Returns the cached view for an id, searching the layout only on a miss; a null result is
     * cached but still counts as a miss next time.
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

    /**
     * Sets the title first, so it appears even when no login info is stored; with no login info
     * every other field keeps its layout value.
     */
    public final void showPersonalInfo() {
       TextView title_text = (TextView) this.findCachedView(R.id.title_text);

        Intrinsics.checkExpressionValueIsNotNull(title_text, "title_text");
        title_text.setText(this.getString(R.string.mine_personal_data));
        SpUtil sp = SpUtil.INSTANCE;

        LoginInfo loginInfo = sp.getObject("loginInfo", LoginInfo.class);



            // Text fields are set without checking each value, and a TextView shows a null value
            // as empty text.
            if (loginInfo != null) {
                TextView stu_name = (TextView) this.findCachedView(R.id.stu_name);
                Intrinsics.checkExpressionValueIsNotNull(stu_name, "stu_name");
                stu_name.setText(loginInfo.getStuName());

                TextView stu_no = (TextView) this.findCachedView(R.id.stu_no);
                Intrinsics.checkExpressionValueIsNotNull(stu_no, "stu_no");
                stu_no.setText(loginInfo.getStuNumber());

                TextView sex = (TextView) this.findCachedView(R.id.sex);
                Intrinsics.checkExpressionValueIsNotNull(sex, "sex");
                sex.setText(loginInfo.getGender());

                TextView school_name = (TextView) this.findCachedView(R.id.school_name);
                Intrinsics.checkExpressionValueIsNotNull(school_name, "school_name");
                school_name.setText(loginInfo.getSchoolName());

                TextView college_name = (TextView) this.findCachedView(R.id.college_name);
                Intrinsics.checkExpressionValueIsNotNull(college_name, "college_name");
                college_name.setText(loginInfo.getCollegeName());

                college_name = (TextView) this.findCachedView(R.id.college_name);
                Intrinsics.checkExpressionValueIsNotNull(college_name, "college_name");
                college_name.setText(loginInfo.getCollegeName());

                // The administrative class view shows getNaturalName and the teaching class view
                // shows getClassName.
                TextView administrative_class = (TextView) this.findCachedView(R.id.administrative_class);
                Intrinsics.checkExpressionValueIsNotNull(administrative_class, "administrative_class");
                administrative_class.setText(loginInfo.getNaturalName());

                TextView teaching_class = (TextView) this.findCachedView(R.id.teaching_class);
                Intrinsics.checkExpressionValueIsNotNull(teaching_class, "teaching_class");
                teaching_class.setText(loginInfo.getClassName());

                // Only the avatar is guarded against null; it is loaded with Glide and cropped to
                // a circle.
                if (loginInfo.getHeadPortrait() != null) {
                    Glide.with(this).load(loginInfo.getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) this.findCachedView(R.id.head_image));
                }
            }



    }
}
