package com.common.adlibrary;

public final class R {

    public static final class color {
        public static final int addsubutils_text = 2131099687;
        public static final int background_color = 2131099724;
        public static final int bg_text_press = 2131099729;
        public static final int black = 2131099734;
        public static final int black_transparent_aa = 2131099735;
        public static final int blue_hot_word = 2131099736;
        public static final int colorAccent = 2131099756;
        public static final int colorDivide = 2131099757;
        public static final int colorPrimary = 2131099760;
        public static final int colorPrimaryDark = 2131099761;
        public static final int colorTextDeep = 2131099762;
        public static final int colorTextMiddle = 2131099763;
        public static final int color_ffca00 = 2131099765;
        public static final int divider = 2131099822;
        public static final int gender_select_girl_normal = 2131099843;
        public static final int gray = 2131099844;
        public static final int gray_hot_word = 2131099846;
        public static final int label_bule = 2131099849;
        public static final int label_color = 2131099850;
        public static final int light_blue = 2131099851;
        public static final int light_coffee = 2131099852;
        public static final int light_pink = 2131099853;
        public static final int light_red = 2131099854;
        public static final int light_translucent = 2131099855;
        public static final int light_white = 2131099856;
        public static final int mbridge_demo_blank = 2131100273;
        public static final int mbridge_demo_blue = 2131100274;
        public static final int mbridge_demo_gray = 2131100275;
        public static final int mbridge_demo_green = 2131100276;
        public static final int mbridge_demo_orange = 2131100277;
        public static final int mbridge_demo_white = 2131100278;
        public static final int navigation_bar_inactive = 2131100330;
        public static final int orange = 2131100334;
        public static final int red = 2131100363;
        public static final int transparent = 2131100386;
        public static final int tt_white = 2131100440;
        public static final int white = 2131100444;
        public static final int yellow_hot_word = 2131100448;
        public static final int yellow_hot_word_3 = 2131100449;

        private color() {
        }
    }

    public static final class dimen {
        public static final int banner_height = 2131165313;
        public static final int banner_height_p = 2131165314;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int btn_bg_blue = 2131230972;
        public static final int btn_bg_creative = 2131230973;
        public static final int btn_bg_red = 2131230974;
        public static final int closeadimg = 2131230990;
        public static final int dislike_icon = 2131231018;
        public static final int mbridge_native_feeds_cta = 2131231107;
        public static final int mbridge_shape_blue_radius_btn = 2131231108;
        public static final int shape_gray_white = 2131231159;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_choices_container = 2131361874;
        public static final int ad_options_view = 2131361877;
        public static final int ad_title_creative_btn_layout = 2131361879;
        public static final int advertiser_textView = 2131361884;
        public static final int body_text_view = 2131361991;
        public static final int btn_listitem_remove = 2131362009;
        public static final int btn_listitem_stop = 2131362010;
        public static final int cta_button = 2131362062;
        public static final int icon_image_view = 2131362190;
        public static final int icon_source_layout = 2131362192;
        public static final int image_view_icon_view = 2131362199;
        public static final int iv_listitem_dislike = 2131362243;
        public static final int iv_listitem_icon = 2131362244;
        public static final int iv_listitem_image = 2131362245;
        public static final int iv_listitem_video = 2131362246;
        public static final int lv_dislike_custom = 2131362342;
        public static final int main_root = 2131362344;
        public static final int media_view_container = 2131362369;
        public static final int native_ad_body = 2131362408;
        public static final int native_ad_call_to_action = 2131362409;
        public static final int native_ad_icon = 2131362410;
        public static final int native_ad_media = 2131362411;
        public static final int native_ad_social_context = 2131362412;
        public static final int native_ad_sponsored_label = 2131362413;
        public static final int native_ad_title = 2131362414;
        public static final int native_ad_unit = 2131362415;
        public static final int native_icon_view = 2131362419;
        public static final int splashClose = 2131362591;
        public static final int textView = 2131362654;
        public static final int title_text_view = 2131362672;
        public static final int tt_ad_logo = 2131362690;
        public static final int tt_creative_btn = 2131362691;
        public static final int tv_listitem_ad_desc = 2131362776;
        public static final int tv_listitem_ad_source = 2131362777;
        public static final int tv_listitem_ad_title = 2131362778;

        private id() {
        }
    }

    public static final class layout {
        public static final int dlg_dislike_custom = 2131558494;
        public static final int listitem_ad_download_btn_layout = 2131558520;
        public static final int listitem_ad_icon_source_layout = 2131558521;
        public static final int listitem_ad_large_pic = 2131558522;
        public static final int listitem_ad_large_video = 2131558523;
        public static final int listitem_ad_title_creative_btn_layout = 2131558524;
        public static final int mybannerlayout = 2131558596;
        public static final int myfull = 2131558597;
        public static final int mynativelayout = 2131558598;
        public static final int native_ad = 2131558599;
        public static final int native_ad_unit = 2131558600;
        public static final int native_banner_ad_unit = 2131558601;
        public static final int native_custom_ad_view = 2131558602;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int app_icon = 2131689472;
        public static final int mybannerone = 2131689480;
        public static final int myfullad = 2131689481;
        public static final int mynative = 2131689482;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int keep = 2131820547;

        private raw() {
        }
    }

    public static final class string {
        public static final int ad_clicked = 2131886108;
        public static final int ad_load_failed = 2131886109;
        public static final int ad_loaded = 2131886110;
        public static final int ad_loading = 2131886111;
        public static final int adview_type = 2131886113;
        public static final int app_name = 2131886169;
        public static final int icon_desc = 2131886252;
        public static final int image_desc = 2131886253;
        public static final int load_native_ad = 2131886256;
        public static final int load_native_ads_hscroll = 2131886257;
        public static final int load_native_ads_recycler = 2131886258;
        public static final int load_native_ads_template = 2131886259;
        public static final int load_other_native_ads = 2131886260;
        public static final int reload_native_ads_hscroll = 2131886364;
        public static final int show_code = 2131886369;
        public static final int sponsored = 2131886370;
        public static final int style = 2131886372;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951662;
        public static final int AppTheme_AdAttribution = 2131951663;

        private style() {
        }
    }

    private R() {
    }
}
