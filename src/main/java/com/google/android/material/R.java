package com.google.android.material;

public final class R {
    public static final class anim {
        public static int a = 2130772011;
        public static int b = 2130772012;
        public static int c = 2130772013;
        public static int d = 2130772014;
    }

    public static final class animator {
        public static int a = 2130837530;
        public static int b = 2130837531;
        public static int c = 2130837532;
        public static int d = 2130837533;
        public static int e = 2130837535;
        public static int f = 2130837536;
        public static int g = 2130837537;
        public static int h = 2130837538;
    }

    public static final class attr {
        public static int a = 2130968636;
        public static int A = 2130969110;
        public static int A0 = 2130969979;
        public static int B = 2130969111;
        public static int B0 = 2130970039;
        public static int C = 2130969112;
        public static int C0 = 2130970055;
        public static int D = 2130969115;
        public static int D0 = 2130970073;
        public static int E = 2130969195;
        public static int E0 = 2130970086;
        public static int F = 2130969284;
        public static int F0 = 2130970103;
        public static int G = 2130969332;
        public static int G0 = 2130970121;
        public static int H = 2130969334;
        public static int H0 = 2130970204;
        public static int I = 2130969335;
        public static int I0 = 2130970208;
        public static int J = 2130969481;
        public static int J0 = 2130970234;
        public static int K = 2130969515;
        public static int L = 2130969520;
        public static int M = 2130969521;
        public static int N = 2130969524;
        public static int O = 2130969534;
        public static int P = 2130969535;
        public static int Q = 2130969540;
        public static int R = 2130969542;
        public static int S = 2130969545;
        public static int T = 2130969556;
        public static int U = 2130969557;
        public static int V = 2130969558;
        public static int W = 2130969599;
        public static int X = 2130969600;
        public static int Y = 2130969603;
        public static int Z = 2130969604;
        public static int a0 = 2130969606;
        public static int b = 2130968652;
        public static int b0 = 2130969607;
        public static int c = 2130968679;
        public static int c0 = 2130969608;
        public static int d = 2130968705;
        public static int d0 = 2130969609;
        public static int e = 2130968740;
        public static int e0 = 2130969610;
        public static int f = 2130968741;
        public static int f0 = 2130969614;
        public static int g = 2130968743;
        public static int g0 = 2130969615;
        public static int h = 2130968815;
        public static int h0 = 2130969616;
        public static int i = 2130968845;
        public static int i0 = 2130969618;
        public static int j = 2130968870;
        public static int j0 = 2130969619;
        public static int k = 2130968901;
        public static int k0 = 2130969621;
        public static int l = 2130968907;
        public static int l0 = 2130969622;
        public static int m = 2130968908;
        public static int m0 = 2130969632;
        public static int n = 2130968910;
        public static int n0 = 2130969660;
        public static int o = 2130968911;
        public static int o0 = 2130969783;
        public static int p = 2130968912;
        public static int p0 = 2130969921;
        public static int q = 2130968915;
        public static int q0 = 2130969933;
        public static int r = 2130968916;
        public static int r0 = 2130969934;
        public static int s = 2130968926;
        public static int s0 = 2130969935;
        public static int t = 2130968928;
        public static int t0 = 2130969972;
        public static int u = 2130968935;
        public static int u0 = 2130969973;
        public static int v = 2130968942;
        public static int v0 = 2130969974;
        public static int w = 2130968949;
        public static int w0 = 2130969975;
        public static int x = 2130968951;
        public static int x0 = 2130969976;
        public static int y = 2130969105;
        public static int y0 = 2130969977;
        public static int z = 2130969108;
        public static int z0 = 2130969978;
    }

    public static final class bool {
    }

    public static final class color {
        public static int A = 2131101297;
        public static int B = 2131101298;
        public static int C = 2131101299;
        public static int D = 2131101302;
        public static int E = 2131101303;
        public static int F = 2131101306;
        public static int G = 2131101307;
        public static int H = 2131101308;
        public static int I = 2131101309;
        public static int J = 2131101310;
        public static int K = 2131101311;
        public static int L = 2131101312;
        public static int M = 2131101313;
        public static int N = 2131101314;
        public static int O = 2131101315;
        public static int P = 2131101316;
        public static int Q = 2131101317;
        public static int R = 2131101318;
        public static int S = 2131101319;
        public static int T = 2131101320;
        public static int U = 2131101321;
        public static int V = 2131101322;
        public static int W = 2131101336;
        public static int X = 2131101361;
        public static int Y = 2131101388;
        public static int Z = 2131101389;
        public static int a = 2131100601;
        public static int a0 = 2131101392;
        public static int b = 2131100629;
        public static int c = 2131100633;
        public static int d = 2131100634;
        public static int e = 2131100635;
        public static int f = 2131100636;
        public static int g = 2131101277;
        public static int h = 2131101278;
        public static int i = 2131101279;
        public static int j = 2131101280;
        public static int k = 2131101281;
        public static int l = 2131101282;
        public static int m = 2131101283;
        public static int n = 2131101284;
        public static int o = 2131101285;
        public static int p = 2131101286;
        public static int q = 2131101287;
        public static int r = 2131101288;
        public static int s = 2131101289;
        public static int t = 2131101290;
        public static int u = 2131101291;
        public static int v = 2131101292;
        public static int w = 2131101293;
        public static int x = 2131101294;
        public static int y = 2131101295;
        public static int z = 2131101296;
    }

    public static final class dimen {
        public static int A = 2131166261;
        public static int A0 = 2131166730;
        public static int B = 2131166263;
        public static int B0 = 2131166741;
        public static int C = 2131166265;
        public static int C0 = 2131166742;
        public static int D = 2131166266;
        public static int D0 = 2131166743;
        public static int E = 2131166357;
        public static int E0 = 2131166754;
        public static int F = 2131166471;
        public static int F0 = 2131166761;
        public static int G = 2131166500;
        public static int G0 = 2131166766;
        public static int H = 2131166501;
        public static int H0 = 2131166772;
        public static int I = 2131166507;
        public static int I0 = 2131166775;
        public static int J = 2131166520;
        public static int J0 = 2131166788;
        public static int K = 2131166521;
        public static int K0 = 2131166794;
        public static int L = 2131166522;
        public static int L0 = 2131166801;
        public static int M = 2131166523;
        public static int M0 = 2131166802;
        public static int N = 2131166524;
        public static int N0 = 2131166803;
        public static int O = 2131166525;
        public static int O0 = 2131166804;
        public static int P = 2131166583;
        public static int P0 = 2131166809;
        public static int Q = 2131166584;
        public static int Q0 = 2131166814;
        public static int R = 2131166585;
        public static int S = 2131166591;
        public static int T = 2131166594;
        public static int U = 2131166599;
        public static int V = 2131166600;
        public static int W = 2131166601;
        public static int X = 2131166602;
        public static int Y = 2131166603;
        public static int Z = 2131166604;
        public static int a = 2131166049;
        public static int a0 = 2131166605;
        public static int b = 2131166050;
        public static int b0 = 2131166606;
        public static int c = 2131166051;
        public static int c0 = 2131166607;
        public static int d = 2131166056;
        public static int d0 = 2131166608;
        public static int e = 2131166057;
        public static int e0 = 2131166612;
        public static int f = 2131166059;
        public static int f0 = 2131166613;
        public static int g = 2131166060;
        public static int g0 = 2131166622;
        public static int h = 2131166064;
        public static int h0 = 2131166623;
        public static int i = 2131166068;
        public static int i0 = 2131166625;
        public static int j = 2131166069;
        public static int j0 = 2131166627;
        public static int k = 2131166074;
        public static int k0 = 2131166628;
        public static int l = 2131166080;
        public static int l0 = 2131166631;
        public static int m = 2131166089;
        public static int m0 = 2131166663;
        public static int n = 2131166090;
        public static int n0 = 2131166664;
        public static int o = 2131166093;
        public static int o0 = 2131166666;
        public static int p = 2131166095;
        public static int p0 = 2131166670;
        public static int q = 2131166096;
        public static int q0 = 2131166671;
        public static int r = 2131166196;
        public static int r0 = 2131166672;
        public static int s = 2131166197;
        public static int s0 = 2131166683;
        public static int t = 2131166200;
        public static int t0 = 2131166684;
        public static int u = 2131166201;
        public static int u0 = 2131166685;
        public static int v = 2131166202;
        public static int v0 = 2131166686;
        public static int w = 2131166205;
        public static int w0 = 2131166687;
        public static int x = 2131166209;
        public static int x0 = 2131166688;
        public static int y = 2131166211;
        public static int y0 = 2131166710;
        public static int z = 2131166226;
        public static int z0 = 2131166712;
    }

    public static final class drawable {
        public static int abc_ab_share_pack_mtrl_alpha = 2131232033;
        public static int abc_action_bar_item_background_material = 2131232034;
        public static int abc_btn_borderless_material = 2131232035;
        public static int abc_btn_check_material = 2131232036;
        public static int abc_btn_check_material_anim = 2131232037;
        public static int abc_btn_check_to_on_mtrl_000 = 2131232038;
        public static int abc_btn_check_to_on_mtrl_015 = 2131232039;
        public static int abc_btn_colored_material = 2131232040;
        public static int abc_btn_default_mtrl_shape = 2131232041;
        public static int abc_btn_radio_material = 2131232042;
        public static int abc_btn_radio_material_anim = 2131232043;
        public static int abc_btn_radio_to_on_mtrl_000 = 2131232044;
        public static int abc_btn_radio_to_on_mtrl_015 = 2131232045;
        public static int abc_btn_switch_to_on_mtrl_00001 = 2131232046;
        public static int abc_btn_switch_to_on_mtrl_00012 = 2131232047;
        public static int abc_cab_background_internal_bg = 2131232048;
        public static int abc_cab_background_top_material = 2131232049;
        public static int abc_cab_background_top_mtrl_alpha = 2131232050;
        public static int abc_control_background_material = 2131232051;
        public static int abc_dialog_material_background = 2131232052;
        public static int abc_edit_text_material = 2131232053;
        public static int abc_ic_ab_back_material = 2131232054;
        public static int abc_ic_arrow_drop_right_black_24dp = 2131232055;
        public static int abc_ic_clear_material = 2131232056;
        public static int abc_ic_commit_search_api_mtrl_alpha = 2131232057;
        public static int abc_ic_go_search_api_material = 2131232058;
        public static int abc_ic_menu_copy_mtrl_am_alpha = 2131232059;
        public static int abc_ic_menu_cut_mtrl_alpha = 2131232060;
        public static int abc_ic_menu_overflow_material = 2131232061;
        public static int abc_ic_menu_paste_mtrl_am_alpha = 2131232062;
        public static int abc_ic_menu_selectall_mtrl_alpha = 2131232063;
        public static int abc_ic_menu_share_mtrl_alpha = 2131232064;
        public static int abc_ic_search_api_material = 2131232065;
        public static int abc_ic_voice_search_api_material = 2131232066;
        public static int abc_item_background_holo_dark = 2131232067;
        public static int abc_item_background_holo_light = 2131232068;
        public static int abc_list_divider_material = 2131232069;
        public static int abc_list_divider_mtrl_alpha = 2131232070;
        public static int abc_list_focused_holo = 2131232071;
        public static int abc_list_longpressed_holo = 2131232072;
        public static int abc_list_pressed_holo_dark = 2131232073;
        public static int abc_list_pressed_holo_light = 2131232074;
        public static int abc_list_selector_background_transition_holo_dark = 2131232075;
        public static int abc_list_selector_background_transition_holo_light = 2131232076;
        public static int abc_list_selector_disabled_holo_dark = 2131232077;
        public static int abc_list_selector_disabled_holo_light = 2131232078;
        public static int abc_list_selector_holo_dark = 2131232079;
        public static int abc_list_selector_holo_light = 2131232080;
        public static int abc_menu_hardkey_panel_mtrl_mult = 2131232081;
        public static int abc_popup_background_mtrl_mult = 2131232082;
        public static int abc_ratingbar_indicator_material = 2131232083;
        public static int abc_ratingbar_material = 2131232084;
        public static int abc_ratingbar_small_material = 2131232085;
        public static int abc_scrubber_control_off_mtrl_alpha = 2131232086;
        public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131232087;
        public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131232088;
        public static int abc_scrubber_primary_mtrl_alpha = 2131232089;
        public static int abc_scrubber_track_mtrl_alpha = 2131232090;
        public static int abc_seekbar_thumb_material = 2131232091;
        public static int abc_seekbar_tick_mark_material = 2131232092;
        public static int abc_seekbar_track_material = 2131232093;
        public static int abc_spinner_mtrl_am_alpha = 2131232094;
        public static int abc_spinner_textfield_background_material = 2131232095;
        public static int abc_star_black_48dp = 2131232096;
        public static int abc_star_half_black_48dp = 2131232097;
        public static int abc_switch_thumb_material = 2131232098;
        public static int abc_switch_track_mtrl_alpha = 2131232099;
        public static int abc_tab_indicator_material = 2131232100;
        public static int abc_tab_indicator_mtrl_alpha = 2131232101;
        public static int abc_text_cursor_material = 2131232102;
        public static int abc_text_select_handle_left_mtrl = 2131232103;
        public static int abc_text_select_handle_middle_mtrl = 2131232104;
        public static int abc_text_select_handle_right_mtrl = 2131232105;
        public static int abc_textfield_activated_mtrl_alpha = 2131232106;
        public static int abc_textfield_default_mtrl_alpha = 2131232107;
        public static int abc_textfield_search_activated_mtrl_alpha = 2131232108;
        public static int abc_textfield_search_default_mtrl_alpha = 2131232109;
        public static int abc_textfield_search_material = 2131232110;
        public static int abc_vector_test = 2131232111;
        public static int avd_hide_password = 2131232115;
        public static int avd_show_password = 2131232116;
        public static int btn_checkbox_checked_mtrl = 2131232498;
        public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232499;
        public static int btn_checkbox_unchecked_mtrl = 2131232500;
        public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232501;
        public static int btn_radio_off_mtrl = 2131232503;
        public static int btn_radio_off_to_on_mtrl_animation = 2131232504;
        public static int btn_radio_on_mtrl = 2131232505;
        public static int btn_radio_on_to_off_mtrl_animation = 2131232506;
        public static int design_fab_background = 2131232549;
        public static int design_ic_visibility = 2131232550;
        public static int design_ic_visibility_off = 2131232551;
        public static int design_password_eye = 2131232552;
        public static int design_snackbar_background = 2131232553;
        public static int ic_arrow_back_black_24 = 2131232961;
        public static int ic_call_answer = 2131233054;
        public static int ic_call_answer_low = 2131233055;
        public static int ic_call_answer_video = 2131233056;
        public static int ic_call_answer_video_low = 2131233057;
        public static int ic_call_decline = 2131233058;
        public static int ic_call_decline_low = 2131233059;
        public static int ic_clear_black_24 = 2131233109;
        public static int ic_clock_black_24dp = 2131233112;
        public static int ic_keyboard_black_24dp = 2131233545;
        public static int ic_m3_chip_check = 2131233585;
        public static int ic_m3_chip_checked_circle = 2131233586;
        public static int ic_m3_chip_close = 2131233587;
        public static int ic_mtrl_checked_circle = 2131233659;
        public static int ic_mtrl_chip_checked_black = 2131233660;
        public static int ic_mtrl_chip_checked_circle = 2131233661;
        public static int ic_mtrl_chip_close_circle = 2131233662;
        public static int ic_search_black_24 = 2131233928;
        public static int indeterminate_static = 2131234512;
        public static int m3_avd_hide_password = 2131234519;
        public static int m3_avd_show_password = 2131234520;
        public static int m3_bottom_sheet_drag_handle = 2131234521;
        public static int m3_password_eye = 2131234522;
        public static int m3_popupmenu_background_overlay = 2131234523;
        public static int m3_radiobutton_ripple = 2131234524;
        public static int m3_selection_control_ripple = 2131234525;
        public static int m3_tabs_background = 2131234526;
        public static int m3_tabs_line_indicator = 2131234527;
        public static int m3_tabs_rounded_line_indicator = 2131234528;
        public static int m3_tabs_transparent_background = 2131234529;
        public static int material_cursor_drawable = 2131234537;
        public static int material_ic_calendar_black_24dp = 2131234538;
        public static int material_ic_clear_black_24dp = 2131234539;
        public static int material_ic_edit_black_24dp = 2131234540;
        public static int material_ic_keyboard_arrow_left_black_24dp = 2131234541;
        public static int material_ic_keyboard_arrow_next_black_24dp = 2131234542;
        public static int material_ic_keyboard_arrow_previous_black_24dp = 2131234543;
        public static int material_ic_keyboard_arrow_right_black_24dp = 2131234544;
        public static int material_ic_menu_arrow_down_black_24dp = 2131234545;
        public static int material_ic_menu_arrow_up_black_24dp = 2131234546;
        public static int mtrl_bottomsheet_drag_handle = 2131234551;
        public static int mtrl_checkbox_button = 2131234552;
        public static int mtrl_checkbox_button_checked_unchecked = 2131234553;
        public static int mtrl_checkbox_button_icon = 2131234554;
        public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131234555;
        public static int mtrl_checkbox_button_icon_checked_unchecked = 2131234556;
        public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131234557;
        public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131234558;
        public static int mtrl_checkbox_button_icon_unchecked_checked = 2131234559;
        public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131234560;
        public static int mtrl_checkbox_button_unchecked_checked = 2131234561;
        public static int mtrl_dialog_background = 2131234562;
        public static int mtrl_dropdown_arrow = 2131234563;
        public static int mtrl_ic_arrow_drop_down = 2131234564;
        public static int mtrl_ic_arrow_drop_up = 2131234565;
        public static int mtrl_ic_cancel = 2131234566;
        public static int mtrl_ic_check_mark = 2131234567;
        public static int mtrl_ic_checkbox_checked = 2131234568;
        public static int mtrl_ic_checkbox_unchecked = 2131234569;
        public static int mtrl_ic_error = 2131234570;
        public static int mtrl_ic_indeterminate = 2131234571;
        public static int mtrl_navigation_bar_item_background = 2131234572;
        public static int mtrl_popupmenu_background = 2131234573;
        public static int mtrl_popupmenu_background_overlay = 2131234574;
        public static int mtrl_switch_thumb = 2131234575;
        public static int mtrl_switch_thumb_checked = 2131234576;
        public static int mtrl_switch_thumb_checked_pressed = 2131234577;
        public static int mtrl_switch_thumb_checked_unchecked = 2131234578;
        public static int mtrl_switch_thumb_pressed = 2131234579;
        public static int mtrl_switch_thumb_pressed_checked = 2131234580;
        public static int mtrl_switch_thumb_pressed_unchecked = 2131234581;
        public static int mtrl_switch_thumb_unchecked = 2131234582;
        public static int mtrl_switch_thumb_unchecked_checked = 2131234583;
        public static int mtrl_switch_thumb_unchecked_pressed = 2131234584;
        public static int mtrl_switch_track = 2131234585;
        public static int mtrl_switch_track_decoration = 2131234586;
        public static int mtrl_tabs_default_indicator = 2131234587;
        public static int navigation_empty_icon = 2131234588;
        public static int notification_action_background = 2131234592;
        public static int notification_bg = 2131234593;
        public static int notification_bg_low = 2131234594;
        public static int notification_bg_low_normal = 2131234595;
        public static int notification_bg_low_pressed = 2131234596;
        public static int notification_bg_normal = 2131234597;
        public static int notification_bg_normal_pressed = 2131234598;
        public static int notification_icon_background = 2131234599;
        public static int notification_oversize_large_icon_bg = 2131234600;
        public static int notification_template_icon_bg = 2131234601;
        public static int notification_template_icon_low_bg = 2131234602;
        public static int notification_tile_bg = 2131234603;
        public static int notify_panel_notification_icon_bg = 2131234604;
        public static int test_level_drawable = 2131235026;
        public static int tooltip_frame_dark = 2131235048;
        public static int tooltip_frame_light = 2131235049;

        private drawable() {
        }
    }

    public static final class id {
        public static int A = 2131363693;
        public static int B = 2131363694;
        public static int C = 2131363695;
        public static int D = 2131363766;
        public static int E = 2131363768;
        public static int F = 2131363769;
        public static int G = 2131363770;
        public static int H = 2131363771;
        public static int I = 2131363773;
        public static int J = 2131363774;
        public static int K = 2131363775;
        public static int L = 2131363776;
        public static int M = 2131363777;
        public static int N = 2131363778;
        public static int O = 2131363781;
        public static int P = 2131363782;
        public static int Q = 2131363783;
        public static int R = 2131363784;
        public static int S = 2131363785;
        public static int T = 2131363788;
        public static int U = 2131363790;
        public static int V = 2131363791;
        public static int W = 2131363792;
        public static int X = 2131363793;
        public static int Y = 2131363794;
        public static int Z = 2131363801;
        public static int a = 2131362212;
        public static int a0 = 2131363802;
        public static int b = 2131362266;
        public static int b0 = 2131363803;
        public static int c = 2131362279;
        public static int c0 = 2131363804;
        public static int d = 2131362300;
        public static int d0 = 2131363805;
        public static int e = 2131362337;
        public static int e0 = 2131363806;
        public static int f = 2131362429;
        public static int f0 = 2131365045;
        public static int g = 2131362431;
        public static int g0 = 2131365221;
        public static int h = 2131362432;
        public static int h0 = 2131365240;
        public static int i = 2131362639;
        public static int i0 = 2131365241;
        public static int j = 2131362857;
        public static int j0 = 2131365359;
        public static int k = 2131362937;
        public static int k0 = 2131365360;
        public static int l = 2131363660;
        public static int l0 = 2131365362;
        public static int m = 2131363678;
        public static int m0 = 2131365363;
        public static int n = 2131363679;
        public static int n0 = 2131365364;
        public static int o = 2131363680;
        public static int o0 = 2131365365;
        public static int p = 2131363681;
        public static int p0 = 2131365366;
        public static int q = 2131363682;
        public static int q0 = 2131365367;
        public static int r = 2131363683;
        public static int r0 = 2131365395;
        public static int s = 2131363684;
        public static int s0 = 2131367378;
        public static int t = 2131363685;
        public static int t0 = 2131367697;
        public static int u = 2131363686;
        public static int v = 2131363687;
        public static int w = 2131363688;
        public static int x = 2131363689;
        public static int y = 2131363690;
        public static int z = 2131363692;
    }

    public static final class integer {
        public static int a = 2131427330;
        public static int b = 2131427369;
        public static int c = 2131427381;
    }

    public static final class interpolator {
    }

    public static final class layout {
        public static int A = 2131559585;
        public static int B = 2131559588;
        public static int C = 2131559589;
        public static int D = 2131559590;
        public static int E = 2131559591;
        public static int F = 2131559592;
        public static int G = 2131559594;
        public static int H = 2131559595;
        public static int I = 2131559601;
        public static int J = 2131559602;
        public static int a = 2131558617;
        public static int b = 2131558618;
        public static int c = 2131558619;
        public static int d = 2131558620;
        public static int e = 2131558621;
        public static int f = 2131558622;
        public static int g = 2131558624;
        public static int h = 2131558625;
        public static int i = 2131558626;
        public static int j = 2131558627;
        public static int k = 2131558628;
        public static int l = 2131558629;
        public static int m = 2131558630;
        public static int n = 2131558631;
        public static int o = 2131559558;
        public static int p = 2131559564;
        public static int q = 2131559565;
        public static int r = 2131559566;
        public static int s = 2131559568;
        public static int t = 2131559569;
        public static int u = 2131559570;
        public static int v = 2131559571;
        public static int w = 2131559579;
        public static int x = 2131559580;
        public static int y = 2131559581;
        public static int z = 2131559583;
    }

    public static final class plurals {
        public static int a = 2131886080;
    }

    public static final class string {
        public static int A = 2132020487;
        public static int B = 2132020488;
        public static int C = 2132020491;
        public static int D = 2132020492;
        public static int E = 2132020493;
        public static int F = 2132020496;
        public static int G = 2132020498;
        public static int H = 2132020499;
        public static int I = 2132020500;
        public static int J = 2132020501;
        public static int K = 2132020502;
        public static int L = 2132020503;
        public static int M = 2132020504;
        public static int N = 2132020505;
        public static int O = 2132020506;
        public static int P = 2132020507;
        public static int Q = 2132020508;
        public static int R = 2132020509;
        public static int S = 2132020510;
        public static int T = 2132020512;
        public static int U = 2132020514;
        public static int V = 2132020518;
        public static int W = 2132020519;
        public static int X = 2132020520;
        public static int Y = 2132020521;
        public static int Z = 2132020522;
        public static int a = 2132017976;
        public static int a0 = 2132020523;
        public static int b = 2132018061;
        public static int b0 = 2132020524;
        public static int c = 2132018062;
        public static int c0 = 2132020525;
        public static int d = 2132018063;
        public static int d0 = 2132020873;
        public static int e = 2132018119;
        public static int e0 = 2132021778;
        public static int f = 2132019114;
        public static int g = 2132019263;
        public static int h = 2132019787;
        public static int i = 2132020030;
        public static int j = 2132020303;
        public static int k = 2132020304;
        public static int l = 2132020305;
        public static int m = 2132020306;
        public static int n = 2132020307;
        public static int o = 2132020313;
        public static int p = 2132020314;
        public static int q = 2132020315;
        public static int r = 2132020317;
        public static int s = 2132020318;
        public static int t = 2132020319;
        public static int u = 2132020322;
        public static int v = 2132020474;
        public static int w = 2132020483;
        public static int x = 2132020484;
        public static int y = 2132020485;
        public static int z = 2132020486;
    }

    public static final class style {
        public static int A = 2132083724;
        public static int B = 2132083796;
        public static int C = 2132083798;
        public static int D = 2132083801;
        public static int E = 2132083843;
        public static int F = 2132083844;
        public static int G = 2132083852;
        public static int H = 2132083864;
        public static int I = 2132083870;
        public static int J = 2132083866;
        public static int K = 2132083871;
        public static int L = 2132083876;
        public static int M = 2132083877;
        public static int N = 2132083878;
        public static int O = 2132083880;
        public static int P = 2132083883;
        public static int Q = 2132083884;
        public static int R = 2132083885;
        public static int S = 2132083909;
        public static int T = 2132083920;
        public static int U = 2132083921;
        public static int V = 2132083922;
        public static int W = 2132083942;
        public static int X = 2132083944;
        public static int Y = 2132083952;
        public static int Z = 2132083956;
        public static int a = 2132082697;
        public static int b = 2132082698;
        public static int c = 2132083000;
        public static int d = 2132083040;
        public static int e = 2132083043;
        public static int f = 2132083145;
        public static int g = 2132083205;
        public static int h = 2132083259;
        public static int i = 2132083269;
        public static int j = 2132083306;
        public static int k = 2132083508;
        public static int l = 2132083359;
        public static int m = 2132083391;
        public static int n = 2132083407;
        public static int o = 2132083584;
        public static int p = 2132083649;
        public static int q = 2132083650;
        public static int r = 2132083651;
        public static int s = 2132083652;
        public static int t = 2132083653;
        public static int u = 2132083654;
        public static int v = 2132083655;
        public static int w = 2132083657;
        public static int x = 2132083658;
        public static int y = 2132083659;
        public static int z = 2132083676;
    }

    public static final class styleable {
        public static int A0 = 3;
        public static int A1 = 25;
        public static int A2 = 23;
        public static int A3 = 3;
        public static int A6 = 14;
        public static int A7 = 1;
        public static int A8 = 6;
        public static int A9 = 42;
        public static int B0 = 4;
        public static int B1 = 26;
        public static int B3 = 4;
        public static int B4 = 1;
        public static int B5 = 0;
        public static int B6 = 15;
        public static int B7 = 2;
        public static int B8 = 7;
        public static int B9 = 43;
        public static int C0 = 5;
        public static int C1 = 27;
        public static int C2 = 0;
        public static int C3 = 5;
        public static int C4 = 2;
        public static int C5 = 1;
        public static int C7 = 3;
        public static int C8 = 8;
        public static int C9 = 44;
        public static int D0 = 6;
        public static int D1 = 28;
        public static int D2 = 1;
        public static int D4 = 3;
        public static int D7 = 4;
        public static int D8 = 9;
        public static int D9 = 45;
        public static int E0 = 7;
        public static int E1 = 29;
        public static int E4 = 4;
        public static int E7 = 5;
        public static int E8 = 10;
        public static int E9 = 46;
        public static int F0 = 8;
        public static int F1 = 30;
        public static int F4 = 5;
        public static int F5 = 0;
        public static int F7 = 6;
        public static int F8 = 12;
        public static int F9 = 47;
        public static int G = 0;
        public static int G0 = 9;
        public static int G1 = 31;
        public static int G4 = 7;
        public static int G5 = 1;
        public static int G7 = 7;
        public static int G8 = 14;
        public static int G9 = 48;
        public static int H = 1;
        public static int H0 = 10;
        public static int H1 = 32;
        public static int H4 = 8;
        public static int H5 = 2;
        public static int H7 = 8;
        public static int H9 = 49;
        public static int I = 2;
        public static int I0 = 11;
        public static int I1 = 33;
        public static int I4 = 9;
        public static int I7 = 9;
        public static int I8 = 0;
        public static int I9 = 50;
        public static int J = 3;
        public static int J0 = 12;
        public static int J1 = 34;
        public static int J4 = 10;
        public static int J5 = 0;
        public static int J9 = 51;
        public static int K = 4;
        public static int K0 = 13;
        public static int K1 = 35;
        public static int K5 = 1;
        public static int K6 = 0;
        public static int K8 = 0;
        public static int K9 = 52;
        public static int L = 5;
        public static int L0 = 14;
        public static int L1 = 36;
        public static int L4 = 0;
        public static int L5 = 2;
        public static int L8 = 1;
        public static int L9 = 53;
        public static int M = 6;
        public static int M0 = 15;
        public static int M1 = 37;
        public static int M3 = 0;
        public static int M4 = 1;
        public static int M8 = 2;
        public static int M9 = 54;
        public static int N = 7;
        public static int N0 = 16;
        public static int N1 = 39;
        public static int N3 = 1;
        public static int N4 = 2;
        public static int N5 = 0;
        public static int N8 = 3;
        public static int N9 = 55;
        public static int O = 8;
        public static int O0 = 17;
        public static int O1 = 40;
        public static int O3 = 2;
        public static int O4 = 3;
        public static int O5 = 1;
        public static int O6 = 0;
        public static int O8 = 4;
        public static int O9 = 56;
        public static int P = 9;
        public static int P0 = 18;
        public static int P1 = 41;
        public static int P4 = 4;
        public static int P5 = 2;
        public static int P8 = 5;
        public static int P9 = 57;
        public static int Q = 10;
        public static int Q0 = 19;
        public static int Q4 = 5;
        public static int Q6 = 0;
        public static int Q8 = 6;
        public static int Q9 = 58;
        public static int R = 11;
        public static int R0 = 20;
        public static int R2 = 0;
        public static int R4 = 6;
        public static int R5 = 0;
        public static int R8 = 7;
        public static int R9 = 59;
        public static int S = 12;
        public static int S0 = 21;
        public static int S1 = 0;
        public static int S2 = 1;
        public static int S4 = 7;
        public static int S5 = 1;
        public static int S6 = 0;
        public static int S7 = 0;
        public static int S8 = 8;
        public static int S9 = 60;
        public static int T = 13;
        public static int T0 = 23;
        public static int T1 = 1;
        public static int T3 = 0;
        public static int T4 = 8;
        public static int T5 = 2;
        public static int T7 = 1;
        public static int T8 = 9;
        public static int T9 = 61;
        public static int U = 14;
        public static int U1 = 2;
        public static int U2 = 0;
        public static int U3 = 1;
        public static int U4 = 9;
        public static int U5 = 3;
        public static int U7 = 2;
        public static int U8 = 10;
        public static int U9 = 64;
        public static int V = 15;
        public static int V2 = 1;
        public static int V3 = 2;
        public static int V5 = 4;
        public static int V7 = 3;
        public static int V8 = 11;
        public static int V9 = 65;
        public static int W = 16;
        public static int W1 = 0;
        public static int W2 = 2;
        public static int W3 = 3;
        public static int W4 = 0;
        public static int W6 = 0;
        public static int W7 = 4;
        public static int W8 = 12;
        public static int W9 = 66;
        public static int X = 17;
        public static int X0 = 3;
        public static int X1 = 1;
        public static int X2 = 3;
        public static int X3 = 4;
        public static int X4 = 1;
        public static int X6 = 1;
        public static int X7 = 5;
        public static int X8 = 13;
        public static int X9 = 67;
        public static int Y = 18;
        public static int Y2 = 4;
        public static int Y3 = 5;
        public static int Y4 = 2;
        public static int Y6 = 2;
        public static int Y7 = 6;
        public static int Y8 = 14;
        public static int Y9 = 68;
        public static int Z = 19;
        public static int Z0 = 0;
        public static int Z1 = 0;
        public static int Z2 = 5;
        public static int Z3 = 6;
        public static int Z4 = 3;
        public static int Z6 = 3;
        public static int Z7 = 7;
        public static int Z8 = 15;
        public static int Z9 = 69;
        public static int a0 = 20;
        public static int a2 = 1;
        public static int a3 = 6;
        public static int a5 = 4;
        public static int a7 = 4;
        public static int a8 = 8;
        public static int a9 = 16;
        public static int aa = 70;
        public static int b0 = 21;
        public static int b2 = 2;
        public static int b3 = 7;
        public static int b4 = 0;
        public static int b5 = 5;
        public static int b7 = 5;
        public static int b8 = 9;
        public static int b9 = 17;
        public static int ba = 71;
        public static int c0 = 22;
        public static int c1 = 0;
        public static int c3 = 8;
        public static int c4 = 1;
        public static int c5 = 6;
        public static int c7 = 6;
        public static int c8 = 10;
        public static int c9 = 18;
        public static int ca = 72;
        public static int d0 = 23;
        public static int d1 = 1;
        public static int d2 = 0;
        public static int d3 = 9;
        public static int d4 = 2;
        public static int d5 = 7;
        public static int d7 = 7;
        public static int d8 = 11;
        public static int d9 = 19;
        public static int da = 73;
        public static int e0 = 24;
        public static int e1 = 3;
        public static int e2 = 1;
        public static int e3 = 10;
        public static int e4 = 3;
        public static int e5 = 11;
        public static int e7 = 8;
        public static int e8 = 12;
        public static int e9 = 20;
        public static int f0 = 25;
        public static int f1 = 4;
        public static int f2 = 2;
        public static int f3 = 11;
        public static int f4 = 4;
        public static int f5 = 12;
        public static int f7 = 9;
        public static int f8 = 13;
        public static int f9 = 21;
        public static int fa = 0;
        public static int g0 = 26;
        public static int g1 = 5;
        public static int g2 = 3;
        public static int g3 = 12;
        public static int g4 = 5;
        public static int g6 = 0;
        public static int g8 = 14;
        public static int g9 = 22;
        public static int ga = 1;
        public static int h1 = 6;
        public static int h2 = 4;
        public static int h3 = 15;
        public static int h4 = 6;
        public static int h5 = 0;
        public static int h6 = 1;
        public static int h7 = 0;
        public static int h8 = 15;
        public static int h9 = 23;
        public static int ha = 2;
        public static int i0 = 1;
        public static int i1 = 7;
        public static int i2 = 5;
        public static int i3 = 16;
        public static int i4 = 7;
        public static int i5 = 1;
        public static int i6 = 2;
        public static int i7 = 1;
        public static int i8 = 16;
        public static int i9 = 24;
        public static int j0 = 2;
        public static int j1 = 8;
        public static int j2 = 6;
        public static int j4 = 8;
        public static int j5 = 2;
        public static int j6 = 3;
        public static int j7 = 2;
        public static int j8 = 17;
        public static int j9 = 25;
        public static int k0 = 3;
        public static int k1 = 9;
        public static int k2 = 7;
        public static int k3 = 0;
        public static int k4 = 9;
        public static int k5 = 3;
        public static int k6 = 4;
        public static int k7 = 3;
        public static int k8 = 18;
        public static int k9 = 26;
        public static int ka = 0;
        public static int l = 0;
        public static int l0 = 4;
        public static int l1 = 10;
        public static int l2 = 8;
        public static int l4 = 10;
        public static int l5 = 4;
        public static int l7 = 4;
        public static int l8 = 19;
        public static int l9 = 27;
        public static int la = 4;
        public static int m = 1;
        public static int m0 = 5;
        public static int m1 = 11;
        public static int m2 = 9;
        public static int m3 = 0;
        public static int m4 = 11;
        public static int m5 = 6;
        public static int m6 = 0;
        public static int m7 = 5;
        public static int m8 = 20;
        public static int m9 = 28;
        public static int ma = 6;
        public static int n = 2;
        public static int n0 = 6;
        public static int n1 = 12;
        public static int n2 = 10;
        public static int n3 = 1;
        public static int n4 = 12;
        public static int n5 = 7;
        public static int n6 = 1;
        public static int n7 = 6;
        public static int n8 = 21;
        public static int n9 = 29;
        public static int na = 7;
        public static int o = 3;
        public static int o0 = 7;
        public static int o1 = 13;
        public static int o2 = 11;
        public static int o4 = 13;
        public static int o5 = 8;
        public static int o6 = 2;
        public static int o7 = 9;
        public static int o8 = 22;
        public static int o9 = 30;
        public static int oa = 9;
        public static int p = 4;
        public static int p0 = 8;
        public static int p1 = 14;
        public static int p2 = 12;
        public static int p4 = 14;
        public static int p5 = 9;
        public static int p6 = 3;
        public static int p7 = 10;
        public static int p8 = 23;
        public static int p9 = 31;
        public static int pa = 10;
        public static int q = 5;
        public static int q0 = 9;
        public static int q1 = 15;
        public static int q2 = 13;
        public static int q4 = 15;
        public static int q5 = 10;
        public static int q6 = 4;
        public static int q8 = 24;
        public static int q9 = 32;
        public static int qa = 11;
        public static int r = 6;
        public static int r1 = 16;
        public static int r2 = 14;
        public static int r3 = 0;
        public static int r4 = 16;
        public static int r6 = 5;
        public static int r7 = 2;
        public static int r8 = 25;
        public static int r9 = 33;
        public static int ra = 25;
        public static int s = 7;
        public static int s1 = 17;
        public static int s2 = 15;
        public static int s3 = 1;
        public static int s4 = 19;
        public static int s6 = 6;
        public static int s7 = 3;
        public static int s8 = 26;
        public static int s9 = 34;
        public static int sa = 30;
        public static int t = 8;
        public static int t0 = 0;
        public static int t1 = 18;
        public static int t2 = 16;
        public static int t3 = 2;
        public static int t4 = 20;
        public static int t5 = 0;
        public static int t6 = 7;
        public static int t7 = 4;
        public static int t9 = 35;
        public static int u0 = 1;
        public static int u1 = 19;
        public static int u2 = 17;
        public static int u4 = 21;
        public static int u5 = 1;
        public static int u6 = 8;
        public static int u7 = 5;
        public static int u8 = 0;
        public static int u9 = 36;
        public static int v0 = 2;
        public static int v1 = 20;
        public static int v2 = 18;
        public static int v5 = 2;
        public static int v6 = 9;
        public static int v7 = 6;
        public static int v8 = 1;
        public static int v9 = 37;
        public static int w = 0;
        public static int w1 = 21;
        public static int w2 = 19;
        public static int w4 = 0;
        public static int w5 = 3;
        public static int w6 = 10;
        public static int w8 = 2;
        public static int w9 = 38;
        public static int x = 1;
        public static int x0 = 0;
        public static int x1 = 22;
        public static int x2 = 20;
        public static int x4 = 1;
        public static int x6 = 11;
        public static int x8 = 3;
        public static int x9 = 39;
        public static int y = 2;
        public static int y0 = 1;
        public static int y1 = 23;
        public static int y2 = 21;
        public static int y4 = 2;
        public static int y5 = 0;
        public static int y6 = 12;
        public static int y8 = 4;
        public static int y9 = 40;
        public static int z0 = 2;
        public static int z1 = 24;
        public static int z2 = 22;
        public static int z4 = 3;
        public static int z5 = 1;
        public static int z6 = 13;
        public static int z7 = 0;
        public static int z8 = 5;
        public static int z9 = 41;

        public static int[] a = {2130968689, 2130968696, 2130968697, 2130968975, 2130968976, 2130968977, 2130968978,
                2130968979, 2130968980, 2130969022, 2130969051, 2130969052, 2130969109, 2130969256, 2130969264,
                2130969272, 2130969273, 2130969279, 2130969307, 2130969353, 2130969499, 2130969652, 2130969739,
                2130969748, 2130969749, 2130969999, 2130970003, 2130970150, 2130970164};
        public static int[] b = {16842931};
        public static int[] c = {16843071};
        public static int[] d = new int[0];
        public static int[] e = {2130968689, 2130968696, 2130968890, 2130969256, 2130970003, 2130970164};
        public static int[] f = {2130969147, 2130969319};
        public static int[] g = {16842994, 2130968766, 2130968769, 2130969487, 2130969488, 2130969640, 2130969917,
                2130969927};
        public static int[] h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] i = {16842960, 16843161};
        public static int[] j = {16843161, 16843849, 16843850, 16843851};
        public static int[] k = {16842964, 16843919, 16844096, 2130969109, 2130969148, 2130969472, 2130969473,
                2130969474, 2130969981};
        public static int[] u = {2130969972, 2130969973, 2130969977, 2130969978};
        public static int[] v = {2130969467, 2130969468, 2130969469};
        public static int[] z = new int[0];
        public static int[] A = {16843033, 2130969951, 2130970147, 2130970148};
        public static int[] B = {16843074, 2130970141, 2130970142, 2130970143};
        public static int[] C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static int[] D = {16842804, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130969089,
                2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969096, 2130969097, 2130969113,
                2130969182, 2130969218, 2130969219, 2130969228, 2130969391, 2130969479, 2130970048, 2130970104};
        public static int[] E = {16842839, 16842926, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
                2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
                2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614,
                2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622,
                2130968623, 2130968624, 2130968625, 2130968631, 2130968634, 2130968635, 2130968636, 2130968637,
                2130968679, 2130968737, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968771,
                2130968772, 2130968815, 2130968826, 2130968903, 2130968904, 2130968905, 2130968907, 2130968908,
                2130968909, 2130968910, 2130968935, 2130968937, 2130968959, 2130968990, 2130969047, 2130969048,
                2130969049, 2130969054, 2130969059, 2130969102, 2130969103, 2130969106, 2130969107, 2130969108,
                2130969272, 2130969298, 2130969483, 2130969484, 2130969485, 2130969486, 2130969489, 2130969490,
                2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969689,
                2130969690, 2130969691, 2130969738, 2130969740, 2130969783, 2130969789, 2130969790, 2130969791,
                2130969850, 2130969853, 2130969854, 2130969855, 2130969938, 2130969939, 2130970012, 2130970072,
                2130970074, 2130970075, 2130970076, 2130970078, 2130970079, 2130970080, 2130970081, 2130970092,
                2130970093, 2130970203, 2130970204, 2130970206, 2130970207, 2130970263, 2130970302, 2130970303,
                2130970304, 2130970305, 2130970306, 2130970307, 2130970308, 2130970309, 2130970310, 2130970311};
        public static int[] F = {2130968677, 2130968690, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704,
                2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713,
                2130968714, 2130968715, 2130968716, 2130969274, 2130969275, 2130969389, 2130969563, 2130969569,
                2130969663, 2130969665, 2130970259, 2130970260};
        public static int[] h0 = {16843065, 2130969261, 2130969308, 2130969314, 2130969582, 2130969900, 2130969902,
                2130970216, 2130970219, 2130970226};
        public static int[] r0 = {2130968633, 2130968698, 2130969109, 2130969166, 2130969167, 2130969168, 2130969169,
                2130969170, 2130969171, 2130969172, 2130969265, 2130969576, 2130969651, 2130969681, 2130969683,
                2130969684, 2130969801};
        public static int[] s0 = {16843072, 2130968965, 2130969347, 2130969859, 2130969867};
        public static int[] w0 = {16843039, 16843040, 16843840, 2130968698, 2130968723, 2130968724, 2130968725,
                2130968726, 2130968727, 2130968729, 2130968730, 2130968731, 2130968732, 2130969236, 2130969509,
                2130969510, 2130969511, 2130969681, 2130969683, 2130969684, 2130969688, 2130969859, 2130969867,
                2130969899};
        public static int[] U0 = {2130968638};
        public static int[] V0 = {2130969782, 2130969898};
        public static int[] W0 = {16843071, 16843072, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788,
                2130968789, 2130968981, 2130968982, 2130968984, 2130968985, 2130968987};
        public static int[] Y0 = {2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
                2130968798, 2130968799, 2130968800, 2130968801};
        public static int[] a1 = {16843016, 2130968809, 2130968810, 2130968811};
        public static int[] b1 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968818,
                2130968819, 2130968823, 2130968824, 2130968827, 2130968828, 2130968829, 2130968831, 2130968832,
                2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968842, 2130968843, 2130968844,
                2130968846, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889,
                2130969134, 2130969262, 2130969282, 2130969286, 2130969805, 2130969859, 2130969867, 2130969906,
                2130970094, 2130970110};
        public static int[] Q1 = {2130968817, 2130968838, 2130968839, 2130968840, 2130969856, 2130969928, 2130969929};
        public static int[] R1 = {2130969309, 2130969311, 2130969313};
        public static int[] V1 = {2130968879, 2130968882};
        public static int[] Y1 = {2130968880, 2130969541, 2130969857};
        public static int[] c2 = {2130968894, 2130968895, 2130968896, 2130968988, 2130969150, 2130969151, 2130969152,
                2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969165, 2130969230, 2130969568,
                2130969843, 2130969845, 2130969982, 2130970150, 2130970152, 2130970153, 2130970160, 2130970163,
                2130970202};
        public static int[] B2 = {2130969405, 2130969406};
        public static int[] E2 = {16843173, 16843551, 16844359, 2130968639, 2130969376};
        public static int[] F2 = {16843015, 2130968763, 2130968773, 2130968774};
        public static int[] G2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968647,
                2130968650, 2130968718, 2130968719, 2130968720, 2130968808, 2130968970, 2130968971, 2130969088,
                2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
                2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969212, 2130969213, 2130969214,
                2130969215, 2130969216, 2130969251, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
                2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419,
                2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427,
                2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435,
                2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443,
                2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451,
                2130969452, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460,
                2130969461, 2130969462, 2130969465, 2130969470, 2130969634, 2130969635, 2130969697, 2130969725,
                2130969731, 2130969777, 2130969778, 2130969779, 2130970229, 2130970231, 2130970233, 2130970269};
        public static int[] H2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
                16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
                16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968718, 2130968719,
                2130968720, 2130968808, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968967,
                2130968970, 2130968971, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
                2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969212,
                2130969213, 2130969214, 2130969215, 2130969216, 2130969251, 2130969399, 2130969407, 2130969408,
                2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416,
                2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424,
                2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432,
                2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440,
                2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448,
                2130969449, 2130969450, 2130969451, 2130969452, 2130969454, 2130969455, 2130969456, 2130969457,
                2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969465, 2130969466, 2130969470};
        public static int[] I2 = {2130968973, 2130969730};
        public static int[] J2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
                16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                16843840, 2130968647, 2130968650, 2130968718, 2130968719, 2130968720, 2130968808, 2130968966,
                2130968970, 2130968971, 2130969045, 2130969088, 2130969198, 2130969199, 2130969200, 2130969201,
                2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
                2130969210, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969251, 2130969407,
                2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
                2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423,
                2130969424, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432,
                2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440,
                2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969449,
                2130969450, 2130969451, 2130969452, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458,
                2130969459, 2130969460, 2130969461, 2130969462, 2130969465, 2130969470, 2130969634, 2130969635,
                2130969697, 2130969725, 2130969731, 2130969779, 2130969970, 2130970231, 2130970233};
        public static int[] K2 = {2130969375, 2130969980};
        public static int[] L2 = {16842931, 2130969402, 2130969403, 2130969404, 2130969453, 2130969463, 2130969464};
        public static int[] M2 = {2130968676, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021,
                2130969023, 2130969024, 2130969025, 2130969578};
        public static int[] N2 = {2130968672, 2130968674, 2130968717, 2130968902, 2130969093, 2130969235, 2130969937,
                2130970122};
        public static int[] O2 = {2130969109};
        public static int[] P2 = {2130968893, 2130969109, 2130969158, 2130969159, 2130969262, 2130969906, 2130969920};
        public static int[] Q2 = {2130968721, 2130968722};
        public static int[] T2 = {16842766, 2130968698, 2130968699, 2130968736, 2130969109, 2130969134, 2130969173,
                2130969174, 2130969262, 2130969278, 2130969566, 2130969746, 2130969805, 2130969859, 2130969867,
                2130969906, 2130970250};
        public static int[] j3 = {2130968721};
        public static int[] l3 = {2130969364, 2130969480};
        public static int[] o3 = {2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226};
        public static int[] p3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969217, 2130969227, 2130969228,
                2130969229, 2130970238};
        public static int[] q3 = {16843017, 16843264, 2130969232};
        public static int[] u3 = {16842755, 16842960, 16842961};
        public static int[] v3 = {16842755, 16842961};
        public static int[] w3 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static int[] x3 = {16843173, 16844052};
        public static int[] y3 = {2130968643, 2130968733, 2130968757, 2130968989, 2130969010, 2130969299, 2130969300,
                2130969301, 2130969302, 2130969679, 2130969807, 2130969808, 2130969830, 2130970271};
        public static int[] z3 = {2130969509, 2130969510, 2130969511, 2130969681, 2130969683, 2130969684, 2130969686,
                2130969688};
        public static int[] D3 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843770, 16843840, 2130969015, 2130969233, 2130969634, 2130969636, 2130970229,
                2130970231, 2130970233};
        public static int[] E3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969015, 2130969233, 2130969634, 2130969636, 2130970231, 2130970233, 2130970273,
                2130970274, 2130970275, 2130970276, 2130970277};
        public static int[] F3 = {2130969015, 2130969088, 2130969233, 2130969373, 2130969636, 2130969697, 2130969699,
                2130969700, 2130969701, 2130969702, 2130969930, 2130970231};
        public static int[] G3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969015, 2130969233, 2130969634, 2130969636, 2130970231, 2130970233, 2130970272,
                2130970273, 2130970274, 2130970275, 2130970276};
        public static int[] H3 = {2130969233, 2130969636, 2130969637, 2130969638, 2130969666, 2130969668, 2130969669,
                2130970235, 2130970236, 2130970237, 2130970265, 2130970266, 2130970267};
        public static int[] I3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
                16843702, 2130968718, 2130968719, 2130968720, 2130968808, 2130968970, 2130968971, 2130969251,
                2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414,
                2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422,
                2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430,
                2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438,
                2130969439, 2130969440, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447,
                2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969454, 2130969455, 2130969456,
                2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969465, 2130969470,
                2130969564, 2130969571, 2130969580, 2130969585};
        public static int[] J3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969052, 2130969057, 2130969574,
                2130969903};
        public static int[] K3 = {16842931, 16842996, 16842997, 16843137};
        public static int[] L3 = {2130969306, 2130969310, 2130970225};
        public static int[] P3 = {16843436, 16843437};
        public static int[] Q3 = {2130968691, 2130968692, 2130968693, 2130968694, 2130968698};
        public static int[] R3 = {2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518};
        public static int[] S3 = {16843296, 16843916, 2130969101, 2130969923, 2130969924, 2130969925, 2130969926};
        public static int[] a4 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968698, 2130968699,
                2130968998, 2130969109, 2130969279, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288,
                2130969805, 2130969859, 2130969867, 2130969989, 2130969990, 2130970201};
        public static int[] v4 = {16842766, 2130968816, 2130969856, 2130969929};
        public static int[] A4 = {16843277, 2130968698, 2130969031, 2130969032, 2130969033, 2130969034, 2130969660,
                2130969786, 2130970317, 2130970318, 2130970319};
        public static int[] K4 = {16843191, 16843192, 16843193, 16843194, 2130969345, 2130969357, 2130969358,
                2130969365, 2130969366, 2130969371};
        public static int[] V4 = {16843237, 2130968786, 2130968818, 2130968820, 2130968821, 2130968822, 2130968823,
                2130969805, 2130969859, 2130969867, 2130969974, 2130969989, 2130969990};
        public static int[] g5 = {16843015, 2130968763, 2130968765, 2130968767, 2130968768, 2130968773, 2130968807,
                2130968825, 2130969136, 2130969143, 2130970252};
        public static int[] r5 = {2130969975, 2130969976};
        public static int[] s5 = {2130969053, 2130969055, 2130969056, 2130969058, 2130969392};
        public static int[] x5 = {2130968773, 2130970252};
        public static int[] A5 = {2130969859, 2130969867};
        public static int[] D5 = {2130970126, 2130970127, 2130970128, 2130970129, 2130970220, 2130970221, 2130970222};
        public static int[] E5 = {16843958, 16844159, 2130969479};
        public static int[] I5 = {16842804, 16844159, 2130969479};
        public static int[] M5 = {2130968698, 2130968881, 2130969374};
        public static int[] Q5 = {2130969500, 2130969502, 2130969651, 2130970000, 2130970151};
        public static int[] W5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static int[] X5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968606, 2130968626, 2130968628, 2130968642,
                2130968974, 2130969287, 2130969288, 2130969664, 2130969901, 2130970209};
        public static int[] Y5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969745,
                2130969992};
        public static int[] Z5 = {2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593};
        public static int[] a6 = {2130968647, 2130968650, 2130969088, 2130969633, 2130969635, 2130969697, 2130969777,
                2130969778, 2130969779, 2130970231};
        public static int[] b6 = {2130969667, 2130969670};
        public static int[] c6 = {2130968653, 2130969012, 2130969399, 2130969594, 2130969634, 2130969912};
        public static int[] d6 = {2130969035, 2130969400};
        public static int[] e6 = {2130970045, 2130970046, 2130970047};
        public static int[] f6 = {16843093, 16843097, 16843173, 2130969508, 2130969859};
        public static int[] l6 = {2130968629, 2130968698, 2130969109, 2130969342, 2130969344, 2130969349, 2130969350,
                2130969354, 2130969355, 2130969356, 2130969368, 2130969369, 2130969370, 2130969371, 2130969388,
                2130969575};
        public static int[] C6 = {2130969254, 2130969352, 2130969577, 2130969681, 2130969686, 2130969688, 2130969859,
                2130969867};
        public static int[] D6 = {16842931, 16842964, 16842973, 16843039, 2130968739, 2130969055, 2130969056,
                2130969099, 2130969109, 2130969254, 2130969344, 2130969346, 2130969348, 2130969349, 2130969350,
                2130969351, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
                2130969363, 2130969367, 2130969369, 2130969371, 2130969372, 2130969575, 2130969859, 2130969867,
                2130969994, 2130969995, 2130969996, 2130969997, 2130970210};
        public static int[] E6 = {2130968878, 2130970043};
        public static int[] F6 = {2130968678, 2130969085, 2130969086, 2130969087, 2130969478, 2130969560, 2130969570,
                2130969639, 2130969658, 2130969672, 2130969806, 2130969946, 2130969947, 2130969948, 2130969949,
                2130969950, 2130970212, 2130970213, 2130970214};
        public static int[] G6 = {16843126, 16843465, 2130969678};
        public static int[] H6 = {2130969971};
        public static int[] I6 = {16842972, 16843551, 2130969441, 2130969634, 2130970269};
        public static int[] J6 = {2130969541};
        public static int[] L6 = {2130969583, 2130970258};
        public static int[] M6 = {2130969680, 2130969687};
        public static int[] N6 = {16842948, 16842987, 16842993, 2130969175, 2130969176, 2130969177, 2130969178,
                2130969179, 2130969401, 2130969804, 2130969936, 2130969952};
        public static int[] P6 = {2130969325};
        public static int[] R6 = {2130968728};
        public static int[] T6 = {16842804, 16843087, 16843088, 2130968698, 2130969036, 2130969040, 2130969109,
                2130969231, 2130969263, 2130969651, 2130969989, 2130969990, 2130970149};
        public static int[] U6 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968648,
                2130968649, 2130968681, 2130968688, 2130968698, 2130968883, 2130968964, 2130969038, 2130969238,
                2130969254, 2130969263, 2130969290, 2130969398, 2130969780, 2130969781, 2130969847, 2130969848,
                2130969849, 2130969998, 2130970007, 2130970251, 2130970270};
        public static int[] V6 = {2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968999, 2130969000,
                2130969001, 2130969002, 2130969003};
        public static int[] g7 = {2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987,
                2130969859, 2130969867, 2130969989, 2130969990};
        public static int[] q7 = {16843039, 16843040, 16843840, 2130968698, 2130968723, 2130968992, 2130969859,
                2130969867};
        public static int[] w7 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969252, 2130969253, 2130969378,
                2130969381, 2130969584, 2130970123, 2130970124, 2130970125, 2130970130, 2130970131, 2130970132,
                2130970136, 2130970137, 2130970138, 2130970139, 2130970140, 2130970144, 2130970145, 2130970146,
                2130970216, 2130970217, 2130970218, 2130970223, 2130970224, 2130970225};
        public static int[] x7 = {2130969933, 2130969934, 2130969935};
        public static int[] y7 = {16843039, 2130968627, 2130968651, 2130968695, 2130968698, 2130968699, 2130969109,
                2130969561, 2130969859, 2130969867};
        public static int[] J7 = {16842930, 16843126, 16843131, 16843362, 2130969739};
        public static int[] K7 = {16842960, 2130968972};
        public static int[] L7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] M7 = {16843161};
        public static int[] N7 = {2130969041};
        public static int[] O7 = {16843044, 16843045, 16843074, 2130969916, 2130969945, 2130970010, 2130970011,
                2130970013, 2130970133, 2130970134, 2130970135, 2130970215, 2130970227, 2130970228};
        public static int[] P7 = {2130970252};
        public static int[] Q7 = {16842754, 16842994, 16843087};
        public static int[] R7 = {2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020,
                2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028,
                2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970037,
                2130970038, 2130970040, 2130970041, 2130970042};
        public static int[] t8 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969218, 2130969228, 2130970048, 2130970104};
        public static int[] H8 = {2130970099};
        public static int[] J8 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968746,
                2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754,
                2130968755, 2130968756, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009,
                2130969013, 2130969014, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
                2130969123, 2130969124, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
                2130969144, 2130969145, 2130969149, 2130969257, 2130969258, 2130969259, 2130969260, 2130969267,
                2130969268, 2130969270, 2130969271, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696,
                2130969727, 2130969728, 2130969729, 2130969742, 2130969743, 2130969744, 2130969859, 2130969867,
                2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130970004,
                2130970005, 2130970006};
        public static int[] ea = {16842804, 2130969132, 2130969133};
        public static int[] ia = {16842927, 16843072, 2130968764, 2130968891, 2130968892, 2130968975, 2130968976,
                2130968977, 2130968978, 2130968979, 2130968980, 2130969499, 2130969501, 2130969562, 2130969575,
                2130969649, 2130969650, 2130969739, 2130969999, 2130970001, 2130970002, 2130970150, 2130970154,
                2130970155, 2130970156, 2130970157, 2130970158, 2130970159, 2130970161, 2130970162};
        public static int[] ja = {16842804, 16842901, 16842902, 16842903, 16842904, 16842927, 16842965, 16842998,
                16843039, 16843071, 16843072, 16843087, 16843117, 16843118, 16843121, 16843287, 16843288, 16843666,
                16843667, 16843692, 2130968670, 2130968671, 2130968673, 2130968675, 2130968690, 2130968698, 2130968782,
                2130968998, 2130969050, 2130969507, 2130969905, 2130970049};
        public static int[] ta = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130970229};
        public static int[] ua = {16842960, 2130968687, 2130968968, 2130968969, 2130969104, 2130969400, 2130969631,
                2130969697, 2130969953, 2130970230, 2130970232};
        public static int[] va = {2130968972, 2130969797, 2130969798, 2130969799, 2130969800};
        public static int[] wa = {16842752, 16842970, 2130969682, 2130969685, 2130970121};
        public static int[] xa = {16842964, 2130968698, 2130968699};
        public static int[] ya = {16842948};
        public static int[] za = {16842960, 16842994, 16842995};
    }
}
