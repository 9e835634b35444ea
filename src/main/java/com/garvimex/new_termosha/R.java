package com.garvimex.new_termosha;

public final class R {

    private R() {}

    public static final class array {
        public static final int months = 0x7f030000;

        private array() {}
    }

    public static final class attr {
        public static final int bottomBorderColor = 0x7f040063;
        public static final int bottomBorderWidth = 0x7f040064;
        public static final int leftBorderColor = 0x7f040201;
        public static final int leftBorderWidth = 0x7f040202;
        public static final int rightBorderColor = 0x7f0402a1;
        public static final int rightBorderWidth = 0x7f0402a2;
        public static final int topBorderColor = 0x7f04034c;
        public static final int topBorderWidth = 0x7f04034d;

        private attr() {}
    }

    public static final class color {
        public static final int accent = 0x7f060019;
        public static final int amber_100 = 0x7f06001c;
        public static final int amber_200 = 0x7f06001d;
        public static final int amber_300 = 0x7f06001e;
        public static final int amber_400 = 0x7f06001f;
        public static final int amber_50 = 0x7f060020;
        public static final int amber_500 = 0x7f060021;
        public static final int amber_600 = 0x7f060022;
        public static final int amber_700 = 0x7f060023;
        public static final int amber_800 = 0x7f060024;
        public static final int amber_900 = 0x7f060025;
        public static final int amber_A100 = 0x7f060026;
        public static final int amber_A200 = 0x7f060027;
        public static final int amber_A400 = 0x7f060028;
        public static final int amber_A700 = 0x7f060029;
        public static final int black = 0x7f060030;
        public static final int blue1 = 0x7f060031;
        public static final int blue2 = 0x7f060032;
        public static final int blue_100 = 0x7f060033;
        public static final int blue_200 = 0x7f060034;
        public static final int blue_300 = 0x7f060035;
        public static final int blue_400 = 0x7f060036;
        public static final int blue_50 = 0x7f060037;
        public static final int blue_500 = 0x7f060038;
        public static final int blue_600 = 0x7f060039;
        public static final int blue_700 = 0x7f06003a;
        public static final int blue_800 = 0x7f06003b;
        public static final int blue_900 = 0x7f06003c;
        public static final int blue_A100 = 0x7f06003d;
        public static final int blue_A200 = 0x7f06003e;
        public static final int blue_A400 = 0x7f06003f;
        public static final int blue_A700 = 0x7f060040;
        public static final int blue_grey_100 = 0x7f060041;
        public static final int blue_grey_200 = 0x7f060042;
        public static final int blue_grey_300 = 0x7f060043;
        public static final int blue_grey_400 = 0x7f060044;
        public static final int blue_grey_50 = 0x7f060045;
        public static final int blue_grey_500 = 0x7f060046;
        public static final int blue_grey_600 = 0x7f060047;
        public static final int blue_grey_700 = 0x7f060048;
        public static final int blue_grey_800 = 0x7f060049;
        public static final int blue_grey_900 = 0x7f06004a;
        public static final int brown_100 = 0x7f060051;
        public static final int brown_200 = 0x7f060052;
        public static final int brown_300 = 0x7f060053;
        public static final int brown_400 = 0x7f060054;
        public static final int brown_50 = 0x7f060055;
        public static final int brown_500 = 0x7f060056;
        public static final int brown_600 = 0x7f060057;
        public static final int brown_700 = 0x7f060058;
        public static final int brown_800 = 0x7f060059;
        public static final int brown_900 = 0x7f06005a;
        public static final int colorOrange = 0x7f060064;
        public static final int colorOrange2 = 0x7f060065;
        public static final int colorOrangeLight = 0x7f060066;
        public static final int colorPrimary = 0x7f060067;
        public static final int colorPrimaryDark = 0x7f060068;
        public static final int colorPrimaryDark2 = 0x7f060069;
        public static final int colorPrimaryDarker = 0x7f06006a;
        public static final int cyan_100 = 0x7f060076;
        public static final int cyan_200 = 0x7f060077;
        public static final int cyan_300 = 0x7f060078;
        public static final int cyan_400 = 0x7f060079;
        public static final int cyan_50 = 0x7f06007a;
        public static final int cyan_500 = 0x7f06007b;
        public static final int cyan_600 = 0x7f06007c;
        public static final int cyan_700 = 0x7f06007d;
        public static final int cyan_800 = 0x7f06007e;
        public static final int cyan_900 = 0x7f06007f;
        public static final int cyan_A100 = 0x7f060080;
        public static final int cyan_A200 = 0x7f060081;
        public static final int cyan_A400 = 0x7f060082;
        public static final int cyan_A700 = 0x7f060083;
        public static final int dark_bg_light_disabled_text = 0x7f060084;
        public static final int dark_bg_light_hint_text = 0x7f060085;
        public static final int dark_bg_light_primary_text = 0x7f060086;
        public static final int dark_bg_light_secondary_text = 0x7f060087;
        public static final int deep_orange_100 = 0x7f060088;
        public static final int deep_orange_200 = 0x7f060089;
        public static final int deep_orange_300 = 0x7f06008a;
        public static final int deep_orange_400 = 0x7f06008b;
        public static final int deep_orange_50 = 0x7f06008c;
        public static final int deep_orange_500 = 0x7f06008d;
        public static final int deep_orange_600 = 0x7f06008e;
        public static final int deep_orange_700 = 0x7f06008f;
        public static final int deep_orange_800 = 0x7f060090;
        public static final int deep_orange_900 = 0x7f060091;
        public static final int deep_orange_A100 = 0x7f060092;
        public static final int deep_orange_A200 = 0x7f060093;
        public static final int deep_orange_A400 = 0x7f060094;
        public static final int deep_orange_A700 = 0x7f060095;
        public static final int deep_purple_100 = 0x7f060096;
        public static final int deep_purple_200 = 0x7f060097;
        public static final int deep_purple_300 = 0x7f060098;
        public static final int deep_purple_400 = 0x7f060099;
        public static final int deep_purple_50 = 0x7f06009a;
        public static final int deep_purple_500 = 0x7f06009b;
        public static final int deep_purple_600 = 0x7f06009c;
        public static final int deep_purple_700 = 0x7f06009d;
        public static final int deep_purple_800 = 0x7f06009e;
        public static final int deep_purple_900 = 0x7f06009f;
        public static final int deep_purple_A100 = 0x7f0600a0;
        public static final int deep_purple_A200 = 0x7f0600a1;
        public static final int deep_purple_A400 = 0x7f0600a2;
        public static final int deep_purple_A700 = 0x7f0600a3;
        public static final int green_100 = 0x7f0600d4;
        public static final int green_200 = 0x7f0600d5;
        public static final int green_300 = 0x7f0600d6;
        public static final int green_400 = 0x7f0600d7;
        public static final int green_50 = 0x7f0600d8;
        public static final int green_500 = 0x7f0600d9;
        public static final int green_600 = 0x7f0600da;
        public static final int green_700 = 0x7f0600db;
        public static final int green_800 = 0x7f0600dc;
        public static final int green_900 = 0x7f0600dd;
        public static final int green_A100 = 0x7f0600de;
        public static final int green_A200 = 0x7f0600df;
        public static final int green_A400 = 0x7f0600e0;
        public static final int green_A700 = 0x7f0600e1;
        public static final int grey_100 = 0x7f0600e2;
        public static final int grey_200 = 0x7f0600e3;
        public static final int grey_300 = 0x7f0600e4;
        public static final int grey_400 = 0x7f0600e5;
        public static final int grey_50 = 0x7f0600e6;
        public static final int grey_500 = 0x7f0600e7;
        public static final int grey_600 = 0x7f0600e8;
        public static final int grey_700 = 0x7f0600e9;
        public static final int grey_800 = 0x7f0600ea;
        public static final int grey_900 = 0x7f0600eb;
        public static final int indigo_100 = 0x7f0600ee;
        public static final int indigo_200 = 0x7f0600ef;
        public static final int indigo_300 = 0x7f0600f0;
        public static final int indigo_400 = 0x7f0600f1;
        public static final int indigo_50 = 0x7f0600f2;
        public static final int indigo_500 = 0x7f0600f3;
        public static final int indigo_600 = 0x7f0600f4;
        public static final int indigo_700 = 0x7f0600f5;
        public static final int indigo_800 = 0x7f0600f6;
        public static final int indigo_900 = 0x7f0600f7;
        public static final int indigo_A100 = 0x7f0600f8;
        public static final int indigo_A200 = 0x7f0600f9;
        public static final int indigo_A400 = 0x7f0600fa;
        public static final int indigo_A700 = 0x7f0600fb;
        public static final int light_bg_dark_disabled_text = 0x7f0600fc;
        public static final int light_bg_dark_hint_text = 0x7f0600fd;
        public static final int light_bg_dark_primary_text = 0x7f0600fe;
        public static final int light_bg_dark_secondary_text = 0x7f0600ff;
        public static final int light_blue_100 = 0x7f060100;
        public static final int light_blue_200 = 0x7f060101;
        public static final int light_blue_300 = 0x7f060102;
        public static final int light_blue_400 = 0x7f060103;
        public static final int light_blue_50 = 0x7f060104;
        public static final int light_blue_500 = 0x7f060105;
        public static final int light_blue_600 = 0x7f060106;
        public static final int light_blue_700 = 0x7f060107;
        public static final int light_blue_800 = 0x7f060108;
        public static final int light_blue_900 = 0x7f060109;
        public static final int light_blue_A100 = 0x7f06010a;
        public static final int light_blue_A200 = 0x7f06010b;
        public static final int light_blue_A400 = 0x7f06010c;
        public static final int light_blue_A700 = 0x7f06010d;
        public static final int light_green_100 = 0x7f06010e;
        public static final int light_green_200 = 0x7f06010f;
        public static final int light_green_300 = 0x7f060110;
        public static final int light_green_400 = 0x7f060111;
        public static final int light_green_50 = 0x7f060112;
        public static final int light_green_500 = 0x7f060113;
        public static final int light_green_600 = 0x7f060114;
        public static final int light_green_700 = 0x7f060115;
        public static final int light_green_800 = 0x7f060116;
        public static final int light_green_900 = 0x7f060117;
        public static final int light_green_A100 = 0x7f060118;
        public static final int light_green_A200 = 0x7f060119;
        public static final int light_green_A400 = 0x7f06011a;
        public static final int light_green_A700 = 0x7f06011b;
        public static final int lime_100 = 0x7f06011c;
        public static final int lime_200 = 0x7f06011d;
        public static final int lime_300 = 0x7f06011e;
        public static final int lime_400 = 0x7f06011f;
        public static final int lime_50 = 0x7f060120;
        public static final int lime_500 = 0x7f060121;
        public static final int lime_600 = 0x7f060122;
        public static final int lime_700 = 0x7f060123;
        public static final int lime_800 = 0x7f060124;
        public static final int lime_900 = 0x7f060125;
        public static final int lime_A100 = 0x7f060126;
        public static final int lime_A200 = 0x7f060127;
        public static final int lime_A400 = 0x7f060128;
        public static final int lime_A700 = 0x7f060129;
        public static final int orange_100 = 0x7f0601a7;
        public static final int orange_200 = 0x7f0601a8;
        public static final int orange_300 = 0x7f0601a9;
        public static final int orange_400 = 0x7f0601aa;
        public static final int orange_50 = 0x7f0601ab;
        public static final int orange_500 = 0x7f0601ac;
        public static final int orange_600 = 0x7f0601ad;
        public static final int orange_700 = 0x7f0601ae;
        public static final int orange_800 = 0x7f0601af;
        public static final int orange_900 = 0x7f0601b0;
        public static final int orange_A100 = 0x7f0601b1;
        public static final int orange_A200 = 0x7f0601b2;
        public static final int orange_A400 = 0x7f0601b3;
        public static final int orange_A700 = 0x7f0601b4;
        public static final int pink_100 = 0x7f0601b5;
        public static final int pink_200 = 0x7f0601b6;
        public static final int pink_300 = 0x7f0601b7;
        public static final int pink_400 = 0x7f0601b8;
        public static final int pink_50 = 0x7f0601b9;
        public static final int pink_500 = 0x7f0601ba;
        public static final int pink_600 = 0x7f0601bb;
        public static final int pink_700 = 0x7f0601bc;
        public static final int pink_800 = 0x7f0601bd;
        public static final int pink_900 = 0x7f0601be;
        public static final int pink_A100 = 0x7f0601bf;
        public static final int pink_A200 = 0x7f0601c0;
        public static final int pink_A400 = 0x7f0601c1;
        public static final int pink_A700 = 0x7f0601c2;
        public static final int primary = 0x7f0601c3;
        public static final int primary_dark = 0x7f0601c4;
        public static final int purple_100 = 0x7f0601cd;
        public static final int purple_200 = 0x7f0601ce;
        public static final int purple_300 = 0x7f0601cf;
        public static final int purple_400 = 0x7f0601d0;
        public static final int purple_50 = 0x7f0601d1;
        public static final int purple_500 = 0x7f0601d2;
        public static final int purple_600 = 0x7f0601d3;
        public static final int purple_700 = 0x7f0601d4;
        public static final int purple_800 = 0x7f0601d5;
        public static final int purple_900 = 0x7f0601d6;
        public static final int purple_A100 = 0x7f0601d7;
        public static final int purple_A200 = 0x7f0601d8;
        public static final int purple_A400 = 0x7f0601d9;
        public static final int purple_A700 = 0x7f0601da;
        public static final int red_100 = 0x7f0601dc;
        public static final int red_200 = 0x7f0601dd;
        public static final int red_300 = 0x7f0601de;
        public static final int red_400 = 0x7f0601df;
        public static final int red_50 = 0x7f0601e0;
        public static final int red_500 = 0x7f0601e1;
        public static final int red_600 = 0x7f0601e2;
        public static final int red_700 = 0x7f0601e3;
        public static final int red_800 = 0x7f0601e4;
        public static final int red_900 = 0x7f0601e5;
        public static final int red_A100 = 0x7f0601e6;
        public static final int red_A200 = 0x7f0601e7;
        public static final int red_A400 = 0x7f0601e8;
        public static final int red_A700 = 0x7f0601e9;
        public static final int teal_100 = 0x7f0601f6;
        public static final int teal_200 = 0x7f0601f7;
        public static final int teal_300 = 0x7f0601f8;
        public static final int teal_400 = 0x7f0601f9;
        public static final int teal_50 = 0x7f0601fa;
        public static final int teal_500 = 0x7f0601fb;
        public static final int teal_600 = 0x7f0601fc;
        public static final int teal_700 = 0x7f0601fd;
        public static final int teal_800 = 0x7f0601fe;
        public static final int teal_900 = 0x7f0601ff;
        public static final int teal_A100 = 0x7f060200;
        public static final int teal_A200 = 0x7f060201;
        public static final int teal_A400 = 0x7f060202;
        public static final int teal_A700 = 0x7f060203;
        public static final int transparent = 0x7f060208;
        public static final int white = 0x7f060222;
        public static final int yellow_100 = 0x7f060223;
        public static final int yellow_200 = 0x7f060224;
        public static final int yellow_300 = 0x7f060225;
        public static final int yellow_400 = 0x7f060226;
        public static final int yellow_50 = 0x7f060227;
        public static final int yellow_500 = 0x7f060228;
        public static final int yellow_600 = 0x7f060229;
        public static final int yellow_700 = 0x7f06022a;
        public static final int yellow_800 = 0x7f06022b;
        public static final int yellow_900 = 0x7f06022c;
        public static final int yellow_A100 = 0x7f06022d;
        public static final int yellow_A200 = 0x7f06022e;
        public static final int yellow_A400 = 0x7f06022f;
        public static final int yellow_A700 = 0x7f060230;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070052;
        public static final int activity_vertical_margin = 0x7f070053;
        public static final int add_user_margin = 0x7f070054;
        public static final int dialog_height = 0x7f07008f;
        public static final int dialog_width = 0x7f070090;
        public static final int popup_height = 0x7f070186;
        public static final int popup_width = 0x7f070187;
        public static final int profile_button_size = 0x7f070188;
        public static final int start_ms_btn_margin_left = 0x7f070189;
        public static final int start_ms_btn_size = 0x7f07018a;
        public static final int switcher_cell = 0x7f07018f;

        private dimen() {}
    }

    public static final class drawable {
        public static final int a = 0x7f080006;
        public static final int add_link = 0x7f080056;
        public static final int admin_add = 0x7f080057;
        public static final int admin_search1 = 0x7f080058;
        public static final int admin_search2 = 0x7f080059;
        public static final int b = 0x7f08005c;
        public static final int cell_shape = 0x7f080065;
        public static final int color_selector = 0x7f080066;
        public static final int dynamics_negative = 0x7f080080;
        public static final int dynamics_positive = 0x7f080081;
        public static final int history = 0x7f080084;
        public static final int ic_arrow_back = 0x7f080085;
        public static final int ic_arrow_forward = 0x7f080086;
        public static final int ic_arrow_upward_black_24dp = 0x7f080087;
        public static final int ic_back = 0x7f080088;
        public static final int ic_check_black_24dp = 0x7f08008f;
        public static final int ic_chevron_left_white_24dp = 0x7f080090;
        public static final int ic_chevron_right_white_24dp = 0x7f080091;
        public static final int ic_copy = 0x7f080092;
        public static final int ic_delete = 0x7f080093;
        public static final int ic_delete_black_24dp = 0x7f080094;
        public static final int ic_history = 0x7f080095;
        public static final int ic_history_black_24dp = 0x7f080096;
        public static final int ic_launcher = 0x7f080097;
        public static final int ic_launcher2 = 0x7f080098;
        public static final int ic_left = 0x7f080099;
        public static final int ic_list = 0x7f08009a;
        public static final int ic_local_hospital_black_24dp = 0x7f08009b;
        public static final int ic_mode_edit_black_24dp = 0x7f08009c;
        public static final int ic_note_add_black_24dp = 0x7f0800a1;
        public static final int ic_right = 0x7f0800a4;
        public static final int ic_settings = 0x7f0800a5;
        public static final int medical = 0x7f0800b3;
        public static final int oval = 0x7f0800cb;
        public static final int oval_blue = 0x7f0800cc;
        public static final int oval_red = 0x7f0800cd;
        public static final int rect = 0x7f0800ce;
        public static final int scan_btn = 0x7f0800cf;
        public static final int screen1_1 = 0x7f0800d0;
        public static final int screen2_2 = 0x7f0800d1;
        public static final int screen3_3 = 0x7f0800d2;
        public static final int screen4_4 = 0x7f0800d3;
        public static final int screen5 = 0x7f0800d4;
        public static final int screen6 = 0x7f0800d5;
        public static final int scrollbar_thumb = 0x7f0800d6;
        public static final int scrollbar_track = 0x7f0800d7;
        public static final int turn_off = 0x7f0800dc;
        public static final int user = 0x7f0800f0;

        private drawable() {}
    }

    public static final class id {
        public static final int about_header = 0x7f09000e;
        public static final int about_value = 0x7f09000f;
        public static final int action_up = 0x7f090044;
        public static final int activity_splash = 0x7f090047;
        public static final int add = 0x7f090048;
        public static final int add_new_user = 0x7f090049;
        public static final int add_note = 0x7f09004a;
        public static final int add_qr = 0x7f09004b;
        public static final int age = 0x7f09004e;
        public static final int all_days = 0x7f090052;
        public static final int appbar_layout = 0x7f090056;
        public static final int arc_layout = 0x7f090057;
        public static final int archive = 0x7f090058;
        public static final int avatar = 0x7f09005f;
        public static final int average_days = 0x7f090060;
        public static final int back = 0x7f090061;
        public static final int btnCancel = 0x7f090069;
        public static final int btnEdit = 0x7f09006a;
        public static final int btnOK = 0x7f09006b;
        public static final int btn_ok = 0x7f09006c;
        public static final int button = 0x7f09006d;
        public static final int calendarView = 0x7f090070;
        public static final int cb_id = 0x7f090073;
        public static final int cb_qr = 0x7f090074;
        public static final int center_item = 0x7f090078;
        public static final int chart = 0x7f09007c;
        public static final int choose_from_gallery = 0x7f090084;
        public static final int colorsRadioGroup = 0x7f09008a;
        public static final int container = 0x7f09008c;
        public static final int content = 0x7f09008d;
        public static final int copy_from_clipboard = 0x7f090092;
        public static final int create = 0x7f090094;
        public static final int date = 0x7f090099;
        public static final int decrease = 0x7f09009f;
        public static final int delete = 0x7f0900a2;
        public static final int delete_header = 0x7f0900a3;
        public static final int dynamics = 0x7f0900b8;
        public static final int edTgLink = 0x7f0900bc;
        public static final int ed_id = 0x7f0900bd;
        public static final int ed_name = 0x7f0900be;
        public static final int ed_test = 0x7f0900bf;
        public static final int etNote = 0x7f0900c6;
        public static final int fb_id = 0x7f0900cb;
        public static final int finish = 0x7f0900d0;
        public static final int first_settings = 0x7f0900d1;
        public static final int first_settings_header = 0x7f0900d2;
        public static final int forward = 0x7f0900da;
        public static final int func_header = 0x7f0900dd;
        public static final int func_value = 0x7f0900de;
        public static final int gdxContainer = 0x7f0900df;
        public static final int header = 0x7f0900e9;
        public static final int header_date = 0x7f0900ea;
        public static final int header_name = 0x7f0900eb;
        public static final int header_temp = 0x7f0900ec;
        public static final int help3 = 0x7f0900ed;
        public static final int how_to = 0x7f0900f4;
        public static final int image = 0x7f0900fb;
        public static final int image_changer = 0x7f0900fc;
        public static final int img_qr = 0x7f090102;
        public static final int increase = 0x7f090103;
        public static final int ivCheck = 0x7f090108;
        public static final int ivDynamics = 0x7f090109;
        public static final int lang = 0x7f09010d;
        public static final int lang_header = 0x7f09010e;
        public static final int left = 0x7f090114;
        public static final int ll_left = 0x7f09011b;
        public static final int ll_right = 0x7f09011c;
        public static final int measure = 0x7f090140;
        public static final int measure_header = 0x7f090141;
        public static final int measure_work_with_data = 0x7f090142;
        public static final int menu_layout = 0x7f090145;
        public static final int name = 0x7f090169;
        public static final int navigation_all_measures = 0x7f09016a;
        public static final int navigation_diseases_statistic = 0x7f09016b;
        public static final int no = 0x7f09016e;
        public static final int num_disease = 0x7f090175;
        public static final int or = 0x7f090178;
        public static final int ovalCenter = 0x7f09017c;
        public static final int parent = 0x7f09017f;
        public static final int prof_num = 0x7f09018b;
        public static final int push = 0x7f09018e;
        public static final int push_header = 0x7f09018f;
        public static final int qr_code = 0x7f090190;
        public static final int radioBlue = 0x7f090192;
        public static final int radioGreen = 0x7f090193;
        public static final int radioPurple = 0x7f090194;
        public static final int radioRed = 0x7f090195;
        public static final int radioTransparent = 0x7f090196;
        public static final int radioYellow = 0x7f090197;
        public static final int recycler = 0x7f09019a;
        public static final int recycler_id = 0x7f09019b;
        public static final int recycler_push = 0x7f09019c;
        public static final int reset_temp = 0x7f09019d;
        public static final int right = 0x7f09019f;
        public static final int send = 0x7f0901bd;
        public static final int settings = 0x7f0901be;
        public static final int share_with_id = 0x7f0901bf;
        public static final int share_with_qr = 0x7f0901c0;
        public static final int show_qr = 0x7f0901c5;
        public static final int st_toolbar = 0x7f0901d8;
        public static final int start_button_layout = 0x7f0901dd;
        public static final int tableRow1 = 0x7f0901ea;
        public static final int tableRow2 = 0x7f0901eb;
        public static final int table_statistic = 0x7f0901ec;
        public static final int temp = 0x7f0901fc;
        public static final int text = 0x7f090201;
        public static final int textView = 0x7f090207;
        public static final int textView1 = 0x7f090208;
        public static final int textView2 = 0x7f090209;
        public static final int textView3 = 0x7f09020a;
        public static final int textView4 = 0x7f09020b;
        public static final int textView5 = 0x7f09020c;
        public static final int text_changer = 0x7f09020d;
        public static final int tgCheck = 0x7f090219;
        public static final int title = 0x7f09021c;
        public static final int toolbar = 0x7f090220;
        public static final int transparentRadio = 0x7f09022c;
        public static final int turn_off = 0x7f09022f;
        public static final int tvAbsNumber = 0x7f090230;
        public static final int tvAvgDuration = 0x7f090231;
        public static final int tvDate = 0x7f090232;
        public static final int tvFrequency = 0x7f090233;
        public static final int tvName = 0x7f090234;
        public static final int tvNote = 0x7f090235;
        public static final int tvTemperature = 0x7f090236;
        public static final int tvText = 0x7f090237;
        public static final int tvTime = 0x7f090238;
        public static final int update = 0x7f090240;
        public static final int user = 0x7f090242;
        public static final int user1 = 0x7f090243;
        public static final int user2 = 0x7f090244;
        public static final int user3 = 0x7f090245;
        public static final int user4 = 0x7f090246;
        public static final int user5 = 0x7f090247;
        public static final int value = 0x7f090248;
        public static final int work_with_data_header = 0x7f090258;
        public static final int yearSelector = 0x7f09025f;
        public static final int year_selector = 0x7f090260;
        public static final int yes = 0x7f090261;

        private id() {}
    }

    public static final class layout {
        public static final int activity_about = 0x7f0c001c;
        public static final int activity_acc_editor = 0x7f0c001d;
        public static final int activity_history = 0x7f0c001e;
        public static final int activity_push = 0x7f0c001f;
        public static final int activity_push2 = 0x7f0c0020;
        public static final int activity_splash = 0x7f0c0021;
        public static final int activity_splash2 = 0x7f0c0022;
        public static final int activity_statistic = 0x7f0c0023;
        public static final int dialog_new_user = 0x7f0c0035;
        public static final int fragment_all_measurements = 0x7f0c0036;
        public static final int fragment_chart = 0x7f0c0037;
        public static final int fragment_chart_1 = 0x7f0c0038;
        public static final int fragment_dialog_history = 0x7f0c0039;
        public static final int fragment_dialog_note = 0x7f0c003a;
        public static final int fragment_dialog_readable_note = 0x7f0c003b;
        public static final int fragment_show_qr = 0x7f0c003c;
        public static final int item_history = 0x7f0c003f;
        public static final int item_push_message = 0x7f0c0040;
        public static final int item_recipient = 0x7f0c0041;
        public static final int item_statistic = 0x7f0c0042;
        public static final int main = 0x7f0c0043;
        public static final int recycler_holder_header = 0x7f0c007e;
        public static final int recycler_item_note = 0x7f0c007f;
        public static final int recycler_item_tmp_record = 0x7f0c0080;
        public static final int statistic = 0x7f0c0084;
        public static final int switcher_color = 0x7f0c0086;
        public static final int table_row_statistic = 0x7f0c0087;
        public static final int view_date = 0x7f0c009d;
        public static final int view_selector = 0x7f0c009e;

        private layout() {}
    }

    public static final class menu {
        public static final int navigation = 0x7f0d0000;
        public static final int note_toolbar = 0x7f0d0001;
        public static final int top_bar = 0x7f0d0002;
        public static final int top_bar_all_meas = 0x7f0d0003;

        private menu() {}
    }

    public static final class string {
        public static final int a_way_to_add = 0x7f100000;
        public static final int about_about = 0x7f100024;
        public static final int about_about_header = 0x7f100025;
        public static final int about_first_settings = 0x7f100026;
        public static final int about_first_settings_header = 0x7f100027;
        public static final int about_functionality = 0x7f100028;
        public static final int about_functionality_header = 0x7f100029;
        public static final int about_how_to = 0x7f10002a;
        public static final int about_measure = 0x7f10002b;
        public static final int about_measure_header = 0x7f10002c;
        public static final int about_push_header = 0x7f10002d;
        public static final int about_reset_temp = 0x7f10002e;
        public static final int about_turn_off = 0x7f10002f;
        public static final int abs_number = 0x7f100030;
        public static final int add_max_recipients = 0x7f100032;
        public static final int add_recipient_3_steps = 0x7f100033;
        public static final int add_with_id = 0x7f100034;
        public static final int add_with_qr = 0x7f100035;
        public static final int app_name = 0x7f100037;
        public static final int apr = 0x7f10003a;
        public static final int archive = 0x7f10003b;
        public static final int aug = 0x7f10003c;
        public static final int average_duration_of_diseases = 0x7f10003d;
        public static final int avg_duration = 0x7f10003e;
        public static final int become_the_recipient = 0x7f10003f;
        public static final int cancel = 0x7f100049;
        public static final int choose_from_gallery = 0x7f10004e;
        public static final int choose_picture_error = 0x7f10004f;
        public static final int column_name = 0x7f100051;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f100052;
        public static final int com_google_firebase_crashlytics_version_control_info = 0x7f100053;
        public static final int copied = 0x7f100066;
        public static final int date_and_time = 0x7f100067;
        public static final int dec = 0x7f100068;
        public static final int disease_statistic = 0x7f10006a;
        public static final int dynamics = 0x7f10006b;
        public static final int feb = 0x7f100077;
        public static final int fill_in_recipients_name = 0x7f100078;
        public static final int firebase_database_url = 0x7f100079;
        public static final int frequency = 0x7f10007a;
        public static final int gcm_defaultSenderId = 0x7f10007b;
        public static final int google_api_key = 0x7f10007c;
        public static final int google_app_id = 0x7f10007d;
        public static final int google_crash_reporting_api_key = 0x7f10007e;
        public static final int google_storage_bucket = 0x7f10007f;
        public static final int jan = 0x7f100084;
        public static final int jul = 0x7f100085;
        public static final int jun = 0x7f100086;
        public static final int lang = 0x7f100087;
        public static final int lang_header = 0x7f100088;
        public static final int mar = 0x7f100092;
        public static final int may = 0x7f100095;
        public static final int measurement_history = 0x7f1000ba;
        public static final int name = 0x7f1000de;
        public static final int no_internet_connection = 0x7f1000e0;
        public static final int nov = 0x7f1000e1;
        public static final int number_of_diseases = 0x7f1000e2;
        public static final int oct = 0x7f1000e3;
        public static final int ok = 0x7f1000e4;
        public static final int or = 0x7f1000e5;
        public static final int paste = 0x7f1000e7;
        public static final int paste_error = 0x7f1000e8;
        public static final int project_id = 0x7f1000f1;
        public static final int push_notifications = 0x7f1000f2;
        public static final int push_settings = 0x7f1000f3;
        public static final int qr_code = 0x7f1000f4;
        public static final int qr_decode_error = 0x7f1000f5;
        public static final int recipient_add_success = 0x7f1000f6;
        public static final int recipient_already_added = 0x7f1000f7;
        public static final int recipient_list = 0x7f1000f8;
        public static final int recipient_name_not_filled = 0x7f1000f9;
        public static final int recipient_no_connection = 0x7f1000fa;
        public static final int recipients_id = 0x7f1000fb;
        public static final int recipients_name = 0x7f1000fc;
        public static final int scan = 0x7f1000fd;
        public static final int send_qr_code = 0x7f1000ff;
        public static final int send_with = 0x7f100100;
        public static final int send_your_id = 0x7f100101;
        public static final int sep = 0x7f100102;
        public static final int settings = 0x7f100103;
        public static final int show_qr_code = 0x7f100104;
        public static final int statistics = 0x7f100105;
        public static final int temperature = 0x7f100107;
        public static final int termosha_notification = 0x7f100108;
        public static final int title_disease_statistic = 0x7f10010b;
        public static final int total_days_of_diseases = 0x7f10010d;
        public static final int work_with_data = 0x7f100116;
        public static final int work_with_data_header = 0x7f100117;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f110008;
        public static final int GdxTheme = 0x7f1100e5;
        public static final int HistoryTheme = 0x7f1100e6;
        public static final int LStyled_ActionMode = 0x7f1100e7;
        public static final int dialog = 0x7f1102c1;

        private style() {}
    }

    public static final class styleable {
        public static final int BorderFrameLayout_bottomBorderColor = 0x00000000;
        public static final int BorderFrameLayout_bottomBorderWidth = 0x00000001;
        public static final int BorderFrameLayout_leftBorderColor = 0x00000002;
        public static final int BorderFrameLayout_leftBorderWidth = 0x00000003;
        public static final int BorderFrameLayout_rightBorderColor = 0x00000004;
        public static final int BorderFrameLayout_rightBorderWidth = 0x00000005;
        public static final int BorderFrameLayout_topBorderColor = 0x00000006;
        public static final int BorderFrameLayout_topBorderWidth = 0x00000007;
        public static final int[] BorderFrameLayout = {
                0x7f040063,
                0x7f040064,
                0x7f040201,
                0x7f040202,
                0x7f0402a1,
                0x7f0402a2,
                0x7f04034c,
                0x7f04034d
        };

        private styleable() {}
    }

    public static final class xml {
        public static final int file_paths = 0x7f130000;

        private xml() {}
    }
}
