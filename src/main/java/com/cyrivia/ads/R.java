package com.cyrivia.ads;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int gnt_template_type = 0x7f040231;
    public static final int stroke = 0x7f04045e;
    public static final int strokeColor = 0x7f04045f;
  }

  public static final class color {

    public static final int black = 0x7f060021;
    public static final int color_btn_subscribe = 0x7f060034;
    public static final int color_text_sub = 0x7f060036;
    public static final int gnt_black = 0x7f06008b;
    public static final int gnt_outline = 0x7f06008c;
    public static final int gnt_test_background_color = 0x7f06008d;
    public static final int gnt_white = 0x7f06008e;
    public static final int purple_200 = 0x7f06034b;
    public static final int purple_500 = 0x7f06034c;
    public static final int purple_700 = 0x7f06034d;
    public static final int teal_200 = 0x7f06035b;
    public static final int teal_700 = 0x7f06035c;
    public static final int white = 0x7f060396;

    private color() {}
  }

  public static final class dimen {

    public static final int gnt_default_margin = 0x7f07039d;
    public static final int gnt_no_margin = 0x7f07039e;
    public static final int gnt_no_size = 0x7f07039f;
    public static final int gnt_text_size_large = 0x7f0703a0;
    public static final int gnt_text_size_small = 0x7f0703a1;
    public static final int switch_padding = 0x7f070631;
    public static final int switch_radius = 0x7f070632;
    public static final int switch_size = 0x7f070633;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_ad = 0x7f08020e;
    public static final int bg_ad_home = 0x7f08020f;
    public static final int bg_ad_list_game = 0x7f080210;
    public static final int bg_bound_warning = 0x7f080217;
    public static final int bg_btn_apply = 0x7f080219;
    public static final int bg_btn_continue = 0x7f08021b;
    public static final int bg_btn_cta = 0x7f08021d;
    public static final int bg_btn_cta_blue = 0x7f08021e;
    public static final int bg_btn_cta_collection = 0x7f08021f;
    public static final int bg_btn_goto_store = 0x7f080223;
    public static final int bg_btn_rating = 0x7f08022d;
    public static final int bg_btn_save_collection = 0x7f08022f;
    public static final int bg_btn_sub_home = 0x7f080232;
    public static final int bg_btn_sub_lang = 0x7f080233;
    public static final int bg_btn_subscribe = 0x7f080234;
    public static final int bg_circle_transparent = 0x7f08023b;
    public static final int bg_dialog_network = 0x7f080246;
    public static final int bg_dialog_rating = 0x7f080247;
    public static final int bg_green_button = 0x7f080251;
    public static final int bg_green_button2 = 0x7f080252;
    public static final int bg_layout_level_info = 0x7f08026c;
    public static final int bg_layout_merge = 0x7f08026e;
    public static final int bg_layout_settings = 0x7f080270;
    public static final int bg_layout_wrong = 0x7f080271;
    public static final int bg_level = 0x7f080272;
    public static final int bg_native_ads_in_list_game = 0x7f08027d;
    public static final int bg_outline_collection = 0x7f08027f;
    public static final int bg_outline_evolution = 0x7f080280;
    public static final int bg_outline_merge_success = 0x7f080281;
    public static final int bg_outline_pause = 0x7f080282;
    public static final int bg_outline_reward = 0x7f080283;
    public static final int bg_outline_reward_ee = 0x7f080284;
    public static final int bg_outline_wp = 0x7f080285;
    public static final int bg_outline_wp_correct = 0x7f080286;
    public static final int bg_text_ad = 0x7f080294;
    public static final int bg_text_ad_game_pause = 0x7f080295;
    public static final int bg_text_ad_lang = 0x7f080296;
    public static final int color_bg_native_ads_in_list_game_0 = 0x7f0802b7;
    public static final int color_bg_native_ads_in_list_game_1 = 0x7f0802b8;
    public static final int gnt_outline_shape = 0x7f0802f6;
    public static final int gnt_outline_shape_collection = 0x7f0802f7;
    public static final int gnt_outline_shape_evolution = 0x7f0802f8;
    public static final int gnt_outline_shape_home = 0x7f0802f9;
    public static final int gnt_outline_shape_intro = 0x7f0802fa;
    public static final int gnt_outline_shape_merge = 0x7f0802fb;
    public static final int gnt_outline_shape_merge_success = 0x7f0802fc;
    public static final int gnt_outline_shape_merge_success_new = 0x7f0802fd;
    public static final int gnt_outline_shape_no_border = 0x7f0802fe;
    public static final int gnt_round_item_ads = 0x7f0802ff;
    public static final int ic_arrow_rating = 0x7f080305;
    public static final int ic_baseline_clear_24 = 0x7f08030a;
    public static final int ic_bound_your_level = 0x7f08030c;
    public static final int ic_download_ads = 0x7f080328;
    public static final int ic_flag_africa = 0x7f08032e;
    public static final int ic_flag_brazil = 0x7f08032f;
    public static final int ic_flag_china = 0x7f080330;
    public static final int ic_flag_english = 0x7f080331;
    public static final int ic_flag_france = 0x7f080332;
    public static final int ic_flag_georgia = 0x7f080333;
    public static final int ic_flag_germany = 0x7f080334;
    public static final int ic_flag_greece = 0x7f080335;
    public static final int ic_flag_india = 0x7f080336;
    public static final int ic_flag_indonesia = 0x7f080337;
    public static final int ic_flag_israel = 0x7f080338;
    public static final int ic_flag_italy = 0x7f080339;
    public static final int ic_flag_japan = 0x7f08033a;
    public static final int ic_flag_korea = 0x7f08033b;
    public static final int ic_flag_nederland = 0x7f08033c;
    public static final int ic_flag_nigeria = 0x7f08033d;
    public static final int ic_flag_philippin = 0x7f08033e;
    public static final int ic_flag_poland = 0x7f08033f;
    public static final int ic_flag_portugal = 0x7f080340;
    public static final int ic_flag_romania = 0x7f080341;
    public static final int ic_flag_romansh = 0x7f080342;
    public static final int ic_flag_russia = 0x7f080343;
    public static final int ic_flag_spain = 0x7f080344;
    public static final int ic_flag_thailand = 0x7f080345;
    public static final int ic_flag_turkey = 0x7f080346;
    public static final int ic_flag_uae = 0x7f080347;
    public static final int ic_flag_vietnam = 0x7f080348;
    public static final int ic_launcher_background = 0x7f080353;
    public static final int ic_noconect = 0x7f080369;
    public static final int ic_rate_1 = 0x7f080375;
    public static final int ic_rate_2 = 0x7f080376;
    public static final int ic_rate_3 = 0x7f080377;
    public static final int ic_rate_4 = 0x7f080378;
    public static final int ic_rate_5 = 0x7f080379;
    public static final int ic_rating2 = 0x7f08037b;
    public static final int ic_rating_disable = 0x7f08037c;
    public static final int ic_rating_enable = 0x7f08037d;
    public static final int ic_warning = 0x7f080397;
    public static final int ratingbar_full = 0x7f08048e;

    private drawable() {}
  }

  public static final class font {
    public static final int inter_bold = 0x7f090003;
    public static final int inter_regular = 0x7f090004;
    public static final int nerkoone_regular = 0x7f090007;
    public static final int owl_cute = 0x7f090008;
    public static final int roboto_regular = 0x7f090010;

    private font() {}
  }

  public static final class id {
    public static final int ad_advertiser = 0x7f0a0057;
    public static final int ad_notification_view = 0x7f0a0058;
    public static final int ad_stars = 0x7f0a0059;
    public static final int background = 0x7f0a006e;
    public static final int body = 0x7f0a0076;
    public static final int btnContinue = 0x7f0a008d;
    public static final int btnDoLater = 0x7f0a008f;
    public static final int btnGotoStore = 0x7f0a0093;
    public static final int btnMaybeLater = 0x7f0a009a;
    public static final int btnRatingApp = 0x7f0a00a5;
    public static final int btnRetry = 0x7f0a00a6;
    public static final int constraintLayout = 0x7f0a00da;
    public static final int content = 0x7f0a00e0;
    public static final int cta = 0x7f0a00ec;
    public static final int ctaLoader = 0x7f0a00ed;
    public static final int headline = 0x7f0a0155;
    public static final int icon = 0x7f0a015c;
    public static final int imgIconRate = 0x7f0a0167;
    public static final int imv_cancle = 0x7f0a016a;
    public static final int ivBgYourlevel1 = 0x7f0a0181;
    public static final int ivStar1 = 0x7f0a01a2;
    public static final int ivStar2 = 0x7f0a01a3;
    public static final int ivStar3 = 0x7f0a01a4;
    public static final int ivStar4 = 0x7f0a01a5;
    public static final int ivStar5 = 0x7f0a01a6;
    public static final int layoutLoadingAds = 0x7f0a01b6;
    public static final int layoutTop = 0x7f0a01bc;
    public static final int ll_headline = 0x7f0a01cd;
    public static final int lnRating = 0x7f0a01d0;
    public static final int lottieView = 0x7f0a01d4;
    public static final int media_view = 0x7f0a02a7;
    public static final int middle = 0x7f0a02aa;
    public static final int native_ad_view = 0x7f0a02d0;
    public static final int primary = 0x7f0a030d;
    public static final int ratingbar = 0x7f0a0317;
    public static final int row_two = 0x7f0a032a;
    public static final int secondary = 0x7f0a0346;
    public static final int spin_kit = 0x7f0a035f;
    public static final int tt = 0x7f0a03aa;
    public static final int tvInfo = 0x7f0a03be;
    public static final int tv_title = 0x7f0a03cd;
    public static final int txtAds = 0x7f0a03ce;
    public static final int txtDesDialogRating = 0x7f0a03cf;
    public static final int txtFull = 0x7f0a03d0;
    public static final int txtTitleDialogRating = 0x7f0a03d3;

    private id() {}
  }

  public static final class layout {
    public static final int activity_welcome_back = 0x7f0d002e;
    public static final int dialog_update_version = 0x7f0d004b;
    public static final int gnt_medium_template_collection_view = 0x7f0d004e;
    public static final int gnt_medium_template_correct_view = 0x7f0d004f;
    public static final int gnt_medium_template_ee_reward_view = 0x7f0d0050;
    public static final int gnt_medium_template_evolution_correct = 0x7f0d0051;
    public static final int gnt_medium_template_language_view = 0x7f0d0052;
    public static final int gnt_medium_template_list_game_view = 0x7f0d0053;
    public static final int gnt_medium_template_merge_success_view = 0x7f0d0054;
    public static final int gnt_medium_template_merge_success_view_new = 0x7f0d0055;
    public static final int gnt_medium_template_merge_view = 0x7f0d0056;
    public static final int gnt_medium_template_pause_wp_view = 0x7f0d0057;
    public static final int gnt_medium_template_reward_view = 0x7f0d0058;
    public static final int gnt_medium_template_settings_view = 0x7f0d0059;
    public static final int gnt_medium_template_transparent_view = 0x7f0d005a;
    public static final int gnt_medium_template_view = 0x7f0d005b;
    public static final int gnt_medium_template_wp_correct_view = 0x7f0d005c;
    public static final int gnt_medium_template_wp_view = 0x7f0d005d;
    public static final int gnt_medium_template_wrong_view = 0x7f0d005e;
    public static final int gnt_small_template_evolution_view = 0x7f0d005f;
    public static final int gnt_small_template_home_view = 0x7f0d0060;
    public static final int gnt_small_template_intro_view = 0x7f0d0061;
    public static final int gnt_small_template_language_view = 0x7f0d0062;
    public static final int gnt_small_template_merge_view = 0x7f0d0063;
    public static final int gnt_small_template_view = 0x7f0d0064;
    public static final int gnt_small_template_view_new = 0x7f0d0065;
    public static final int layout_dialog_no_network = 0x7f0d0072;
    public static final int layout_dialog_rating_app = 0x7f0d0073;
    public static final int layout_loading_ads = 0x7f0d0079;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;
    public static final int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class raw {
    public static final int welcomeback = 0x7f110016;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f12001c;
    public static final int appname_reward_interstitial_ads_id = 0x7f12001e;
    public static final int dutch = 0x7f120060;
    public static final int email_feedback = 0x7f120072;
    public static final int emoji_ads_open_id = 0x7f120073;
    public static final int emoji_app_id = 0x7f120074;
    public static final int emoji_banner_id = 0x7f120075;
    public static final int emoji_collapsible_banner_id = 0x7f120076;
    public static final int emoji_inters_id = 0x7f120077;
    public static final int emoji_native_detail_collection_id = 0x7f120078;
    public static final int emoji_native_ee_correct_id = 0x7f120079;
    public static final int emoji_native_ee_reward_id = 0x7f12007a;
    public static final int emoji_native_ee_wrong_id = 0x7f12007b;
    public static final int emoji_native_evolution_id = 0x7f12007c;
    public static final int emoji_native_exit_app_id = 0x7f12007d;
    public static final int emoji_native_home_id = 0x7f12007e;
    public static final int emoji_native_intro_id = 0x7f12007f;
    public static final int emoji_native_language_id = 0x7f120080;
    public static final int emoji_native_list_game_id = 0x7f120081;
    public static final int emoji_native_merge_id = 0x7f120082;
    public static final int emoji_native_merge_idea_id = 0x7f120083;
    public static final int emoji_native_merge_success_id = 0x7f120084;
    public static final int emoji_native_pause_game_id = 0x7f120085;
    public static final int emoji_native_settings_id = 0x7f120086;
    public static final int emoji_native_wp_complete_id = 0x7f120087;
    public static final int emoji_native_wp_correct_id = 0x7f120088;
    public static final int emoji_native_wp_wrong_id = 0x7f120089;
    public static final int emoji_reward_ads_id = 0x7f12008a;
    public static final int english = 0x7f12008b;
    public static final int french = 0x7f120097;
    public static final int georgian = 0x7f120099;
    public static final int german = 0x7f12009a;
    public static final int germany = 0x7f12009b;
    public static final int greek = 0x7f1200a0;
    public static final int india = 0x7f1200a3;
    public static final int indonesia = 0x7f1200a4;
    public static final int israel = 0x7f1200a5;
    public static final int italy = 0x7f1200a6;
    public static final int japan = 0x7f1200a8;
    public static final int korea = 0x7f1200a9;
    public static final int nederland = 0x7f120132;
    public static final int phillipin = 0x7f120143;
    public static final int polish = 0x7f120144;
    public static final int portugal = 0x7f120145;
    public static final int romanian = 0x7f120147;
    public static final int romansh = 0x7f120148;
    public static final int sounth_african = 0x7f120156;
    public static final int spain = 0x7f120157;
    public static final int thailand = 0x7f120159;
    public static final int title_warning_version = 0x7f12015a;
    public static final int turkish = 0x7f1201f2;
    public static final int txt_check_your_internet = 0x7f1201f7;
    public static final int txt_content_bad = 0x7f1201fd;
    public static final int txt_content_good = 0x7f1201fe;
    public static final int txt_des = 0x7f120202;
    public static final int txt_do_later = 0x7f120203;
    public static final int txt_goto_store = 0x7f120210;
    public static final int txt_help_to_improve_us_body = 0x7f120211;
    public static final int txt_help_to_improve_us_email_subject = 0x7f120212;
    public static final int txt_loading_ads = 0x7f12021f;
    public static final int txt_maybe_later = 0x7f120220;
    public static final int txt_no_connection = 0x7f120228;
    public static final int txt_no_mail_found = 0x7f12022a;
    public static final int txt_rate_us = 0x7f12022f;
    public static final int txt_retry = 0x7f120230;
    public static final int txt_the_best_rate = 0x7f12023d;
    public static final int txt_title_bad = 0x7f12023f;
    public static final int txt_title_good = 0x7f120240;
    public static final int txt_title_rate = 0x7f120241;
    public static final int uae = 0x7f12024d;
    public static final int vietnamese = 0x7f12024e;

    private string() {}
  }

  public static final class style {
    public static final int BottomSheetDialogStyle = 0x7f130120;
    public static final int CustomTextAppearanceTabLayout = 0x7f130125;
    public static final int CustomTextViewAds = 0x7f130126;
    public static final int Theme_Ads = 0x7f130257;

    private style() {}
  }

  public static final class styleable {
    public static final int StrokeTextView_endColor = 0;
    public static final int StrokeTextView_isVertical = 1;
    public static final int StrokeTextView_startColor = 2;
    public static final int StrokeTextView_stroke = 3;
    public static final int StrokeTextView_strokeColor = 4;
    public static final int TemplateView_gnt_template_type = 0;
    public static final int[] StrokeTextView =
        new int[] {
          0x7f0401c5, 0x7f04026a, 0x7f040449, 0x7f04045e, 0x7f04045f
        };
    public static final int[] TemplateView = new int[] {0x7f040231};

    private styleable() {}
  }

  public static final class xml {
    public static final int network_security_config = 0x7f150005;

    private xml() {}
  }
}
