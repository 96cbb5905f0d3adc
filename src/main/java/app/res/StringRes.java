/*
 * Gives each string name a fixed int identifier through public static final fields and nothing
 * else. Fields with an inline literal are compile-time constants copied into callers when they
 * compile. Blank finals are filled by the static initializer when the class is first initialized.
 * The ids run from 2131951616 through 2131951642 with no gap, then jump to 2131951988 and
 * 2131952042.
 */
package app.res;

public final class StringRes {
    public static final int abc_action_bar_home_description = 2131951616;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131951618;
    public static final int abc_action_mode_done = 2131951619;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off = 2131951622;
    public static final int abc_capital_on = 2131951623;
    /**
     * Ten consecutive blank finals ending in _shortcut_label take 2131951624 through 2131951633
     * from the static block, so their values are read at run time rather than inlined.
     */
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131951634;
    public static final int abc_searchview_description_clear = 2131951635;
    public static final int abc_searchview_description_query = 2131951636;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131951638;
    public static final int abc_searchview_description_voice = 2131951639;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = 2131951642;
    /**
     * Breaks the run: 2131951988 follows 2131951642, and the last field jumps again to 2131952042.
     */
    public static final int search_menu_title = 2131951988;
    public static final int status_bar_notification_info_overflow = 2131952042;
    static {
        // Each blank final gets its only assignment here. The block runs once during class
        // initialization, and changing one of these values needs no recompilation of callers,
        // unlike the inline constants.
        abc_action_bar_up_description = 2131951617;
        abc_activity_chooser_view_see_all = 2131951620;
        abc_activitychooserview_choose_application = 2131951621;
        abc_menu_alt_shortcut_label = 2131951624;
        abc_menu_ctrl_shortcut_label = 2131951625;
        abc_menu_delete_shortcut_label = 2131951626;
        abc_menu_enter_shortcut_label = 2131951627;
        abc_menu_function_shortcut_label = 2131951628;
        abc_menu_meta_shortcut_label = 2131951629;
        abc_menu_shift_shortcut_label = 2131951630;
        abc_menu_space_shortcut_label = 2131951631;
        abc_menu_sym_shortcut_label = 2131951632;
        abc_prepend_shortcut_label = 2131951633;
        abc_searchview_description_search = 2131951637;
        abc_shareactionprovider_share_with = 2131951640;
        abc_shareactionprovider_share_with_application = 2131951641;
    }
}
