package xyz.garrerio.tripplan;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int arrival = 2131034141;
        public static int black = 2131034146;
        public static int departure = 2131034159;
        public static int purple_200 = 2131034869;
        public static int purple_500 = 2131034870;
        public static int purple_700 = 2131034871;
        public static int teal_200 = 2131034884;
        public static int teal_700 = 2131034885;
        public static int white = 2131034888;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int fab_margin = 2131099794;
        public static int item_width = 2131099808;
        public static int nav_header_height = 2131100425;
        public static int nav_header_vertical_spacing = 2131100426;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_action_list = 2131165318;
        public static int ic_launcher_background = 2131165323;
        public static int ic_launcher_foreground = 2131165324;
        public static int ic_menu_camera = 2131165328;
        public static int ic_menu_gallery = 2131165329;
        public static int ic_menu_slideshow = 2131165330;
        public static int side_nav_bar = 2131165407;
    }

    public static final class id {
        private id() {}

        public static int HomeMainLayout = 2131230725;
        public static int action_settings = 2131230788;
        public static int app_bar_main = 2131230803;
        public static int butSiteCancel = 2131230822;
        public static int butTitleCancel = 2131230823;
        public static int cheInputNow = 2131230837;
        public static int cheNow = 2131230838;
        public static int cheTransferToo = 2131230839;
        public static int conIndex = 2131230851;
        public static int conSiteList = 2131230852;
        public static int conSiteListChange = 2131230853;
        public static int constraintLayout = 2131230856;
        public static int constraintLayout2 = 2131230857;
        public static int drawer_layout = 2131230899;
        public static int ediAddedPlace = 2131230906;
        public static int ediDistanceKiro = 2131230907;
        public static int ediKmh = 2131230908;
        public static int ediPassword = 2131230909;
        public static int ediSite = 2131230910;
        public static int ediTextNumber = 2131230911;
        public static int ediTime = 2131230912;
        public static int ediTitle = 2131230913;
        public static int ediTripTitle = 2131230914;
        public static int ediUserId = 2131230915;
        public static int editTextText = 2131230916;
        public static int fragmentContainerView = 2131230941;
        public static int fragmentContainerView2 = 2131230942;
        public static int guideline = 2131230954;
        public static int guideline2 = 2131230955;
        public static int imageView = 2131230968;
        public static int imgTitleList = 2131230969;
        public static int mobile_navigation = 2131231021;
        public static int nav_gallery = 2131231054;
        public static int nav_home = 2131231055;
        public static int nav_host_fragment_content_main = 2131231057;
        public static int nav_view = 2131231058;
        public static int nav_weather = 2131231059;
        public static int radAfter = 2131231115;
        public static int radBefore = 2131231116;
        public static int radBetween = 2131231117;
        public static int radGAddPosition = 2131231118;
        public static int radShift = 2131231119;
        public static int radStay = 2131231120;
        public static int radioGroup = 2131231122;
        public static int recSiteList = 2131231124;
        public static int recSiteListEdit = 2131231125;
        public static int recTitleList = 2131231126;
        public static int texAdd = 2131231214;
        public static int texAddButton = 2131231215;
        public static int texAddSite = 2131231216;
        public static int texAddSiteTitle = 2131231217;
        public static int texAddedTime = 2131231218;
        public static int texArrival = 2131231219;
        public static int texArrivalPlace = 2131231220;
        public static int texArrivalTime = 2131231221;
        public static int texArriveTime = 2131231222;
        public static int texCancel = 2131231223;
        public static int texCancelBut = 2131231224;
        public static int texCancelSite = 2131231225;
        public static int texCanelButton = 2131231226;
        public static int texChangeSite = 2131231227;
        public static int texCopy = 2131231228;
        public static int texDecideBut = 2131231229;
        public static int texDelete = 2131231230;
        public static int texDeparTurePlace = 2131231231;
        public static int texDepartTime = 2131231232;
        public static int texDeparture = 2131231233;
        public static int texDepartureTime = 2131231234;
        public static int texDistance = 2131231235;
        public static int texDistanceArrival = 2131231236;
        public static int texDistanceCancel = 2131231237;
        public static int texDistanceDeparture = 2131231238;
        public static int texInputTimeBut = 2131231239;
        public static int texItem = 2131231240;
        public static int texJson = 2131231241;
        public static int texKmh = 2131231242;
        public static int texList = 2131231243;
        public static int texListEditMessage = 2131231244;
        public static int texLoginButton = 2131231245;
        public static int texMap = 2131231246;
        public static int texMemo = 2131231247;
        public static int texMessage = 2131231248;
        public static int texMessageDialog = 2131231249;
        public static int texMessageTitle = 2131231250;
        public static int texModify = 2131231251;
        public static int texNumTitle = 2131231252;
        public static int texOK = 2131231253;
        public static int texOlter = 2131231254;
        public static int texOlterSiteName = 2131231255;
        public static int texPastDataButton = 2131231256;
        public static int texPastDataDeleteButton = 2131231257;
        public static int texRestoreButton = 2131231258;
        public static int texSearch = 2131231259;
        public static int texSiteEd = 2131231260;
        public static int texSiteListChangeTitle = 2131231261;
        public static int texSiteName = 2131231262;
        public static int texSiteTitle = 2131231263;
        public static int texSiteTitleTitle = 2131231264;
        public static int texStayTime = 2131231265;
        public static int texStayTimeInsertSiteDialog = 2131231266;
        public static int texTimeAfter = 2131231267;
        public static int texTimeBefore = 2131231268;
        public static int texTitleSearch = 2131231269;
        public static int texTitleTitle = 2131231270;
        public static int texTotalKm = 2131231271;
        public static int texTotalKmh = 2131231272;
        public static int texTotalStay = 2131231273;
        public static int texTotalTime = 2131231274;
        public static int texTransferTime = 2131231275;
        public static int texTripDate = 2131231276;
        public static int texTripTitle = 2131231277;
        public static int texTripTitleEd = 2131231278;
        public static int texWeather = 2131231279;
        public static int texdeletesite = 2131231280;
        public static int textView = 2131231288;
        public static int textView10 = 2131231289;
        public static int textView11 = 2131231290;
        public static int textView12 = 2131231291;
        public static int textView13 = 2131231292;
        public static int textView14 = 2131231293;
        public static int textView15 = 2131231294;
        public static int textView16 = 2131231295;
        public static int textView17 = 2131231296;
        public static int textView18 = 2131231297;
        public static int textView19 = 2131231298;
        public static int textView2 = 2131231299;
        public static int textView20 = 2131231300;
        public static int textView21 = 2131231301;
        public static int textView3 = 2131231302;
        public static int textView4 = 2131231303;
        public static int textView5 = 2131231304;
        public static int textView6 = 2131231305;
        public static int textView7 = 2131231306;
        public static int textView8 = 2131231307;
        public static int textView9 = 2131231308;
        public static int text_home = 2131231309;
        public static int text_slideshow = 2131231313;
        public static int toolbar = 2131231325;
        public static int trip_cardView = 2131231337;
        public static int trip_recyclerView = 2131231338;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
        public static int app_bar_main = 2131427357;
        public static int content_main = 2131427358;
        public static int dialog_distance = 2131427375;
        public static int dialog_edit_site = 2131427376;
        public static int dialog_edit_site_list = 2131427377;
        public static int dialog_edit_title = 2131427378;
        public static int dialog_input_number = 2131427379;
        public static int dialog_insert_site = 2131427380;
        public static int dialog_login = 2131427381;
        public static int dialog_message = 2131427382;
        public static int dialog_time_set = 2131427383;
        public static int fragment_home = 2131427384;
        public static int fragment_home_main = 2131427385;
        public static int fragment_site_list = 2131427386;
        public static int fragment_site_list_change = 2131427387;
        public static int fragment_site_list_edit = 2131427388;
        public static int fragment_title_list = 2131427389;
        public static int fragment_weather = 2131427390;
        public static int list_item = 2131427391;
        public static int nav_header_main = 2131427443;
        public static int slte_list_item = 2131427453;
        public static int trip_rows = 2131427455;
    }

    public static final class menu {
        private menu() {}

        public static int activity_main_drawer = 2131558400;
        public static int main = 2131558401;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;
    }

    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 2131689472;
    }

    public static final class string {
        private string() {}

        public static int action_settings = 2131820571;
        public static int add_last = 2131820572;
        public static int add_top = 2131820573;
        public static int additional_site = 2131820574;
        public static int additional_site_time = 2131820575;
        public static int addtion = 2131820576;
        public static int after_change = 2131820577;
        public static int app_name = 2131820579;
        public static int arrival = 2131820581;
        public static int arrival_site = 2131820582;
        public static int arrival_time_change = 2131820583;
        public static int arrival_time_current = 2131820584;
        public static int arrival_time_short = 2131820585;
        public static int before_change = 2131820586;
        public static int cancel = 2131820593;
        public static int caution_after = 2131820594;
        public static int caution_before = 2131820595;
        public static int caution_between = 2131820596;
        public static int caution_departure_time = 2131820597;
        public static int cnange_stay_time = 2131820602;
        public static int cnange_transfer_time = 2131820603;
        public static int cnange_transfer_time_too = 2131820604;
        public static int date_add = 2131820605;
        public static int date_change = 2131820606;
        public static int decide = 2131820607;
        public static int defaultKmh = 2131820608;
        public static int departuer = 2131820609;
        public static int departuer_site = 2131820610;
        public static int departure_time_short = 2131820611;
        public static int dialog_insert_site_title = 2131820613;
        public static int dialog_past_data_button = 2131820614;
        public static int dialog_past_data_delete_button = 2131820615;
        public static int dialog_site_select_cancel = 2131820616;
        public static int dialog_time_select_now = 2131820617;
        public static int dialog_time_select_old = 2131820618;
        public static int dialog_time_select_title = 2131820619;
        public static int distance = 2131820620;
        public static int distance_title_delete = 2131820621;
        public static int distance_title_select = 2131820622;
        public static int hello_blank_fragment = 2131820628;
        public static int how_to_change_other_line = 2131820630;
        public static int input_from_previous = 2131820632;
        public static int input_search = 2131820633;
        public static int input_time = 2131820634;
        public static int login = 2131820636;
        public static int memo = 2131820675;
        public static int menu_home = 2131820676;
        public static int menu_site = 2131820677;
        public static int menu_slideshow = 2131820678;
        public static int menu_weather = 2131820679;
        public static int message_arrival_dialog = 2131820680;
        public static int message_departure_dialog = 2131820681;
        public static int message_transfer_dialog = 2131820682;
        public static int modification = 2131820683;
        public static int move_total = 2131820684;
        public static int nav_header_desc = 2131820749;
        public static int nav_header_subtitle = 2131820750;
        public static int nav_header_title = 2131820751;
        public static int navigation_drawer_close = 2131820752;
        public static int navigation_drawer_open = 2131820753;
        public static int password = 2131820754;
        public static int restore = 2131820760;
        public static int search = 2131820761;
        public static int select_add_insert_position = 2131820766;
        public static int select_add_insert_position_above = 2131820767;
        public static int select_add_insert_position_bellow = 2131820768;
        public static int select_add_insert_position_between = 2131820769;
        public static int shift_time = 2131820770;
        public static int speed = 2131820773;
        public static int stay = 2131820775;
        public static int stay_time_short = 2131820776;
        public static int stay_total = 2131820777;
        public static int tap_red_message = 2131820778;
        public static int time_default = 2131820779;
        public static int title_distance = 2131820780;
        public static int title_kmh = 2131820781;
        public static int transfer_time_short = 2131820782;
        public static int trip_title = 2131820783;
        public static int trip_title_select = 2131820784;
        public static int user_id = 2131820785;
        public static int zero_km = 2131820786;
    }

    public static final class style {
        private style() {}

        public static int Theme_TripPlan = 2131886705;
        public static int Theme_TripPlan_AppBarOverlay = 2131886706;
        public static int Theme_TripPlan_NoActionBar = 2131886707;
        public static int Theme_TripPlan_PopupOverlay = 2131886708;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
    }
}
