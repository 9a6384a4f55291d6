package com.cyrivia.emojimergekitchen;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int cup_anim = 2130771992;
        public static final int left_to_right = 2130771998;
        public static final int right_to_left = 2130772016;
        public static final int slide_in_left = 2130772020;
        public static final int slide_in_right = 2130772021;
        public static final int slide_out_left = 2130772022;
        public static final int slide_out_right = 2130772023;


        private anim() {
        }
    }

    public static final class array {
        public static final int emojiCategoryColors = 2130903040;


        private array() {
        }
    }

    public static final class attr {
        public static final int coin_title = 2130968814;
        public static final int endColor = 2130969029;
        public static final int icon = 2130969163;
        public static final int isVertical = 2130969194;
        public static final int startColor = 2130969673;
        public static final int stroke = 2130969694;
        public static final int strokeColor = 2130969695;


        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int color_text_merge = 2131099701;
        public static final int color_text_sub = 2131099702;
        public static final int emoji_category_1 = 2131099779;
        public static final int emoji_category_2 = 2131099780;
        public static final int emoji_category_3 = 2131099781;
        public static final int emoji_category_4 = 2131099782;
        public static final int home_title_color = 2131099793;
        public static final int lang_color_selector = 2131099794;
        public static final int primary_bg_color = 2131100480;
        public static final int primary_intro = 2131100483;
        public static final int primary_title_color = 2131100490;
        public static final int purple_200 = 2131100491;
        public static final int purple_500 = 2131100492;
        public static final int purple_700 = 2131100493;
        public static final int rb_color = 2131100494;
        public static final int teal_200 = 2131100507;
        public static final int teal_700 = 2131100508;
        public static final int text_coin_color = 2131100509;
        public static final int white = 2131100566;
        public static final int yellow_f4b309 = 2131100567;
        public static final int yellow_ffc700 = 2131100568;
        public static final int yellow_ffcb00 = 2131100569;


        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_answer_challenge_1_selected = 2131231249;
        public static final int bg_answer_emoji_evolution = 2131231250;
        public static final int bg_answer_emoji_evolution_new = 2131231251;
        public static final int bg_answer_emoji_evolution_unselected = 2131231252;
        public static final int bg_answer_selected_new = 2131231253;
        public static final int bg_board = 2131231254;
        public static final int bg_brown_button = 2131231256;
        public static final int bg_btn_coin = 2131231258;
        public static final int bg_btn_continue = 2131231259;
        public static final int bg_btn_continue_disable = 2131231260;
        public static final int bg_btn_game_ev = 2131231264;
        public static final int bg_btn_game_ev_old = 2131231265;
        public static final int bg_btn_game_wp = 2131231266;
        public static final int bg_btn_inapp_coin = 2131231268;
        public static final int bg_btn_merge = 2131231269;
        public static final int bg_btn_merge_current = 2131231270;
        public static final int bg_btn_merge_disable = 2131231271;
        public static final int bg_btn_merge_enable = 2131231272;
        public static final int bg_btn_merge_new = 2131231273;
        public static final int bg_btn_merge_new_disable = 2131231274;
        public static final int bg_btn_merge_new_enable = 2131231275;
        public static final int bg_btn_no = 2131231276;
        public static final int bg_btn_save = 2131231278;
        public static final int bg_btn_save_new = 2131231280;
        public static final int bg_btn_share = 2131231281;
        public static final int bg_btn_yes = 2131231285;
        public static final int bg_challenge1_complete = 2131231286;
        public static final int bg_challenge2_complete = 2131231287;
        public static final int bg_challenge_1 = 2131231288;
        public static final int bg_challenge_2 = 2131231289;
        public static final int bg_circle_light_ray = 2131231290;
        public static final int bg_circle_white = 2131231292;
        public static final int bg_collection = 2131231293;
        public static final int bg_collection_detail_dialog = 2131231294;
        public static final int bg_dialog_correct_answer_game1 = 2131231295;
        public static final int bg_dialog_correct_answer_game2 = 2131231296;
        public static final int bg_dialog_ee_correct = 2131231297;
        public static final int bg_dialog_game_pause_ee = 2131231298;
        public static final int bg_dialog_game_pause_wp = 2131231299;
        public static final int bg_dialog_merge_success = 2131231300;
        public static final int bg_dialog_merge_success_new = 2131231301;
        public static final int bg_dialog_tutorial = 2131231304;
        public static final int bg_dialog_wrong_answer_game2 = 2131231305;
        public static final int bg_dialog_wrong_answer_game_1 = 2131231306;
        public static final int bg_dot_red = 2131231307;
        public static final int bg_emoji_selected = 2131231308;
        public static final int bg_emoji_suggested = 2131231309;
        public static final int bg_evolution = 2131231310;
        public static final int bg_game_pause = 2131231311;
        public static final int bg_gray_button = 2131231312;
        public static final int bg_green_button = 2131231313;
        public static final int bg_guess_correct = 2131231315;
        public static final int bg_hand_drawn_green_button = 2131231316;
        public static final int bg_home = 2131231317;
        public static final int bg_home_btn_play = 2131231318;
        public static final int bg_home_button_collection = 2131231319;
        public static final int bg_home_button_game = 2131231320;
        public static final int bg_home_button_merge = 2131231321;
        public static final int bg_home_new = 2131231322;
        public static final int bg_icon_select = 2131231323;
        public static final int bg_idea_merge = 2131231324;
        public static final int bg_item_category_emoji = 2131231325;
        public static final int bg_item_category_emoji_disable = 2131231326;
        public static final int bg_item_category_emoji_selected = 2131231327;
        public static final int bg_item_category_emoji_selected_new = 2131231328;
        public static final int bg_item_emoji = 2131231329;
        public static final int bg_item_emoji_collection = 2131231330;
        public static final int bg_item_emoji_ee_correct = 2131231331;
        public static final int bg_item_emoji_ee_correct_disable = 2131231332;
        public static final int bg_item_game_wp = 2131231333;
        public static final int bg_item_game_wp_selected = 2131231334;
        public static final int bg_item_game_wp_unselected = 2131231335;
        public static final int bg_item_language = 2131231336;
        public static final int bg_key_word_example = 2131231337;
        public static final int bg_language = 2131231338;
        public static final int bg_layout_icon = 2131231339;
        public static final int bg_layout_level_info_new = 2131231341;
        public static final int bg_layout_question = 2131231343;
        public static final int bg_layout_settings = 2131231344;
        public static final int bg_level = 2131231346;
        public static final int bg_linear_red_round_corner = 2131231347;
        public static final int bg_linear_white_blue_sky = 2131231348;
        public static final int bg_list_answer_ee = 2131231349;
        public static final int bg_list_answer_wp = 2131231350;
        public static final int bg_list_game = 2131231351;
        public static final int bg_main = 2131231352;
        public static final int bg_menu_success = 2131231353;
        public static final int bg_merge = 2131231354;
        public static final int bg_merge_new = 2131231355;
        public static final int bg_merge_successfully = 2131231356;
        public static final int bg_orange_gradient_with_white_outline = 2131231358;
        public static final int bg_oval_orange_gradient_with_white_outline = 2131231367;
        public static final int bg_purple_button = 2131231368;
        public static final int bg_purple_gradient_with_white_outline = 2131231369;
        public static final int bg_reward_progress = 2131231370;
        public static final int bg_reward_progress_bar = 2131231371;
        public static final int bg_reward_progress_bar_ee = 2131231372;
        public static final int bg_reward_progress_ee = 2131231373;
        public static final int bg_rv_category = 2131231374;
        public static final int bg_section_coin = 2131231375;
        public static final int bg_selected_emoji = 2131231376;
        public static final int bg_selected_emoji_collect = 2131231377;
        public static final int bg_settings_dialog = 2131231378;
        public static final int bg_splash = 2131231379;
        public static final int bg_title_idea_emoji = 2131231383;
        public static final int bg_title_new_emoji = 2131231384;
        public static final int bg_top_detail_collection_dialog = 2131231385;
        public static final int bg_top_dialog_correct_game_2 = 2131231386;
        public static final int bg_top_dialog_wrong_game_1 = 2131231387;
        public static final int bg_top_dialog_wrong_game_2 = 2131231388;
        public static final int bg_top_icon_merge = 2131231389;
        public static final int bg_top_merge_success = 2131231390;
        public static final int bg_white_layout_with_orange_gradient_outline = 2131231391;
        public static final int bg_white_layout_with_purple_gradient_outline = 2131231392;
        public static final int bg_white_rounded = 2131231393;
        public static final int bg_white_shimmer = 2131231394;
        public static final int clip_ee_correct_progress = 2131231403;
        public static final int clip_reward_progress = 2131231404;
        public static final int color_bg_answer_challenge_1_0 = 2131231405;
        public static final int color_bg_answer_challenge_1_1 = 2131231406;
        public static final int color_bg_brown_button_0 = 2131231407;
        public static final int color_bg_brown_button_1 = 2131231408;
        public static final int color_bg_btn_yes_0 = 2131231409;
        public static final int color_bg_button_blue_0 = 2131231410;
        public static final int color_bg_button_yellow_0 = 2131231411;
        public static final int color_bg_item_game_wp_0 = 2131231412;
        public static final int color_bg_item_game_wp_1 = 2131231413;
        public static final int color_bg_linear_red_round_corner = 2131231414;
        public static final int color_bg_purple_button_0 = 2131231417;
        public static final int color_bg_purple_button_1 = 2131231418;
        public static final int color_ic_button_change_0 = 2131231419;
        public static final int gif_crafting = 2131231475;
        public static final int gif_emoji_splash = 2131231476;
        public static final int gif_firework = 2131231477;
        public static final int ic_add_coin_new = 2131231490;
        public static final int ic_arrow = 2131231491;
        public static final int ic_arrow_right = 2131231494;
        public static final int ic_back = 2131231495;
        public static final int ic_back_success = 2131231496;
        public static final int ic_badge_champion = 2131231497;
        public static final int ic_bound_level = 2131231499;
        public static final int ic_bound_your_level = 2131231500;
        public static final int ic_bronze_cup = 2131231501;
        public static final int ic_button_back = 2131231502;
        public static final int ic_button_home = 2131231503;
        public static final int ic_change = 2131231510;
        public static final int ic_clock = 2131231512;
        public static final int ic_close = 2131231514;
        public static final int ic_close_collect = 2131231515;
        public static final int ic_close_tutorial = 2131231516;
        public static final int ic_coin = 2131231517;
        public static final int ic_coin_new = 2131231518;
        public static final int ic_coins_new = 2131231519;
        public static final int ic_collect_emoji = 2131231520;
        public static final int ic_collect_emoji_rounded = 2131231521;
        public static final int ic_content_button_game_1 = 2131231522;
        public static final int ic_content_button_game_2 = 2131231523;
        public static final int ic_daily_gift = 2131231524;
        public static final int ic_dot = 2131231525;
        public static final int ic_dot_selected = 2131231526;
        public static final int ic_download = 2131231527;
        public static final int ic_download_new = 2131231529;
        public static final int ic_download_rounded = 2131231530;
        public static final int ic_emoji_example = 2131231531;
        public static final int ic_equal = 2131231532;
        public static final int ic_equal_ee_correct = 2131231533;
        public static final int ic_gallery = 2131231561;
        public static final int ic_gift = 2131231562;
        public static final int ic_gift_new = 2131231563;
        public static final int ic_gold_cup = 2131231564;
        public static final int ic_home = 2131231565;
        public static final int ic_home_new = 2131231566;
        public static final int ic_idea = 2131231567;
        public static final int ic_idea_blue = 2131231568;
        public static final int ic_laugh_face = 2131231570;
        public static final int ic_left_example = 2131231572;
        public static final int ic_level_easy = 2131231573;
        public static final int ic_level_hard = 2131231574;
        public static final int ic_level_normal = 2131231575;
        public static final int ic_like = 2131231576;
        public static final int ic_list = 2131231577;
        public static final int ic_logo_app = 2131231578;
        public static final int ic_many_emojis = 2131231582;
        public static final int ic_merge_example = 2131231583;
        public static final int ic_music = 2131231588;
        public static final int ic_music_off = 2131231589;
        public static final int ic_music_on = 2131231590;
        public static final int ic_next_level = 2131231591;
        public static final int ic_no_internet = 2131231592;
        public static final int ic_orange_equal_sign = 2131231594;
        public static final int ic_orange_plus = 2131231595;
        public static final int ic_pause = 2131231596;
        public static final int ic_pause_ee = 2131231597;
        public static final int ic_plus = 2131231598;
        public static final int ic_plus_ee_correct = 2131231599;
        public static final int ic_plus_new = 2131231600;
        public static final int ic_question_mark = 2131231601;
        public static final int ic_question_mark_ee = 2131231602;
        public static final int ic_question_mark_orange = 2131231603;
        public static final int ic_question_mark_purple = 2131231604;
        public static final int ic_rate_us = 2131231610;
        public static final int ic_right_example = 2131231614;
        public static final int ic_save = 2131231615;
        public static final int ic_setting = 2131231617;
        public static final int ic_setting_back = 2131231618;
        public static final int ic_share = 2131231619;
        public static final int ic_share_collection = 2131231620;
        public static final int ic_share_new = 2131231621;
        public static final int ic_share_rounded = 2131231622;
        public static final int ic_shop = 2131231623;
        public static final int ic_silver_cup = 2131231624;
        public static final int ic_sound = 2131231625;
        public static final int ic_sound_off = 2131231626;
        public static final int ic_sound_on = 2131231627;
        public static final int ic_star_rate_app = 2131231628;
        public static final int ic_star_rate_app_empty = 2131231629;
        public static final int ic_stroke_circle = 2131231630;
        public static final int ic_text_logo_app = 2131231631;
        public static final int ic_tick_language = 2131231632;
        public static final int ic_vibration = 2131231633;
        public static final int ic_vibration_off = 2131231634;
        public static final int ic_vibration_on = 2131231635;
        public static final int ic_video = 2131231636;
        public static final int ic_video_disable = 2131231637;
        public static final int ic_video_enable = 2131231638;
        public static final int ic_watch_video = 2131231640;
        public static final int ic_white_plus = 2131231641;
        public static final int ic_white_question_mark = 2131231642;
        public static final int img_intro1 = 2131231643;
        public static final int img_intro2 = 2131231644;
        public static final int img_intro3 = 2131231645;
        public static final int img_merge_home = 2131231646;
        public static final int img_star_top_ee_success = 2131231647;
        public static final int img_top_home = 2131231648;
        public static final int sad = 2131231887;


        private drawable() {
        }
    }

    public static final class font {
        public static final int brocil = 2131296256;
        public static final int changaone_regular = 2131296257;
        public static final int coiny = 2131296258;
        public static final int museomoderno_medium = 2131296261;
        public static final int nerko_one = 2131296262;
        public static final int nerkoone_regular = 2131296263;
        public static final int owl_cute = 2131296264;
        public static final int pacifico = 2131296265;
        public static final int poppins_bold = 2131296266;
        public static final int poppins_italic = 2131296267;
        public static final int poppins_medium = 2131296268;
        public static final int poppins_regular = 2131296269;
        public static final int roboto_medium = 2131296270;
        public static final int roboto_medium_numbers = 2131296271;


        private font() {
        }
    }

    public static final class id {
        public static final int LayoutQuestion = 2131361803;
        public static final int backgroundTitle = 2131361903;
        public static final int btnApply = 2131361923;
        public static final int btnBack = 2131361924;
        public static final int btnBuy1000Coins = 2131361925;
        public static final int btnBuy200Coins = 2131361926;
        public static final int btnBuy500Coins = 2131361927;
        public static final int btnBuy700Coins = 2131361928;
        public static final int btnCheck = 2131361929;
        public static final int btnClose = 2131361930;
        public static final int btnCoin = 2131361931;
        public static final int btnCollection = 2131361932;
        public static final int btnContinue = 2131361933;
        public static final int btnCreateMore = 2131361934;
        public static final int btnEmojiEvolution = 2131361936;
        public static final int btnFeedback = 2131361937;
        public static final int btnGame = 2131361938;
        public static final int btnGuide = 2131361940;
        public static final int btnHome = 2131361941;
        public static final int btnIdea = 2131361942;
        public static final int btnLanguage = 2131361943;
        public static final int btnLevelEE = 2131361944;
        public static final int btnListGame = 2131361945;
        public static final int btnMerge = 2131361947;
        public static final int btnMusic = 2131361948;
        public static final int btnNextLevel = 2131361949;
        public static final int btnNo = 2131361950;
        public static final int btnPlayAgain = 2131361951;
        public static final int btnPlayPause = 2131361952;
        public static final int btnPolicy = 2131361953;
        public static final int btnRandom = 2131361954;
        public static final int btnRate = 2131361955;
        public static final int btnRateApp = 2131361956;
        public static final int btnSave = 2131361959;
        public static final int btnSetting = 2131361960;
        public static final int btnSettings = 2131361961;
        public static final int btnShare = 2131361962;
        public static final int btnShareApp = 2131361963;
        public static final int btnSound = 2131361964;
        public static final int btnStart = 2131361965;
        public static final int btnTickLanguage = 2131361966;
        public static final int btnTryAgain = 2131361967;
        public static final int btnVibration = 2131361968;
        public static final int btnWordPictograms = 2131361969;
        public static final int btnYes = 2131361970;
        public static final int constraintLayout = 2131362010;
        public static final int constraintLayout3 = 2131362011;
        public static final int constraintLayout4 = 2131362012;
        public static final int constraintLayout5 = 2131362013;
        public static final int constraintLayout6 = 2131362014;
        public static final int csBottom = 2131362024;
        public static final int csIcon = 2131362025;
        public static final int csLevel = 2131362026;
        public static final int csMain = 2131362027;
        public static final int cvItem = 2131362034;
        public static final int cvTitle = 2131362035;
        public static final int divider = 2131362059;
        public static final int dotRed = 2131362061;
        public static final int frAdContainer = 2131362103;
        public static final int frMain = 2131362104;
        public static final int frTitle = 2131362105;
        public static final int frameLayout = 2131362107;
        public static final int gifCrafting = 2131362112;
        public static final int gifWaiting = 2131362113;
        public static final int gif_congratulation = 2131362114;
        public static final int guideLineCollectMid = 2131362126;
        public static final int guideLineGameMid = 2131362127;
        public static final int guideLineMergeMid = 2131362128;
        public static final int guideline = 2131362129;
        public static final int guidelineBot = 2131362130;
        public static final int imageEqual = 2131362147;
        public static final int imagePlus = 2131362148;
        public static final int imageThreeStars = 2131362149;
        public static final int imgIconFlag = 2131362150;
        public static final int imgTopHome = 2131362152;
        public static final int iv = 2131362164;
        public static final int iv700 = 2131362165;
        public static final int ivAnswer1 = 2131362166;
        public static final int ivAnswer2 = 2131362167;
        public static final int ivAnswer3 = 2131362168;
        public static final int ivAnswerLeft = 2131362169;
        public static final int ivAnswerRight = 2131362170;
        public static final int ivArrowLeft = 2131362171;
        public static final int ivArrowRight = 2131362172;
        public static final int ivBackground = 2131362173;
        public static final int ivBackgroundLeft = 2131362174;
        public static final int ivBackgroundRight = 2131362175;
        public static final int ivBgYourlevel = 2131362176;
        public static final int ivBgYourlevel1 = 2131362177;
        public static final int ivCircleBackground = 2131362178;
        public static final int ivCoin = 2131362179;
        public static final int ivCollection = 2131362180;
        public static final int ivCupGame1 = 2131362181;
        public static final int ivCupGame2 = 2131362182;
        public static final int ivCurrentIcon = 2131362183;
        public static final int ivDifficulty = 2131362184;
        public static final int ivDot1 = 2131362185;
        public static final int ivDot2 = 2131362186;
        public static final int ivDot3 = 2131362187;
        public static final int ivEE = 2131362188;
        public static final int ivEmoji = 2131362189;
        public static final int ivEmojiLeft = 2131362190;
        public static final int ivEmojiResult = 2131362191;
        public static final int ivEmojiRight = 2131362192;
        public static final int ivGame = 2131362193;
        public static final int ivGif = 2131362194;
        public static final int ivGifFirework = 2131362195;
        public static final int ivIcon = 2131362196;
        public static final int ivIconBottomLeft = 2131362197;
        public static final int ivIconEmoji1 = 2131362198;
        public static final int ivIconEmoji2 = 2131362199;
        public static final int ivIconEmoji3 = 2131362200;
        public static final int ivIconLeft = 2131362201;
        public static final int ivIconResult = 2131362202;
        public static final int ivIconRight = 2131362203;
        public static final int ivIconTopRight = 2131362204;
        public static final int ivMerge = 2131362205;
        public static final int ivPlus = 2131362206;
        public static final int ivQuestion = 2131362207;
        public static final int ivResult = 2131362208;
        public static final int ivRewardCup = 2131362209;
        public static final int ivTop = 2131362215;
        public static final int ivTopDialog = 2131362216;
        public static final int ivWP = 2131362217;
        public static final int iv_slide = 2131362218;
        public static final int layoutAnswer = 2131362224;
        public static final int layoutBg = 2131362225;
        public static final int layoutButton = 2131362226;
        public static final int layoutDialog = 2131362227;
        public static final int layoutIcon = 2131362228;
        public static final int layoutInfo = 2131362229;
        public static final int layoutLoadingAds = 2131362230;
        public static final int layoutNext = 2131362231;
        public static final int layoutPictogramsEx = 2131362232;
        public static final int layoutProgress = 2131362233;
        public static final int layoutRoot = 2131362234;
        public static final int layoutTong = 2131362235;
        public static final int layoutTop = 2131362236;
        public static final int line = 2131362242;
        public static final int linearLayout = 2131362246;
        public static final int linearLayout2 = 2131362247;
        public static final int linearLayout3 = 2131362248;
        public static final int linearLayout4 = 2131362249;
        public static final int llCoin = 2131362252;
        public static final int lnBg = 2131362254;
        public static final int lnBottom = 2131362255;
        public static final int lnWatch = 2131362257;
        public static final int lnWatch1 = 2131362258;
        public static final int lottieAnimationView = 2131362259;
        public static final int lottieViewRewardCup = 2131362261;
        public static final int materialTextView = 2131362268;
        public static final int myTemplate = 2131362507;
        public static final int myTemplate1 = 2131362508;
        public static final int myTemplate2 = 2131362509;
        public static final int myTemplate3 = 2131362510;
        public static final int my_template = 2131362511;
        public static final int pbTimer = 2131362566;
        public static final int progressBar = 2131362575;
        public static final int progressIndicator = 2131362576;
        public static final int progressIndicatorResult = 2131362577;
        public static final int rbCheck = 2131362585;
        public static final int relativeLayout8 = 2131362587;
        public static final int rlItem = 2131362597;
        public static final int rlSubToolbar = 2131362598;
        public static final int rootView = 2131362599;
        public static final int rvAnswer = 2131362603;
        public static final int rvAnswerBottom = 2131362604;
        public static final int rvAnswerTop = 2131362605;
        public static final int rvCollection = 2131362606;
        public static final int rvEmoji = 2131362607;
        public static final int rvEmojiCategory = 2131362608;
        public static final int rvLanguage = 2131362609;
        public static final int shimmerLayout = 2131362636;
        public static final int simpleRatingBar = 2131362641;
        public static final int spin_kit = 2131362655;
        public static final int textView7 = 2131362700;
        public static final int textView8 = 2131362701;
        public static final int title = 2131362712;
        public static final int toolbar = 2131362716;
        public static final int topViewToolBar = 2131362719;
        public static final int tv1000Coins = 2131362733;
        public static final int tv1000CoinsPrice = 2131362734;
        public static final int tv200Coins = 2131362735;
        public static final int tv200CoinsPrice = 2131362736;
        public static final int tv500Coins = 2131362737;
        public static final int tv500CoinsPrice = 2131362738;
        public static final int tvCoin = 2131362739;
        public static final int tvCollect = 2131362740;
        public static final int tvContent = 2131362741;
        public static final int tvCurrentCoin = 2131362742;
        public static final int tvCurrentCoins = 2131362743;
        public static final int tvEELevelInfo = 2131362744;
        public static final int tvEmpty = 2131362745;
        public static final int tvFail = 2131362746;
        public static final int tvGame = 2131362747;
        public static final int tvGetCoinForFree = 2131362748;
        public static final int tvIcon = 2131362749;
        public static final int tvKeyWord = 2131362751;
        public static final int tvLevel = 2131362752;
        public static final int tvMergeFailed = 2131362753;
        public static final int tvProgressStep = 2131362754;
        public static final int tvRatingTitle = 2131362755;
        public static final int tvStart = 2131362756;
        public static final int tvState = 2131362757;
        public static final int tvTimer = 2131362758;
        public static final int tvTitle = 2131362759;
        public static final int tvTitleEV = 2131362760;
        public static final int tvTitleWP = 2131362761;
        public static final int tvVersion = 2131362762;
        public static final int tvWPLevelInfo = 2131362763;
        public static final int tv_content = 2131362764;
        public static final int txtNameCountry = 2131362769;
        public static final int txtTitle = 2131362770;
        public static final int viewPager = 2131362779;


        private id() {
        }
    }

    public static final class layout {
        public static final int activity_coin = 2131558428;
        public static final int activity_collection = 2131558429;
        public static final int activity_emoji_evolution = 2131558430;
        public static final int activity_emoji_evolution_correct = 2131558431;
        public static final int activity_emoji_evolution_correct_new = 2131558432;
        public static final int activity_emoji_evolution_reward = 2131558433;
        public static final int activity_emoji_evolution_wrong = 2131558434;
        public static final int activity_home = 2131558435;
        public static final int activity_intro = 2131558436;
        public static final int activity_language = 2131558437;
        public static final int activity_list_game = 2131558438;
        public static final int activity_merge = 2131558439;
        public static final int activity_merge_idea = 2131558440;
        public static final int activity_merge_new = 2131558441;
        public static final int activity_merge_successfully = 2131558442;
        public static final int activity_merge_successfully_new = 2131558443;
        public static final int activity_setting = 2131558444;
        public static final int activity_splash = 2131558445;
        public static final int activity_word_pictograms = 2131558447;
        public static final int activity_word_pictograms_complete = 2131558448;
        public static final int activity_word_pictograms_correct = 2131558449;
        public static final int activity_word_pictograms_wrong = 2131558450;
        public static final int item_answer_game_ee = 2131558504;
        public static final int item_answer_game_wp_big = 2131558505;
        public static final int item_answer_game_wp_medium = 2131558506;
        public static final int item_answer_game_wp_small = 2131558507;
        public static final int item_category_emoji = 2131558508;
        public static final int item_emoji = 2131558509;
        public static final int item_emoji_collection = 2131558510;
        public static final int item_emoji_without_border = 2131558511;
        public static final int layout_button_coin = 2131558512;
        public static final int layout_detail_collection_dialog_new = 2131558513;
        public static final int layout_dialog_setting = 2131558516;
        public static final int layout_dialog_tutorial = 2131558517;
        public static final int layout_exit_dialog = 2131558518;
        public static final int layout_item_intro = 2131558519;
        public static final int layout_item_language = 2131558520;
        public static final int layout_loading_ads = 2131558521;
        public static final int layout_no_internet = 2131558522;
        public static final int layout_pause_game_dialog = 2131558523;
        public static final int layout_rate_app_dialog = 2131558524;
        public static final int toolbar = 2131558650;


        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;


        private mipmap() {
        }
    }

    public static final class raw {
        public static final int date = 2131820546;
        public static final int emoji_love = 2131820547;
        public static final int emoji_pack = 2131820548;
        public static final int gif_congratulation = 2131820550;
        public static final int gif_correct_answer = 2131820551;
        public static final int gif_reward_gift = 2131820552;
        public static final int gif_waiting = 2131820553;
        public static final int pairs = 2131820554;
        public static final int points = 2131820555;
        public static final int sleepingcat_animation = 2131820556;
        public static final int sound_background_challenge_1 = 2131820557;
        public static final int sound_button_unavailable = 2131820558;
        public static final int sound_click_button = 2131820559;
        public static final int sound_click_emoji = 2131820560;
        public static final int sound_clock_countdown = 2131820561;
        public static final int sound_correct_answer = 2131820562;
        public static final int sound_merge_failed = 2131820563;
        public static final int sound_merge_successfully = 2131820564;
        public static final int sound_victory = 2131820565;


        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886108;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886131;
        public static final int facebook_app_id = 2131886225;
        public static final int fb_login_protocol_scheme = 2131886229;
        public static final int gcm_defaultSenderId = 2131886232;
        public static final int google_api_key = 2131886236;
        public static final int google_app_id = 2131886237;
        public static final int google_crash_reporting_api_key = 2131886238;
        public static final int google_storage_bucket = 2131886239;
        public static final int project_id = 2131886406;
        public static final int txt_30 = 2131886579;
        public static final int txt_apply = 2131886580;
        public static final int txt_check = 2131886581;
        public static final int txt_check_your_connection = 2131886582;
        public static final int txt_coins = 2131886584;
        public static final int txt_coins2 = 2131886585;
        public static final int txt_collection = 2131886586;
        public static final int txt_collection_empty = 2131886587;
        public static final int txt_congratulations = 2131886588;
        public static final int txt_continue = 2131886591;
        public static final int txt_create_more = 2131886592;
        public static final int txt_daily_gift = 2131886593;
        public static final int txt_do_you_like_our_application = 2131886596;
        public static final int txt_do_you_want_to_exit = 2131886597;
        public static final int txt_emoji_collection = 2131886598;
        public static final int txt_emoji_evolution = 2131886599;
        public static final int txt_failed = 2131886600;
        public static final int txt_feedback = 2131886601;
        public static final int txt_free_coins = 2131886602;
        public static final int txt_game_brain = 2131886603;
        public static final int txt_game_paused = 2131886604;
        public static final int txt_get_coin_for_free = 2131886605;
        public static final int txt_get_reward = 2131886606;
        public static final int txt_got_it = 2131886607;
        public static final int txt_home = 2131886611;
        public static final int txt_icon_merge = 2131886612;
        public static final int txt_idea_merge = 2131886613;
        public static final int txt_intro_content_1 = 2131886614;
        public static final int txt_intro_content_2 = 2131886615;
        public static final int txt_intro_content_3 = 2131886616;
        public static final int txt_key_word_example = 2131886617;
        public static final int txt_lang = 2131886618;
        public static final int txt_level = 2131886619;
        public static final int txt_like_fanpage = 2131886620;
        public static final int txt_list_game = 2131886621;
        public static final int txt_loading = 2131886622;
        public static final int txt_merge = 2131886625;
        public static final int txt_merge_failed_noti = 2131886626;
        public static final int txt_music = 2131886627;
        public static final int txt_new_emoji = 2131886628;
        public static final int txt_next = 2131886629;
        public static final int txt_next_level = 2131886630;
        public static final int txt_no = 2131886631;
        public static final int txt_no_internet = 2131886633;
        public static final int txt_play = 2131886635;
        public static final int txt_play_again = 2131886636;
        public static final int txt_privacy = 2131886637;
        public static final int txt_rate_app = 2131886638;
        public static final int txt_save = 2131886641;
        public static final int txt_save_fail = 2131886642;
        public static final int txt_save_success = 2131886643;
        public static final int txt_select_your_answer = 2131886644;
        public static final int txt_settings = 2131886645;
        public static final int txt_share = 2131886646;
        public static final int txt_share_app = 2131886647;
        public static final int txt_share_friend = 2131886648;
        public static final int txt_shop = 2131886649;
        public static final int txt_sound = 2131886650;
        public static final int txt_start = 2131886651;
        public static final int txt_successful = 2131886652;
        public static final int txt_time_out = 2131886654;
        public static final int txt_try_again = 2131886658;
        public static final int txt_tutorial = 2131886659;
        public static final int txt_vibration = 2131886660;
        public static final int txt_watch_ad_to_merge = 2131886661;
        public static final int txt_watch_video = 2131886662;
        public static final int txt_word_pictograms = 2131886663;
        public static final int txt_yes = 2131886664;
        public static final int txt_you_have_completed_all_the_levels = 2131886665;
        public static final int txt_you_have_received_bronze_badge = 2131886666;
        public static final int txt_you_have_received_silver_badge = 2131886667;
        public static final int txt_your_level = 2131886668;
        public static final int you_have_defeated_all_the_challenges_text = 2131886672;


        private string() {
        }
    }

    public static final class style {
        public static final int ButtonBack = 2131951905;
        public static final int SettingTitle = 2131951977;
        public static final int TextHome = 2131952213;
        public static final int TextSetting = 2131952214;
        public static final int Theme_EmojiMergeKitchen = 2131952244;
        public static final int TitleToolbar = 2131952434;


        private style() {
        }
    }

    public static final class styleable {
        public static final int ButtonCoin_coin_title = 0;
        public static final int ButtonCoin_icon = 1;
        public static final int StrokeTextView_endColor = 0;
        public static final int StrokeTextView_isVertical = 1;
        public static final int StrokeTextView_startColor = 2;
        public static final int StrokeTextView_stroke = 3;
        public static final int StrokeTextView_strokeColor = 4;
        public static final int[] ButtonCoin = {2130968814, 2130969163};
        public static final int[] StrokeTextView = {2130969029, 2130969194, 2130969673, 2130969694, 2130969695};


        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082690;
        public static final int provider_paths = 2132082694;
        public static final int remote_config_defaults = 2132082695;


        private xml() {
        }
    }
}
