package com.garnorex.roads;

/**
 * This file is an excerpt of the generated resource-identifier class. It holds the
 * string resource identifiers, from the Tour entries through the comment context menu entries.
 */
public final class R {

    public static final class string {
        // Type: string
        public static int Tour_Edit_Page_Route_Text = 0x7f130800;
        // Type: string
        public static int Tour_Edit_Page_Route_Title = 0x7f130801;
        // Type: string
        public static int Tour_Edit_Page_TitleDescription_Title = 0x7f130802;
        // Type: string
        public static int Tour_Edit_Property_Description_Error_Empty = 0x7f130803;
        // Type: string
        public static int Tour_Edit_Property_Description_Error_MinimumLength = 0x7f130804;
        // Type: string
        public static int Tour_Edit_Property_Description_Key = 0x7f130805;
        // Type: string
        public static int Tour_Edit_Property_Description_Placeholder = 0x7f130806;
        // Type: string
        public static int Tour_Edit_Property_Pictures_Description = 0x7f130807;
        // Type: string
        public static int Tour_Edit_Property_Pictures_Error_Mandatory = 0x7f130808;
        // Type: string
        public static int Tour_Edit_Property_Pictures_Key = 0x7f130809;
        // Type: string
        public static int Tour_Edit_Property_Title_Error_Empty = 0x7f13080a;
        // Type: string
        public static int Tour_Edit_Property_Title_Error_MinimumLength = 0x7f13080b;
        // Type: string
        public static int Tour_Edit_Property_Title_Key = 0x7f13080c;
        // Type: string
        public static int Tour_Edit_Property_Title_Placeholder = 0x7f13080d;
        // Type: string
        public static int Tour_Edit_Title_Create = 0x7f13080e;
        // Type: string
        public static int Tour_Edit_Title_Edit = 0x7f13080f;
        // Type: string
        public static int Tour_Error_FullyBooked = 0x7f130810;
        // Type: string
        public static int Tour_More_Attend = 0x7f130811;
        // Type: string
        public static int Tour_More_Cancel = 0x7f130812;
        // Type: string
        public static int Tour_More_Decline = 0x7f130813;
        // Type: string
        public static int Tour_Routes_Title_one = 0x7f130814;
        // Type: string
        public static int Tour_Routes_Title_other = 0x7f130815;
        // Type: string
        public static int Tour_Routes_Title_zero = 0x7f130816;
        // Type: string
        public static int Tour_State_Cancelled = 0x7f130817;
        // Type: string
        public static int Tour_State_Closed = 0x7f130818;
        // Type: string
        public static int Tour_State_Finished = 0x7f130819;
        // Type: string
        public static int Tour_State_Open = 0x7f13081a;
        // Type: string
        public static int Tour_Title = 0x7f13081b;
        // Type: string
        public static int Tour_Venue = 0x7f13081c;
        // Type: string
        public static int Tours_All_Empty_Button = 0x7f130821;
        // Type: string
        public static int Tours_All_Empty_Text = 0x7f130822;
        // Type: string
        public static int Tours_All_Empty_Title = 0x7f130823;
        // Type: string
        public static int Tours_All_Title = 0x7f130824;
        // Type: string
        public static int Tours_Booked_Empty_Button = 0x7f130825;
        // Type: string
        public static int Tours_Booked_Empty_Text = 0x7f130826;
        // Type: string
        public static int Tours_Booked_Empty_Title = 0x7f130827;
        // Type: string
        public static int Tours_Booked_Title = 0x7f130828;
        // Type: string
        public static int Tours_EmptyView_IsEmpty_Button = 0x7f130829;
        // Type: string
        public static int Tours_EmptyView_IsEmpty_Text = 0x7f13082a;
        // Type: string
        public static int Tours_Error_Loading_one = 0x7f13082b;
        // Type: string
        public static int Tours_Error_Loading_other = 0x7f13082c;
        // Type: string
        public static int Tours_Error_Loading_zero = 0x7f13082d;
        // Type: string
        public static int Tours_Filter_Author_Section_Title = 0x7f13082e;
        // Type: string
        public static int Tours_Filter_Author_Tag = 0x7f13082f;
        // Type: string
        public static int Tours_Filter_Author_Value_Community = 0x7f130830;
        // Type: string
        public static int Tours_Filter_Author_Value_Entourage = 0x7f130831;
        // Type: string
        public static int Tours_Filter_Author_Value_Porsche = 0x7f130832;
        // Type: string
        public static int Tours_Filter_Distance_Title = 0x7f130833;
        // Type: string
        public static int Tours_Filter_Length_Title = 0x7f130834;
        // Type: string
        public static int Tours_Filter_SortBy = 0x7f130835;
        // Type: string
        public static int Tours_Filter_SortBy_Newest = 0x7f130836;
        // Type: string
        public static int Tours_Filter_SortBy_Popularity = 0x7f130837;
        // Type: string
        public static int Tours_Filter_SortBy_Title = 0x7f130838;
        // Type: string
        public static int Tours_Filter_SortOption_Tag = 0x7f130839;
        // Type: string
        public static int Tours_Filter_Title_one = 0x7f13083a;
        // Type: string
        public static int Tours_Filter_Title_other = 0x7f13083b;
        // Type: string
        public static int Tours_Filter_Title_zero = 0x7f13083c;
        // Type: string
        public static int Tours_Hosted_Empty_Button = 0x7f13083d;
        // Type: string
        public static int Tours_Hosted_Empty_Text = 0x7f13083e;
        // Type: string
        public static int Tours_Hosted_Empty_Title = 0x7f13083f;
        // Type: string
        public static int Tours_Hosted_Title = 0x7f130840;
        // Type: string
        public static int Tours_Item_State_Expired = 0x7f130841;
        // Type: string
        public static int Tours_Title = 0x7f130842;
        // Type: string
        public static int Tracking_Permission_Error_Denied = 0x7f130843;
        // Type: string
        public static int Tracking_Permission_Recovery_Action_Open = 0x7f130844;
        // Type: string
        public static int Tracking_Permission_Recovery_Text = 0x7f130845;
        // Type: string
        public static int Tracking_Permission_Recovery_Title = 0x7f130846;
        // Type: string
        public static int Translate_Label_Show_Original = 0x7f130847;
        // Type: string
        public static int Translate_Label_Show_OriginalWithoutFormat = 0x7f130848;
        // Type: string
        public static int Translate_Label_Show_Translated = 0x7f130849;
        // Type: string
        public static int Translate_Label_Show_TranslatedWithoutFormat = 0x7f13084a;
        // Type: string
        public static int TurnByTurn_Alert_ReRouting_Action_PauseNavigation = 0x7f13084b;
        // Type: string
        public static int TurnByTurn_Alert_ReRouting_Action_PauseNavigation_Short = 0x7f13084c;
        // Type: string
        public static int TurnByTurn_Alert_ReRouting_Action_ResumeNavigation = 0x7f13084d;
        // Type: string
        public static int TurnByTurn_Alert_ReRouting_Action_ResumeNavigation_Short = 0x7f13084e;
        // Type: string
        public static int TurnByTurn_Alert_ReRouting_Action_SkipWaypoint = 0x7f13084f;
        // Type: string
        public static int TurnByTurn_Alert_ReRouting_Action_SkipWaypoint_Short = 0x7f130850;
        // Type: string
        public static int TurnByTurn_Alert_ReRouting_IsPaused_Title = 0x7f130851;
        // Type: string
        public static int TurnByTurn_Alert_ReRouting_System_Subtitle = 0x7f130852;
        // Type: string
        public static int TurnByTurn_Alert_ReRouting_System_Title = 0x7f130853;
        // Type: string
        public static int TurnByTurn_Alert_ReRouting_User_Title = 0x7f130854;
        // Type: string
        public static int TurnByTurn_Navigation_NavigationStartsNow = 0x7f130855;
        // Type: string
        public static int TurnByTurn_PreNavigation_Button_Start = 0x7f130856;
        // Type: string
        public static int TurnByTurn_PreNavigation_Nearest_ShortText = 0x7f130857;
        // Type: string
        public static int TurnByTurn_PreNavigation_Nearest_Text = 0x7f130858;
        // Type: string
        public static int TurnByTurn_PreNavigation_Regular_ShortText = 0x7f130859;
        // Type: string
        public static int TurnByTurn_PreNavigation_Regular_Text = 0x7f13085a;
        // Type: string
        public static int TurnByTurn_PreNavigation_Reverse_Text = 0x7f13085b;
        // Type: string
        public static int TurnByTurn_PreNavigation_RouteLength_Warning = 0x7f13085c;
        // Type: string
        public static int TurnByTurn_PreNavigation_Title = 0x7f13085d;
        // Type: string
        public static int TurnByTurn_Recovery_Button_Discard = 0x7f13085e;
        // Type: string
        public static int TurnByTurn_Recovery_Button_Resume = 0x7f13085f;
        // Type: string
        public static int TurnByTurn_Recovery_CarPlay_Button_Discard = 0x7f130860;
        // Type: string
        public static int TurnByTurn_Recovery_CarPlay_Button_Resume = 0x7f130861;
        // Type: string
        public static int TurnByTurn_Recovery_Text = 0x7f130862;
        // Type: string
        public static int TurnByTurn_Recovery_Title = 0x7f130863;
        // Type: string
        public static int Tutorial_Button_Done = 0x7f130864;
        // Type: string
        public static int Tutorial_Close = 0x7f130865;
        // Type: string
        public static int Tutorial_Community_Subtitle = 0x7f130866;
        // Type: string
        public static int Tutorial_Community_Text_1 = 0x7f130867;
        // Type: string
        public static int Tutorial_Community_Text_2 = 0x7f130868;
        // Type: string
        public static int Tutorial_Community_Text_3 = 0x7f130869;
        // Type: string
        public static int Tutorial_Community_Title = 0x7f13086a;
        // Type: string
        public static int Tutorial_Continue = 0x7f13086b;
        // Type: string
        public static int Tutorial_Destinations_Subtitle = 0x7f13086c;
        // Type: string
        public static int Tutorial_Destinations_Text_1 = 0x7f13086d;
        // Type: string
        public static int Tutorial_Destinations_Text_2 = 0x7f13086e;
        // Type: string
        public static int Tutorial_Destinations_Title = 0x7f13086f;
        // Type: string
        public static int Tutorial_Map_Subtitle = 0x7f130870;
        // Type: string
        public static int Tutorial_Map_Text_1 = 0x7f130871;
        // Type: string
        public static int Tutorial_Map_Text_2 = 0x7f130872;
        // Type: string
        public static int Tutorial_Map_Text_3 = 0x7f130873;
        // Type: string
        public static int Tutorial_Map_Text_4 = 0x7f130874;
        // Type: string
        public static int Tutorial_Map_Title = 0x7f130875;
        // Type: string
        public static int Tutorial_Profile_Subtitle = 0x7f130876;
        // Type: string
        public static int Tutorial_Profile_Text_1 = 0x7f130877;
        // Type: string
        public static int Tutorial_Profile_Text_2 = 0x7f130878;
        // Type: string
        public static int Tutorial_Profile_Title = 0x7f130879;
        // Type: string
        public static int Tutorial_Resume = 0x7f13087a;
        // Type: string
        public static int Tutorial_Routes_Subtitle = 0x7f13087b;
        // Type: string
        public static int Tutorial_Routes_Text_1 = 0x7f13087c;
        // Type: string
        public static int Tutorial_Routes_Text_2 = 0x7f13087d;
        // Type: string
        public static int Tutorial_Routes_Title = 0x7f13087e;
        // Type: string
        public static int Tutorial_Skip = 0x7f13087f;
        // Type: string
        public static int Tutorial_Skip_Subtitle = 0x7f130880;
        // Type: string
        public static int Tutorial_Skip_Title = 0x7f130881;
        // Type: string
        public static int URLPreview_Group_Error = 0x7f130882;
        // Type: string
        public static int URLPreview_Route_Error = 0x7f130883;
        // Type: string
        public static int UniversalLink_Error_Title = 0x7f130884;
        // Type: string
        public static int UniversalLink_Error_TypeUnknown_Text = 0x7f130885;
        // Type: string
        public static int UserLandmark_Edit_Placeholder = 0x7f13089b;
        // Type: string
        public static int UserLandmark_Edit_Title = 0x7f13089c;
        // Type: string
        public static int UserList_IsEmpty_Text = 0x7f13089d;
        // Type: string
        public static int UserList_Variant_AttendTour_MultipleProminentUser_Text_one = 0x7f13089e;
        // Type: string
        public static int UserList_Variant_AttendTour_MultipleProminentUser_Text_other = 0x7f13089f;
        // Type: string
        public static int UserList_Variant_AttendTour_MultipleProminentUser_Text_zero = 0x7f1308a0;
        // Type: string
        public static int UserList_Variant_AttendTour_OneProminentUser_Text_one = 0x7f1308a1;
        // Type: string
        public static int UserList_Variant_AttendTour_OneProminentUser_Text_other = 0x7f1308a2;
        // Type: string
        public static int UserList_Variant_AttendTour_OneProminentUser_Text_zero = 0x7f1308a3;
        // Type: string
        public static int UserList_Variant_AttendTour_Text_Regular_one = 0x7f1308a4;
        // Type: string
        public static int UserList_Variant_AttendTour_Text_Regular_other = 0x7f1308a5;
        // Type: string
        public static int UserList_Variant_AttendTour_Text_Regular_zero = 0x7f1308a6;
        // Type: string
        public static int UserList_Variant_AttendTour_Title = 0x7f1308a7;
        // Type: string
        public static int UserList_Variant_AttendTour_ZeroProminentUser_Text = 0x7f1308a8;
        // Type: string
        public static int UserList_Variant_LikeCar_MultipleProminentUser_Text_one = 0x7f1308a9;
        // Type: string
        public static int UserList_Variant_LikeCar_MultipleProminentUser_Text_other = 0x7f1308aa;
        // Type: string
        public static int UserList_Variant_LikeCar_MultipleProminentUser_Text_zero = 0x7f1308ab;
        // Type: string
        public static int UserList_Variant_LikeCar_OneProminentUser_Text_one = 0x7f1308ac;
        // Type: string
        public static int UserList_Variant_LikeCar_OneProminentUser_Text_other = 0x7f1308ad;
        // Type: string
        public static int UserList_Variant_LikeCar_OneProminentUser_Text_zero = 0x7f1308ae;
        // Type: string
        public static int UserList_Variant_LikeCar_Title = 0x7f1308af;
        // Type: string
        public static int UserList_Variant_LikeCar_ZeroProminentUser_Text = 0x7f1308b0;
        // Type: string
        public static int UserList_Variant_LikeGroupThread_OneProminentUser_Text_other = 0x7f1308b1;
        // Type: string
        public static int UserList_Variant_LikeGroupThread_OneProminentUser_Text_zero = 0x7f1308b2;
        // Type: string
        public static int UserList_Variant_LikeGroupThread_ZeroProminentUsers_Text_other = 0x7f1308b3;
        // Type: string
        public static int UserList_Variant_LikePicture_MultipleProminentUser_Text_one = 0x7f1308b4;
        // Type: string
        public static int UserList_Variant_LikePicture_MultipleProminentUser_Text_other = 0x7f1308b5;
        // Type: string
        public static int UserList_Variant_LikePicture_MultipleProminentUser_Text_zero = 0x7f1308b6;
        // Type: string
        public static int UserList_Variant_LikePicture_OneProminentUser_Text_one = 0x7f1308b7;
        // Type: string
        public static int UserList_Variant_LikePicture_OneProminentUser_Text_other = 0x7f1308b8;
        // Type: string
        public static int UserList_Variant_LikePicture_OneProminentUser_Text_zero = 0x7f1308b9;
        // Type: string
        public static int UserList_Variant_LikePicture_Title = 0x7f1308ba;
        // Type: string
        public static int UserList_Variant_LikePicture_ZeroProminentUser_Text = 0x7f1308bb;
        // Type: string
        public static int UserList_Variant_LikeRoute_MultipleProminentUser_Text_one = 0x7f1308bc;
        // Type: string
        public static int UserList_Variant_LikeRoute_MultipleProminentUser_Text_other = 0x7f1308bd;
        // Type: string
        public static int UserList_Variant_LikeRoute_MultipleProminentUser_Text_zero = 0x7f1308be;
        // Type: string
        public static int UserList_Variant_LikeRoute_OneProminentUser_Text_one = 0x7f1308bf;
        // Type: string
        public static int UserList_Variant_LikeRoute_OneProminentUser_Text_other = 0x7f1308c0;
        // Type: string
        public static int UserList_Variant_LikeRoute_OneProminentUser_Text_zero = 0x7f1308c1;
        // Type: string
        public static int UserList_Variant_LikeRoute_Text_Regular_one = 0x7f1308c2;
        // Type: string
        public static int UserList_Variant_LikeRoute_Text_Regular_other = 0x7f1308c3;
        // Type: string
        public static int UserList_Variant_LikeRoute_Text_Regular_zero = 0x7f1308c4;
        // Type: string
        public static int UserList_Variant_LikeRoute_Title = 0x7f1308c5;
        // Type: string
        public static int UserList_Variant_LikeRoute_ZeroProminentUser_Text = 0x7f1308c6;
        // Type: string
        public static int UserList_Variant_LikeShout_MultipleProminentUser_Text_one = 0x7f1308c7;
        // Type: string
        public static int UserList_Variant_LikeShout_MultipleProminentUser_Text_other = 0x7f1308c8;
        // Type: string
        public static int UserList_Variant_LikeShout_MultipleProminentUser_Text_zero = 0x7f1308c9;
        // Type: string
        public static int UserList_Variant_LikeShout_OneProminentUser_Text_one = 0x7f1308ca;
        // Type: string
        public static int UserList_Variant_LikeShout_OneProminentUser_Text_other = 0x7f1308cb;
        // Type: string
        public static int UserList_Variant_LikeShout_OneProminentUser_Text_zero = 0x7f1308cc;
        // Type: string
        public static int UserList_Variant_LikeShout_Title = 0x7f1308cd;
        // Type: string
        public static int UserList_Variant_LikeShout_ZeroProminentUser_Text = 0x7f1308ce;
        // Type: string
        public static int UserList_Variant_LikeStory_MultipleProminentUser_Text_one = 0x7f1308cf;
        // Type: string
        public static int UserList_Variant_LikeStory_MultipleProminentUser_Text_other = 0x7f1308d0;
        // Type: string
        public static int UserList_Variant_LikeStory_MultipleProminentUser_Text_zero = 0x7f1308d1;
        // Type: string
        public static int UserList_Variant_LikeStory_OneProminentUser_Text_one = 0x7f1308d2;
        // Type: string
        public static int UserList_Variant_LikeStory_OneProminentUser_Text_other = 0x7f1308d3;
        // Type: string
        public static int UserList_Variant_LikeStory_OneProminentUser_Text_zero = 0x7f1308d4;
        // Type: string
        public static int UserList_Variant_LikeStory_Title = 0x7f1308d5;
        // Type: string
        public static int UserList_Variant_LikeStory_ZeroProminentUser_Text = 0x7f1308d6;
        // Type: string
        public static int UserList_Variant_LikeTour_MultipleProminentUser_Text_one = 0x7f1308d7;
        // Type: string
        public static int UserList_Variant_LikeTour_MultipleProminentUser_Text_other = 0x7f1308d8;
        // Type: string
        public static int UserList_Variant_LikeTour_MultipleProminentUser_Text_zero = 0x7f1308d9;
        // Type: string
        public static int UserList_Variant_LikeTour_OneProminentUser_Text_one = 0x7f1308da;
        // Type: string
        public static int UserList_Variant_LikeTour_OneProminentUser_Text_other = 0x7f1308db;
        // Type: string
        public static int UserList_Variant_LikeTour_OneProminentUser_Text_zero = 0x7f1308dc;
        // Type: string
        public static int UserList_Variant_LikeTour_Title = 0x7f1308dd;
        // Type: string
        public static int UserList_Variant_LikeTour_ZeroProminentUser_Text = 0x7f1308de;
        // Type: string
        public static int UserList_Variant_MemberGroup_OneProminentUser_Text_one = 0x7f1308df;
        // Type: string
        public static int UserList_Variant_MemberGroup_OneProminentUser_Text_other = 0x7f1308e0;
        // Type: string
        public static int UserList_Variant_MemberGroup_OneProminentUser_Text_zero = 0x7f1308e1;
        // Type: string
        public static int UserList_Variant_MemberGroup_Title = 0x7f1308e2;
        // Type: string
        public static int UserList_Variant_MemberGroup_ZeroProminentUser_Text = 0x7f1308e3;
        // Type: string
        public static int User_Export_Download_Button_Confirm = 0x7f130886;
        // Type: string
        public static int User_Export_Download_Subtitle = 0x7f130887;
        // Type: string
        public static int User_Export_Download_Text = 0x7f130888;
        // Type: string
        public static int User_Export_Download_Title = 0x7f130889;
        // Type: string
        public static int User_Export_Error_NotAuthorized_Text = 0x7f13088a;
        // Type: string
        public static int User_Export_Error_Subtitle = 0x7f13088b;
        // Type: string
        public static int User_Export_Error_Title = 0x7f13088c;
        // Type: string
        public static int User_Export_Error_Unknown_Text = 0x7f13088d;
        // Type: string
        public static int User_Export_Errorr_RequestAlreadyProcessed_Text = 0x7f13088e;
        // Type: string
        public static int User_Export_Errorr_RequestPending_Text = 0x7f13088f;
        // Type: string
        public static int User_Export_Request_Button_Confirm = 0x7f130890;
        // Type: string
        public static int User_Export_Request_Subtitle = 0x7f130891;
        // Type: string
        public static int User_Export_Request_Text = 0x7f130892;
        // Type: string
        public static int User_Export_Request_Title = 0x7f130893;
        // Type: string
        public static int User_Export_Status_Button_Reload = 0x7f130894;
        // Type: string
        public static int User_Export_Status_Subtitle = 0x7f130895;
        // Type: string
        public static int User_Export_Status_Text = 0x7f130896;
        // Type: string
        public static int User_Export_Status_Title = 0x7f130897;
        // Type: string
        public static int User_Export_Title = 0x7f130898;
        // Type: string
        public static int User_Report_Failed = 0x7f130899;
        // Type: string
        public static int User_Report_Succeeded = 0x7f13089a;
        // Type: string
        public static int Waypoint_Title_Approach_Start = 0x7f1308e4;
        // Type: string
        public static int Waypoint_Title_Entry_Nearest = 0x7f1308e5;
        // Type: string
        public static int Waypoint_Title_Entry_Regular = 0x7f1308e6;
        // Type: string
        public static int Waypoint_Title_Route_End = 0x7f1308e7;
        // Type: string
        public static int Waypoint_Title_Route_Mark = 0x7f1308e8;
        // Type: string
        public static int Waypoint_Title_Route_Other = 0x7f1308e9;
        // Type: string
        public static int Waypoint_Title_Route_Start = 0x7f1308ea;
        // Type: string
        public static int WeatherWidget_Chart_Legend_Precipitation = 0x7f1308f1;
        // Type: string
        public static int WeatherWidget_Chart_Legend_Temperature = 0x7f1308f2;
        // Type: string
        public static int WeatherWidget_Error_Loading = 0x7f1308f3;
        // Type: string
        public static int WeatherWidget_Slider_Now = 0x7f1308f4;
        // Type: string
        public static int WeatherWidget_Slider_Today = 0x7f1308f5;
        // Type: string
        public static int WeatherWidget_Tab_Forecast_Title = 0x7f1308f6;
        // Type: string
        public static int WeatherWidget_Tab_Today_Title = 0x7f1308f7;
        // Type: string
        public static int Weather_Tutorial_Page_1_Text = 0x7f1308eb;
        // Type: string
        public static int Weather_Tutorial_Page_1_Title = 0x7f1308ec;
        // Type: string
        public static int Weather_Tutorial_Page_2_Text = 0x7f1308ed;
        // Type: string
        public static int Weather_Tutorial_Page_2_Title = 0x7f1308ee;
        // Type: string
        public static int Weather_Tutorial_Page_3_Text = 0x7f1308ef;
        // Type: string
        public static int Weather_Tutorial_Page_3_Title = 0x7f1308f0;
        // Type: string
        public static int WhatsNew_Button_Title = 0x7f1308f8;
        // Type: string
        public static int WhatsNew_DriverProfile_Description = 0x7f1308f9;
        // Type: string
        public static int WhatsNew_DriverProfile_Title = 0x7f1308fa;
        // Type: string
        public static int WhatsNew_FavoriteGroups_Description = 0x7f1308fb;
        // Type: string
        public static int WhatsNew_FavoriteGroups_Title = 0x7f1308fc;
        // Type: string
        public static int WhatsNew_NewFeature = 0x7f1308fd;
        // Type: string
        public static int WhatsNew_PassBy_Description = 0x7f1308fe;
        // Type: string
        public static int WhatsNew_PassBy_Title = 0x7f1308ff;
        // Type: string
        public static int WhatsNew_PhotoFilter_Description = 0x7f130900;
        // Type: string
        public static int WhatsNew_PhotoFilter_Title = 0x7f130901;
        // Type: string
        public static int WhatsNew_PrivateRoutes_Description = 0x7f130902;
        // Type: string
        public static int WhatsNew_PrivateRoutes_Title = 0x7f130903;
        // Type: string
        public static int WhatsNew_ProtectedGroups_Description = 0x7f130904;
        // Type: string
        public static int WhatsNew_ProtectedGroups_Title = 0x7f130905;
        // Type: string
        public static int WhatsNew_RoadsScore_Description = 0x7f130906;
        // Type: string
        public static int WhatsNew_RoadsScore_Title = 0x7f130907;
        // Type: string
        public static int WhatsNew_Subtitle = 0x7f130908;
        // Type: string
        public static int WhatsNew_Text_1 = 0x7f130909;
        // Type: string
        public static int WhatsNew_Text_2 = 0x7f13090a;
        // Type: string
        public static int WhatsNew_Text_3 = 0x7f13090b;
        // Type: string
        public static int WhatsNew_Text_4 = 0x7f13090c;
        // Type: string
        public static int WhatsNew_Title = 0x7f13090d;
        // Type: string
        public static int WhatsNew_V1_10_Button_Title = 0x7f13090e;
        // Type: string
        public static int WhatsNew_V1_10_Subtitle = 0x7f13090f;
        // Type: string
        public static int WhatsNew_V1_10_Text_1 = 0x7f130910;
        // Type: string
        public static int WhatsNew_V1_10_Text_2 = 0x7f130911;
        // Type: string
        public static int WhatsNew_V1_10_Text_3 = 0x7f130912;
        // Type: string
        public static int WhatsNew_V1_10_Title = 0x7f130913;
        // Type: string
        public static int WhatsNew_V1_11_Button_Title = 0x7f130914;
        // Type: string
        public static int WhatsNew_V1_11_Subtitle = 0x7f130915;
        // Type: string
        public static int WhatsNew_V1_11_Text_1 = 0x7f130916;
        // Type: string
        public static int WhatsNew_V1_11_Text_2 = 0x7f130917;
        // Type: string
        public static int WhatsNew_V1_11_Text_3 = 0x7f130918;
        // Type: string
        public static int WhatsNew_V1_11_Title = 0x7f130919;
        // Type: string
        public static int WhatsNew_V1_28_Button_Title = 0x7f13091a;
        // Type: string
        public static int WhatsNew_V1_28_Subtitle = 0x7f13091b;
        // Type: string
        public static int WhatsNew_V1_28_Text_1 = 0x7f13091c;
        // Type: string
        public static int WhatsNew_V1_28_Text_2 = 0x7f13091d;
        // Type: string
        public static int WhatsNew_V1_28_Text_3 = 0x7f13091e;
        // Type: string
        public static int WhatsNew_V1_28_Title = 0x7f13091f;
        // Type: string
        public static int WhatsNew_V1_50_Button_Title = 0x7f130920;
        // Type: string
        public static int WhatsNew_V1_50_Subtitle = 0x7f130921;
        // Type: string
        public static int WhatsNew_V1_50_Text_1 = 0x7f130922;
        // Type: string
        public static int WhatsNew_V1_50_Text_2 = 0x7f130923;
        // Type: string
        public static int WhatsNew_V1_50_Text_3 = 0x7f130924;
        // Type: string
        public static int WhatsNew_V1_50_Title = 0x7f130925;
        // Type: string
        public static int WhatsNew_V1_8_Button_Title = 0x7f130926;
        // Type: string
        public static int WhatsNew_V1_8_Subtitle = 0x7f130927;
        // Type: string
        public static int WhatsNew_V1_8_Text_1 = 0x7f130928;
        // Type: string
        public static int WhatsNew_V1_8_Text_2 = 0x7f130929;
        // Type: string
        public static int WhatsNew_V1_8_Text_3 = 0x7f13092a;
        // Type: string
        public static int WhatsNew_V1_8_Text_4 = 0x7f13092b;
        // Type: string
        public static int WhatsNew_V1_8_Title = 0x7f13092c;
        // Type: string
        public static int WhatsNew_V1_9_Button_Title = 0x7f13092d;
        // Type: string
        public static int WhatsNew_V1_9_Subtitle = 0x7f13092e;
        // Type: string
        public static int WhatsNew_V1_9_Text_1 = 0x7f13092f;
        // Type: string
        public static int WhatsNew_V1_9_Text_2 = 0x7f130930;
        // Type: string
        public static int WhatsNew_V1_9_Text_3 = 0x7f130931;
        // Type: string
        public static int WhatsNew_V1_9_Title = 0x7f130932;
        // Type: string
        public static int action_dev_settings = 0x7f13094e;
        // Type: string
        public static int action_settings = 0x7f13094f;
        // Type: string
        public static int activityButton_Route_ShareImage = 0x7f130950;
        // Type: string
        public static int app_name = 0x7f130952;
        // Type: string
        public static int attachment_summary_off = 0x7f130955;
        // Type: string
        public static int attachment_summary_on = 0x7f130956;
        // Type: string
        public static int attachment_title = 0x7f130957;
        // Type: string
        public static int commentContextMenuDeleteCancelTitle = 0x7f13096b;
        // Type: string
        public static int commentContextMenuDeleteConfirmTitle = 0x7f13096c;
        // Type: string
        public static int commentContextMenuDeleteSectionTitle = 0x7f13096d;
        // Type: string
        public static int commentContextMenuEditActionTitle = 0x7f13096e;
        // Type: string
        public static int commentContextMenuEditSectionTitle = 0x7f13096f;
        // Type: string
        public static int commentContextMenuReportSectionTitle = 0x7f130970;
    }
}
