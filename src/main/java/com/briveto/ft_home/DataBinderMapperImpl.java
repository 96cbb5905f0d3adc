/*
 * Turns layout resource ids of this module into data-binding objects for inflated views, and turns
 * root tags back into layout ids. A static table translates each R.layout id into a small local
 * constant. getDataBinder switches on that constant and builds a binding only after the view's tag
 * matches the expected root tag; an unknown id yields null. getLayoutId goes the other way: it
 * resolves the name inside a tag through reflection on R.layout and accepts the id only if the
 * table holds it. collectDependencies lists the mappers of other modules, and convertBrIdToString
 * names bindable property ids by index.
 */
package com.briveto.ft_home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;
import app.databinding.ActivityAboutAppBinding;
import app.databinding.ActivityAppealInfoBinding;
import app.databinding.ActivityMovementDetailsBinding;
import app.databinding.ActivityMovementRecordBinding;
import app.databinding.ActivityMyAppealBinding;
import app.databinding.ActivityMyCodeBinding;
import app.databinding.ChangePasswordBindingImpl;
import app.databinding.ChangePhoneBindingImpl;
import app.databinding.FitnessBinding;
import app.databinding.FragmentFindBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentLoginOneBinding;
import app.databinding.FragmentLoginTwoBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.HomeListItemBindingImpl;
import app.databinding.ItemMyAppealBindingImpl;
import app.databinding.LocalRecordItemBindingImpl;
import app.databinding.LocalRunMapBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.LoginPageBinding;
import app.databinding.MapSignBinding;
import app.databinding.MotionRecordBinding;
import app.databinding.MovementDetailBinding;
import app.databinding.MovementDetailsBindingImpl;
import app.databinding.NavBinding;
import app.databinding.PointItemBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.ProjectItemBindingImpl;
import app.databinding.RecordCardBinding;
import app.databinding.RecordListBinding;
import app.databinding.MotionRecordListBinding;
import app.databinding.TaskRunMapBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SignCalendarBinding;
import app.databinding.StatisticsBinding;
import app.databinding.StudentInfoBindingImpl;
import app.databinding.TermBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Every lookup runs through the static layoutIds table. The constants, the put calls and the
 * switch cases must therefore stay in step. An id that is missing from the table does not throw:
 * it falls through to null in getDataBinder and to 0 in getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 37 with no gaps and no zero, because zero is what layoutIds returns
   * for an unknown key. Each value must stay unique and must match exactly one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYAPPEALINFO = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 4;

  private static final int LAYOUT_ACTIVITYFREEMAP = 5;

  private static final int LAYOUT_ACTIVITYFREERUN = 6;

  private static final int LAYOUT_ACTIVITYLOCALRECORD = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMORNINGSIGN = 10;

  private static final int LAYOUT_ACTIVITYMOTIONRECORD = 11;

  private static final int LAYOUT_ACTIVITYMOVEMENTDETAILS = 12;

  private static final int LAYOUT_ACTIVITYMOVEMENTRECORD = 13;

  private static final int LAYOUT_ACTIVITYMYAPPEAL = 14;

  private static final int LAYOUT_ACTIVITYMYCODE = 15;

  private static final int LAYOUT_ACTIVITYPERSONALDATA = 16;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 17;

  private static final int LAYOUT_ACTIVITYSETTING = 18;

  private static final int LAYOUT_ACTIVITYTASKMAP = 19;

  private static final int LAYOUT_ACTIVITYTASKRUN = 20;

  private static final int LAYOUT_FRAGMENTACHIEVEMENT = 21;

  private static final int LAYOUT_FRAGMENTACHIEVEMENTMORNING = 22;

  private static final int LAYOUT_FRAGMENTACHIEVEMENTRUN = 23;

  private static final int LAYOUT_FRAGMENTACHIEVEMENTTEST = 24;

  private static final int LAYOUT_FRAGMENTFIND = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTLOGINONE = 27;

  private static final int LAYOUT_FRAGMENTLOGINTWO = 28;

  private static final int LAYOUT_FRAGMENTMAIN = 29;

  private static final int LAYOUT_FRAGMENTMINE = 30;

  private static final int LAYOUT_ITEMFITNESSDETAILS = 31;

  private static final int LAYOUT_ITEMLOCALRECORD = 32;

  private static final int LAYOUT_ITEMMOTIONRECORD = 33;

  private static final int LAYOUT_ITEMMOVEMENTDETAILS = 34;

  private static final int LAYOUT_ITEMMYAPPEAL = 35;

  private static final int LAYOUT_ITEMTASKPOINT = 36;

  private static final int LAYOUT_LAYOUTHOMELIST = 37;

  /**
   * Keyed by the resource id from R.layout, with the local constants above as values. The initial
   * capacity of 37 equals the number of entries put in the static block. Adding a layout means
   * adding a constant, a put here and a case in getDataBinder.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(37);

  static {
    // If two R.layout fields ever held the same value, the later put would overwrite the earlier
    // one, and that resource id would resolve to the later constant only.
    layoutIds.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    layoutIds.put(R.layout.activity_appeal_info, LAYOUT_ACTIVITYAPPEALINFO);
    layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    layoutIds.put(R.layout.activity_free_map, LAYOUT_ACTIVITYFREEMAP);
    layoutIds.put(R.layout.activity_free_run, LAYOUT_ACTIVITYFREERUN);
    layoutIds.put(R.layout.activity_local_record, LAYOUT_ACTIVITYLOCALRECORD);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_morning_sign, LAYOUT_ACTIVITYMORNINGSIGN);
    layoutIds.put(R.layout.activity_motion_record, LAYOUT_ACTIVITYMOTIONRECORD);
    layoutIds.put(R.layout.activity_movement_details, LAYOUT_ACTIVITYMOVEMENTDETAILS);
    layoutIds.put(R.layout.activity_movement_record, LAYOUT_ACTIVITYMOVEMENTRECORD);
    layoutIds.put(R.layout.activity_my_appeal, LAYOUT_ACTIVITYMYAPPEAL);
    layoutIds.put(R.layout.activity_my_code, LAYOUT_ACTIVITYMYCODE);
    layoutIds.put(R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
    layoutIds.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_task_map, LAYOUT_ACTIVITYTASKMAP);
    layoutIds.put(R.layout.activity_task_run, LAYOUT_ACTIVITYTASKRUN);
    layoutIds.put(R.layout.fragment_achievement, LAYOUT_FRAGMENTACHIEVEMENT);
    layoutIds.put(R.layout.fragment_achievement_morning, LAYOUT_FRAGMENTACHIEVEMENTMORNING);
    layoutIds.put(R.layout.fragment_achievement_run, LAYOUT_FRAGMENTACHIEVEMENTRUN);
    layoutIds.put(R.layout.fragment_achievement_test, LAYOUT_FRAGMENTACHIEVEMENTTEST);
    layoutIds.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_login_one, LAYOUT_FRAGMENTLOGINONE);
    layoutIds.put(R.layout.fragment_login_two, LAYOUT_FRAGMENTLOGINTWO);
    layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIds.put(R.layout.item_fitness_details, LAYOUT_ITEMFITNESSDETAILS);
    layoutIds.put(R.layout.item_local_record, LAYOUT_ITEMLOCALRECORD);
    layoutIds.put(R.layout.item_motion_record, LAYOUT_ITEMMOTIONRECORD);
    layoutIds.put(R.layout.item_movement_details, LAYOUT_ITEMMOVEMENTDETAILS);
    layoutIds.put(R.layout.item_my_appeal, LAYOUT_ITEMMYAPPEAL);
    layoutIds.put(R.layout.item_task_point, LAYOUT_ITEMTASKPOINT);
    layoutIds.put(R.layout.layout_home_list, LAYOUT_LAYOUTHOMELIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added below. Each call builds a new list, so
    // callers get no shared instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mappers here come from the base adapters library and the ft_mine and lib_base modules.
    // They are listed so that layouts this class does not know can be served by them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briveto.ft_mine.DataBinderMapperImpl());
    result.add(new com.briveto.lib_base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. That is why no local constant uses 0: a
    // resource id from another module maps to 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive value means the layout belongs to this mapper. Otherwise the method skips
    // the tag check and returns null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. A view from another module
      // without a tag therefore gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a known layout must carry its root tag. Without one the method cannot confirm
        // that the view came from that layout, so it fails hard.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with "layout/<name>_0", the root tag of that layout. Calling
      // equals on the literal works for any tag type, since a non-String tag just compares false
      // and reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTAPP: {
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBinding(bindingComponent, view);
          }
          // A tag that is present but does not match means the view came from a different layout
          // or an altered one. The message includes the received tag through its toString.
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPEALINFO: {
          if ("layout/activity_appeal_info_0".equals(tag)) {
            return new ActivityAppealInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_appeal_info is invalid. Received: " + tag);
        }
        // Binding class names do not always follow the layout name. Here activity_change_password
        // yields ChangePasswordBindingImpl, so the class for a layout must be read from this
        // switch, not guessed from the layout's name.
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ChangePhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        // For example, activity_free_map builds a MovementDetailsBindingImpl, while
        // activity_movement_details builds ActivityMovementDetailsBinding further down.
        case  LAYOUT_ACTIVITYFREEMAP: {
          if ("layout/activity_free_map_0".equals(tag)) {
            return new MovementDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_map is invalid. Received: " + tag);
        }
        // activity_free_run maps to LocalRunMapBinding. The run and map screens elsewhere in this
        // switch each have their own binding classes as well.
        case  LAYOUT_ACTIVITYFREERUN: {
          if ("layout/activity_free_run_0".equals(tag)) {
            return new LocalRunMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_run is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALRECORD: {
          if ("layout/activity_local_record_0".equals(tag)) {
            return new RecordListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_record is invalid. Received: " + tag);
        }
        // Two login layouts exist. activity_login builds LoginPageBinding, while
        // activity_phone_login builds LoginBindingImpl.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main is served by NavBinding. fragment_main, further down, is served by
        // HomeFragmentBindingImpl instead.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new NavBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORNINGSIGN: {
          if ("layout/activity_morning_sign_0".equals(tag)) {
            return new MapSignBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_morning_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOTIONRECORD: {
          if ("layout/activity_motion_record_0".equals(tag)) {
            return new MotionRecordListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_motion_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVEMENTDETAILS: {
          if ("layout/activity_movement_details_0".equals(tag)) {
            return new ActivityMovementDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_movement_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVEMENTRECORD: {
          if ("layout/activity_movement_record_0".equals(tag)) {
            return new ActivityMovementRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_movement_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYAPPEAL: {
          if ("layout/activity_my_appeal_0".equals(tag)) {
            return new ActivityMyAppealBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_appeal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCODE: {
          if ("layout/activity_my_code_0".equals(tag)) {
            return new ActivityMyCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_code is invalid. Received: " + tag);
        }
        // activity_personal_data builds StudentInfoBindingImpl. Any change to that layout's
        // variables must line up with that class.
        case  LAYOUT_ACTIVITYPERSONALDATA: {
          if ("layout/activity_personal_data_0".equals(tag)) {
            return new StudentInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // activity_task_map builds MovementDetailBinding, singular. This is a different class from
        // the MovementDetailsBindingImpl used for activity_free_map.
        case  LAYOUT_ACTIVITYTASKMAP: {
          if ("layout/activity_task_map_0".equals(tag)) {
            return new MovementDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKRUN: {
          if ("layout/activity_task_run_0".equals(tag)) {
            return new TaskRunMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_run is invalid. Received: " + tag);
        }
        // The four achievement fragments map to TermBinding, SignCalendarBinding,
        // StatisticsBinding and FitnessBinding, in that order of the cases.
        case  LAYOUT_FRAGMENTACHIEVEMENT: {
          if ("layout/fragment_achievement_0".equals(tag)) {
            return new TermBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACHIEVEMENTMORNING: {
          if ("layout/fragment_achievement_morning_0".equals(tag)) {
            return new SignCalendarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievement_morning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACHIEVEMENTRUN: {
          if ("layout/fragment_achievement_run_0".equals(tag)) {
            return new StatisticsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievement_run is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACHIEVEMENTTEST: {
          if ("layout/fragment_achievement_test_0".equals(tag)) {
            return new FitnessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievement_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINONE: {
          if ("layout/fragment_login_one_0".equals(tag)) {
            return new FragmentLoginOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINTWO: {
          if ("layout/fragment_login_two_0".equals(tag)) {
            return new FragmentLoginTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // The item_ layouts here, and layout_home_list below, build bindings for list rows.
        // item_fitness_details, for example, builds ProjectItemBindingImpl.
        case  LAYOUT_ITEMFITNESSDETAILS: {
          if ("layout/item_fitness_details_0".equals(tag)) {
            return new ProjectItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fitness_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCALRECORD: {
          if ("layout/item_local_record_0".equals(tag)) {
            return new LocalRecordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_local_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOTIONRECORD: {
          if ("layout/item_motion_record_0".equals(tag)) {
            return new MotionRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_motion_record is invalid. Received: " + tag);
        }
        // item_movement_details builds RecordCardBinding, not a class named after movement
        // details.
        case  LAYOUT_ITEMMOVEMENTDETAILS: {
          if ("layout/item_movement_details_0".equals(tag)) {
            return new RecordCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_movement_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYAPPEAL: {
          if ("layout/item_my_appeal_0".equals(tag)) {
            return new ItemMyAppealBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_appeal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKPOINT: {
          if ("layout/item_task_point_0".equals(tag)) {
            return new PointItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_task_point is invalid. Received: " + tag);
        }
        // This is the last of the 37 cases. Its constant, 37, is also the capacity given to
        // layoutIds.
        case  LAYOUT_LAYOUTHOMELIST: {
          if ("layout/layout_home_list_0".equals(tag)) {
            return new HomeListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_list is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the id is not in layoutIds. Every known id either returns a
    // binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns at once, before views[0] is read, so indexing cannot fail
    // here.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup follows the single-view overload: 0 means the layout is not in this table.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Like the single-view case, a known layout whose first view has no tag throws rather than
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // There is no switch in this overload. Whenever it does not throw, the result is null, for
    // known and unknown layouts alike.
    return null;
  }

  /** The layout id of a root tag "layout/<name>_0" of this module's layouts, else 0. */
  @Override
  public int getLayoutId(String tag) {
    // Every failure in the block below becomes 0. This covers a null tag (NullPointerException), a
    // tag with no underscore after index 7 (StringIndexOutOfBoundsException) and a name with no
    // R.layout field (NoSuchFieldException).
    try {
      // Index 7 skips the 7-character prefix "layout/", and lastIndexOf('_') cuts off the trailing
      // "_0". For "layout/fragment_home_0" the last underscore is at index 20, so substring(7, 20)
      // gives "fragment_home". getInt(null) then reads that static field of R.layout.
      int id = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // A field may exist in R.layout yet belong to a layout this mapper does not bind. The table
      // check turns such an id into 0, so only the 37 registered layouts return their id.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (Exception e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The array is indexed by local property id. For example, id 0 gives "_all" and id 2 gives
    // "datas".
    String[] names = {"_all", "appeal", "datas", "record"};
    // Negative ids and ids of 4 or more fall outside the four names and return null instead of
    // throwing ArrayIndexOutOfBoundsException.
    return localId >= 0 && localId < names.length ? names[localId] : null;
  }

}
