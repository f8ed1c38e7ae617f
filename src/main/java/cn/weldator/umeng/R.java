package cn.weldator.umeng;

public final class R {
    public static final class anim {
        public static final int umeng_fb_slide_in_from_left = 2130968624;
        public static final int umeng_fb_slide_in_from_right = 2130968625;
        public static final int umeng_fb_slide_out_from_left = 2130968626;
        public static final int umeng_fb_slide_out_from_right = 2130968627;
    }

    public static final class color {
        public static final int umeng_fb_color_btn_normal = 2131361855;
        public static final int umeng_fb_color_btn_pressed = 2131361857;
    }

    public static final class drawable {
        public static final int umeng_common_gradient_green = 2130837990;
        public static final int umeng_common_gradient_orange = 2130837991;
        public static final int umeng_common_gradient_red = 2130837992;
        public static final int umeng_fb_arrow_right = 2130837993;
        public static final int umeng_fb_back_normal = 2130837994;
        public static final int umeng_fb_back_selected = 2130837995;
        public static final int umeng_fb_back_selector = 2130837996;
        public static final int umeng_fb_bar_bg = 2130837997;
        public static final int umeng_fb_btn_bg_selector = 2130837998;
        public static final int umeng_fb_conversation_bg = 2130838000;
        public static final int umeng_fb_gradient_green = 2130838001;
        public static final int umeng_fb_gradient_orange = 2130838002;
        public static final int umeng_fb_gray_frame = 2130838003;
        public static final int umeng_fb_list_item = 2130838004;
        public static final int umeng_fb_list_item_pressed = 2130838005;
        public static final int umeng_fb_list_item_selector = 2130838006;
        public static final int umeng_fb_logo = 2130838007;
        public static final int umeng_fb_point_new = 2130838008;
        public static final int umeng_fb_point_normal = 2130838009;
        public static final int umeng_fb_reply_left_bg = 2130838010;
        public static final int umeng_fb_reply_right_bg = 2130838011;
        public static final int umeng_fb_see_list_normal = 2130838012;
        public static final int umeng_fb_see_list_pressed = 2130838013;
        public static final int umeng_fb_see_list_selector = 2130838014;
        public static final int umeng_fb_statusbar_icon = 2130838017;
        public static final int umeng_fb_submit_selector = 2130838018;
        public static final int umeng_fb_tick_normal = 2130838019;
        public static final int umeng_fb_tick_selected = 2130838020;
        public static final int umeng_fb_tick_selector = 2130838021;
        public static final int umeng_fb_top_banner = 2130838022;
        public static final int umeng_fb_user_bubble = 2130838023;
        public static final int umeng_fb_write_normal = 2130838024;
        public static final int umeng_fb_write_pressed = 2130838025;
        public static final int umeng_fb_write_selector = 2130838026;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130838027;
        public static final int umeng_update_btn_check_off_holo_light = 2130838028;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130838029;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130838030;
        public static final int umeng_update_btn_check_on_holo_light = 2130838031;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130838032;
        public static final int umeng_update_button_cancel_bg_focused = 2130838033;
        public static final int umeng_update_button_cancel_bg_normal = 2130838034;
        public static final int umeng_update_button_cancel_bg_selector = 2130838035;
        public static final int umeng_update_button_cancel_bg_tap = 2130838036;
        public static final int umeng_update_button_check_selector = 2130838037;
        public static final int umeng_update_button_close_bg_selector = 2130838038;
        public static final int umeng_update_button_ok_bg_focused = 2130838039;
        public static final int umeng_update_button_ok_bg_normal = 2130838040;
        public static final int umeng_update_button_ok_bg_selector = 2130838041;
        public static final int umeng_update_button_ok_bg_tap = 2130838042;
        public static final int umeng_update_close_bg_normal = 2130838043;
        public static final int umeng_update_close_bg_tap = 2130838044;
        public static final int umeng_update_dialog_bg = 2130838045;
        public static final int umeng_update_title_bg = 2130838046;
        public static final int umeng_update_wifi_disable = 2130838047;
    }

    public static final class id {
        public static final int umeng_common_icon_view = 2131231191;
        public static final int umeng_common_notification = 2131231195;
        public static final int umeng_common_notification_controller = 2131231192;
        public static final int umeng_common_progress_bar = 2131231198;
        public static final int umeng_common_progress_text = 2131231197;
        public static final int umeng_common_rich_notification_cancel = 2131231194;
        public static final int umeng_common_rich_notification_continue = 2131231193;
        public static final int umeng_common_title = 2131231196;
        public static final int umeng_fb_back = 2131231200;
        public static final int umeng_fb_contact_header = 2131231199;
        public static final int umeng_fb_contact_info = 2131231202;
        public static final int umeng_fb_contact_update_at = 2131231203;
        public static final int umeng_fb_conversation_contact_entry = 2131231205;
        public static final int umeng_fb_conversation_header = 2131231204;
        public static final int umeng_fb_conversation_list_wrapper = 2131231206;
        public static final int umeng_fb_conversation_umeng_logo = 2131231211;
        public static final int umeng_fb_list_reply_header = 2131231212;
        public static final int umeng_fb_reply_content = 2131231210;
        public static final int umeng_fb_reply_content_wrapper = 2131231208;
        public static final int umeng_fb_reply_date = 2131231213;
        public static final int umeng_fb_reply_list = 2131231207;
        public static final int umeng_fb_save = 2131231201;
        public static final int umeng_fb_send = 2131231209;
        public static final int umeng_update_content = 2131231217;
        public static final int umeng_update_id_cancel = 2131231219;
        public static final int umeng_update_id_check = 2131231218;
        public static final int umeng_update_id_close = 2131231216;
        public static final int umeng_update_id_ignore = 2131231221;
        public static final int umeng_update_id_ok = 2131231220;
        public static final int umeng_update_wifi_indicator = 2131231215;
    }

    public static final class layout {
        public static final int umeng_common_download_notification = 2130903153;
        public static final int umeng_fb_activity_contact = 2130903154;
        public static final int umeng_fb_activity_conversation = 2130903155;
        public static final int umeng_fb_list_header = 2130903156;
        public static final int umeng_fb_list_item = 2130903157;
        public static final int umeng_fb_new_reply_alert_dialog = 2130903158;
        public static final int umeng_update_dialog = 2130903159;
    }

    public static final class string {
        public static final int UMAppUpdate = 2131623943;
        public static final int UMBreak_Network = 2131623944;
        public static final int UMDialog_InstallAPK = 2131623945;
        public static final int UMGprsCondition = 2131623946;
        public static final int UMIgnore = 2131623947;
        public static final int UMNewVersion = 2131623948;
        public static final int UMNotNow = 2131623949;
        public static final int UMTargetSize = 2131623950;
        public static final int UMToast_IsUpdating = 2131623951;
        public static final int UMUpdateCheck = 2131623952;
        public static final int UMUpdateContent = 2131623953;
        public static final int UMUpdateNow = 2131623954;
        public static final int UMUpdateSize = 2131623955;
        public static final int UMUpdateTitle = 2131623956;
        public static final int umeng_common_action_cancel = 2131624476;
        public static final int umeng_common_action_continue = 2131624477;
        public static final int umeng_common_action_info_exist = 2131624478;
        public static final int umeng_common_action_pause = 2131624479;
        public static final int umeng_common_download_failed = 2131624480;
        public static final int umeng_common_download_finish = 2131624481;
        public static final int umeng_common_download_notification_prefix = 2131624482;
        public static final int umeng_common_icon = 2131624483;
        public static final int umeng_common_info_interrupt = 2131624484;
        public static final int umeng_common_network_break_alert = 2131624485;
        public static final int umeng_common_patch_finish = 2131624486;
        public static final int umeng_common_pause_notification_prefix = 2131624487;
        public static final int umeng_common_silent_download_finish = 2131624488;
        public static final int umeng_common_start_download_notification = 2131624489;
        public static final int umeng_common_start_patch_notification = 2131624490;
        public static final int umeng_fb_back = 2131624495;
        public static final int umeng_fb_contact_info = 2131624496;
        public static final int umeng_fb_contact_info_hint = 2131624497;
        public static final int umeng_fb_contact_title = 2131624498;
        public static final int umeng_fb_contact_update_at = 2131624499;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131624501;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131624502;
        public static final int umeng_fb_notification_ticker_text = 2131624503;
        public static final int umeng_fb_powered_by = 2131624504;
        public static final int umeng_fb_reply_content_default = 2131624509;
        public static final int umeng_fb_reply_content_hint = 2131624510;
        public static final int umeng_fb_reply_date_default = 2131624511;
        public static final int umeng_fb_send = 2131624512;
        public static final int umeng_fb_title = 2131624514;
    }
}
