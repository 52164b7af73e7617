package com.bellavan.b2b.qifuyun_android.push_library;

public final class R {
    public static final class attr {
        public static final int font = 0x7f01012c;
        public static final int fontProviderAuthority = 0x7f010125;
        public static final int fontProviderCerts = 0x7f010128;
        public static final int fontProviderFetchStrategy = 0x7f010129;
        public static final int fontProviderFetchTimeout = 0x7f01012a;
        public static final int fontProviderPackage = 0x7f010126;
        public static final int fontProviderQuery = 0x7f010127;
        public static final int fontStyle = 0x7f01012b;
        public static final int fontWeight = 0x7f01012d;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f0b0000;
    }
    public static final class color {
        public static final int notification_action_color_filter = 0x7f0d0000;
        public static final int notification_icon_bg_color = 0x7f0d0073;
        public static final int notification_material_background_media_default_color = 0x7f0d0074;
        public static final int primary_text_default_material_dark = 0x7f0d0081;
        public static final int ripple_material_light = 0x7f0d008b;
        public static final int secondary_text_default_material_dark = 0x7f0d008e;
        public static final int secondary_text_default_material_light = 0x7f0d008f;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f080066;
        public static final int compat_button_inset_vertical_material = 0x7f080067;
        public static final int compat_button_padding_horizontal_material = 0x7f080068;
        public static final int compat_button_padding_vertical_material = 0x7f080069;
        public static final int compat_control_corner_material = 0x7f08006a;
        public static final int notification_action_icon_size = 0x7f0800b2;
        public static final int notification_action_text_size = 0x7f0800b3;
        public static final int notification_big_circle_margin = 0x7f0800b4;
        public static final int notification_content_margin_start = 0x7f08001d;
        public static final int notification_large_icon_height = 0x7f0800b5;
        public static final int notification_large_icon_width = 0x7f0800b6;
        public static final int notification_main_column_padding_top = 0x7f08001e;
        public static final int notification_media_narrow_margin = 0x7f08001f;
        public static final int notification_right_icon_size = 0x7f0800b7;
        public static final int notification_right_side_padding_top = 0x7f08001b;
        public static final int notification_small_icon_background_padding = 0x7f0800b8;
        public static final int notification_small_icon_size_as_large = 0x7f0800b9;
        public static final int notification_subtext_size = 0x7f0800ba;
        public static final int notification_top_pad = 0x7f0800bb;
        public static final int notification_top_pad_large_text = 0x7f0800bc;
    }
    public static final class drawable {
        public static final int notification_action_background = 0x7f0201a1;
        public static final int notification_bg = 0x7f0201a2;
        public static final int notification_bg_low = 0x7f0201a3;
        public static final int notification_bg_low_normal = 0x7f0201a4;
        public static final int notification_bg_low_pressed = 0x7f0201a5;
        public static final int notification_bg_normal = 0x7f0201a6;
        public static final int notification_bg_normal_pressed = 0x7f0201a7;
        public static final int notification_icon_background = 0x7f0201a8;
        public static final int notification_template_icon_bg = 0x7f020221;
        public static final int notification_template_icon_low_bg = 0x7f020222;
        public static final int notification_tile_bg = 0x7f0201a9;
        public static final int notify_panel_notification_icon_bg = 0x7f0201aa;
    }
    public static final class id {
        public static final int action0 = 0x7f0f0502;
        public static final int action_container = 0x7f0f04ff;
        public static final int action_divider = 0x7f0f0506;
        public static final int action_image = 0x7f0f0500;
        public static final int action_text = 0x7f0f0501;
        public static final int actions = 0x7f0f050f;
        public static final int async = 0x7f0f004c;
        public static final int blocking = 0x7f0f004d;
        public static final int cancel_action = 0x7f0f0503;
        public static final int chronometer = 0x7f0f050b;
        public static final int end_padder = 0x7f0f0511;
        public static final int forever = 0x7f0f004e;
        public static final int icon = 0x7f0f007b;
        public static final int icon_group = 0x7f0f0510;
        public static final int info = 0x7f0f050c;
        public static final int italic = 0x7f0f004f;
        public static final int line1 = 0x7f0f0007;
        public static final int line3 = 0x7f0f0008;
        public static final int media_actions = 0x7f0f0505;
        public static final int normal = 0x7f0f0021;
        public static final int notification_background = 0x7f0f050e;
        public static final int notification_main_column = 0x7f0f0508;
        public static final int notification_main_column_container = 0x7f0f0507;
        public static final int right_icon = 0x7f0f050d;
        public static final int right_side = 0x7f0f0509;
        public static final int status_bar_latest_event_content = 0x7f0f0504;
        public static final int text = 0x7f0f0014;
        public static final int text2 = 0x7f0f0015;
        public static final int time = 0x7f0f050a;
        public static final int title = 0x7f0f0018;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f0c0006;
        public static final int status_bar_notification_info_maxnum = 0x7f0c000a;
    }
    public static final class layout {
        public static final int notification_action = 0x7f04013d;
        public static final int notification_action_tombstone = 0x7f04013e;
        public static final int notification_media_action = 0x7f04013f;
        public static final int notification_media_cancel_action = 0x7f040140;
        public static final int notification_template_big_media = 0x7f040141;
        public static final int notification_template_big_media_custom = 0x7f040142;
        public static final int notification_template_big_media_narrow = 0x7f040143;
        public static final int notification_template_big_media_narrow_custom = 0x7f040144;
        public static final int notification_template_custom_big = 0x7f040145;
        public static final int notification_template_icon_group = 0x7f040146;
        public static final int notification_template_lines_media = 0x7f040147;
        public static final int notification_template_media = 0x7f040148;
        public static final int notification_template_media_custom = 0x7f040149;
        public static final int notification_template_part_chronometer = 0x7f04014a;
        public static final int notification_template_part_time = 0x7f04014b;
    }
    public static final class string {
        public static final int app_name = 0x7f09005b;
        public static final int hwpush_ability_value = 0x7f09008b;
        public static final int status_bar_notification_info_overflow = 0x7f090014;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f0a0091;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0a0092;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0a0093;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0a0129;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0a012a;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f0a0094;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0a0095;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0a0096;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0a0097;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0a0098;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0a0099;
        public static final int Widget_Compat_NotificationActionText = 0x7f0a009a;
    }
    public static final class styleable {
        public static final int[] FontFamily = { 0x7f010125, 0x7f010126, 0x7f010127, 0x7f010128, 0x7f010129, 0x7f01012a };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamilyFont = { 0x7f01012b, 0x7f01012c, 0x7f01012d };
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
    }
}
