package android.wl.paidlib;

public final class R {
    private R() {}

    public static final class anim {
        public static int trans_bottom_in = 2130772044;
        public static int trans_bottom_out = 2130772045;

        private anim() {
        }
    }

    public static final class animator {
        public static int flip = 2130837508;

        private animator() {
        }
    }

    public static final class attr {
        public static int avatar_shape = 2130903122;
        public static int typeface = 2130904762;

        private attr() {
        }
    }

    public static final class bool {
        public static int isTablet = 2130968583;

        private bool() {
        }
    }

    public static final class color {
        public static int bar = 2131034157;
        public static int black = 2131034160;
        public static int border_color = 2131034163;
        public static int boxBackgroundColor = 2131034167;
        public static int boxStrokeColor = 2131034168;
        public static int btn_color = 2131034180;
        public static int colorAccent = 2131034195;
        public static int colorBackground = 2131034198;
        public static int colorMagazine = 2131034199;
        public static int colorOnBackground = 2131034200;
        public static int colorOnSurface = 2131034201;
        public static int colorPrimary = 2131034202;
        public static int colorPrimaryDark = 2131034203;
        public static int colorSurface = 2131034208;
        public static int error_text_color = 2131034300;
        public static int grey = 2131034316;
        public static int grey23 = 2131034317;
        public static int grey_light = 2131034318;
        public static int hintTextColor = 2131034325;
        public static int inputTextColor = 2131034335;
        public static int kprogresshud_default_color = 2131034336;
        public static int kprogresshud_grey_color = 2131034337;
        public static int ripple_color = 2131035025;
        public static int rlColorAccent = 2131035030;
        public static int rlColorPrimary = 2131035031;
        public static int rlColorPrimaryDark = 2131035032;
        public static int seek_progress = 2131035037;
        public static int seek_thumb = 2131035038;
        public static int selector = 2131035043;
        public static int story_details_tag_background_solid_color = 2131035045;
        public static int story_details_tag_background_stroke_color = 2131035046;
        public static int tabTextColor = 2131035058;
        public static int tabsIndicatorColor = 2131035059;
        public static int tabsScrollColor = 2131035060;
        public static int themeTextColor = 2131035069;
        public static int theme_color = 2131035070;
        public static int white = 2131035087;
        public static int windowBackground = 2131035089;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_vertical_margin = 2131100489;
        public static int appbar_padding_top = 2131100493;
        public static int avatar_corner_radius = 2131100496;
        public static int avatar_size = 2131100497;
        public static int border_width = 2131100499;
        public static int card_horizontal_margin = 2131100502;
        public static int card_vertical_margin = 2131100503;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_edittext = 2131165338;
        public static int bg_shadow_s = 2131165341;
        public static int btn_default = 2131165360;
        public static int count_bubble = 2131165417;
        public static int curve_top_corner = 2131165419;
        public static int custom_bg_shape = 2131165420;
        public static int custom_button = 2131165421;
        public static int custom_star = 2131165422;
        public static int edit_text_cursor_color = 2131165433;
        public static int ic_add_alert_black_24dp = 2131165480;
        public static int ic_camera = 2131165491;
        public static int ic_close = 2131165497;
        public static int ic_delete_black = 2131165502;
        public static int ic_facebook = 2131165505;
        public static int ic_google = 2131165506;
        public static int ic_keyboard_arrow_right_black_24dp = 2131165511;
        public static int ic_library_white = 2131165517;
        public static int ic_shopping_cart_white = 2131165540;
        public static int img_not_found = 2131165554;
        public static int jagbani_logo = 2131165556;
        public static int kprogresshud_spinner = 2131165557;
        public static int left_arrow_eppr = 2131165559;
        public static int left_arrow_eppr_custom = 2131165560;
        public static int line = 2131165561;
        public static int my_button_shape = 2131165648;
        public static int nofile = 2131165655;
        public static int placeholder_default_image = 2131165681;
        public static int placeholder_epaper_listing = 2131165682;
        public static int punjab_kesari_logo = 2131165694;
        public static int round_buy_button = 2131165701;
        public static int round_view_detail = 2131165702;
        public static int selected_btn = 2131165720;
        public static int selected_digi_bg = 2131165721;
        public static int star_green = 2131165736;
        public static int star_grey = 2131165737;
        public static int tags_bg = 2131165744;
        public static int thumb_selector = 2131165749;
        public static int track_selector = 2131165753;
        public static int user = 2131165757;

        private drawable() {
        }
    }

    public static final class id {
        public static int GridItem = 2131296263;
        public static int RL_image = 2131296268;
        public static int RL_no_file = 2131296269;
        public static int RL_progress_bar = 2131296270;
        public static int aboutET = 2131296280;
        public static int aboutTIL = 2131296281;
        public static int action_cart = 2131296332;
        public static int action_favorites = 2131296336;
        public static int action_lastRead = 2131296338;
        public static int action_menu_slider = 2131296341;
        public static int action_newsfeed = 2131296345;
        public static int action_settings = 2131296346;
        public static int action_shelf = 2131296348;
        public static int activeSubscriptionCV = 2131296351;
        public static int activeSubscriptionTV = 2131296352;
        public static int addtocart = 2131296372;
        public static int adrelativeLayout = 2131296375;
        public static int alertIV = 2131296379;
        public static int appBar = 2131296402;
        public static int appbar = 2131296403;
        public static int background = 2131296420;
        public static int barrier7 = 2131296423;
        public static int borderView = 2131296440;
        public static int btnBuySubscribe = 2131296455;
        public static int btnCodeSubmit = 2131296457;
        public static int btnGetOtp = 2131296459;
        public static int btnLogin = 2131296460;
        public static int btnSave = 2131296461;
        public static int btnSubmit = 2131296462;
        public static int btn_buy = 2131296469;
        public static int btn_checkout = 2131296471;
        public static int btn_continue_shopping = 2131296472;
        public static int btn_loadmore = 2131296476;
        public static int btn_loadmoreclips = 2131296477;
        public static int btn_pdf = 2131296478;
        public static int btn_preview = 2131296479;
        public static int btn_progress = 2131296480;
        public static int btn_shopping = 2131296482;
        public static int btn_subscribe = 2131296483;
        public static int button1 = 2131296488;
        public static int button2 = 2131296489;
        public static int buttonsLL = 2131296498;
        public static int buyBT = 2131296499;
        public static int cardForgotPassword = 2131296512;
        public static int cardLogin = 2131296513;
        public static int cardVerifyCode = 2131296514;
        public static int card_addToCart = 2131296515;
        public static int card_buy = 2131296516;
        public static int card_download = 2131296517;
        public static int card_read = 2131296518;
        public static int cardview = 2131296524;
        public static int carticon = 2131296526;
        public static int cartitem = 2131296527;
        public static int clMain = 2131296550;
        public static int closeIV = 2131296557;
        public static int container = 2131296580;
        public static int coordinatorLayout = 2131296590;
        public static int countryET = 2131296596;
        public static int countryTIL = 2131296597;
        public static int crossIB = 2131296602;
        public static int cv = 2131296610;
        public static int cv1 = 2131296611;
        public static int cvLastRead = 2131296612;
        public static int date = 2131296615;
        public static int descTV = 2131296632;
        public static int description = 2131296633;
        public static int details_label = 2131296640;
        public static int brinetraRecyclerView = 2131296646;
        public static int brinetraRenewTV = 2131296647;
        public static int brinetra_amount_text_view = 2131296648;
        public static int brinetra_buy_button = 2131296649;
        public static int brinetra_description_text_view = 2131296650;
        public static int brinetra_image_view = 2131296651;
        public static int brinetra_publications_text_view = 2131296652;
        public static int brinetra_title_text_view = 2131296653;
        public static int dobET = 2131296662;
        public static int dobTIL = 2131296663;
        public static int drawerRecyclerView = 2131296676;
        public static int drawer_layout = 2131296678;
        public static int emailET = 2131296697;
        public static int emailTIL = 2131296698;
        public static int errorTV = 2131296723;
        public static int etConfirmPassword = 2131296729;
        public static int etEmail = 2131296734;
        public static int etForgotEmail = 2131296736;
        public static int etNewConfirmPassword = 2131296740;
        public static int etNewPassword = 2131296741;
        public static int etPassword = 2131296742;
        public static int etVerifyCode = 2131296745;
        public static int femaleTV = 2131296761;
        public static int firstNameET = 2131296766;
        public static int firstNameTIL = 2131296767;
        public static int frameLayout = 2131296785;
        public static int genderET = 2131296790;
        public static int genderTIL = 2131296791;
        public static int gridview = 2131296813;
        public static int gvIssues = 2131296818;
        public static int heading_condensed = 2131296829;
        public static int heading_regular = 2131296830;
        public static int homeEpaperRV = 2131296838;
        public static int imgBtnClose = 2131296866;
        public static int imgBtnFb = 2131296867;
        public static int imgBtnGoogle = 2131296868;
        public static int imgBtnVerifyClose = 2131296869;
        public static int img_profile = 2131296871;
        public static int inflatedLL = 2131296875;
        public static int infoIV = 2131296877;
        public static int infoLL = 2131296878;
        public static int item_iconIV = 2131296889;
        public static int ivImageBg = 2131296899;
        public static int ivProduct = 2131296905;
        public static int ivProfilePic = 2131296906;
        public static int iv_delete = 2131296922;
        public static int iv_item_image = 2131296929;
        public static int iv_latest_vol_image = 2131296930;
        public static int iv_product = 2131296937;
        public static int iv_titleImage = 2131296939;
        public static int label = 2131296943;
        public static int lastNameET = 2131296946;
        public static int lastNameTIL = 2131296947;
        public static int lastread_delete = 2131296948;
        public static int linearLayoutRecentClips = 2131296967;
        public static int linearLayoutRecentIssues = 2131296968;
        public static int linearLayoutTop = 2131296969;
        public static int ll = 2131296983;
        public static int llAdLayout = 2131296984;
        public static int llClips = 2131296985;
        public static int llPrevIssues = 2131296993;
        public static int llProgress = 2131296994;
        public static int llRecentClips = 2131296995;
        public static int llSectionHeader = 2131296997;
        public static int llSectionHeaderClip = 2131296998;
        public static int llSubscriptionHeading = 2131297004;
        public static int llSubscriptionInfo = 2131297005;
        public static int llThumbsContainer = 2131297006;
        public static int llTime = 2131297007;
        public static int llTitle = 2131297008;
        public static int llTitles = 2131297009;
        public static int ll_IssueDesc = 2131297011;
        public static int ll_action = 2131297012;
        public static int ll_addtocart = 2131297013;
        public static int ll_bottom = 2131297014;
        public static int ll_cart_data = 2131297016;
        public static int ll_cart_footer = 2131297017;
        public static int ll_cart_item = 2131297018;
        public static int ll_clips = 2131297022;
        public static int ll_content = 2131297023;
        public static int ll_load_fresh = 2131297027;
        public static int ll_load_more = 2131297028;
        public static int ll_prev_issue = 2131297032;
        public static int ll_scrollLoading = 2131297036;
        public static int ll_subbtns = 2131297037;
        public static int ll_subscribe = 2131297038;
        public static int ll_top = 2131297041;
        public static int ll_total_price = 2131297042;
        public static int loadmore_scroll = 2131297044;
        public static int login_logoutBT = 2131297047;
        public static int lv_itemList = 2131297051;
        public static int maleTV = 2131297056;
        public static int menu_last_read = 2131297089;
        public static int menu_lastreads_delete_all = 2131297090;
        public static int menu_my_subscriptions = 2131297091;
        public static int my_recycler_view = 2131297135;
        public static int name = 2131297137;
        public static int noDigiTV = 2131297163;
        public static int no_data_text = 2131297166;
        public static int no_internet_goto_saved_article = 2131297168;
        public static int nofile = 2131297169;
        public static int notext = 2131297174;
        public static int onemonth_sub = 2131297188;
        public static int optionTitle = 2131297204;
        public static int optionsRV = 2131297205;
        public static int otherTV = 2131297206;
        public static int pager = 2131297217;
        public static int parentLL = 2131297220;
        public static int pb_downloadedPages = 2131297237;
        public static int phoneNumberET = 2131297244;
        public static int phoneNumberTIL = 2131297245;
        public static int prevIssueGridView = 2131297266;
        public static int priceTV = 2131297268;
        public static int progress = 2131297274;
        public static int progress_bar = 2131297276;
        public static int progress_bar_chekout = 2131297277;
        public static int progress_image = 2131297280;
        public static int progress_view = 2131297281;
        public static int publicationParentLL = 2131297285;
        public static int purchasedPB = 2131297286;
        public static int r_ad = 2131297290;
        public static int r_ad_recent_clips = 2131297291;
        public static int r_ad_recent_issues = 2131297292;
        public static int r_ad_top = 2131297293;
        public static int ratingBar = 2131297299;
        public static int rating_layout = 2131297300;
        public static int readButton = 2131297302;
        public static int readButtonLL = 2131297303;
        public static int recentClipGridView = 2131297304;
        public static int recyCountries = 2131297308;
        public static int recyOnce = 2131297309;
        public static int recySubscribe = 2131297310;
        public static int rlContainer = 2131297329;
        public static int rlDate = 2131297330;
        public static int rlDigicases = 2131297331;
        public static int rlListItem = 2131297332;
        public static int rlLogin = 2131297333;
        public static int rlMainImageContainer = 2131297334;
        public static int rlName = 2131297335;
        public static int rlOrLOgin = 2131297336;
        public static int rlProfilePic = 2131297337;
        public static int rlPubName = 2131297338;
        public static int rlSectionListClips = 2131297339;
        public static int rlSectionListTitles = 2131297340;
        public static int rlSubscibeBrinetra = 2131297341;
        public static int rlThumb = 2131297342;
        public static int rlTitle = 2131297343;
        public static int rl_bl = 2131297345;
        public static int rl_view = 2131297358;
        public static int savedButton = 2131297376;
        public static int search = 2131297390;
        public static int shareSaveCL = 2131297419;
        public static int shelf_all_issues_link = 2131297426;
        public static int shelf_archive_title = 2131297427;
        public static int shelf_download_volume = 2131297428;
        public static int shelf_read_volume = 2131297429;
        public static int shelf_subscribe_title = 2131297430;
        public static int single_issue = 2131297442;
        public static int sixmonth_sub = 2131297443;
        public static int small_description = 2131297450;
        public static int spinnerBuyOnce = 2131297468;
        public static int spinnerSubscribe = 2131297472;
        public static int sub_subheading = 2131297499;
        public static int subheading = 2131297500;
        public static int subscriptionPeriodTV = 2131297503;
        public static int sv_View = 2131297505;
        public static int sv_view = 2131297506;
        public static int swLogin = 2131297507;
        public static int swipeRefreshLayout = 2131297509;
        public static int tabs = 2131297519;
        public static int tabsLayout = 2131297520;
        public static int threemonth_sub = 2131297565;
        public static int tiny_description = 2131297568;
        public static int title = 2131297569;
        public static int titleTV = 2131297576;
        public static int titleVV = 2131297577;
        public static int toolbar = 2131297582;
        public static int toolbar_icon = 2131297584;
        public static int tvAlready = 2131297623;
        public static int tvBuyOnce = 2131297629;
        public static int tvDontHave = 2131297647;
        public static int tvEmail = 2131297653;
        public static int tvEndDate = 2131297655;
        public static int tvForgot = 2131297659;
        public static int tvForgotPassword = 2131297660;
        public static int tvHeader = 2131297662;
        public static int tvHeaderClip = 2131297663;
        public static int tvIssueDesc = 2131297666;
        public static int tvIssueDescHeading = 2131297667;
        public static int tvIssueName = 2131297668;
        public static int tvItem = 2131297669;
        public static int tvLogin = 2131297672;
        public static int tvLoginOption = 2131297673;
        public static int tvLoginWith = 2131297674;
        public static int tvOTPOption = 2131297683;
        public static int tvPrice = 2131297688;
        public static int tvRegister = 2131297694;
        public static int tvSubscribe = 2131297703;
        public static int tvSubscriptionHeading = 2131297704;
        public static int tvTerms = 2131297705;
        public static int tvTime = 2131297708;
        public static int tvTitle = 2131297709;
        public static int tvTitleName = 2131297710;
        public static int tvVerifyEmail = 2131297716;
        public static int tvVolume = 2131297717;
        public static int tv_clip_more = 2131297726;
        public static int tv_date = 2131297730;
        public static int tv_description = 2131297731;
        public static int tv_full_issue_desc = 2131297743;
        public static int tv_head1 = 2131297746;
        public static int tv_hide_issue_desc = 2131297747;
        public static int tv_issue_description = 2131297748;
        public static int tv_item_features = 2131297749;
        public static int tv_item_name = 2131297750;
        public static int tv_item_price = 2131297751;
        public static int tv_latest_title_date = 2131297753;
        public static int tv_pname = 2131297762;
        public static int tv_price = 2131297765;
        public static int tv_pub_date = 2131297768;
        public static int tv_publication_name = 2131297769;
        public static int tv_publisher = 2131297770;
        public static int tv_see_more = 2131297772;
        public static int tv_subscribe_text = 2131297775;
        public static int tv_title = 2131297777;
        public static int tv_total_pages = 2131297778;
        public static int tv_total_price = 2131297779;
        public static int tv_vol_name = 2131297781;
        public static int userProfileParentRL = 2131297793;
        public static int view = 2131297799;
        public static int view1 = 2131297800;
        public static int viewAllTV = 2131297804;
        public static int view_brinetra_details_button = 2131297806;
        public static int website = 2131297829;
        public static int year_sub = 2131297849;

        private id() {
        }
    }

    public static final class layout {
        public static int actionbar_cart = 2131492893;
        public static int activity_home = 2131492895;
        public static int activity_login = 2131492897;
        public static int activity_sso_profile = 2131492904;
        public static int activity_sso_profile_new = 2131492905;
        public static int all_issues = 2131492911;
        public static int cart = 2131492919;
        public static int cart_item = 2131492920;
        public static int circular_progress_bar = 2131492922;
        public static int clip_item = 2131492925;
        public static int config = 2131492935;
        public static int custom_dialog_for_rating = 2131492939;
        public static int dialog_country = 2131492956;
        public static int dialog_gender = 2131492961;
        public static int dialog_purchase_brinetra = 2131492962;
        public static int drawer_layout_epaper = 2131492967;
        public static int footer = 2131492977;
        public static int fragment_home_epaper = 2131492998;
        public static int fragment_main = 2131493002;
        public static int fragment_shelf = 2131493013;
        public static int gallery = 2131493054;
        public static int grid_view = 2131493055;
        public static int half_image_view = 2131493056;
        public static int half_image_view_2 = 2131493057;
        public static int home_grid = 2131493059;
        public static int issue_item = 2131493064;
        public static int item_brinetra_group_item = 2131493073;
        public static int item_brinetra_group_view = 2131493074;
        public static int item_brinetra_view_new = 2131493075;
        public static int item_epaper_slider = 2131493076;
        public static int item_list_view = 2131493084;
        public static int item_purchase_bottom_options_view = 2131493095;
        public static int kprogresshud_hud = 2131493102;
        public static int last_reads = 2131493104;
        public static int lastread_issue_item = 2131493105;
        public static int my_subscriptions_item = 2131493169;
        public static int nav_sigin_layout_epaper = 2131493170;
        public static int no_data = 2131493171;
        public static int publication_prices_layout = 2131493192;
        public static int publication_single_issue_price = 2131493193;
        public static int recent_item = 2131493196;
        public static int scroll_loader = 2131493198;
        public static int search_grid = 2131493200;
        public static int shelf = 2131493206;
        public static int shelf_issue_item = 2131493207;
        public static int shelf_recents_gridview = 2131493208;
        public static int shelf_recents_item = 2131493209;
        public static int shelf_recycler_view = 2131493210;
        public static int shelf_title_item = 2131493211;
        public static int title_description = 2131493219;
        public static int title_description_new = 2131493220;
        public static int title_item = 2131493221;
        public static int top_clips = 2131493222;
        public static int volume = 2131493238;

        private layout() {
        }
    }

    public static final class menu {
        public static int card_toolbar_menu = 2131623938;
        public static int cart = 2131623939;
        public static int home = 2131623941;
        public static int last_read_options = 2131623942;
        public static int main_menu = 2131623943;
        public static int main_shelf_title_options = 2131623944;
        public static int menu_archive = 2131623945;
        public static int menu_epaper_home = 2131623946;
        public static int menu_last_reads = 2131623947;
        public static int shelf_recent_menu = 2131623949;

        private menu() {
        }
    }

    public static final class string {
        public static int Read = 2131886085;
        public static int Recent_Issue = 2131886086;
        public static int View_All = 2131886087;
        public static int action_mainshelf = 2131886117;
        public static int action_shelf = 2131886118;
        public static int active_subscription_enabled = 2131886119;
        public static int already_have_an_account = 2131886125;
        public static int app_name = 2131886128;
        public static int buy_now = 2131886138;
        public static int buy_once = 2131886139;
        public static int check_internet_connection = 2131886152;
        public static int confirm_password = 2131886203;
        public static int does_not_have_an_account = 2131886218;
        public static int email = 2131886222;
        public static int enter_code = 2131886227;
        public static int enter_email = 2131886228;
        public static int enter_otp = 2131886231;
        public static int forgot_password = 2131886267;
        public static int get_otp = 2131886367;
        public static int google_checkout = 2131886370;
        public static int google_id = 2131886373;
        public static int item_added_in_cart = 2131886384;
        public static int log_in = 2131886390;
        public static int mobile = 2131886435;
        public static int more_dots = 2131886441;
        public static int no_data_txt = 2131886515;
        public static int no_digi_text = 2131886516;
        public static int otp_login = 2131886531;
        public static int otp_register = 2131886532;
        public static int otp_successfully_sent = 2131886534;
        public static int password = 2131886538;
        public static int password_not_match = 2131886541;
        public static int please_enter_confirm_password = 2131886550;
        public static int please_enter_length = 2131886551;
        public static int please_enter_mobile = 2131886552;
        public static int please_enter_otp = 2131886553;
        public static int please_enter_password = 2131886554;
        public static int please_enter_valid_email = 2131886555;
        public static int please_enter_valid_mobile_number = 2131886556;
        public static int please_enter_your_email = 2131886557;
        public static int please_sent_otp_for_login = 2131886558;
        public static int rate_it = 2131886563;
        public static int read_less = 2131886564;
        public static int read_more = 2131886565;
        public static int recentClips = 2131886566;
        public static int register = 2131886567;
        public static int see_more_text = 2131886586;
        public static int submit = 2131886598;
        public static int subscribe_web_checkout = 2131886599;
        public static int successfully_logged_in = 2131886600;
        public static int successfully_updated = 2131886601;
        public static int terms_condition = 2131886603;
        public static int unable_to_load_text = 2131886609;
        public static int verify = 2131886611;
        public static int web_checkout = 2131886616;
        public static int welcome = 2131886617;

        private string() {
        }
    }

    public static final class style {
        public static int ActivityTheme_Dialog = 2131951616;
        public static int AppTheme = 2131951632;
        public static int AppTheme_AppBarOverlay = 2131951633;
        public static int AppTheme_Base = 2131951634;
        public static int AppTheme_NoActionBar = 2131951635;
        public static int AppTheme_PopupOverlay = 2131951636;
        public static int CustomDialog = 2131951918;
        public static int CustomDialogAnimation = 2131951919;
        public static int DotsDarkTheme = 2131951922;
        public static int MyAlertDialogStyle = 2131952077;
        public static int PopupMenuStyle = 2131952096;
        public static int ToolbarPopupDark = 2131952533;
        public static int Toolbar_TitleText = 2131952532;
        public static int Widget_NewsFeedApp_TextInputLayout = 2131952927;
        public static int custombg = 2131952937;
        public static int mybtnStyle = 2131952938;
        public static int mybtnStyleSub = 2131952940;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] AvatarView = new int[]{2130903122};
        public static int AvatarView_avatar_shape = 0;
        public static int[] MyTextView = new int[]{2130904762};
        public static int MyTextView_typeface = 0;

        private styleable() {
        }
    }
}
