package com.android.viewerlib;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int slide_in_bottom = 2130772032;
        public static int slide_in_left = 2130772033;
        public static int slide_in_right = 2130772034;
        public static int slide_out_bottom = 2130772037;
        public static int slide_out_left = 2130772038;
        public static int slide_out_right = 2130772039;
    }

    public static final class attr {
        private attr() {}

        public static int aspectRatioX = 2130903108;
        public static int aspectRatioY = 2130903109;
        public static int column_count = 2130903383;
        public static int column_count_landscape = 2130903384;
        public static int column_count_portrait = 2130903385;
        public static int fixAspectRatio = 2130903739;
        public static int grid_paddingBottom = 2130903800;
        public static int grid_paddingLeft = 2130903801;
        public static int grid_paddingRight = 2130903802;
        public static int grid_paddingTop = 2130903803;
        public static int guidelines = 2130903812;
        public static int imageResource = 2130903854;
        public static int item_margin = 2130903903;
        public static int typeface = 2130904762;
    }

    public static final class bool {
        private bool() {}

        public static int isTablet = 2130968583;
    }

    public static final class color {
        private color() {}

        public static int Black = 2131034112;
        public static int LDarkgrey = 2131034113;
        public static int RWLBlue = 2131034114;
        public static int RWMenuBlue = 2131034115;
        public static int WhiteSelector = 2131034116;
        public static int aaa = 2131034117;
        public static int action_bar_background = 2131034145;
        public static int bar = 2131034157;
        public static int black_translucent = 2131034161;
        public static int border = 2131034162;
        public static int button_normal = 2131034183;
        public static int button_pressed = 2131034184;
        public static int colorAccent = 2131034195;
        public static int colorPrimary = 2131034202;
        public static int colorPrimaryDark = 2131034203;
        public static int corner = 2131034240;
        public static int guideline = 2131034322;
        public static int seek_progress = 2131035037;
        public static int seek_thumb = 2131035038;
        public static int surrounding_area = 2131035047;
        public static int text_border_focused = 2131035061;
        public static int text_border_normal = 2131035062;
        public static int text_border_pressed = 2131035063;
        public static int text_normal = 2131035066;
        public static int text_pressed = 2131035067;
        public static int themeTextColor = 2131035069;
        public static int theme_color = 2131035070;
        public static int toolbar = 2131035071;
        public static int white = 2131035087;
        public static int white_translucent = 2131035088;
        public static int windowBackground = 2131035089;
    }

    public static final class dimen {
        private dimen() {}

        public static int border_thickness = 2131100498;
        public static int corner_length = 2131100532;
        public static int corner_thickness = 2131100533;
        public static int guideline_thickness = 2131100609;
        public static int snap_radius = 2131101277;
        public static int target_radius = 2131101284;
    }

    public static final class drawable {
        private drawable() {}

        public static int addshelf = 2131165305;
        public static int addshelf_blue = 2131165306;
        public static int attention = 2131165313;
        public static int back = 2131165316;
        public static int black_round_box = 2131165342;
        public static int blackselector = 2131165343;
        public static int bookmark = 2131165344;
        public static int border = 2131165352;
        public static int busy = 2131165366;
        public static int button = 2131165367;
        public static int cart_item_remove = 2131165370;
        public static int clip = 2131165371;
        public static int clip_card_background = 2131165372;
        public static int correct = 2131165416;
        public static int cross = 2131165418;
        public static int darkdenim3 = 2131165424;
        public static int epub_preferences = 2131165437;
        public static int epub_style_flatcorners = 2131165438;
        public static int epubtoc_defaultstyle = 2131165439;
        public static int epubtoc_selectedstyle = 2131165440;
        public static int gallery_icon = 2131165466;
        public static int gallery_icon1 = 2131165467;
        public static int hdoff = 2131165471;
        public static int hdon = 2131165472;
        public static int headerselector = 2131165473;
        public static int ic_action_overflow = 2131165479;
        public static int ic_annotation = 2131165481;
        public static int ic_arrow_left = 2131165483;
        public static int ic_arrow_right = 2131165484;
        public static int ic_cancel = 2131165492;
        public static int ic_check = 2131165493;
        public static int ic_clipboard = 2131165495;
        public static int ic_collections = 2131165499;
        public static int ic_content_cut_white_24dp = 2131165500;
        public static int ic_delete_black = 2131165502;
        public static int ic_download = 2131165503;
        public static int ic_error_outline_white_24dp = 2131165504;
        public static int ic_hd_white_24dp = 2131165507;
        public static int ic_hd_white_24dp_off = 2131165508;
        public static int ic_high_quality_white_24dp = 2131165509;
        public static int ic_highlight = 2131165510;
        public static int ic_library_add_white_24dp = 2131165516;
        public static int ic_link = 2131165518;
        public static int ic_list = 2131165519;
        public static int ic_magnifying_glass = 2131165523;
        public static int ic_more = 2131165524;
        public static int ic_more_vert_white_24dp = 2131165526;
        public static int ic_pen = 2131165531;
        public static int ic_print = 2131165533;
        public static int ic_proof = 2131165534;
        public static int ic_reflow = 2131165535;
        public static int ic_select_all_white_24dp = 2131165537;
        public static int ic_sep = 2131165538;
        public static int ic_share_white_24dp = 2131165539;
        public static int ic_speaker_icon = 2131165541;
        public static int ic_speaker_icon1 = 2131165542;
        public static int ic_strike = 2131165543;
        public static int ic_trash = 2131165544;
        public static int ic_underline = 2131165545;
        public static int img_not_found = 2131165554;
        public static int lastread_widget = 2131165558;
        public static int line = 2131165561;
        public static int my_button_shape = 2131165648;
        public static int my_button_shape_filled = 2131165649;
        public static int next = 2131165651;
        public static int page_num = 2131165676;
        public static int pause = 2131165677;
        public static int play = 2131165683;
        public static int play1 = 2131165684;
        public static int rating_five_star = 2131165695;
        public static int resume = 2131165696;
        public static int rhs_small = 2131165698;
        public static int rw_header = 2131165709;
        public static int rw_ratings = 2131165710;
        public static int search = 2131165711;
        public static int section_heading = 2131165712;
        public static int seek_progress = 2131165716;
        public static int seek_thumb = 2131165717;
        public static int seekbar_progress = 2131165719;
        public static int share = 2131165723;
        public static int share_blue = 2131165724;
        public static int switch_viewer_info = 2131165743;
        public static int tiled_background = 2131165750;
        public static int transp = 2131165754;
        public static int transparent = 2131165755;
        public static int white_round_box = 2131165771;
        public static int yes = 2131165772;
        public static int zoomin = 2131165775;
        public static int zoomout = 2131165776;
    }

    public static final class id {
        private id() {}

        public static int CropImageRwView = 2131296260;
        public static int CropOverlayRwView = 2131296261;
        public static int ImageView_image = 2131296264;
        public static int ViewPages = 2131296279;
        public static int acceptButton = 2131296286;
        public static int action_share = 2131296347;
        public static int annotType = 2131296398;
        public static int btnCancel = 2131296456;
        public static int btnConfirm = 2131296458;
        public static int btn_addToClipbook = 2131296463;
        public static int btn_addtoclipbook = 2131296464;
        public static int btn_addtoshelf = 2131296465;
        public static int btn_bookmarkfalse = 2131296466;
        public static int btn_bookmarktrue = 2131296467;
        public static int btn_browse = 2131296468;
        public static int btn_cancel = 2131296470;
        public static int btn_create_clipbbok = 2131296473;
        public static int btn_create_clipbook = 2131296474;
        public static int btn_share = 2131296481;
        public static int btn_viewer_type = 2131296484;
        public static int cancelAcceptButton = 2131296502;
        public static int cancelAnnotButton = 2131296503;
        public static int cancelDeleteButton = 2131296504;
        public static int cancelMoreButton = 2131296505;
        public static int cancelSearch = 2131296506;
        public static int cancel_clip = 2131296509;
        public static int clipPager = 2131296552;
        public static int copyTextButton = 2131296591;
        public static int create_clip = 2131296600;
        public static int cv = 2131296610;
        public static int deleteButton = 2131296626;
        public static int deleteLabel = 2131296627;
        public static int delete_all_downloads = 2131296628;
        public static int description = 2131296633;
        public static int docNameText = 2131296664;
        public static int editAnnotButton = 2131296687;
        public static int empty_view = 2131296706;
        public static int epubbookmarks = 2131296720;
        public static int epubpreferences = 2131296721;
        public static int epubtoc = 2131296722;
        public static int et_caption = 2131296746;
        public static int et_clipbook_name = 2131296747;
        public static int et_email = 2131296748;
        public static int et_message = 2131296749;
        public static int fl_main = 2131296774;
        public static int fl_navbarroot = 2131296775;
        public static int footer = 2131296778;
        public static int frame = 2131296784;
        public static int gvIssues = 2131296818;
        public static int gv_itemList = 2131296819;
        public static int header = 2131296820;
        public static int header_bar_value = 2131296823;
        public static int header_layout = 2131296824;
        public static int header_layout_clip = 2131296825;
        public static int heading_condensed = 2131296829;
        public static int heading_regular = 2131296830;
        public static int highlightButton = 2131296835;
        public static int imgWebDisplay = 2131296870;
        public static int inkButton = 2131296879;
        public static int intitiate_clip = 2131296882;
        public static int ivClipThumb = 2131296893;
        public static int ivDelete = 2131296894;
        public static int ivSwitchViewer = 2131296912;
        public static int iv_addshelf = 2131296918;
        public static int iv_back = 2131296919;
        public static int iv_bookmarked = 2131296920;
        public static int iv_clear = 2131296921;
        public static int iv_delete = 2131296922;
        public static int iv_epubZoomIn = 2131296924;
        public static int iv_epubZoomOut = 2131296925;
        public static int iv_epubnightflag = 2131296926;
        public static int iv_epubnormalflag = 2131296927;
        public static int iv_epubsepiaflag = 2131296928;
        public static int iv_item_image = 2131296929;
        public static int iv_moreoption = 2131296933;
        public static int iv_navigation_bar_thumb = 2131296935;
        public static int iv_next = 2131296936;
        public static int iv_share = 2131296938;
        public static int label = 2131296943;
        public static int layout_wait = 2131296956;
        public static int linkButton = 2131296973;
        public static int llPercentage = 2131296991;
        public static int llProgress = 2131296994;
        public static int llTitle = 2131297008;
        public static int ll_cancel = 2131297015;
        public static int ll_cart_data = 2131297016;
        public static int ll_chapter_container = 2131297019;
        public static int ll_clip_meta = 2131297020;
        public static int ll_clipbooks = 2131297021;
        public static int ll_content = 2131297023;
        public static int ll_head = 2131297025;
        public static int ll_headerbar = 2131297026;
        public static int ll_navbar = 2131297029;
        public static int ll_navigation_values_holder = 2131297030;
        public static int ll_options_layout = 2131297031;
        public static int ll_problem = 2131297033;
        public static int ll_progressloader = 2131297034;
        public static int ll_save = 2131297035;
        public static int ll_switch_viewer = 2131297039;
        public static int llclipimage = 2131297043;
        public static int lowerButtons = 2131297049;
        public static int moreButton = 2131297106;
        public static int navigation_bar = 2131297141;
        public static int navigation_bar_thumb_value = 2131297148;
        public static int navigation_bar_value = 2131297149;
        public static int navigation_layout = 2131297151;
        public static int no_data_text = 2131297166;
        public static int off = 2131297179;
        public static int on = 2131297183;
        public static int onTouch = 2131297187;
        public static int outlineButton = 2131297208;
        public static int pageNumber = 2131297214;
        public static int pageSlider = 2131297215;
        public static int pageno = 2131297216;
        public static int pbProgress = 2131297235;
        public static int pbProgressFull = 2131297236;
        public static int pb_jsloader = 2131297238;
        public static int printButton = 2131297269;
        public static int progress = 2131297274;
        public static int progress_bar = 2131297276;
        public static int progress_view = 2131297281;
        public static int progressbar = 2131297282;
        public static int proofButton = 2131297283;
        public static int r_ad = 2131297290;
        public static int radio_allpage = 2131297295;
        public static int radio_feedback = 2131297296;
        public static int radio_group = 2131297297;
        public static int radio_singlepage = 2131297298;
        public static int reflowButton = 2131297313;
        public static int rlClipThumb = 2131297328;
        public static int rlContainer = 2131297329;
        public static int rlListItem = 2131297332;
        public static int rlTitle = 2131297343;
        public static int rl_addshelf = 2131297344;
        public static int rl_clipbook_action = 2131297346;
        public static int rl_clipimage = 2131297347;
        public static int rl_content = 2131297348;
        public static int rl_content_container = 2131297349;
        public static int rl_create_clipbook = 2131297350;
        public static int rl_create_clipbook_heading = 2131297351;
        public static int rl_dialog = 2131297352;
        public static int rl_headerbarparent = 2131297353;
        public static int rl_image_container = 2131297354;
        public static int rl_listclipbook_heading = 2131297355;
        public static int rl_separator = 2131297356;
        public static int rl_share = 2131297357;
        public static int sb_readingstatus = 2131297378;
        public static int sc_category = 2131297379;
        public static int searchBack = 2131297391;
        public static int searchButton = 2131297392;
        public static int searchForward = 2131297393;
        public static int searchText = 2131297394;
        public static int sepsButton = 2131297412;
        public static int small_description = 2131297450;
        public static int stackWidgetItem = 2131297482;
        public static int stack_view = 2131297483;
        public static int start_stop_download = 2131297489;
        public static int strikeOutButton = 2131297498;
        public static int sub_subheading = 2131297499;
        public static int subheading = 2131297500;
        public static int sv_view = 2131297506;
        public static int switcher = 2131297515;
        public static int switcher_clip = 2131297516;
        public static int toc = 2131297580;
        public static int topBar0Main = 2131297586;
        public static int topBar1Search = 2131297587;
        public static int topBar2Annot = 2131297588;
        public static int topBar3Delete = 2131297589;
        public static int topBar4More = 2131297590;
        public static int topBar5Accept = 2131297591;
        public static int tvArchiveMsg = 2131297625;
        public static int tvClipDate = 2131297633;
        public static int tvClipDesc = 2131297634;
        public static int tvDate = 2131297640;
        public static int tvDownloadStatus = 2131297648;
        public static int tvRateHeading = 2131297691;
        public static int tvTitle = 2131297709;
        public static int tvTitleType = 2131297711;
        public static int tvVolume = 2131297717;
        public static int tv_bookmarkdialogcontent = 2131297718;
        public static int tv_bookmarkdialogtitle = 2131297719;
        public static int tv_caption = 2131297722;
        public static int tv_chapter_name = 2131297724;
        public static int tv_chapter_no = 2131297725;
        public static int tv_clipbook_name = 2131297727;
        public static int tv_clipbooklist_main_heading = 2131297728;
        public static int tv_create_clipbook_heading = 2131297729;
        public static int tv_epubbookmarkdate = 2131297735;
        public static int tv_epubbookmarklocationname = 2131297736;
        public static int tv_epubbookmarkname = 2131297737;
        public static int tv_epubbookmarkno = 2131297738;
        public static int tv_epubbookmarktime = 2131297739;
        public static int tv_epubnightmode = 2131297740;
        public static int tv_epubnormalmode = 2131297741;
        public static int tv_epubsepiamode = 2131297742;
        public static int tv_head = 2131297745;
        public static int tv_item_name = 2131297750;
        public static int tv_later = 2131297752;
        public static int tv_message = 2131297755;
        public static int tv_no_clipbook = 2131297756;
        public static int tv_pdfreadingmode = 2131297760;
        public static int tv_pdftoggle = 2131297761;
        public static int tv_previewmode = 2131297764;
        public static int tv_progress = 2131297766;
        public static int tv_progressloader_text = 2131297767;
        public static int tv_rate = 2131297771;
        public static int tv_status = 2131297773;
        public static int tv_switch_viewer = 2131297776;
        public static int tv_title = 2131297777;
        public static int underlineButton = 2131297784;
        public static int view_clip = 2131297805;
        public static int view_sections = 2131297810;
        public static int wb_epubdata = 2131297824;
        public static int wvAudioPlayer = 2131297844;
        public static int wvClipImage = 2131297845;
        public static int youtube_player_view = 2131297854;
    }

    public static final class integer {
        private integer() {}

        public static int erd_launch_times = 2131361807;
        public static int erd_max_days_after = 2131361808;
    }

    public static final class layout {
        private layout() {}

        public static int ab_title = 2131492864;
        public static int activity_audio_player = 2131492894;
        public static int archived_volume_alert = 2131492912;
        public static int buttons = 2131492918;
        public static int clip_fullscreen = 2131492923;
        public static int clip_image_dialog = 2131492924;
        public static int clip_list_item = 2131492926;
        public static int clipbook_item = 2131492927;
        public static int clipdata = 2131492928;
        public static int clips = 2131492929;
        public static int crop_image_view_rw = 2131492936;
        public static int cropimageviewrw = 2131492937;
        public static int dialog_chooser = 2131492955;
        public static int dialog_feedback = 2131492959;
        public static int dialog_viewer_problem = 2131492963;
        public static int download_service = 2131492964;
        public static int download_service_item = 2131492965;
        public static int epub_bookmarkdialog = 2131492968;
        public static int epub_preferencesdialog = 2131492969;
        public static int epubviewer_activity_main = 2131492970;
        public static int epubviewer_adapterlayout = 2131492971;
        public static int epubviewer_bookmark = 2131492972;
        public static int epubviewer_bookmarkdisplay = 2131492973;
        public static int epubviewer_tableofcontents = 2131492974;
        public static int last_read_widget_item = 2131493103;
        public static int pdf = 2131493188;
        public static int plugin_gallery = 2131493189;
        public static int rateus = 2131493194;
        public static int sections_dialog = 2131493201;
        public static int sections_dialog_item = 2131493202;
        public static int small_progress_bar = 2131493212;
        public static int textentry = 2131493218;
        public static int viewer_clipbooklistpopup = 2131493234;
        public static int viewer_create_clipbook = 2131493235;
        public static int viewer_feedback = 2131493236;
        public static int viewer_plugin_image_gallery = 2131493237;
        public static int widget = 2131493239;
        public static int yt_player_dialog = 2131493240;
    }

    public static final class menu {
        private menu() {}

        public static int activity_main = 2131623936;
        public static int download_screen_menu_options = 2131623940;
        public static int share = 2131623948;
    }

    public static final class string {
        private string() {}

        public static int Addtoclipbook = 2131886081;
        public static int Cancel = 2131886082;
        public static int Download_progress = 2131886083;
        public static int accept = 2131886116;
        public static int app_name = 2131886128;
        public static int cancel = 2131886147;
        public static int choose_value = 2131886154;
        public static int clipbooklist_heading = 2131886158;
        public static int confirm = 2131886201;
        public static int copy_text_to_the_clipboard = 2131886208;
        public static int create_clipbook = 2131886211;
        public static int delete = 2131886214;
        public static int edit_annotations = 2131886221;
        public static int enter_password = 2131886232;
        public static int epubviewer_bookmarks = 2131886240;
        public static int epubviewer_preferences = 2131886241;
        public static int epubviewer_tableofcontents = 2131886242;
        public static int erd_message = 2131886243;
        public static int erd_message_stars = 2131886244;
        public static int erd_rate_now = 2131886245;
        public static int erd_remind_me_later = 2131886246;
        public static int fill_out_text_field = 2131886262;
        public static int highlight = 2131886377;
        public static int ink = 2131886382;
        public static int last_read_widget = 2131886387;
        public static int last_read_widget_name = 2131886388;
        public static int more = 2131886440;
        public static int no_clipbook = 2131886513;
        public static int no_data_txt = 2131886515;
        public static int no_downloads_txt = 2131886517;
        public static int okay = 2131886530;
        public static int outline_title = 2131886537;
        public static int print = 2131886559;
        public static int proceed = 2131886560;
        public static int proof = 2131886562;
        public static int search = 2131886577;
        public static int search_backwards = 2131886578;
        public static int search_document = 2131886579;
        public static int search_forwards = 2131886580;
        public static int send = 2131886589;
        public static int share = 2131886590;
        public static int strike_out = 2131886597;
        public static int toggle_links = 2131886606;
        public static int toggle_reflow_mode = 2131886607;
        public static int underline = 2131886610;
        public static int viewer_issue_title = 2131886613;
    }

    public static final class style {
        private style() {}

        public static int Animations = 2131951628;
        public static int Animations_Dialog = 2131951629;
        public static int Animations_Dialog_SlideBottom = 2131951630;
        public static int AppBaseTheme = 2131951631;
        public static int MyMaterialTheme = 2131952078;
        public static int MyMaterialTheme_Base = 2131952079;
        public static int PdfTheme = 2131952081;
        public static int mybtnStyle = 2131952938;
        public static int mybtnStyleFilled = 2131952939;
        public static int mysupertheme = 2131952941;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] CropImageRwView = {2130903108, 2130903109, 2130903739, 2130903812, 2130903854};
        public static int CropImageRwView_aspectRatioX = 0;
        public static int CropImageRwView_aspectRatioY = 1;
        public static int CropImageRwView_fixAspectRatio = 2;
        public static int CropImageRwView_guidelines = 3;
        public static int CropImageRwView_imageResource = 4;
        public static int[] MyTextView = { 2130904762 };
        public static int MyTextView_typeface = 0;
        public static int[] StaggeredGridView = { 2130903383, 2130903384, 2130903385, 2130903800, 2130903801, 2130903802, 2130903803, 2130903903 };
        public static int StaggeredGridView_column_count = 0;
        public static int StaggeredGridView_column_count_landscape = 1;
        public static int StaggeredGridView_column_count_portrait = 2;
        public static int StaggeredGridView_grid_paddingBottom = 3;
        public static int StaggeredGridView_grid_paddingLeft = 4;
        public static int StaggeredGridView_grid_paddingRight = 5;
        public static int StaggeredGridView_grid_paddingTop = 6;
        public static int StaggeredGridView_item_margin = 7;
    }

    public static final class xml {
        private xml() {}

        public static int last_read_widget = 2132082699;
    }
}
