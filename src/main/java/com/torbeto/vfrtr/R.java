package com.torbeto.vfrtr;

public  final  class R {
	private R(){

	}

	public static final class anim {
		public static final int dialog_ind = 2130772004;
		public static final int enterin_ani = 2130772005;
		public static final int exit_animane = 2130772006;
		public static final int zoom_3eenter = 2130772022;
		public static final int zoom_exitde = 2130772023;
		private anim(){

		}
	}

	public static final class attr {
		public static final int DialogSpotColor = 2130968577;
		public static final int DialogSpotCount = 2130968578;
		public static final int DialogTitleAppearance = 2130968579;
		public static final int DialogTitleText = 2130968580;
		public static final int direction = 2130968981;
		public static final int gridHorizontalSpace = 2130969133;
		public static final int gridIsSqaure = 2130969134;
		public static final int gridMaxItem = 2130969135;
		public static final int gridSpan = 2130969136;
		public static final int gridVerticalSpace = 2130969137;
		public static final int indicatorEndColor = 2130969186;
		public static final int indicatorMarginBottom = 2130969188;
		public static final int indicatorMarginEnd = 2130969189;
		public static final int indicatorMarginStart = 2130969190;
		public static final int indicatorStartColor = 2130969193;
		public static final int isRepeat = 2130969211;
		public static final int marqueebackground = 2130969353;
		public static final int nts_active_color = 2130969463;
		public static final int nts_animation_duration = 2130969464;
		public static final int nts_bold = 2130969465;
		public static final int nts_color = 2130969466;
		public static final int nts_corners_radius = 2130969467;
		public static final int nts_factor = 2130969468;
		public static final int nts_gravity = 2130969469;
		public static final int nts_inactive_color = 2130969470;
		public static final int nts_size = 2130969471;
		public static final int nts_titles = 2130969472;
		public static final int nts_type = 2130969473;
		public static final int nts_typeface = 2130969474;
		public static final int nts_weight = 2130969475;
		public static final int roundHeight = 2130969591;
		public static final int roundWidth = 2130969593;
		public static final int speed = 2130969643;
		public static final int startPoint = 2130969665;
		public static final int textSize = 2130969795;
		public static final int textcolor = 2130969797;


		private attr(){
		}
	}

	public static final  class color {
		public static final int Cefebktitle = 2131099648;
		public static final int Clectbk = 2131099649;
		public static final int ClorgrayPrimary = 2131099651;
		public static final int Clorpri1 = 2131099652;
		public static final int ClorprimaryDark = 2131099653;
		public static final int Clorprimry = 2131099654;
		public static final int Clorspiry2 = 2131099655;
		public static final int Cofewdeep = 2131099656;
		public static final int Colorcombg = 2131099657;
		public static final int cfeeblack = 2131099753;
		public static final int fedbk_59 = 2131099831;
		public static final int fodeep = 2131099834;
		public static final int fodgraybk = 2131099835;
		public static final int fotint = 2131099838;
		public static final int fotintry = 2131099839;
		public static final int fowhint = 2131099840;
		public static final int fowtagbk = 2131099841;
		public static final int translucent = 2131100385;
		public static final int whiteColor = 2131100445;

		private color(){

		}
	}

	public static final  class dimen {
		public static final  int prdewd_width = 2131165809;
		public static final  int scn_egleft = 2131165817;
		public static final  int scn_fegright = 2131165818;
		public static final  int spt_dfew_size = 2131165820;
		public static final  int statusbar_view_height = 2131165821;
		private dimen(){

		}
	}

	public static final  class drawable {
		public static final  int decdas_img = 2131231011;
		public static final  int diaef_bg_rd = 2131231017;
		public static final  int error_no_content = 2131231033;
		public static final  int ksad_no_video_img = 2131231084;
		public static final  int m_back_b = 2131231095;
		public static final  int m_back_w = 2131231096;
		public static final  int pri_25 = 2131231148;
		public static final  int primary_5 = 2131231149;
		public static final  int search_edit_clear = 2131231151;
		public static final  int sedcgfv_pick_btn = 2131231152;
		public static final  int tab_dss_notify_bg = 2131231163;
		public static final  int tool_dialdcv_spt_bk = 2131231166;
		public static final  int white_5 = 2131231362;
		private drawable(){

		}
	}

	public static final  class id {
		public static final  int bottom = 2131361992;
		public static final  int btnCancel = 2131362004;
		public static final  int btnSubmit = 2131362007;
		public static final  int dialog_message = 2131362086;
		public static final  int dmax_spots_progress = 2131362096;
		public static final  int dmax_spots_title = 2131362097;
		public static final  int end = 2131362114;
		public static final  int errViewView = 2131362119;
		public static final  int fl = 2131362145;
		public static final  int fl_top_view = 2131362154;
		public static final  int gl_choose_cancel = 2131362169;
		public static final  int iv_back = 2131362215;
		public static final  int iv_photo = 2131362248;
		public static final  int iv_top_title = 2131362261;
		public static final  int left = 2131362272;
		public static final  int line = 2131362277;
		public static final  int listview = 2131362287;
		public static final  int loadingView = 2131362328;
		public static final  int loadmore_default_footer_progressbar = 2131362331;
		public static final  int loadmore_default_footer_tv = 2131362332;
		public static final  int lt_title = 2131362340;
		public static final  int net_iv = 2131362428;
		public static final  int net_tv = 2131362429;
		public static final  int no = 2131362433;
		public static final  int optionspicker = 2131362448;
		public static final  int point = 2131362471;
		public static final  int ptrlayout = 2131362483;
		public static final  int re_load = 2131362495;
		public static final  int recyclerView = 2131362498;
		public static final  int right = 2131362510;
		public static final  int rv_topbar = 2131362537;
		public static final  int start = 2131362602;
		public static final  int statusbarutil_fake_status_bar_view = 2131362610;
		public static final  int statusbarutil_translucent_view = 2131362611;
		public static final  int tab_btn_container = 2131362623;
		public static final  int tab_btn_default = 2131362624;
		public static final  int tab_btn_default_sel = 2131362625;
		public static final  int tab_btn_title = 2131362626;
		public static final  int tab_unread_notify = 2131362629;
		public static final  int text = 2131362647;
		public static final  int top = 2131362676;
		public static final  int top_iv_right = 2131362678;
		public static final  int top_right = 2131362679;
		public static final  int tv_nodata = 2131362792;
		public static final  int tv_title_name_update = 2131362814;
		public static final  int tvTitle = 2131362708;
		public static final  int unread_iv = 2131362826;
		public static final  int wheelView = 2131362852;
		public static final  int yes = 2131362863;
		private id(){

		}
	}

	public static final  class layout {
		public static final  int activity_title = 2131558441;
		public static final  int common_act_list = 2131558467;
		public static final  int common_list_fewfd = 2131558468;
		public static final  int comn_eferecyclelist = 2131558471;
		public static final  int comon_dia_layout = 2131558473;
		public static final  int diagre_load_item = 2131558493;
		public static final  int dia_list_itemd = 2131558491;
		public static final  int fwen_tip_dia = 2131558506;
		public static final  int item_wheel_lay = 2131558518;
		public static final  int list_dia_lay = 2131558519;
		public static final   int loadr_layout = 2131558526;
		public static final  int loadmore_footer = 2131558525;
		public static final  int mainvf_tabe_bn = 2131558531;
		public static final  int no_daee_layout = 2131558603;
		public static final  int none_netedk_layout = 2131558604;
		private layout(){

		}
	}

	public static final  class string {
		public static final  int app_name = 2131886169;
		public static final  int fewfds = 2131886248;
		public static final  int infoew_reload = 2131886254;
		public static final  int net_werr_info = 2131886344;

		private string(){

		}
	}

	public static final  class style {
		public static final  int DeffrAnimation = 2131951935;
		public static final  int DrgvAnimontop = 2131951936;
		public static final  int NiceDialog = 2131951958;
		public static final  int SptDialogDefault = 2131952063;
		public static final  int TasdfreetStyle = 2131952064;
		public static final  int Theme = 2131952183;
		public static final  int bottoredia = 2131952734;
		public static final  int comnDialogTheme = 2131952763;
		public static final  int curedialogstyle = 2131952764;

		private style(){

		}
	}

	public static final  class styleable {
		public static final  int Dialog_DialogSpotColor = 0;
		public static final  int Dialog_DialogSpotCount = 1;
		public static final  int Dialog_DialogTitleAppearance = 2;
		public static final  int Dialog_DialogTitleText = 3;
		public static final  int MarqueeView_direction = 0;
		public static final  int MarqueeView_isRepeat = 1;
		public static final  int MarqueeView_marqueebackground = 2;
		public static final  int MarqueeView_speed = 3;
		public static final  int MarqueeView_startPoint = 4;
		public static final  int MarqueeView_textSize = 5;
		public static final  int MarqueeView_textcolor = 6;
		public static final int NavigationTabStrip_nts_active_color = 0;
		public static final int NavigationTabStrip_nts_animation_duration = 1;
		public static final int NavigationTabStrip_nts_bold = 2;
		public static final int NavigationTabStrip_nts_color = 3;
		public static final int NavigationTabStrip_nts_corners_radius = 4;
		public static final int NavigationTabStrip_nts_factor = 5;
		public static final int NavigationTabStrip_nts_gravity = 6;
		public static final int NavigationTabStrip_nts_inactive_color = 7;
		public static final int NavigationTabStrip_nts_size = 8;
		public static final int NavigationTabStrip_nts_titles = 9;
		public static final int NavigationTabStrip_nts_type = 10;
		public static final int NavigationTabStrip_nts_typeface = 11;
		public static final int NavigationTabStrip_nts_weight = 12;
		public static final  int NestFullGridView_gridHorizontalSpace = 0;
		public static final  int NestFullGridView_gridIsSqaure = 1;
		public static final  int NestFullGridView_gridMaxItem = 2;
		public static final  int NestFullGridView_gridSpan = 3;
		public static final  int NestFullGridView_gridVerticalSpace = 4;
		public static final  int RoundAngleImgView_roundHeight = 0;
		public static final  int RoundAngleImgView_roundWidth = 1;
		public static final  int[] Dialog;
		public static final  int[] MarqueeView;
		public static final int[] NavigationTabStrip;
		public static final  int[] NestFullGridView;
		public static final  int[] RoundAngleImgView ;
		public static final int[] TabLayout;
		public static final int TabLayout_indicatorEndColor = 0;
		public static final int TabLayout_indicatorMarginBottom = 1;
		public static final int TabLayout_indicatorMarginEnd = 2;
		public static final int TabLayout_indicatorMarginStart = 3;
		public static final int TabLayout_indicatorStartColor = 4;
		public static final int TabLayout_tabBackground = 5;
		public static final int TabLayout_tabContentStart = 6;
		public static final int TabLayout_tabGravity = 7;
		public static final int TabLayout_tabIconTint = 8;
		public static final int TabLayout_tabIconTintMode = 9;
		public static final int TabLayout_tabIndicator = 10;
		public static final int TabLayout_tabIndicatorAnimationDuration = 11;
		public static final int TabLayout_tabIndicatorAnimationMode = 12;
		public static final int TabLayout_tabIndicatorColor = 13;
		public static final int TabLayout_tabIndicatorFullWidth = 14;
		public static final int TabLayout_tabIndicatorGravity = 15;
		public static final int TabLayout_tabIndicatorHeight = 16;
		public static final int TabLayout_tabInlineLabel = 17;
		public static final int TabLayout_tabMaxWidth = 18;
		public static final int TabLayout_tabMinWidth = 19;
		public static final int  TabLayout_tabMode = 20;
		public static final int TabLayout_tabPadding = 21;
		public static final int TabLayout_tabPaddingBottom = 22;
		public static final int TabLayout_tabPaddingEnd = 23;
		public static final int  TabLayout_tabPaddingStart = 24;
		public static final int TabLayout_tabPaddingTop = 25;
		public static final int TabLayout_tabRippleColor = 26;
		public static final int TabLayout_tabSelectedTextColor = 27;
		public static final int  TabLayout_tabTextAppearance = 28;
		public static final int TabLayout_tabTextColor = 29;
		public static final int TabLayout_tabUnboundedRipple = 30;

		private styleable(){

		}



		 static {
			int[] dialogAttrs = new int[4];
			dialogAttrs[0] = 2130968577;
			dialogAttrs[1] = 2130968578;
			dialogAttrs[2] = 2130968579;
			dialogAttrs[3] = 2130968580;
			Dialog = dialogAttrs;
			MarqueeView = new int[] { 2130968981, 2130969211, 2130969353, 2130969643, 2130969665, 2130969795,

					2130969797 };
			NavigationTabStrip = new int[] { 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475 };
			NestFullGridView = new int[] { 2130969133, 2130969134, 2130969135, 2130969136, 2130969137 };
			RoundAngleImgView = new int[] { 2130969591, 2130969593 };
			TabLayout = new int[] { 2130969186, 2130969188, 2130969189, 2130969190, 2130969193, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969726, 2130969728, 2130969729, 2130969730 };
		}
	}
}
