package com.fenmelia;

public final class R {
    public static final class attr {
        public static final int bodyBackground=0x7f010004;
        public static final int bodyBackgroundColor=0x7f010005;
        public static final int buttonBackground=0x7f01001d;
        public static final int camera=0x7f010014;
        public static final int cameraSelected=0x7f010015;
        public static final int editTextColor=0x7f01000a;
        public static final int farbVerlauf=0x7f010002;
        public static final int farbVerlaufReverse=0x7f010003;
        public static final int galleryBackground=0x7f010007;
        public static final int gallerySelectedBackground=0x7f010008;
        public static final int gallerySelectedTextColor=0x7f010009;
        public static final int headerFooterBackground=0x7f01001e;
        public static final int headerTextColor=0x7f010001;
        public static final int help=0x7f010010;
        public static final int helpSelected=0x7f010011;
        public static final int home=0x7f01000c;
        public static final int homeSelected=0x7f01000d;
        public static final int listBackground=0x7f01000b;
        public static final int mail=0x7f010018;
        public static final int mailSelected=0x7f010019;
        public static final int mainBackground=0x7f010006;
        public static final int save=0x7f010012;
        public static final int saveSelected=0x7f010013;
        public static final int settings=0x7f01001a;
        public static final int settingsList=0x7f01001b;
        public static final int settingsSelected=0x7f01001c;
        public static final int standardTextColor=0x7f010000;
        public static final int trip=0x7f01000e;
        public static final int tripSelected=0x7f01000f;
        public static final int tripentry=0x7f010016;
        public static final int tripentrySelected=0x7f010017;
    };
    public static final class color {
        public static final int bg_dark_grey=0x7f040008;
        public static final int bg_grey=0x7f04000a;
        public static final int bg_light_grey=0x7f040009;
        public static final int bg_white=0x7f04000b;
        public static final int solid_black=0x7f040004;
        public static final int solid_blue=0x7f040001;
        public static final int solid_green=0x7f040002;
        public static final int solid_ivory=0x7f040005;
        public static final int solid_light_grey=0x7f040007;
        public static final int solid_red=0x7f040000;
        public static final int solid_white=0x7f040006;
        public static final int solid_yellow=0x7f040003;
        public static final int verlauf_ende_black=0x7f04000d;
        public static final int verlauf_ende_blue=0x7f040011;
        public static final int verlauf_ende_green=0x7f04000f;
        public static final int verlauf_start_black=0x7f04000c;
        public static final int verlauf_start_blue=0x7f040010;
        public static final int verlauf_start_green=0x7f04000e;
    };
    public static final class dimen {
        public static final int bulletButtonBigSize=0x7f050009;
        public static final int bulletButtonSmallSize=0x7f05000a;
        public static final int detailMapHeight=0x7f050008;
        public static final int footerTextSize=0x7f050002;
        public static final int headerFooterHeight=0x7f050005;
        public static final int headerFooterImageSize=0x7f050003;
        public static final int headerTextBigSize=0x7f050007;
        public static final int headerTextSmallSize=0x7f050006;
        public static final int listImageSize=0x7f050004;
        public static final int listTextSize=0x7f050001;
        public static final int standardTextSize=0x7f050000;
    };
    public static final class drawable {
        public static final int alert_dialog_icon=0x7f020000;
        public static final int application=0x7f020001;
        public static final int arrow_left_orig=0x7f020002;
        public static final int bbb=0x7f020003;
        public static final int bg_black=0x7f020004;
        public static final int bg_black_big=0x7f020005;
        public static final int bg_blue=0x7f020006;
        public static final int bg_button=0x7f020007;
        public static final int bg_dark_grey=0x7f020008;
        public static final int bg_directory=0x7f020009;
        public static final int bg_file=0x7f02000a;
        public static final int bg_footer=0x7f02000b;
        public static final int bg_green=0x7f02000c;
        public static final int bg_grey=0x7f02000d;
        public static final int bg_header=0x7f02000e;
        public static final int bg_header_orig=0x7f02000f;
        public static final int bg_header_reverse=0x7f020010;
        public static final int bg_light_black=0x7f020011;
        public static final int bg_light_grey=0x7f020012;
        public static final int bg_new=0x7f020013;
        public static final int bg_old=0x7f020014;
        public static final int bg_playlist=0x7f020015;
        public static final int bg_radio=0x7f020016;
        public static final int bg_slider_arrow=0x7f020017;
        public static final int bg_yellow=0x7f020018;
        public static final int black=0x7f0200a8;
        public static final int blank_line=0x7f020019;
        public static final int blue=0x7f0200a5;
        public static final int btn_square_overlay_normal=0x7f02001a;
        public static final int btn_square_overlay_selected=0x7f02001b;
        public static final int button_bg=0x7f02001c;
        public static final int button_bg_big=0x7f02001d;
        public static final int button_bg_black=0x7f02001e;
        public static final int button_bg_blue=0x7f02001f;
        public static final int button_bg_green=0x7f020020;
        public static final int button_big_home=0x7f020021;
        public static final int button_big_play=0x7f020022;
        public static final int button_clock=0x7f020023;
        public static final int button_close=0x7f020024;
        public static final int button_delete=0x7f020025;
        public static final int button_delete_48x48=0x7f020026;
        public static final int button_delete_all=0x7f020027;
        public static final int button_detail=0x7f020028;
        public static final int button_diskette=0x7f020029;
        public static final int button_diskette_30x30=0x7f02002a;
        public static final int button_diskette_stop=0x7f02002b;
        public static final int button_fernglas=0x7f02002c;
        public static final int button_filter=0x7f02002d;
        public static final int button_folder_choose=0x7f02002e;
        public static final int button_help=0x7f02002f;
        public static final int button_history=0x7f020030;
        public static final int button_lupe_plus=0x7f020031;
        public static final int button_ok=0x7f020032;
        public static final int button_pause=0x7f020033;
        public static final int button_play=0x7f020034;
        public static final int button_player_next=0x7f020035;
        public static final int button_player_pause=0x7f020036;
        public static final int button_player_play=0x7f020037;
        public static final int button_player_previous=0x7f020038;
        public static final int button_playlist=0x7f020039;
        public static final int button_playlist_plus=0x7f02003a;
        public static final int button_plus=0x7f02003b;
        public static final int button_plus_green=0x7f02003c;
        public static final int button_refresh=0x7f02003d;
        public static final int button_sdcard=0x7f02003e;
        public static final int button_search=0x7f02003f;
        public static final int button_settings1=0x7f020040;
        public static final int button_speak=0x7f020041;
        public static final int button_star=0x7f020042;
        public static final int button_stop=0x7f020043;
        public static final int button_web=0x7f020044;
        public static final int edit=0x7f020045;
        public static final int edit1=0x7f020046;
        public static final int edit1_30x30=0x7f020047;
        public static final int edit1_32x32=0x7f020048;
        public static final int edit2=0x7f020049;
        public static final int edit2_30x30=0x7f02004a;
        public static final int edit2_32x32=0x7f02004b;
        public static final int edit3=0x7f02004c;
        public static final int edit3_32x32=0x7f02004d;
        public static final int edit_30x30=0x7f02004e;
        public static final int email=0x7f02004f;
        public static final int email_30x30=0x7f020050;
        public static final int farbverlauf_black=0x7f020051;
        public static final int farbverlauf_blue=0x7f020052;
        public static final int farbverlauf_green=0x7f020053;
        public static final int farbverlauf_reverse_black=0x7f020054;
        public static final int farbverlauf_reverse_blue=0x7f020055;
        public static final int farbverlauf_reverse_green=0x7f020056;
        public static final int flag_canada=0x7f020057;
        public static final int flag_china=0x7f020058;
        public static final int flag_deutschland=0x7f020059;
        public static final int flag_frankreich=0x7f02005a;
        public static final int flag_netherlands=0x7f02005b;
        public static final int flag_spanien=0x7f02005c;
        public static final int flag_uk=0x7f02005d;
        public static final int flag_united_nations=0x7f02005e;
        public static final int flag_usa=0x7f02005f;
        public static final int flames=0x7f020060;
        public static final int folder=0x7f020061;
        public static final int folder_grey=0x7f020062;
        public static final int gallery_help=0x7f020063;
        public static final int gallery_home=0x7f020064;
        public static final int gallery_media=0x7f020065;
        public static final int gallery_playlist=0x7f020066;
        public static final int gallery_radio=0x7f020067;
        public static final int gallery_radio_old=0x7f020068;
        public static final int gallery_settings=0x7f020069;
        public static final int gallery_settings_old=0x7f02006a;
        public static final int gallery_stop=0x7f02006b;
        public static final int globe_128x128=0x7f02006c;
        public static final int globe_30x30=0x7f02006d;
        public static final int globe_48x48=0x7f02006e;
        public static final int green=0x7f0200a6;
        public static final int help=0x7f02006f;
        public static final int home_grey=0x7f020070;
        public static final int home_white=0x7f020071;
        public static final int home_yellow=0x7f020072;
        public static final int ic_btn_close_panel=0x7f020073;
        public static final int ic_menu_camera=0x7f020074;
        public static final int ic_menu_camera_30x30=0x7f020075;
        public static final int ic_menu_help=0x7f020076;
        public static final int ic_menu_help_30x30=0x7f020077;
        public static final int ic_menu_mylocation=0x7f020078;
        public static final int ic_notification_clear_all=0x7f020079;
        public static final int icon=0x7f02007a;
        public static final int light_grey=0x7f0200ac;
        public static final int list_folder=0x7f02007b;
        public static final int list_playlist=0x7f02007c;
        public static final int list_radio=0x7f02007d;
        public static final int list_radio_old=0x7f02007e;
        public static final int maps=0x7f02007f;
        public static final int maps_48x48=0x7f020080;
        public static final int media_grey=0x7f020081;
        public static final int media_white=0x7f020082;
        public static final int media_yellow=0x7f020083;
        public static final int music_1=0x7f020084;
        public static final int music_2=0x7f020085;
        public static final int papier_blau=0x7f020086;
        public static final int papier_gruen=0x7f020087;
        public static final int papier_schwarz=0x7f020088;
        public static final int papier_weiss=0x7f020089;
        public static final int picture_frame=0x7f02008a;
        public static final int playbackstart=0x7f02008b;
        public static final int playlist_grey=0x7f02008c;
        public static final int playlist_white=0x7f02008d;
        public static final int playlist_yellow=0x7f02008e;
        public static final int progress_layer=0x7f02008f;
        public static final int radio=0x7f020090;
        public static final int radio_gallery=0x7f020091;
        public static final int radio_grey=0x7f020092;
        public static final int radio_old=0x7f020093;
        public static final int radio_white=0x7f020094;
        public static final int radio_yellow=0x7f020095;
        public static final int red=0x7f0200a4;
        public static final int screen_background_black=0x7f0200a9;
        public static final int settings_grey=0x7f020096;
        public static final int settings_white=0x7f020097;
        public static final int settings_yellow=0x7f020098;
        public static final int slider_links=0x7f020099;
        public static final int slider_rechts=0x7f02009a;
        public static final int sort_asc=0x7f02009b;
        public static final int sort_asc_32x32=0x7f02009c;
        public static final int sort_desc=0x7f02009d;
        public static final int sort_desc_32x32=0x7f02009e;
        public static final int stop=0x7f02009f;
        public static final int translucent_background=0x7f0200aa;
        public static final int transparent_background=0x7f0200ab;
        public static final int verlauf=0x7f0200a0;
        public static final int white_line=0x7f0200a1;
        public static final int world=0x7f0200a2;
        public static final int world_128x128=0x7f0200a3;
        public static final int yellow=0x7f0200a7;
    };
    public static final class id {
        public static final int adView=0x7f08001b;
        public static final int button1=0x7f08000e;
        public static final int button2=0x7f080011;
        public static final int button3=0x7f080014;
        public static final int button4=0x7f080017;
        public static final int buttonCamera=0x7f08000a;
        public static final int buttonDelete=0x7f08000b;
        public static final int buttonHome=0x7f080029;
        public static final int buttonPlay=0x7f080028;
        public static final int buttonSliderLinks=0x7f080003;
        public static final int buttonSliderLinksFooter=0x7f080005;
        public static final int buttonSliderLinksHeader=0x7f08001f;
        public static final int buttonSliderRechts=0x7f080004;
        public static final int buttonSliderRechtsFooter=0x7f080006;
        public static final int buttonSliderRechtsHeader=0x7f080020;
        public static final int button_edit=0x7f080036;
        public static final int button_enddate=0x7f080043;
        public static final int button_endnow=0x7f080045;
        public static final int button_endtime=0x7f080044;
        public static final int button_english=0x7f08002d;
        public static final int button_german=0x7f08002c;
        public static final int button_location=0x7f08003c;
        public static final int button_sort=0x7f080037;
        public static final int button_startdate=0x7f08003f;
        public static final int button_startnow=0x7f080041;
        public static final int button_starttime=0x7f080040;
        public static final int gallery_footer=0x7f080002;
        public static final int gallery_header=0x7f08001e;
        public static final int gallery_layout=0x7f080009;
        public static final int gallery_text1=0x7f080025;
        public static final int header_text1=0x7f080038;
        public static final int header_text2=0x7f080039;
        public static final int image=0x7f080023;
        public static final int image_blank=0x7f08002f;
        public static final int image_layout=0x7f080007;
        public static final int layout1=0x7f08000d;
        public static final int layout2=0x7f080010;
        public static final int layout3=0x7f080013;
        public static final int layout4=0x7f080016;
        public static final int layout_banner=0x7f080019;
        public static final int layout_firstupdate=0x7f080026;
        public static final int layout_footer=0x7f080001;
        public static final int layout_footertable=0x7f08001c;
        public static final int layout_gallery_header=0x7f08001d;
        public static final int layout_gallery_text=0x7f080021;
        public static final int layout_header=0x7f08002a;
        public static final int layout_header_stations=0x7f08002b;
        public static final int layout_image=0x7f080022;
        public static final int layout_main=0x7f08002e;
        public static final int main_image=0x7f080008;
        public static final int mainlayout=0x7f080000;
        public static final int text1=0x7f08000f;
        public static final int text2=0x7f080012;
        public static final int text3=0x7f080015;
        public static final int text4=0x7f080018;
        public static final int textBanner=0x7f08001a;
        public static final int text_body=0x7f080030;
        public static final int text_headline=0x7f080027;
        public static final int toast_layout_root=0x7f080031;
        public static final int trip_description_edit=0x7f080035;
        public static final int trip_description_label=0x7f080034;
        public static final int trip_title_edit=0x7f080033;
        public static final int trip_title_label=0x7f080032;
        public static final int tripevent_description_edit=0x7f08003a;
        public static final int tripevent_end_label=0x7f080042;
        public static final int tripevent_location_edit=0x7f08003d;
        public static final int tripevent_location_label=0x7f08003b;
        public static final int tripevent_start_label=0x7f08003e;
        public static final int trow=0x7f08000c;
        public static final int uebersicht_eintrag_1=0x7f080024;
    };
    public static final class layout {
        public static final int event_images=0x7f030000;
        public static final int farbverlauf=0x7f030001;
        public static final int footer=0x7f030002;
        public static final int footer_2button=0x7f030003;
        public static final int footer_3button=0x7f030004;
        public static final int footer_4button=0x7f030005;
        public static final int footer_4button_withadd=0x7f030006;
        public static final int gallery_footer=0x7f030007;
        public static final int gallery_header=0x7f030008;
        public static final int gallery_image=0x7f030009;
        public static final int gallery_text=0x7f03000a;
        public static final int list_gallery=0x7f03000b;
        public static final int main=0x7f03000c;
        public static final int main_with_banner=0x7f03000d;
        public static final int overview=0x7f03000e;
        public static final int pref_language=0x7f03000f;
        public static final int preferences=0x7f030010;
        public static final int row_1line_image=0x7f030011;
        public static final int row_1line_variable=0x7f030012;
        public static final int row_3line_image=0x7f030013;
        public static final int text_1button=0x7f030014;
        public static final int toast_text=0x7f030015;
        public static final int trip_detail=0x7f030016;
        public static final int trip_overview=0x7f030017;
        public static final int trip_overview_with_banner=0x7f030018;
        public static final int tripevent_detail=0x7f030019;
        public static final int tripevent_location=0x7f03001a;
    };
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    };
    public static final class style {
        public static final int BlackOnWhiteTextAppearance=0x7f070008;
        public static final int Button=0x7f070022;
        public static final int ButtonList=0x7f070018;
        public static final int ButtonListSmall=0x7f070019;
        public static final int ButtonStyle=0x7f07000a;
        public static final int Divider=0x7f070026;
        public static final int DividerWithoutMargin=0x7f070027;
        public static final int Footer=0x7f07001a;
        public static final int Footer_Background=0x7f07001b;
        public static final int ImageButton=0x7f070023;
        public static final int ListButtonStyle=0x7f07000b;
        public static final int ListViewBodyStyle=0x7f07000d;
        public static final int ListViewHeaderStyle=0x7f07000c;
        public static final int MarginTopBottom=0x7f070020;
        public static final int MarginTopBottom_LeftRight=0x7f070021;
        public static final int Padding=0x7f07001c;
        public static final int Padding_LeftRight=0x7f07001f;
        public static final int Padding_TopBottom=0x7f07001d;
        public static final int Padding_TopBottom_LeftRight=0x7f07001e;
        public static final int Player=0x7f07000e;
        public static final int Player_ButtonLarge=0x7f070017;
        public static final int Player_Label=0x7f070015;
        public static final int Player_Next=0x7f070010;
        public static final int Player_Pause=0x7f070012;
        public static final int Player_Play=0x7f070011;
        public static final int Player_Previous=0x7f07000f;
        public static final int Player_Stationtext=0x7f070013;
        public static final int Player_Titletext=0x7f070014;
        public static final int Player_Text=0x7f070016;
        public static final int Row=0x7f070024;
        public static final int SearchButtonStyle=0x7f070009;
        public static final int StandardText=0x7f070025;
        public static final int TextAppearance_Theme_BlackOnWhite=0x7f070003;
        public static final int TextAppearance_Theme_WhiteOnBlack=0x7f070005;
        public static final int Theme=0x7f070000;
        public static final int Theme_Blue=0x7f070002;
        public static final int Theme_Green=0x7f070001;
        public static final int Theme_Translucent=0x7f070006;
        public static final int Theme_Transparent=0x7f070007;
        public static final int Theme_WhiteOnBlack=0x7f070004;
    };
    public static final class styleable {
        /** Attributes that can be used with a Theme.
         <p>Includes the following attributes:</p>
         <table border="2" width="85%" align="center" cellpadding="5">
<tr><th>Attribute</th><th>Description</th></tr>
<tr><td><code>{@link #Theme_standardTextColor com.fenmelia:standardTextColor}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_headerTextColor com.fenmelia:headerTextColor}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_farbVerlauf com.fenmelia:farbVerlauf}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_farbVerlaufReverse com.fenmelia:farbVerlaufReverse}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_bodyBackground com.fenmelia:bodyBackground}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_bodyBackgroundColor com.fenmelia:bodyBackgroundColor}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_mainBackground com.fenmelia:mainBackground}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_galleryBackground com.fenmelia:galleryBackground}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_gallerySelectedBackground com.fenmelia:gallerySelectedBackground}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_gallerySelectedTextColor com.fenmelia:gallerySelectedTextColor}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_editTextColor com.fenmelia:editTextColor}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_listBackground com.fenmelia:listBackground}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_home com.fenmelia:home}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_homeSelected com.fenmelia:homeSelected}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_trip com.fenmelia:trip}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_tripSelected com.fenmelia:tripSelected}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_help com.fenmelia:help}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_helpSelected com.fenmelia:helpSelected}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_save com.fenmelia:save}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_saveSelected com.fenmelia:saveSelected}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_camera com.fenmelia:camera}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_cameraSelected com.fenmelia:cameraSelected}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_tripentry com.fenmelia:tripentry}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_tripentrySelected com.fenmelia:tripentrySelected}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_mail com.fenmelia:mail}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_mailSelected com.fenmelia:mailSelected}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_settings com.fenmelia:settings}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_settingsList com.fenmelia:settingsList}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_settingsSelected com.fenmelia:settingsSelected}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_buttonBackground com.fenmelia:buttonBackground}</code></td><td></td></tr>
<tr><td><code>{@link #Theme_headerFooterBackground com.fenmelia:headerFooterBackground}</code></td><td></td></tr>
</table>
         @see #Theme_standardTextColor
         @see #Theme_headerTextColor
         @see #Theme_farbVerlauf
         @see #Theme_farbVerlaufReverse
         @see #Theme_bodyBackground
         @see #Theme_bodyBackgroundColor
         @see #Theme_mainBackground
         @see #Theme_galleryBackground
         @see #Theme_gallerySelectedBackground
         @see #Theme_gallerySelectedTextColor
         @see #Theme_editTextColor
         @see #Theme_listBackground
         @see #Theme_home
         @see #Theme_homeSelected
         @see #Theme_trip
         @see #Theme_tripSelected
         @see #Theme_help
         @see #Theme_helpSelected
         @see #Theme_save
         @see #Theme_saveSelected
         @see #Theme_camera
         @see #Theme_cameraSelected
         @see #Theme_tripentry
         @see #Theme_tripentrySelected
         @see #Theme_mail
         @see #Theme_mailSelected
         @see #Theme_settings
         @see #Theme_settingsList
         @see #Theme_settingsSelected
         @see #Theme_buttonBackground
         @see #Theme_headerFooterBackground
         */
        public static final int[] Theme = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
            0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d, 0x7f01001e
        };
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#standardTextColor}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_standardTextColor
        */
        public static final int Theme_standardTextColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#headerTextColor}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_headerTextColor
        */
        public static final int Theme_headerTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#farbVerlauf}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_farbVerlauf
        */
        public static final int Theme_farbVerlauf = 2;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#farbVerlaufReverse}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_farbVerlaufReverse
        */
        public static final int Theme_farbVerlaufReverse = 3;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#bodyBackground}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_bodyBackground
        */
        public static final int Theme_bodyBackground = 4;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#bodyBackgroundColor}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_bodyBackgroundColor
        */
        public static final int Theme_bodyBackgroundColor = 5;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#mainBackground}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_mainBackground
        */
        public static final int Theme_mainBackground = 6;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#galleryBackground}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_galleryBackground
        */
        public static final int Theme_galleryBackground = 7;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#gallerySelectedBackground}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_gallerySelectedBackground
        */
        public static final int Theme_gallerySelectedBackground = 8;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#gallerySelectedTextColor}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_gallerySelectedTextColor
        */
        public static final int Theme_gallerySelectedTextColor = 9;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#editTextColor}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_editTextColor
        */
        public static final int Theme_editTextColor = 10;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#listBackground}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_listBackground
        */
        public static final int Theme_listBackground = 11;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#home}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_home
        */
        public static final int Theme_home = 12;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#homeSelected}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_homeSelected
        */
        public static final int Theme_homeSelected = 13;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#trip}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_trip
        */
        public static final int Theme_trip = 14;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#tripSelected}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_tripSelected
        */
        public static final int Theme_tripSelected = 15;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#help}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_help
        */
        public static final int Theme_help = 16;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#helpSelected}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_helpSelected
        */
        public static final int Theme_helpSelected = 17;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#save}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_save
        */
        public static final int Theme_save = 18;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#saveSelected}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_saveSelected
        */
        public static final int Theme_saveSelected = 19;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#camera}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_camera
        */
        public static final int Theme_camera = 20;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#cameraSelected}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_cameraSelected
        */
        public static final int Theme_cameraSelected = 21;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#tripentry}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_tripentry
        */
        public static final int Theme_tripentry = 22;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#tripentrySelected}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_tripentrySelected
        */
        public static final int Theme_tripentrySelected = 23;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#mail}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_mail
        */
        public static final int Theme_mail = 24;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#mailSelected}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_mailSelected
        */
        public static final int Theme_mailSelected = 25;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#settings}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_settings
        */
        public static final int Theme_settings = 26;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#settingsList}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_settingsList
        */
        public static final int Theme_settingsList = 27;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#settingsSelected}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_settingsSelected
        */
        public static final int Theme_settingsSelected = 28;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#buttonBackground}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_buttonBackground
        */
        public static final int Theme_buttonBackground = 29;
        /**
          <p>This symbol is the offset where the {@link com.fenmelia.R.attr#headerFooterBackground}
          attribute's value can be found in the {@link #Theme} array.
          @see #Theme_headerFooterBackground
        */
        public static final int Theme_headerFooterBackground = 30;
    };
}
