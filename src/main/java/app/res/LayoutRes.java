/*
 * Gives each layout name a fixed int identifier through public static final fields, with no
 * methods or instance state. Fields given their value in the declaration are compile-time
 * constants that are inlined into callers. Blank finals get their values from the static
 * initializer, which runs once when the class is first initialized. The values run from 2131558400
 * to 2131558427 with no gap, then a few scattered ids up to 2131558567.
 */
package app.res;

public final class LayoutRes {
    /**
     * Blank final set to 2131558400 in the static block, so it is read at run time and cannot
     * serve as a switch case label.
     */
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = 2131558401;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 2131558404;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_button_bar_material = 2131558408;
    public static final int abc_alert_dialog_material = 2131558409;
    public static final int abc_alert_dialog_title_material = 2131558410;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 2131558420;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 2131558426;
    public static final int abc_tooltip;
    /**
     * Outside the unbroken run: 2131558457 follows 2131558427, and the later values also skip
     * numbers (2131558539 to 2131558546, 2131558552 to 2131558560), so no id here can be derived
     * from another by arithmetic.
     */
    public static final int custom_dialog = 2131558457;
    public static final int notification_action = 2131558538;
    public static final int notification_action_tombstone = 2131558539;
    public static final int notification_template_custom_big = 2131558546;
    public static final int notification_template_icon_group = 2131558547;
    public static final int notification_template_part_chronometer = 2131558551;
    public static final int notification_template_part_time = 2131558552;
    public static final int select_dialog_item_material = 2131558560;
    public static final int select_dialog_multichoice_material = 2131558561;
    public static final int select_dialog_singlechoice_material = 2131558562;
    /**
     * Blank final whose value, 2131558567, is set in the static block; it is the highest id in the
     * class.
     */
    public static final int support_simple_spinner_dropdown_item;
    static {
        // Each blank final above gets exactly one assignment in this block, as Java requires; a
        // new field declared without an initializer needs its line added here or the class will
        // not compile.
        abc_action_bar_title_item = 2131558400;
        abc_action_menu_item_layout = 2131558402;
        abc_action_menu_layout = 2131558403;
        abc_action_mode_close_item_material = 2131558405;
        abc_activity_chooser_view = 2131558406;
        abc_activity_chooser_view_list_item = 2131558407;
        abc_cascading_menu_item_layout = 2131558411;
        abc_dialog_title_material = 2131558412;
        abc_expanded_menu_layout = 2131558413;
        abc_list_menu_item_checkbox = 2131558414;
        abc_list_menu_item_icon = 2131558415;
        abc_list_menu_item_layout = 2131558416;
        abc_list_menu_item_radio = 2131558417;
        abc_popup_menu_header_item_layout = 2131558418;
        abc_popup_menu_item_layout = 2131558419;
        abc_screen_simple = 2131558421;
        abc_screen_simple_overlay_action_mode = 2131558422;
        abc_screen_toolbar = 2131558423;
        abc_search_dropdown_item_icons_2line = 2131558424;
        abc_search_view = 2131558425;
        abc_tooltip = 2131558427;
        support_simple_spinner_dropdown_item = 2131558567;
    }
}
