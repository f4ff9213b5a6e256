package com.garnorex.roads;

public final class R {

    private R() {
    }

    public static final class array {
        public static int reply_entries = 0x7f030000;
        public static int reply_values = 0x7f030001;

        private array() {
        }
    }

    public static final class attr {
        public static int enabled = 0x7f0401d2;
        public static int isLoading = 0x7f040283;
        public static int text = 0x7f040536;

        private attr() {
        }
    }

    public static final class color {
        public static int basic_black = 0x7f060021;
        public static int basic_red = 0x7f060022;
        public static int basic_white = 0x7f060023;
        public static int bg_secondary = 0x7f060024;
        public static int black = 0x7f060025;
        public static int maneuverBackgroundColor = 0x7f060230;
        public static int porsche_red = 0x7f060332;
        public static int purple_200 = 0x7f06033c;
        public static int purple_500 = 0x7f06033d;
        public static int purple_700 = 0x7f06033e;
        public static int subManeuverBackgroundColor = 0x7f060345;
        public static int teal_200 = 0x7f06034c;
        public static int teal_700 = 0x7f06034d;
        public static int upcomingManeuverBackgroundColor = 0x7f060351;
        public static int white = 0x7f060354;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 0x7f070093;
        public static int roads_button_corner_radius = 0x7f070356;
        public static int roads_button_label_margin = 0x7f070357;
        public static int roads_button_large_height = 0x7f070358;
        public static int roads_button_large_label_size = 0x7f070359;
        public static int route_list_item_corner_radius = 0x7f07035a;
        public static int route_list_item_landscape_container_margin = 0x7f07035b;
        public static int route_list_item_landscape_item_margin = 0x7f07035c;
        public static int route_list_item_status_border_radius = 0x7f07035d;
        public static int route_list_item_status_horizontal_padding = 0x7f07035e;
        public static int route_list_item_vertical_padding = 0x7f07035f;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int apple_logo = 0x7f080077;
        public static int bg_bg = 0x7f08007e;
        public static int bg_ovl = 0x7f08007f;
        public static int car_detail = 0x7f080088;
        public static int chevron_right = 0x7f080089;
        public static int clearsunny_daytime = 0x7f08008a;
        public static int clearsunny_evening = 0x7f08008b;
        public static int clearsunny_morning = 0x7f08008c;
        public static int cloudy_daytime = 0x7f08008d;
        public static int cloudy_evening = 0x7f08008e;
        public static int cloudy_morning = 0x7f08008f;
        public static int direction_shape = 0x7f0800a8;
        public static int driving_preference_balanced = 0x7f0800a9;
        public static int driving_preference_balanced_profile = 0x7f0800aa;
        public static int driving_preference_curvy = 0x7f0800ab;
        public static int driving_preference_curvy_profile = 0x7f0800ac;
        public static int driving_preference_speedy = 0x7f0800ad;
        public static int driving_preference_speedy_profile = 0x7f0800ae;
        public static int facebook_logo = 0x7f0800af;
        public static int faq_bg = 0x7f0800b0;
        public static int fog_daytime = 0x7f0800b3;
        public static int fog_evening = 0x7f0800b4;
        public static int fog_morning = 0x7f0800b5;
        public static int ic_add_20 = 0x7f0800b8;
        public static int ic_add_30 = 0x7f0800b9;
        public static int ic_add_user = 0x7f0800ba;
        public static int ic_add_user_30 = 0x7f0800bb;
        public static int ic_adjust_20 = 0x7f0800bc;
        public static int ic_adjust_dark = 0x7f0800bd;
        public static int ic_adjust_light = 0x7f0800be;
        public static int ic_all_read = 0x7f0800bf;
        public static int ic_altitude = 0x7f0800c0;
        public static int ic_altitude_15 = 0x7f0800c1;
        public static int ic_apartment = 0x7f0800c2;
        public static int ic_attention_circle_bg = 0x7f0800c5;
        public static int ic_bell = 0x7f0800c6;
        public static int ic_bell_notification = 0x7f0800c7;
        public static int ic_btn_add = 0x7f0800c8;
        public static int ic_btn_add_thumb_dark_20 = 0x7f0800c9;
        public static int ic_btn_add_thumb_light_20 = 0x7f0800ca;
        public static int ic_btn_delete = 0x7f0800cb;
        public static int ic_calendar = 0x7f0800cc;
        public static int ic_cancel_search = 0x7f0800d3;
        public static int ic_cancel_search_cross = 0x7f0800d4;
        public static int ic_car_15 = 0x7f0800d5;
        public static int ic_car_dark = 0x7f0800d6;
        public static int ic_car_light = 0x7f0800d7;
        public static int ic_check = 0x7f0800d8;
        public static int ic_check_narrow_30 = 0x7f0800d9;
        public static int ic_chevron_down = 0x7f0800da;
        public static int ic_chevron_right_15 = 0x7f0800db;
        public static int ic_chevron_right_20 = 0x7f0800dc;
        public static int ic_chevron_right_settings = 0x7f0800dd;
        public static int ic_clear_night = 0x7f0800df;
        public static int ic_close_20 = 0x7f0800e1;
        public static int ic_close_30 = 0x7f0800e2;
        public static int ic_cloudy = 0x7f0800e3;
        public static int ic_comment = 0x7f0800e4;
        public static int ic_comment_card = 0x7f0800e5;
        public static int ic_country_road_dark = 0x7f0800e6;
        public static int ic_country_road_light = 0x7f0800e7;
        public static int ic_crown = 0x7f0800e8;
        public static int ic_cubic_capacity_15 = 0x7f0800e9;
        public static int ic_curvature = 0x7f0800ea;
        public static int ic_curvy_30 = 0x7f0800eb;
        public static int ic_dashboard = 0x7f0800ec;
        public static int ic_delete_dark = 0x7f0800ed;
        public static int ic_delete_light = 0x7f0800ee;
        public static int ic_diagonal_divider = 0x7f0800ef;
        public static int ic_direction = 0x7f0800f0;
        public static int ic_direction_arrow = 0x7f0800f1;
        public static int ic_direction_mode = 0x7f0800f2;
        public static int ic_discover_dark = 0x7f0800f3;
        public static int ic_discover_light = 0x7f0800f4;
        public static int ic_distance = 0x7f0800f5;
        public static int ic_dragable = 0x7f0800f6;
        public static int ic_driveby_dark = 0x7f0800f7;
        public static int ic_driveby_light = 0x7f0800f8;
        public static int ic_driving = 0x7f0800f9;
        public static int ic_driving_pref_bg = 0x7f0800fa;
        public static int ic_driving_pref_frame = 0x7f0800fb;
        public static int ic_edit_30 = 0x7f0800fc;
        public static int ic_edit_user_30 = 0x7f0800fd;
        public static int ic_elevation = 0x7f0800fe;
        public static int ic_elevation_30 = 0x7f0800ff;
        public static int ic_error_clear = 0x7f080100;
        public static int ic_eye_crossed = 0x7f080101;
        public static int ic_fall = 0x7f080102;
        public static int ic_flatmap = 0x7f080103;
        public static int ic_fog = 0x7f080104;
        public static int ic_forest = 0x7f080105;
        public static int ic_fork = 0x7f080106;
        public static int ic_getting_together = 0x7f080107;
        public static int ic_grass = 0x7f080108;
        public static int ic_groups = 0x7f080109;
        public static int ic_hexagon = 0x7f08010a;
        public static int ic_image_group_gallery = 0x7f08010b;
        public static int ic_import_dark = 0x7f08010c;
        public static int ic_import_light = 0x7f08010d;
        public static int ic_info_20 = 0x7f08010e;
        public static int ic_ki = 0x7f080110;
        public static int ic_latest = 0x7f080111;
        public static int ic_launcher_background = 0x7f080112;
        public static int ic_launcher_foreground = 0x7f080113;
        public static int ic_like = 0x7f080114;
        public static int ic_like_filled = 0x7f080115;
        public static int ic_liked = 0x7f080116;
        public static int ic_lock = 0x7f080117;
        public static int ic_lock_circle_bg = 0x7f080118;
        public static int ic_logo = 0x7f080119;
        public static int ic_mileage_15 = 0x7f08011d;
        public static int ic_more = 0x7f08011e;
        public static int ic_mostlycloudy = 0x7f08011f;
        public static int ic_mostlycloudy_night = 0x7f080120;
        public static int ic_mountain = 0x7f080121;
        public static int ic_onboarding_finished = 0x7f080126;
        public static int ic_onboarding_location = 0x7f080127;
        public static int ic_other = 0x7f080128;
        public static int ic_partlycloudy_night = 0x7f080129;
        public static int ic_partlysunny = 0x7f08012a;
        public static int ic_plan_dark = 0x7f08012b;
        public static int ic_plan_light = 0x7f08012c;
        public static int ic_poi_20 = 0x7f08012d;
        public static int ic_poi_30 = 0x7f08012e;
        public static int ic_poi_dark = 0x7f08012f;
        public static int ic_poi_light = 0x7f080130;
        public static int ic_poi_planner = 0x7f080131;
        public static int ic_poi_region = 0x7f080132;
        public static int ic_private_colored = 0x7f080133;
        public static int ic_private_group = 0x7f080134;
        public static int ic_public_group = 0x7f080135;
        public static int ic_question_30 = 0x7f080136;
        public static int ic_rain = 0x7f080137;
        public static int ic_refresh_route = 0x7f080138;
        public static int ic_refresh_route_arrows = 0x7f080139;
        public static int ic_refresh_route_poi = 0x7f08013a;
        public static int ic_remove_user_30 = 0x7f08013b;
        public static int ic_reply = 0x7f08013c;
        public static int ic_road_score = 0x7f08013d;
        public static int ic_roads_score_badge = 0x7f08013e;
        public static int ic_route_dark = 0x7f08013f;
        public static int ic_route_light = 0x7f080140;
        public static int ic_route_preset_curvy_dark = 0x7f080141;
        public static int ic_route_preset_curvy_light = 0x7f080142;
        public static int ic_route_preset_plus_dark = 0x7f080143;
        public static int ic_route_preset_plus_light = 0x7f080144;
        public static int ic_route_preset_sun_dark = 0x7f080145;
        public static int ic_route_preset_sun_light = 0x7f080146;
        public static int ic_route_preset_time_dark = 0x7f080147;
        public static int ic_route_preset_time_light = 0x7f080148;
        public static int ic_route_preset_tour_dark = 0x7f080149;
        public static int ic_route_preset_tour_light = 0x7f08014a;
        public static int ic_routen_preset_fast_tour_dark = 0x7f08014b;
        public static int ic_routen_preset_fast_tour_light = 0x7f08014c;
        public static int ic_routen_preset_up_and_down_dark = 0x7f08014d;
        public static int ic_routen_preset_up_and_down_light = 0x7f08014e;
        public static int ic_satellite = 0x7f08014f;
        public static int ic_search = 0x7f080150;
        public static int ic_settings = 0x7f080152;
        public static int ic_share = 0x7f080153;
        public static int ic_share_to_group = 0x7f080154;
        public static int ic_sleet = 0x7f080155;
        public static int ic_snow = 0x7f080156;
        public static int ic_speed_30 = 0x7f080157;
        public static int ic_spring = 0x7f080158;
        public static int ic_star = 0x7f080159;
        public static int ic_start_navigation_dark = 0x7f08015a;
        public static int ic_start_navigation_light = 0x7f08015b;
        public static int ic_stopover_dark = 0x7f08015c;
        public static int ic_stopover_light = 0x7f08015d;
        public static int ic_stoppwatch = 0x7f08015e;
        public static int ic_stoppwatch_body = 0x7f08015f;
        public static int ic_stoppwatch_hand = 0x7f080160;
        public static int ic_storms = 0x7f080161;
        public static int ic_strong_rain = 0x7f080162;
        public static int ic_strong_sleet = 0x7f080163;
        public static int ic_summer = 0x7f080164;
        public static int ic_sunny = 0x7f080165;
        public static int ic_tachometer_dark = 0x7f080166;
        public static int ic_tachometer_light = 0x7f080167;
        public static int ic_tag_heuer_logo = 0x7f080168;
        public static int ic_thread = 0x7f080169;
        public static int ic_threads_card = 0x7f08016a;
        public static int ic_thumb_add = 0x7f08016b;
        public static int ic_translation_active = 0x7f08016c;
        public static int ic_trash_20 = 0x7f08016d;
        public static int ic_trash_30 = 0x7f08016e;
        public static int ic_user = 0x7f08016f;
        public static int ic_user_20 = 0x7f080170;
        public static int ic_user_group = 0x7f080171;
        public static int ic_water = 0x7f080172;
        public static int ic_winter = 0x7f080173;
        public static int logo_dev = 0x7f080174;
        public static int logo_falstaff = 0x7f080175;
        public static int logo_falstaff_circle = 0x7f080176;
        public static int ls_bg = 0x7f080177;
        public static int ls_ovl = 0x7f080178;
        public static int nodge_foreground = 0x7f08029b;
        public static int onboarding_mock_bg = 0x7f0802a9;
        public static int placeholder_countryside = 0x7f0802ab;
        public static int placeholder_forest = 0x7f0802ac;
        public static int placeholder_mountain = 0x7f0802ad;
        public static int placeholder_profile_dark = 0x7f0802ae;
        public static int placeholder_profile_light = 0x7f0802af;
        public static int placeholder_shore = 0x7f0802b0;
        public static int profile_bg = 0x7f0802b2;
        public static int qr_code_image = 0x7f0802b3;
        public static int rain_daytime = 0x7f0802b4;
        public static int rain_evening = 0x7f0802b5;
        public static int rain_morning = 0x7f0802b6;
        public static int rbp_logo = 0x7f0802b7;
        public static int roads_button_white_active_background = 0x7f0802ba;
        public static int roads_button_white_background = 0x7f0802bb;
        public static int roads_button_white_inactive_background = 0x7f0802bc;
        public static int route_list_item_status_bg = 0x7f0802bf;
        public static int settings = 0x7f0802c0;
        public static int snow_daytime = 0x7f0802c1;
        public static int snow_evening = 0x7f0802c2;
        public static int snow_morning = 0x7f0802c3;
        public static int social_login_button_background = 0x7f0802c4;
        public static int splashscreen = 0x7f0802c5;
        public static int survey_bg = 0x7f0802c6;
        public static int wd_bg = 0x7f0802cc;
        public static int wd_ovl = 0x7f0802cd;
        public static int ws_bg = 0x7f0802ce;
        public static int ws_ovl = 0x7f0802cf;

        private drawable() {
        }
    }

    public static final class font {
        public static int porsche_next = 0x7f090000;
        public static int porsche_next_bold = 0x7f090001;
        public static int porsche_next_bold_italic = 0x7f090002;
        public static int porsche_next_italic = 0x7f090003;
        public static int porsche_next_regular = 0x7f090004;
        public static int porsche_next_thin = 0x7f090005;
        public static int porsche_next_thin_italic = 0x7f090006;

        private font() {
        }
    }

    public static final class id {
        public static int RouteListFragment = 0x7f0a0007;
        public static int RouteListTabFragment = 0x7f0a0008;
        public static int RouteNavigationFragment = 0x7f0a0009;
        public static int action_RouteListTabFragment_to_RouteNavigationFragment = 0x7f0a0037;
        public static int fragmentContainerView = 0x7f0a00f7;
        public static int nav_graph = 0x7f0a018b;
        public static int navigationView = 0x7f0a0190;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_route_navigation = 0x7f0d0031;
        public static int fragment_route_navigation_host = 0x7f0d0032;
        public static int progress_dialog = 0x7f0d009e;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_background = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 0x7f100000;

        private navigation() {
        }
    }

    public static final class plurals {
        public static int Comment_Action_MoreReplies = 0x7f110000;
        public static int Comment_Action_ViewReplies = 0x7f110001;
        public static int Community_Feed_Event_Car_Image = 0x7f110002;
        public static int Community_History_Event_Car_Image = 0x7f110003;
        public static int Community_History_Event_Route_Image = 0x7f110004;
        public static int Community_History_Event_Route_Poi_Image = 0x7f110005;
        public static int General_Comments = 0x7f110006;
        public static int Group_Filter_Title = 0x7f110007;
        public static int Groups_Filter_Title = 0x7f110008;
        public static int Groups_GroupInfo_Members = 0x7f110009;
        public static int Map_Radar_Title = 0x7f11000a;
        public static int Profile_Stats_Followers_Count = 0x7f11000b;
        public static int Profile_Stats_Following_Count = 0x7f11000c;
        public static int Profile_Stats_Posts_Count = 0x7f11000d;
        public static int Road_Stories_Headline = 0x7f11000e;
        public static int RouteEditor_Header_Button_Detour = 0x7f11000f;
        public static int Routes_Filter_Title = 0x7f110010;
        public static int Search_Result_Title = 0x7f110011;
        public static int Story_Roads_Headline = 0x7f110012;
        public static int Tour_Routes_Title = 0x7f110013;
        public static int Tours_Error_Loading = 0x7f110014;
        public static int Tours_Filter_Title = 0x7f110015;
        public static int UserList_Variant_AttendTour_MultipleProminentUser_Text = 0x7f110016;
        public static int UserList_Variant_AttendTour_OneProminentUser_Text = 0x7f110017;
        public static int UserList_Variant_LikeCar_MultipleProminentUser_Text = 0x7f110018;
        public static int UserList_Variant_LikeCar_OneProminentUser_Text = 0x7f110019;
        public static int UserList_Variant_LikePicture_MultipleProminentUser_Text = 0x7f11001a;
        public static int UserList_Variant_LikePicture_OneProminentUser_Text = 0x7f11001b;
        public static int UserList_Variant_LikeRoute_MultipleProminentUser_Text = 0x7f11001c;
        public static int UserList_Variant_LikeRoute_OneProminentUser_Text = 0x7f11001d;
        public static int UserList_Variant_LikeShout_MultipleProminentUser_Text = 0x7f11001e;
        public static int UserList_Variant_LikeShout_OneProminentUser_Text = 0x7f11001f;
        public static int UserList_Variant_LikeStory_MultipleProminentUser_Text = 0x7f110020;
        public static int UserList_Variant_LikeStory_OneProminentUser_Text = 0x7f110021;
        public static int UserList_Variant_LikeTour_MultipleProminentUser_Text = 0x7f110022;
        public static int UserList_Variant_LikeTour_OneProminentUser_Text = 0x7f110023;
        public static int UserList_Variant_MemberGroup_OneProminentUser_Text = 0x7f110024;
        public static int UserList_Variant_SharedWithGroups_Text = 0x7f110025;
        public static int UserList_Variant_SharedWithUsers_Text = 0x7f110026;

        private plurals() {
        }
    }

    public static final class raw {
        public static int aboutlibraries = 0x7f120000;
        public static int background_video = 0x7f120001;
        public static int color_frag = 0x7f120002;
        public static int noise_frag = 0x7f120004;
        public static int onboarding_bg_1 = 0x7f120005;
        public static int onboarding_bg_2 = 0x7f120006;
        public static int onboarding_bg_3 = 0x7f120007;
        public static int onboarding_bg_4 = 0x7f120008;
        public static int onboarding_bg_5 = 0x7f120009;
        public static int onboarding_bg_6 = 0x7f12000a;

        private raw() {
        }
    }

    public static final class string {
        public static int ActionDialog_DontAskAgain = 0x7f130000;
        public static int ActivityButton_AddComment = 0x7f130001;
        public static int ActivityButton_Bookmark_Set = 0x7f130002;
        public static int ActivityButton_Bookmark_Unset = 0x7f130003;
        public static int ActivityButton_Drive = 0x7f130004;
        public static int ActivityButton_Group_ShareLink = 0x7f130005;
        public static int ActivityButton_Group_ShareQRCode = 0x7f130006;
        public static int ActivityButton_Like_Set = 0x7f130007;
        public static int ActivityButton_Like_Unset = 0x7f130008;
        public static int ActivityButton_Report = 0x7f130009;
        public static int ActivityButton_Route_SaveGpx = 0x7f13000a;
        public static int ActivityButton_Route_ShareGpx = 0x7f13000b;
        public static int ActivityButton_Route_ShareLink = 0x7f13000c;
        public static int ActivityButton_Route_ShareRoute = 0x7f13000d;
        public static int ActivityButton_Share = 0x7f13000e;
        public static int Address_Default_Address = 0x7f13000f;
        public static int Address_Default_LongName = 0x7f130010;
        public static int Address_Default_Region = 0x7f130011;
        public static int Address_Default_ShortName = 0x7f130012;
        public static int Address_Search_Placeholder = 0x7f130013;
        public static int AfterDrive_Title = 0x7f130014;
        public static int AppRating_Dialog_Action_Later = 0x7f130015;
        public static int AppRating_Dialog_Action_Rate = 0x7f130016;
        public static int AppRating_Dialog_Text = 0x7f130017;
        public static int AppRating_Dialog_Title = 0x7f130018;
        public static int CFBundleDisplayName = 0x7f130019;
        public static int CarPlay_AfterDrive_RateThisRoute = 0x7f13006e;
        public static int CarPlay_BlockerText = 0x7f13006f;
        public static int CarPlay_Bookmarks_Loading_Title = 0x7f130070;
        public static int CarPlay_Error_LoginNecessary_Title = 0x7f130071;
        public static int CarPlay_IdleScreen_Subline = 0x7f130072;
        public static int CarPlay_IdleScreen_Title = 0x7f130073;
        public static int CarPlay_Navigation_Button_Stop = 0x7f130074;
        public static int CarPlay_PreNavigation_Button_Go = 0x7f130075;
        public static int CarPlay_Reachability_Button = 0x7f130076;
        public static int CarPlay_Reachability_Subtitle = 0x7f130077;
        public static int CarPlay_Reachability_Title = 0x7f130078;
        public static int CarPlay_Record_Recovery_Button_Discard = 0x7f130079;
        public static int CarPlay_Record_Recovery_Button_Finish = 0x7f13007a;
        public static int CarPlay_Record_Recovery_Button_Resume = 0x7f13007b;
        public static int CarPlay_Record_Recovery_Text = 0x7f13007c;
        public static int CarPlay_Recorder_Error_RouteInvalid_Adding = 0x7f13007d;
        public static int CarPlay_Recorder_Error_RouteInvalid_Coordinates = 0x7f13007e;
        public static int CarPlay_Recorder_Error_RouteInvalid_Creating = 0x7f13007f;
        public static int CarPlay_Recorder_Route_Created_Title = 0x7f130080;
        public static int CarPlay_Routes_Alert_Empty_Subtitle_BookmarkedRoutes = 0x7f130081;
        public static int CarPlay_Routes_Alert_Empty_Subtitle_MyRoutes = 0x7f130082;
        public static int CarPlay_Routes_Alert_Empty_Subtitle_SearchedRoutes = 0x7f130083;
        public static int CarPlay_Routes_Alert_Empty_Subtitle_SharedRoutes = 0x7f130084;
        public static int CarPlay_Routes_Alert_Empty_Subtitle_TopRoutes = 0x7f130085;
        public static int CarPlay_Routes_Alert_Generic_Subtitle = 0x7f130086;
        public static int CarPlay_Routes_Empty = 0x7f130087;
        public static int CarPlay_Routes_Menu_BookmarkedRoutes = 0x7f130088;
        public static int CarPlay_Routes_Menu_MyRoutes = 0x7f130089;
        public static int CarPlay_Routes_Menu_SearchedRoutes = 0x7f13008a;
        public static int CarPlay_Routes_Menu_SharedRoutes = 0x7f13008b;
        public static int CarPlay_Routes_Menu_TopRoutes = 0x7f13008c;
        public static int CarPlay_Routes_Title = 0x7f13008d;
        public static int CarPlay_Tours_Empty = 0x7f13008e;
        public static int CarPlay_Tours_Menu_Booked = 0x7f13008f;
        public static int CarPlay_Tours_Menu_Hosted = 0x7f130090;
        public static int CarPlay_Tours_StartDate = 0x7f130091;
        public static int CarPlay_Tours_Title = 0x7f130092;
        public static int CarPlay_TurnByTurn_Recovery_Text = 0x7f130093;
        public static int Car_Action_Report_Confirm_Text = 0x7f13001a;
        public static int Car_Action_Report_Confirm_Title = 0x7f13001b;
        public static int Car_Add_Failed = 0x7f13001c;
        public static int Car_Add_Title = 0x7f13001d;
        public static int Car_Comments_Empty_Title = 0x7f13001e;
        public static int Car_ContextMenu_Delete_Cancel_Title = 0x7f13001f;
        public static int Car_ContextMenu_Delete_Confirm_Title = 0x7f130020;
        public static int Car_ContextMenu_Edit_Action_Title = 0x7f130021;
        public static int Car_ContextMenu_Edit_Section_Title = 0x7f130022;
        public static int Car_ContextMenu_Report_Section_Title = 0x7f130023;
        public static int Car_ContextMenu_Share_Section_Other_Title = 0x7f130024;
        public static int Car_ContextMenu_Share_Section_Owner_Title = 0x7f130025;
        public static int Car_Delete_Failed = 0x7f130026;
        public static int Car_Delete_Succeeded = 0x7f130027;
        public static int Car_Edit_Comment = 0x7f130028;
        public static int Car_Edit_Failed = 0x7f130029;
    }
}
