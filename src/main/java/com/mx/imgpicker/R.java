package com.mx.imgpicker;

public final class R {
    private R() {
    }

    public static final class animator {
        public static final int mx_fragment_in = 2130837535;
        public static final int mx_fragment_out = 2130837536;

        private animator() {
        }
    }

    public static final class color {
        public static final int mx_picker_color_background = 2131034713;
        public static final int mx_picker_color_important = 2131034714;
        public static final int mx_picker_color_item_background = 2131034715;
        public static final int mx_picker_color_select = 2131034716;

        private color() {
        }
    }

    public static final class dimen {
        public static final int mx_img_picker_text_size_normal = 2131100620;
        public static final int mx_img_picker_text_size_small = 2131100621;
        public static final int mx_img_picker_text_size_small_most = 2131100622;
        public static final int mx_picker_bar_height = 2131100623;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int back_img = 2131165302;
        public static final int hab_edit_c = 2131165325;
        public static final int ic_chose_bg = 2131165333;
        public static final int ic_default_img = 2131165341;
        public static final int ic_img_complate = 2131165361;
        public static final int mx_bg_picker_check_button = 2131165493;
        public static final int mx_bg_picker_folder_select = 2131165494;
        public static final int mx_bg_picker_grid_bottom_info = 2131165495;
        public static final int mx_icon_picker_camera = 2131165496;
        public static final int mx_icon_picker_checked_text = 2131165497;
        public static final int mx_icon_picker_image_place_holder = 2131165498;
        public static final int mx_icon_picker_more = 2131165499;
        public static final int mx_icon_picker_play = 2131165500;
        public static final int mx_icon_picker_return = 2131165501;
        public static final int mx_icon_picker_select = 2131165502;
        public static final int mx_icon_picker_video = 2131165503;
        public static final int mx_picker_radio_select = 2131165504;
        public static final int mx_picker_radio_unselect = 2131165505;

        private drawable() {
        }
    }

    public static final class font {
        public static final int hyymt = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static final int bottomLay = 2131296373;
        public static final int emptyTxv = 2131296472;
        public static final int flPhotoView = 2131296497;
        public static final int folderMoreImg = 2131296504;
        public static final int folderMoreLay = 2131296505;
        public static final int folderNameTxv = 2131296506;
        public static final int folderRecycleView = 2131296507;
        public static final int img = 2131296543;
        public static final int imgSizeTxv = 2131296544;
        public static final int indexLay = 2131296551;
        public static final int indexTxv = 2131296552;
        public static final int llSelectBtn = 2131296631;
        public static final int photoView = 2131296747;
        public static final int playBtn = 2131296751;
        public static final int previewBtn = 2131296756;
        public static final int recycleView = 2131296764;
        public static final int returnBtn = 2131296766;
        public static final int rootLay = 2131296776;
        public static final int selectBG = 2131296813;
        public static final int selectBtn = 2131296814;
        public static final int selectImg = 2131296815;
        public static final int selectLay = 2131296816;
        public static final int selectTag = 2131296817;
        public static final int statusBarView = 2131296864;
        public static final int titleTxv = 2131296914;
        public static final int videoLengthTxv = 2131296990;
        public static final int videoTag = 2131296991;
        public static final int willResizeImg = 2131297004;
        public static final int willResizeLay = 2131297005;

        private id() {
        }
    }

    public static final class layout {
        public static final int mx_picker_activity_img_picker = 2131493025;
        public static final int mx_picker_activity_img_show = 2131493026;
        public static final int mx_picker_adapt_folder_item = 2131493027;
        public static final int mx_picker_adapt_img_camera = 2131493028;
        public static final int mx_picker_adapt_img_item = 2131493029;
        public static final int mx_picker_adapt_img_scan_item = 2131493030;
        public static final int mx_picker_adapt_img_scan_video_item = 2131493031;
        public static final int mx_picker_adapt_img_show_item = 2131493032;
        public static final int mx_picker_fragment_picker = 2131493033;
        public static final int mx_picker_fragment_picker_full = 2131493034;

        private layout() {
        }
    }

    public static final class string {
        public static final int mx_picker_string_all = 2131820700;
        public static final int mx_picker_string_image_limit_tip = 2131820701;
        public static final int mx_picker_string_need_permission_storage = 2131820702;
        public static final int mx_picker_string_need_permission_storage_camera = 2131820703;
        public static final int mx_picker_string_not_compress = 2131820704;
        public static final int mx_picker_string_open_failed = 2131820705;
        public static final int mx_picker_string_preview = 2131820706;
        public static final int mx_picker_string_select = 2131820707;
        public static final int mx_picker_string_show_list = 2131820708;
        public static final int mx_picker_string_take_pic = 2131820709;
        public static final int mx_picker_string_take_video = 2131820710;
        public static final int mx_picker_string_video_limit_length_tip = 2131820711;
        public static final int mx_picker_string_video_limit_tip = 2131820712;

        private string() {
        }
    }

    public static final class style {
        public static final int font_moren = 2131887140;

        private style() {
        }
    }

    public static final class xml {
        public static final int mx_image_picker_file_paths = 2132017155;

        private xml() {
        }
    }
}
