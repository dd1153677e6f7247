package com.ralrevel.javacademy;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int card_enter = 0x7f010018;
        public static int fade_in = 0x7f01001d;
        public static int slide_up = 0x7f01002e;
    }

    public static final class color {
        private color() {}

        public static int darcla_comment = 0x7f05002f;
        public static int darcla_foreground = 0x7f050030;
        public static int darcla_keyword = 0x7f050031;
        public static int darcla_number = 0x7f050032;
        public static int darcla_string = 0x7f050033;
        public static int dracula_comment = 0x7f05005e;
        public static int dracula_foreground = 0x7f05005f;
        public static int dracula_keyword = 0x7f050060;
        public static int dracula_number = 0x7f050061;
        public static int dracula_string = 0x7f050062;
        public static int islands_dark_comment = 0x7f050069;
        public static int islands_dark_keyword = 0x7f05006a;
        public static int islands_dark_number = 0x7f05006b;
        public static int islands_dark_on_background = 0x7f05006c;
        public static int islands_dark_string = 0x7f05006d;
        public static int islands_light_comment = 0x7f05006e;
        public static int islands_light_keyword = 0x7f05006f;
        public static int islands_light_number = 0x7f050070;
        public static int islands_light_on_background = 0x7f050071;
        public static int islands_light_string = 0x7f050072;
        public static int md_theme_dark_annotation = 0x7f050384;
        public static int md_theme_dark_background = 0x7f050385;
        public static int md_theme_dark_class = 0x7f050386;
        public static int md_theme_dark_comment = 0x7f050387;
        public static int md_theme_dark_error = 0x7f050388;
        public static int md_theme_dark_error_container = 0x7f050389;
        public static int md_theme_dark_keyword = 0x7f05038a;
        public static int md_theme_dark_method = 0x7f05038b;
        public static int md_theme_dark_number = 0x7f05038c;
        public static int md_theme_dark_on_error = 0x7f05038d;
        public static int md_theme_dark_on_error_container = 0x7f05038e;
        public static int md_theme_dark_on_primary = 0x7f05038f;
        public static int md_theme_dark_on_primary_container = 0x7f050390;
        public static int md_theme_dark_on_secondary = 0x7f050391;
        public static int md_theme_dark_on_secondary_container = 0x7f050392;
        public static int md_theme_dark_on_surface = 0x7f050393;
        public static int md_theme_dark_on_surface_variant = 0x7f050394;
        public static int md_theme_dark_on_tertiary = 0x7f050395;
        public static int md_theme_dark_on_tertiary_container = 0x7f050396;
        public static int md_theme_dark_operator = 0x7f050397;
        public static int md_theme_dark_outline = 0x7f050398;
        public static int md_theme_dark_outline_variant = 0x7f050399;
        public static int md_theme_dark_primary = 0x7f05039a;
        public static int md_theme_dark_primary_container = 0x7f05039b;
        public static int md_theme_dark_secondary = 0x7f05039c;
        public static int md_theme_dark_secondary_container = 0x7f05039d;
        public static int md_theme_dark_string = 0x7f05039e;
        public static int md_theme_dark_surface = 0x7f05039f;
        public static int md_theme_dark_surface_variant = 0x7f0503a0;
        public static int md_theme_dark_tertiary = 0x7f0503a1;
        public static int md_theme_dark_tertiary_container = 0x7f0503a2;
        public static int md_theme_light_annotation = 0x7f0503a3;
        public static int md_theme_light_background = 0x7f0503a4;
        public static int md_theme_light_class = 0x7f0503a5;
        public static int md_theme_light_comment = 0x7f0503a6;
        public static int md_theme_light_error = 0x7f0503a7;
        public static int md_theme_light_error_container = 0x7f0503a8;
        public static int md_theme_light_keyword = 0x7f0503a9;
        public static int md_theme_light_method = 0x7f0503aa;
        public static int md_theme_light_number = 0x7f0503ab;
        public static int md_theme_light_on_error = 0x7f0503ac;
        public static int md_theme_light_on_error_container = 0x7f0503ad;
        public static int md_theme_light_on_primary = 0x7f0503ae;
        public static int md_theme_light_on_primary_container = 0x7f0503af;
        public static int md_theme_light_on_secondary = 0x7f0503b0;
        public static int md_theme_light_on_secondary_container = 0x7f0503b1;
        public static int md_theme_light_on_surface = 0x7f0503b2;
        public static int md_theme_light_on_surface_variant = 0x7f0503b3;
        public static int md_theme_light_on_tertiary = 0x7f0503b4;
        public static int md_theme_light_on_tertiary_container = 0x7f0503b5;
        public static int md_theme_light_operator = 0x7f0503b6;
        public static int md_theme_light_outline = 0x7f0503b7;
        public static int md_theme_light_outline_variant = 0x7f0503b8;
        public static int md_theme_light_primary = 0x7f0503b9;
        public static int md_theme_light_primary_container = 0x7f0503ba;
        public static int md_theme_light_secondary = 0x7f0503bb;
        public static int md_theme_light_secondary_container = 0x7f0503bc;
        public static int md_theme_light_string = 0x7f0503bd;
        public static int md_theme_light_surface = 0x7f0503be;
        public static int md_theme_light_surface_variant = 0x7f0503bf;
        public static int md_theme_light_tertiary = 0x7f0503c0;
        public static int md_theme_light_tertiary_container = 0x7f0503c1;
        public static int theme_selected = 0x7f050410;
    }

    public static final class dimen {
        private dimen() {}

        public static int fab_margin = 0x7f060093;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_arrow_forward = 0x7f070088;
        public static int ic_check_circle = 0x7f07008f;
        public static int ic_debug = 0x7f070092;
        public static int ic_email = 0x7f070093;
        public static int ic_facebook = 0x7f070096;
        public static int ic_github = 0x7f070097;
        public static int ic_help = 0x7f070098;
        public static int ic_info = 0x7f070099;
        public static int ic_instagram = 0x7f07009a;
        public static int ic_linkedin = 0x7f07009c;
        public static int ic_refresh = 0x7f0700a5;
        public static int ic_settings = 0x7f0700a7;
        public static int ic_telegram = 0x7f0700a8;
        public static int ic_theme = 0x7f0700a9;
        public static int ic_tips_and_updates = 0x7f0700aa;
        public static int ic_x = 0x7f0700ab;
        public static int logo = 0x7f0700ac;
        public static int nevie = 0x7f070124;
        public static int theme_preview_darcla = 0x7f070134;
        public static int theme_preview_dark = 0x7f070135;
        public static int theme_preview_dracula = 0x7f070136;
        public static int theme_preview_islands_dark = 0x7f070137;
        public static int theme_preview_islands_light = 0x7f070138;
        public static int theme_preview_light = 0x7f070139;
        public static int theme_preview_monet = 0x7f07013a;
        public static int whatsapp = 0x7f07013d;
    }

    public static final class id {
        private id() {}

        public static int action_about = 0x7f080034;
        public static int action_ask_question = 0x7f080035;
        public static int action_refresh = 0x7f080046;
        public static int action_report_bug = 0x7f080047;
        public static int action_settings = 0x7f080048;
        public static int action_theme = 0x7f08004a;
        public static int androidCard = 0x7f080056;
        public static int appBarLayout = 0x7f08005c;
        public static int btnSendEmail = 0x7f080074;
        public static int btnSendWhatsApp = 0x7f080075;
        public static int card_theme_darcla = 0x7f08007a;
        public static int card_theme_dark = 0x7f08007b;
        public static int card_theme_dracula = 0x7f08007c;
        public static int card_theme_islands_dark = 0x7f08007d;
        public static int card_theme_islands_light = 0x7f08007e;
        public static int card_theme_light = 0x7f08007f;
        public static int card_theme_monet_dark = 0x7f080080;
        public static int card_theme_monet_light = 0x7f080081;
        public static int chipAndroid = 0x7f08008d;
        public static int chipGeneral = 0x7f08008e;
        public static int chipGroupCategory = 0x7f08008f;
        public static int chipJava = 0x7f080090;
        public static int collapsingToolbar = 0x7f080099;
        public static int email = 0x7f0800d0;
        public static int etBugDescription = 0x7f0800d8;
        public static int etBugTitle = 0x7f0800d9;
        public static int etCodeSnippet = 0x7f0800da;
        public static int etQuestion = 0x7f0800db;
        public static int facebook = 0x7f0800df;
        public static int fontSizeSlider = 0x7f0800ed;
        public static int fontSizeText = 0x7f0800ee;
        public static int github = 0x7f0800f5;
        public static int instagram = 0x7f080112;
        public static int javaCard = 0x7f080117;
        public static int linkedin = 0x7f080122;
        public static int loadingLayout = 0x7f080125;
        public static int nevie = 0x7f080175;
        public static int progressBar = 0x7f0801a9;
        public static int projectsCard = 0x7f0801ac;
        public static int rememberCurrentPage = 0x7f0801b2;
        public static int tabLayout = 0x7f0801ff;
        public static int telegram = 0x7f080210;
        public static int theme_preview_darcla = 0x7f080221;
        public static int theme_preview_dark = 0x7f080222;
        public static int theme_preview_dracula = 0x7f080223;
        public static int theme_preview_islands_dark = 0x7f080224;
        public static int theme_preview_islands_light = 0x7f080225;
        public static int theme_preview_light = 0x7f080226;
        public static int theme_preview_monet_dark = 0x7f080227;
        public static int theme_preview_monet_light = 0x7f080228;
        public static int tilBugDescription = 0x7f080229;
        public static int tilBugTitle = 0x7f08022a;
        public static int tilCodeSnippet = 0x7f08022b;
        public static int tilQuestion = 0x7f08022c;
        public static int toolbar = 0x7f080232;
        public static int tvDeviceInfo = 0x7f080242;
        public static int tvNexaIde = 0x7f080243;
        public static int tvStatus = 0x7f080244;
        public static int viewPager = 0x7f08024c;
        public static int webView = 0x7f080257;
        public static int whatsapp = 0x7f080259;
        public static int x = 0x7f080260;
    }

    public static final class layout {
        private layout() {}

        public static int activity_about = 0x7f0b001c;
        public static int activity_ask_question = 0x7f0b001d;
        public static int activity_bug_report = 0x7f0b001e;
        public static int activity_main = 0x7f0b001f;
        public static int activity_notes_reader = 0x7f0b0020;
        public static int activity_settings = 0x7f0b0021;
        public static int settings_fragment_appearance = 0x7f0b0088;
        public static int settings_fragment_notes = 0x7f0b0089;
    }

    public static final class menu {
        private menu() {}

        public static int main_menu = 0x7f0d0000;
        public static int notes_menu = 0x7f0d0001;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_background = 0x7f0e0001;
        public static int ic_launcher_foreground = 0x7f0e0002;
        public static int ic_launcher_round = 0x7f0e0003;
    }

    public static final class string {
        private string() {}

        public static int about = 0x7f10001b;
        public static int about_credits_body = 0x7f10001c;
        public static int about_credits_title = 0x7f10001d;
        public static int about_features_body = 0x7f10001e;
        public static int about_features_title = 0x7f10001f;
        public static int about_mission_body = 0x7f100020;
        public static int about_mission_title = 0x7f100021;
        public static int about_roadmap_body = 0x7f100022;
        public static int about_roadmap_title = 0x7f100023;
        public static int about_title = 0x7f100024;
        public static int app_mission = 0x7f100026;
        public static int app_name = 0x7f100027;
        public static int app_tagline = 0x7f100028;
        public static int app_version_prefix = 0x7f100029;
        public static int ask_question = 0x7f10002b;
        public static int ask_question_intro = 0x7f10002c;
        public static int ask_question_title = 0x7f10002d;
        public static int back = 0x7f10002e;
        public static int bug_description_hint = 0x7f10003a;
        public static int bug_description_required = 0x7f10003b;
        public static int bug_report_intro = 0x7f10003c;
        public static int bug_report_title = 0x7f10003d;
        public static int bug_title_hint = 0x7f10003e;
        public static int bug_title_required = 0x7f10003f;
        public static int cancel = 0x7f100047;
        public static int category_android = 0x7f100048;
        public static int category_general = 0x7f100049;
        public static int category_java = 0x7f10004a;
        public static int category_label = 0x7f10004b;
        public static int close = 0x7f100050;
        public static int code_snippet_hint = 0x7f100051;
        public static int contact_email = 0x7f100052;
        public static int contact_section_title = 0x7f100053;
        public static int contact_whatsapp = 0x7f100054;
        public static int device_info_note = 0x7f100056;
        public static int device_info_title = 0x7f100057;
        public static int email_contact = 0x7f100058;
        public static int error_generic = 0x7f10005a;
        public static int error_no_internet = 0x7f10005c;
        public static int landing_welcome = 0x7f100064;
        public static int learn_android = 0x7f100065;
        public static int learn_android_subtitle = 0x7f100066;
        public static int learn_java = 0x7f100067;
        public static int learn_java_subtitle = 0x7f100068;
        public static int loading = 0x7f100069;
        public static int menu_about = 0x7f100098;
        public static int menu_ask_question = 0x7f100099;
        public static int menu_refresh = 0x7f10009a;
        public static int menu_report_bug = 0x7f10009b;
        public static int menu_settings = 0x7f10009c;
        public static int menu_theme = 0x7f10009d;
        public static int mission = 0x7f10009e;
        public static int notes_reader_title = 0x7f1000ea;
        public static int open_projects = 0x7f1000eb;
        public static int open_projects_subtitle = 0x7f1000ec;
        public static int question_failed = 0x7f1000f3;
        public static int question_hint = 0x7f1000f4;
        public static int question_required = 0x7f1000f5;
        public static int question_sent = 0x7f1000f6;
        public static int report_bug = 0x7f1000f7;
        public static int report_failed = 0x7f1000f8;
        public static int report_sent = 0x7f1000f9;
        public static int retry = 0x7f1000fa;
        public static int send_via_api = 0x7f1000ff;
        public static int send_via_email = 0x7f100100;
        public static int send_via_whatsapp = 0x7f100101;
        public static int sending_report = 0x7f100102;
        public static int share = 0x7f100103;
        public static int tagline = 0x7f100108;
        public static int whatsapp_contact = 0x7f10010b;
        public static int whatsapp_number = 0x7f10010c;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_JavAcademy = 0x7f110058;
        public static int ThemeOverlay_M3_Dark_AlertDialog = 0x7f110385;
        public static int ThemeOverlay_M3_Light_AlertDialog = 0x7f110386;
        public static int Theme_JavAcademy = 0x7f1102ce;
        public static int Theme_JavAcademy_Darcla = 0x7f1102cf;
        public static int Theme_JavAcademy_Dark = 0x7f1102d0;
        public static int Theme_JavAcademy_Dracula = 0x7f1102d1;
        public static int Theme_JavAcademy_IslandsDark = 0x7f1102d2;
        public static int Theme_JavAcademy_IslandsLight = 0x7f1102d3;
        public static int Theme_JavAcademy_Light = 0x7f1102d4;
        public static int Theme_JavAcademy_MonetDark = 0x7f1102d5;
        public static int Theme_JavAcademy_MonetLight = 0x7f1102d6;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
    }
}
