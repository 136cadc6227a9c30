package com.fentetro.app;

public final class R {

    private R() {}

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher            = 2131623936;
        public static int ic_launcher_round      = 2131623938;
        public static int ic_launcher_foreground = 2131623937;
    }

    public static final class drawable {
        private drawable() {}
        public static int bg_btn_back            = 2131165305;
        public static int bg_btn_exit            = 2131165306;
        public static int bg_download_overlay    = 2131165308;
        public static int bg_dialog_exit         = 2131165307;
        public static int ic_launcher_foreground = 2131165333;
        public static int ic_launcher_background = 2131165332;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules           = 2131951616;
        public static int data_extraction_rules  = 2131951617;
    }

    public static final class font {
        private font() {}
        public static int fentetro_regular      = 2131230720;
    }

    public static final class color {
        private color() {}
        public static int md_background          = 2131034807;
        public static int md_onBackground        = 2131034808;
        public static int md_onPrimary           = 2131034809;
        public static int md_primary             = 2131034810;
        public static int navBar_night           = 2131034867;
        public static int navBar_day             = 2131034866;
        public static int statusBar_night        = 2131034885;
        public static int statusBar_day          = 2131034884;
        public static int ic_launcher_background = 2131034207;
    }

    public static final class style {
        private style() {}
        public static int AppTheme               = 2131820555;
        public static int MyAlertDialogStyle     = 2131820856;
        public static int ExitDialogTheme        = 2131820835;
        public static int Theme_Fentetro        = 2131821176;
    }

    public static final class string {
        private string() {}
        public static int app_name               = 2131755036;
    }

    public static final class id {
        private id() {}
        public static int webView                = 2131296713;
        public static int downloadOverlay        = 2131296395;
        public static int rvQueue                = 2131296594;
        public static int tvTitle                = 2131296700;
        public static int btnBack                = 2131296344;
        public static int btnExit                = 2131296345;
        public static int linearProgress         = 2131296470;
        public static int progressSubtitle       = 2131296579;
        public static int tvMessage              = 2131296699;
        public static int root                   = 2131296591;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main          = 2131492892;
        public static int dialog_exit            = 2131492909;
    }
}
