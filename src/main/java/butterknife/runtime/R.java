package butterknife.runtime;

public final class R {
  private R() { }

  public static final class attr {
    private attr() { }

    public static final int alpha = 0x7f04002a;

    public static final int font = 0x7f04016b;

    public static final int fontProviderAuthority = 0x7f04016d;

    public static final int fontProviderCerts = 0x7f04016e;

    public static final int fontProviderFetchStrategy = 0x7f040170;

    public static final int fontProviderFetchTimeout = 0x7f040171;

    public static final int fontProviderPackage = 0x7f040172;

    public static final int fontProviderQuery = 0x7f040173;

    public static final int fontStyle = 0x7f040175;

    public static final int fontVariationSettings = 0x7f040176;

    public static final int fontWeight = 0x7f040177;

    public static final int ttcIndex = 0x7f040360;
  }

  public static final class color {
    private color() { }

    public static final int notification_action_color_filter = 0x7f0601a4;

    public static final int notification_icon_bg_color = 0x7f0601a5;

    public static final int ripple_material_light = 0x7f0601eb;

    public static final int secondary_text_default_material_light = 0x7f0601ed;
  }

  public static final class dimen {
    private dimen() { }

    public static final int compat_button_inset_horizontal_material = 0x7f070059;

    public static final int compat_button_inset_vertical_material = 0x7f07005a;

    public static final int compat_button_padding_horizontal_material = 0x7f07005b;

    public static final int compat_button_padding_vertical_material = 0x7f07005c;

    public static final int compat_control_corner_material = 0x7f07005d;

    public static final int compat_notification_large_icon_max_height = 0x7f07005e;

    public static final int compat_notification_large_icon_max_width = 0x7f07005f;

    public static final int notification_action_icon_size = 0x7f070177;

    public static final int notification_action_text_size = 0x7f070178;

    public static final int notification_big_circle_margin = 0x7f070179;

    public static final int notification_content_margin_start = 0x7f07017a;

    public static final int notification_large_icon_height = 0x7f07017b;

    public static final int notification_large_icon_width = 0x7f07017c;

    public static final int notification_main_column_padding_top = 0x7f07017d;

    public static final int notification_media_narrow_margin = 0x7f07017e;

    public static final int notification_right_icon_size = 0x7f07017f;

    public static final int notification_right_side_padding_top = 0x7f070180;

    public static final int notification_small_icon_background_padding = 0x7f070181;

    public static final int notification_small_icon_size_as_large = 0x7f070182;

    public static final int notification_subtext_size = 0x7f070183;

    public static final int notification_top_pad = 0x7f070184;

    public static final int notification_top_pad_large_text = 0x7f070185;
  }

  public static final class drawable {
    private drawable() { }

    public static final int notification_action_background = 0x7f0800be;

    public static final int notification_bg = 0x7f0800bf;

    public static final int notification_bg_low = 0x7f0800c0;

    public static final int notification_bg_low_normal = 0x7f0800c1;

    public static final int notification_bg_low_pressed = 0x7f0800c2;

    public static final int notification_bg_normal = 0x7f0800c3;

    public static final int notification_bg_normal_pressed = 0x7f0800c4;

    public static final int notification_icon_background = 0x7f0800c5;

    public static final int notification_template_icon_bg = 0x7f0800c7;

    public static final int notification_template_icon_low_bg = 0x7f0800c8;

    public static final int notification_tile_bg = 0x7f0800c9;

    public static final int notify_panel_notification_icon_bg = 0x7f0800ca;
  }

  public static final class id {
    private id() { }

    public static final int action_container = 0x7f09003a;

    public static final int action_divider = 0x7f09003c;

    public static final int action_image = 0x7f09003d;

    public static final int action_text = 0x7f090043;

    public static final int actions = 0x7f090045;

    public static final int async = 0x7f09005a;

    public static final int blocking = 0x7f090066;

    public static final int chronometer = 0x7f090085;

    public static final int forever = 0x7f0900d9;

    public static final int icon = 0x7f0900f5;

    public static final int icon_group = 0x7f0900f6;

    public static final int info = 0x7f090104;

    public static final int italic = 0x7f090106;

    public static final int line1 = 0x7f090116;

    public static final int line3 = 0x7f090117;

    public static final int normal = 0x7f090171;

    public static final int notification_background = 0x7f090172;

    public static final int notification_main_column = 0x7f090173;

    public static final int notification_main_column_container = 0x7f090174;

    public static final int right_icon = 0x7f0901a0;

    public static final int right_side = 0x7f0901a1;

    public static final int tag_transition_group = 0x7f0901f8;

    public static final int tag_unhandled_key_event_manager = 0x7f0901f9;

    public static final int tag_unhandled_key_listeners = 0x7f0901fa;

    public static final int text = 0x7f090201;

    public static final int text2 = 0x7f090202;

    public static final int time = 0x7f09021b;

    public static final int title = 0x7f09021c;
  }

  public static final class integer {
    private integer() { }

    public static final int status_bar_notification_info_maxnum = 0x7f0a0015;
  }

  public static final class layout {
    private layout() { }

    public static final int notification_action = 0x7f0c006f;

    public static final int notification_action_tombstone = 0x7f0c0070;

    public static final int notification_template_custom_big = 0x7f0c0077;

    public static final int notification_template_icon_group = 0x7f0c0078;

    public static final int notification_template_part_chronometer = 0x7f0c007c;

    public static final int notification_template_part_time = 0x7f0c007d;
  }

  public static final class string {
    private string() { }

    public static final int status_bar_notification_info_overflow = 0x7f1000fe;
  }

  public static final class style {
    private style() { }

    public static final int TextAppearance_Compat_Notification = 0x7f110161;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f110162;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f110164;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f110167;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f110169;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f110253;

    public static final int Widget_Compat_NotificationActionText = 0x7f110254;
  }

  public static final class styleable {
    private styleable() { }

    public static final int[] ColorStateListItem = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f04002a, 0x7f0401bb };

    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int ColorStateListItem_lStar = 4;

    public static final int[] FontFamily = { 0x7f04016d, 0x7f04016e, 0x7f04016f, 0x7f040170, 0x7f040171, 0x7f040172, 0x7f040173, 0x7f040174 };

    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04016b, 0x7f040175, 0x7f040176, 0x7f040177, 0x7f040360 };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    public static final int[] GradientColor = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };

    public static final int[] GradientColorItem = { 0x010101a5, 0x01010514 };

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;
  }
}
