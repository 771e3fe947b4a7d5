package com.tech.guka;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int borderAlpha = 0x7f03017a;
        public static final int borderColor = 0x7f03017b;
        public static final int bringToFrontCurrentSticker = 0x7f030192;
        public static final int dbvDrawEnabled = 0x7f030260;
        public static final int dbvDrawTextBold = 0x7f030261;
        public static final int dbvDrawTextSize = 0x7f030262;
        public static final int dbvDrawTextUnderline = 0x7f030263;
        public static final int dbvFit = 0x7f030264;
        public static final int dbvMaxZoom = 0x7f030265;
        public static final int dbvMinZoom = 0x7f030266;
        public static final int dbvPaintColor = 0x7f030267;
        public static final int dbvShowTouchPoint = 0x7f030268;
        public static final int dbvTouchPointColor = 0x7f030269;
        public static final int dbvTouchPointRatio = 0x7f03026a;
        public static final int dbvTouchTolerance = 0x7f03026b;
        public static final int dbvZoomEnabled = 0x7f03026c;
        public static final int showBorder = 0x7f0304f6;
        public static final int showIcons = 0x7f0304f9;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 0x7f050028;
        public static final int c_08C161 = 0x7f050031;
        public static final int c_111e38 = 0x7f050032;
        public static final int c_27223C = 0x7f050033;
        public static final int c_414141 = 0x7f050034;
        public static final int c_80e11616 = 0x7f050035;
        public static final int c_bbbbbb = 0x7f050036;
        public static final int c_c3c3c3 = 0x7f050037;
        public static final int c_d9d9d9 = 0x7f050038;
        public static final int c_ed7373 = 0x7f050039;
        public static final int c_f1f1f1 = 0x7f05003a;
        public static final int c_f8f8f8 = 0x7f05003b;
        public static final int c_ffab08 = 0x7f05003c;
        public static final int c_ffbe18 = 0x7f05003d;
        public static final int c_ffc700 = 0x7f05003e;
        public static final int purple_200 = 0x7f050267;
        public static final int purple_500 = 0x7f050268;
        public static final int purple_700 = 0x7f050269;
        public static final int teal_200 = 0x7f050276;
        public static final int teal_700 = 0x7f050277;
        public static final int white = 0x7f050294;

        private color() {
        }
    }

    public static final class drawable {
        public static final int back_del_icon = 0x7f070075;
        public static final int bg_edit_fontstyle_nomal = 0x7f070077;
        public static final int bg_edit_fontstyle_select = 0x7f070078;
        public static final int bg_home_top_radio = 0x7f070079;
        public static final int bg_img = 0x7f07007a;
        public static final int bg_sticker = 0x7f07007b;
        public static final int bg_sticker_download_off = 0x7f07007c;
        public static final int bg_sticker_download_on = 0x7f07007d;
        public static final int ic_avatar_nomal = 0x7f07008e;
        public static final int ic_avatar_select = 0x7f07008f;
        public static final int ic_back = 0x7f070090;
        public static final int ic_bottom_font_off = 0x7f070091;
        public static final int ic_bottom_font_on = 0x7f070092;
        public static final int ic_bottom_sticker_off = 0x7f070093;
        public static final int ic_bottom_sticker_on = 0x7f070094;
        public static final int ic_color_bg_on = 0x7f070097;
        public static final int ic_decoration_copy = 0x7f070098;
        public static final int ic_decoration_delete = 0x7f070099;
        public static final int ic_decoration_edit = 0x7f07009a;
        public static final int ic_decoration_flip = 0x7f07009b;
        public static final int ic_decoration_scale = 0x7f07009c;
        public static final int ic_default_img = 0x7f07009d;
        public static final int ic_default_off = 0x7f07009e;
        public static final int ic_del_account = 0x7f07009f;
        public static final int ic_del_at = 0x7f0700a0;
        public static final int ic_dialog_cancel = 0x7f0700a1;
        public static final int ic_dialog_del = 0x7f0700a2;
        public static final int ic_dialog_sticker_complate = 0x7f0700a3;
        public static final int ic_dialog_tip = 0x7f0700a4;
        public static final int ic_edit_add = 0x7f0700a5;
        public static final int ic_edit_clear = 0x7f0700a6;
        public static final int ic_edit_color_off = 0x7f0700a7;
        public static final int ic_edit_color_on = 0x7f0700a8;
        public static final int ic_edit_color_select = 0x7f0700a9;
        public static final int ic_edit_font_off = 0x7f0700aa;
        public static final int ic_edit_font_on = 0x7f0700ab;
        public static final int ic_edit_kw_off = 0x7f0700ac;
        public static final int ic_edit_kw_on = 0x7f0700ad;
        public static final int ic_edit_reduction = 0x7f0700ae;
        public static final int ic_good_c = 0x7f0700af;
        public static final int ic_home_tip_bg = 0x7f0700b0;
        public static final int ic_launcher_background = 0x7f0700b3;
        public static final int ic_launcher_foreground = 0x7f0700b4;
        public static final int ic_like_off = 0x7f0700b5;
        public static final int ic_like_on = 0x7f0700b6;
        public static final int ic_list_more = 0x7f0700b7;
        public static final int ic_login_bg = 0x7f0700b8;
        public static final int ic_login_off = 0x7f0700b9;
        public static final int ic_login_on = 0x7f0700ba;
        public static final int ic_login_smile = 0x7f0700bb;
        public static final int ic_logout = 0x7f0700bc;
        public static final int ic_main = 0x7f0700c0;
        public static final int ic_me_bg = 0x7f0700c1;
        public static final int ic_me_set = 0x7f0700c2;
        public static final int ic_me_temp_del = 0x7f0700c3;
        public static final int ic_me_temp_edit = 0x7f0700c4;
        public static final int ic_me_vip_bg = 0x7f0700c5;
        public static final int ic_me_vip_btn = 0x7f0700c6;
        public static final int ic_me_vip_star = 0x7f0700c7;
        public static final int ic_no_content = 0x7f0700cc;
        public static final int ic_nomal_nocontent = 0x7f0700cd;
        public static final int ic_read_agree = 0x7f0700ce;
        public static final int ic_save = 0x7f0700cf;
        public static final int ic_save_n = 0x7f0700d0;
        public static final int ic_sd_s_bg = 0x7f0700d1;
        public static final int ic_seek_thumb = 0x7f0700d2;
        public static final int ic_set_bg = 0x7f0700d3;
        public static final int ic_set_comment = 0x7f0700d4;
        public static final int ic_set_fb = 0x7f0700d5;
        public static final int ic_set_right = 0x7f0700d6;
        public static final int ic_set_share = 0x7f0700d7;
        public static final int ic_set_version = 0x7f0700d8;
        public static final int ic_set_xy = 0x7f0700d9;
        public static final int ic_share_right = 0x7f0700da;
        public static final int ic_splash_bg = 0x7f0700db;
        public static final int ic_sticker_add = 0x7f0700dc;
        public static final int ic_sticker_com_share_title = 0x7f0700dd;
        public static final int ic_sticker_comp_share = 0x7f0700de;
        public static final int ic_sticker_detail_head_bg = 0x7f0700df;
        public static final int ic_sticker_down_complate = 0x7f0700e0;
        public static final int ic_sticker_downloading = 0x7f0700e1;
        public static final int ic_sticker_item_bg = 0x7f0700e2;
        public static final int ic_sticker_nocontent = 0x7f0700e3;
        public static final int ic_temp_item_avatar = 0x7f0700e4;
        public static final int ic_template_tab_bg = 0x7f0700e5;
        public static final int ic_update_btn_bg = 0x7f0700e6;
        public static final int ic_update_version = 0x7f0700e7;
        public static final int ic_vip_05 = 0x7f0700e8;
        public static final int ic_vip_bg = 0x7f0700e9;
        public static final int ic_vip_btn = 0x7f0700ea;
        public static final int ic_vip_card01 = 0x7f0700eb;
        public static final int ic_vip_card02 = 0x7f0700ec;
        public static final int ic_vip_card03 = 0x7f0700ed;
        public static final int ic_vip_card04 = 0x7f0700ee;
        public static final int ic_vip_chose_off = 0x7f0700ef;
        public static final int ic_vip_chose_on = 0x7f0700f0;
        public static final int ic_vip_coupon = 0x7f0700f1;
        public static final int ic_vip_time = 0x7f0700f2;
        public static final int ic_vip_time_bg = 0x7f0700f3;
        public static final int loading = 0x7f0700f4;
        public static final int login_agree_toast_bg = 0x7f0700f5;
        public static final int login_wx_icon = 0x7f0700f6;
        public static final int main_bottom_shadows = 0x7f0700ff;
        public static final int main_tab_one_off = 0x7f070100;
        public static final int main_tab_one_on = 0x7f070101;
        public static final int main_tab_three_off = 0x7f070102;
        public static final int main_tab_three_on = 0x7f070103;
        public static final int main_tab_two_off = 0x7f070104;
        public static final int main_tab_two_on = 0x7f070105;
        public static final int seekbar_progress_drawable = 0x7f07014f;
        public static final int sticker_choise_bg = 0x7f070150;
        public static final int sticker_ic_close_white_18dp = 0x7f070151;
        public static final int sticker_ic_flip_white_18dp = 0x7f070152;
        public static final int sticker_ic_scale_white_18dp = 0x7f070153;
        public static final int sticker_item_bg = 0x7f070154;
        public static final int sticker_nomal_bg = 0x7f070155;
        public static final int tab_main_one_selector = 0x7f070156;
        public static final int tab_main_three_selector = 0x7f070157;
        public static final int tab_main_two_selector = 0x7f070158;

        private drawable() {
        }
    }

    public static final class font {
        public static final int pingfang = 0x7f080001;
        public static final int yuanti = 0x7f080002;
        public static final int yuanti_bold = 0x7f080003;

        private font() {
        }
    }

    public static final class id {
        public static final int btCancel = 0x7f09007b;
        public static final int btOk = 0x7f09007c;
        public static final int cgvLeft = 0x7f090089;
        public static final int cgvRight = 0x7f09008a;
        public static final int etContent = 0x7f0900dd;
        public static final int ffAgree = 0x7f0900e3;
        public static final int flBack = 0x7f0900ef;
        public static final int flImg = 0x7f0900f0;
        public static final int flShare = 0x7f0900f2;
        public static final int flSticker = 0x7f0900f3;
        public static final int flVip = 0x7f0900f4;
        public static final int footer = 0x7f0900fc;
        public static final int header_title = 0x7f09010c;
        public static final int imageView = 0x7f090119;
        public static final int ivAgree = 0x7f09012e;
        public static final int ivAvatar = 0x7f09012f;
        public static final int ivBack = 0x7f090130;
        public static final int ivBackImg = 0x7f090131;
        public static final int ivCancel = 0x7f090132;
        public static final int ivChoiseImg = 0x7f090133;
        public static final int ivClose = 0x7f090134;
        public static final int ivColor = 0x7f090135;
        public static final int ivColorItem = 0x7f090136;
        public static final int ivContentImg = 0x7f090137;
        public static final int ivCoupon = 0x7f090138;
        public static final int ivCreate = 0x7f090139;
        public static final int ivCreateSticker = 0x7f09013a;
        public static final int ivDel = 0x7f09013b;
        public static final int ivDown = 0x7f09013c;
        public static final int ivEdit = 0x7f09013d;
        public static final int ivFontClear = 0x7f09013e;
        public static final int ivFontSizeAdd = 0x7f09013f;
        public static final int ivFontSizeReduction = 0x7f090140;
        public static final int ivItem = 0x7f090141;
        public static final int ivKeyboard = 0x7f090142;
        public static final int ivLike = 0x7f090143;
        public static final int ivSave = 0x7f090144;
        public static final int ivShare = 0x7f090145;
        public static final int ivShowPic = 0x7f090146;
        public static final int ivSticker = 0x7f090147;
        public static final int ivSticker1 = 0x7f090148;
        public static final int ivSticker2 = 0x7f090149;
        public static final int ivSticker3 = 0x7f09014a;
        public static final int ivSticker4 = 0x7f09014b;
        public static final int ivStickerAdd = 0x7f09014c;
        public static final int ivStickerCancel = 0x7f09014d;
        public static final int ivStyle = 0x7f09014e;
        public static final int ivSubmit = 0x7f09014f;
        public static final int ivTabFont = 0x7f090150;
        public static final int ivTabSticker = 0x7f090151;
        public static final int ivTemplate = 0x7f090152;
        public static final int ivTop = 0x7f090153;
        public static final int ivTypeView = 0x7f090154;
        public static final int ivVip = 0x7f090155;
        public static final int layoutHead = 0x7f09015c;
        public static final int llCancelAccount = 0x7f090169;
        public static final int llColorStyle = 0x7f09016a;
        public static final int llDays = 0x7f09016b;
        public static final int llFeedBack = 0x7f09016c;
        public static final int llFontDialog = 0x7f09016d;
        public static final int llFontStyle = 0x7f09016e;
        public static final int llGoodComment = 0x7f09016f;
        public static final int llItemTemplate = 0x7f090170;
        public static final int llLike = 0x7f090171;
        public static final int llLogin = 0x7f090172;
        public static final int llLoginOut = 0x7f090173;
        public static final int llNoContent = 0x7f090174;
        public static final int llNoStickerContent = 0x7f090175;
        public static final int llSaveLocal = 0x7f090176;
        public static final int llShare = 0x7f090178;
        public static final int llSticker = 0x7f090179;
        public static final int llStickerDialog = 0x7f09017a;
        public static final int llTime = 0x7f09017b;
        public static final int llXy = 0x7f09017c;
        public static final int mContentRecyclerView = 0x7f090185;
        public static final int mainBttomLayout = 0x7f090186;
        public static final int mainContainer = 0x7f090187;
        public static final int pageRfl = 0x7f0901df;
        public static final int rlColorChoise = 0x7f090205;
        public static final int rlItem = 0x7f090206;
        public static final int root = 0x7f090207;
        public static final int rv = 0x7f09020d;
        public static final int rvCategory = 0x7f09020e;
        public static final int rvColorStyle = 0x7f09020f;
        public static final int rvFontStyle = 0x7f090210;
        public static final int rvMe = 0x7f090211;
        public static final int rvSet = 0x7f090212;
        public static final int rvSticker = 0x7f090213;
        public static final int rvStickerMenu = 0x7f090214;
        public static final int rvTemp = 0x7f090215;
        public static final int sbProgress = 0x7f090219;
        public static final int scrollView = 0x7f090220;
        public static final int scrollview = 0x7f090222;
        public static final int stateLayout = 0x7f09025a;
        public static final int statusBarView = 0x7f090260;
        public static final int sticker = 0x7f090261;
        public static final int stickerView = 0x7f090262;
        public static final int tabMe = 0x7f090269;
        public static final int tabSticker = 0x7f09026b;
        public static final int tabTemplate = 0x7f09026c;
        public static final int tvAgeeEnter = 0x7f0902a2;
        public static final int tvAgree = 0x7f0902a3;
        public static final int tvCancel = 0x7f0902a4;
        public static final int tvCancle = 0x7f0902a5;
        public static final int tvColor = 0x7f0902a6;
        public static final int tvColorProgress = 0x7f0902a7;
        public static final int tvContentName = 0x7f0902a8;
        public static final int tvDay = 0x7f0902a9;
        public static final int tvDayTip = 0x7f0902aa;
        public static final int tvDes = 0x7f0902ab;
        public static final int tvDesc = 0x7f0902ac;
        public static final int tvDownLoad = 0x7f0902ad;
        public static final int tvFinish = 0x7f0902ae;
        public static final int tvFontName = 0x7f0902af;
        public static final int tvFontSave = 0x7f0902b0;
        public static final int tvFontSize = 0x7f0902b1;
        public static final int tvLike = 0x7f0902b2;
        public static final int tvLogs = 0x7f0902b3;
        public static final int tvName = 0x7f0902b4;
        public static final int tvOk = 0x7f0902b5;
        public static final int tvOldPrice = 0x7f0902b6;
        public static final int tvPrice = 0x7f0902b7;
        public static final int tvStatusName = 0x7f0902b8;
        public static final int tvTermsService = 0x7f0902b9;
        public static final int tvTimeHour = 0x7f0902ba;
        public static final int tvTimeMinutes = 0x7f0902bb;
        public static final int tvTimeSecond = 0x7f0902bc;
        public static final int tvTitle = 0x7f0902bd;
        public static final int tvTitleName = 0x7f0902be;
        public static final int tvToastContent = 0x7f0902bf;
        public static final int tvTypeName = 0x7f0902c0;
        public static final int tvUse = 0x7f0902c1;
        public static final int tvUserName = 0x7f0902c2;
        public static final int tvUserProtocol = 0x7f0902c3;
        public static final int tvUserType = 0x7f0902c4;
        public static final int tvVersion = 0x7f0902c5;
        public static final int tvVersionName = 0x7f0902c6;
        public static final int tvXy = 0x7f0902c7;
        public static final int updateLayout = 0x7f0902d8;
        public static final int vFontTop = 0x7f0902da;
        public static final int vStickerTop = 0x7f0902db;
        public static final int vp = 0x7f0902e9;
        public static final int wvContent = 0x7f0902f8;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_feedback = 0x7f0c002d;
        public static final int activity_main_tab = 0x7f0c002e;
        public static final int activity_privacy = 0x7f0c002f;
        public static final int activity_set = 0x7f0c0030;
        public static final int activity_splash = 0x7f0c0031;
        public static final int activity_sticker_complete = 0x7f0c0032;
        public static final int activity_sticker_detail = 0x7f0c0033;
        public static final int activity_sticker_edit = 0x7f0c0034;
        public static final int activity_template_detail = 0x7f0c0035;
        public static final int activity_vip_center = 0x7f0c0036;
        public static final int dialog_account_del = 0x7f0c0049;
        public static final int dialog_download_complete_sticker = 0x7f0c004a;
        public static final int dialog_download_sticker = 0x7f0c004b;
        public static final int dialog_edit_finish = 0x7f0c004c;
        public static final int dialog_edit_fontstyle_item = 0x7f0c004d;
        public static final int dialog_first_agree = 0x7f0c004e;
        public static final int dialog_login = 0x7f0c0056;
        public static final int dialog_logout_del = 0x7f0c0057;
        public static final int dialog_me_template_del = 0x7f0c0058;
        public static final int dialog_progress = 0x7f0c0059;
        public static final int dialog_rating = 0x7f0c005a;
        public static final int dialog_sticker_edit_color_item = 0x7f0c005b;
        public static final int dialog_toast_view = 0x7f0c005c;
        public static final int dialog_update_version = 0x7f0c005d;
        public static final int fragment_sticker_list = 0x7f0c005e;
        public static final int fragment_tab_me = 0x7f0c005f;
        public static final int fragment_tab_sticker = 0x7f0c0060;
        public static final int fragment_tab_template = 0x7f0c0061;
        public static final int item_fragment_me = 0x7f0c0062;
        public static final int item_fragment_template = 0x7f0c0063;
        public static final int item_main_sticker = 0x7f0c0064;
        public static final int item_sticker_detail = 0x7f0c0065;
        public static final int item_sticker_detail_me = 0x7f0c0066;
        public static final int item_sticker_menu = 0x7f0c0067;
        public static final int item_stickeredit_category = 0x7f0c0068;
        public static final int item_stickeredit_list = 0x7f0c0069;
        public static final int item_vip = 0x7f0c006a;
        public static final int layout_head = 0x7f0c006b;
        public static final int popup_brush_color_choise = 0x7f0c00b1;
        public static final int wx_entry_login = 0x7f0c00bf;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f11001c;
        public static final int book_add_prompt = 0x7f1100dc;
        public static final int dialog_first_agree_cancle = 0x7f11002d;
        public static final int dialog_first_agree_content = 0x7f11002e;
        public static final int dialog_first_agree_title = 0x7f11002f;
        public static final int dialog_first_agree_title1 = 0x7f110030;
        public static final int file_not_exist = 0x7f11003d;
        public static final int guka_footer_nothing = 0x7f11003e;
        public static final int login_tip = 0x7f110044;
        public static final int not_install_we_chat = 0x7f1100a9;
        public static final int pay_vip_cancle = 0x7f1100af;
        public static final int pay_vip_error = 0x7f1100b0;
        public static final int pay_vip_success = 0x7f1100b1;
        public static final int set_privacy = 0x7f1100b3;
        public static final int set_terms = 0x7f1100b4;
        public static final int tv_download_now = 0x7f1100cd;
        public static final int tv_save_local = 0x7f1100ce;
        public static final int tv_wx_login = 0x7f1100cf;
        public static final int vip_tip1 = 0x7f1100d8;
        public static final int vip_tip2 = 0x7f1100d9;
        public static final int vip_tip3 = 0x7f1100da;
        public static final int vip_tip4 = 0x7f1100db;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomBrushSeekbarStyle = 0x7f120111;
        public static final int Theme_Gukaandroid = 0x7f120208;
        public static final int Theme_Splash = 0x7f120250;
        public static final int font_pf_400 = 0x7f120425;
        public static final int font_yt_400 = 0x7f120426;
        public static final int font_yt_700 = 0x7f120427;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] DrawBoardView = {android.R.attr.src, 0x7f030260, 0x7f030261, 0x7f030262, 0x7f030263, 0x7f030264, 0x7f030265, 0x7f030266, 0x7f030267, 0x7f030268, 0x7f030269, 0x7f03026a, 0x7f03026b, 0x7f03026c};
        public static final int DrawBoardView_android_src = 0x00000000;
        public static final int DrawBoardView_dbvDrawEnabled = 0x00000001;
        public static final int DrawBoardView_dbvDrawTextBold = 0x00000002;
        public static final int DrawBoardView_dbvDrawTextSize = 0x00000003;
        public static final int DrawBoardView_dbvDrawTextUnderline = 0x00000004;
        public static final int DrawBoardView_dbvFit = 0x00000005;
        public static final int DrawBoardView_dbvMaxZoom = 0x00000006;
        public static final int DrawBoardView_dbvMinZoom = 0x00000007;
        public static final int DrawBoardView_dbvPaintColor = 0x00000008;
        public static final int DrawBoardView_dbvShowTouchPoint = 0x00000009;
        public static final int DrawBoardView_dbvTouchPointColor = 0x0000000a;
        public static final int DrawBoardView_dbvTouchPointRatio = 0x0000000b;
        public static final int DrawBoardView_dbvTouchTolerance = 0x0000000c;
        public static final int DrawBoardView_dbvZoomEnabled = 0x0000000d;
        public static final int[] StickerView = {0x7f03017a, 0x7f03017b, 0x7f030192, 0x7f0304f6, 0x7f0304f9};
        public static final int StickerView_borderAlpha = 0x00000000;
        public static final int StickerView_borderColor = 0x00000001;
        public static final int StickerView_bringToFrontCurrentSticker = 0x00000002;
        public static final int StickerView_showBorder = 0x00000003;
        public static final int StickerView_showIcons = 0x00000004;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int adsuyi_file_paths = 0x7f140000;
        public static final int backup_rules = 0x7f140001;
        public static final int data_extraction_rules = 0x7f140002;
        public static final int network_security_config = 0x7f140004;

        private xml() {
        }
    }
}
