package com.LORLETO.gamefirst;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131034145;
        public static final int ic_launcher_background = 2131034207;
        public static final int purple_200 = 2131034684;
        public static final int purple_500 = 2131034685;
        public static final int purple_700 = 2131034686;
        public static final int teal_200 = 2131034700;
        public static final int teal_700 = 2131034701;
        public static final int white = 2131034707;
        private color() {}
    }

    public static final class dimen {
        public static final int fab_margin = 2131099794;
        private dimen() {}
    }

    public static final class drawable {
        public static final int credits = 2131165280;
        public static final int deadbat = 2131165281;
        public static final int deathmenu = 2131165282;
        public static final int fledermaus12 = 2131165288;
        public static final int fledermaus22 = 2131165289;
        public static final int fledermaus32 = 2131165290;
        public static final int highscore = 2131165291;
        public static final int hintergrund = 2131165292;
        public static final int hintergrund11 = 2131165293;
        public static final int hintergrund12 = 2131165294;
        public static final int ic_launcher = 2131165297;
        public static final int ic_launcher_background = 2131165298;
        public static final int ic_launcher_foreground = 2131165299;
        public static final int images = 2131165307;
        public static final int levelscreen = 2131165308;
        public static final int lock = 2131165309;
        public static final int logoreal = 2131165310;
        public static final int menu = 2131165329;
        public static final int obengross = 2131165353;
        public static final int obenklein = 2131165354;
        public static final int obenmittel = 2131165355;
        public static final int obensehrgross = 2131165356;
        public static final int obensehrklein = 2131165357;
        public static final int soundoff = 2131165358;
        public static final int soundon = 2131165359;
        public static final int untengross = 2131165364;
        public static final int untenklein = 2131165365;
        public static final int untenmittel = 2131165366;
        public static final int untensehrgross = 2131165367;
        public static final int untensehrklein = 2131165368;
        private drawable() {}
    }

    public static final class id {
        public static final int FirstFragment = 2131230725;
        public static final int SecondFragment = 2131230733;
        public static final int action_FirstFragment_to_SecondFragment = 2131230773;
        public static final int action_SecondFragment_to_FirstFragment = 2131230774;
        public static final int action_settings = 2131230791;
        public static final int button_first = 2131230825;
        public static final int button_second = 2131230826;
        public static final int fab = 2131230909;
        public static final int nav_graph = 2131231025;
        public static final int nav_host_fragment_content_main = 2131231027;
        public static final int textview_first = 2131231176;
        public static final int textview_second = 2131231177;
        public static final int toolbar = 2131231183;
        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int content_main = 2131427357;
        public static final int fragment_first = 2131427374;
        public static final int fragment_second = 2131427375;
        private layout() {}
    }

    public static final class menu {
        public static final int menu_main = 2131492866;
        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;
        private mipmap() {}
    }

    public static final class navigation {
        public static final int nav_graph = 2131623936;
        private navigation() {}
    }

    public static final class raw {
        public static final int click = 2131755008;
        public static final int death = 2131755009;
        public static final int fap = 2131755010;
        public static final int menusound = 2131755011;
        public static final int music = 2131755012;
        public static final int victory = 2131755013;
        private raw() {}
    }

    public static final class string {
        public static final int LORLETO = 2131820544;
        public static final int action_settings = 2131820572;
        public static final int app_name = 2131820574;
        public static final int first_fragment_label = 2131820587;
        public static final int hello_first_fragment = 2131820588;
        public static final int hello_second_fragment = 2131820589;
        public static final int next = 2131820676;
        public static final int previous = 2131820682;
        public static final int second_fragment_label = 2131820684;
        private string() {}
    }

    public static final class style {
        public static final int Theme_Gamefirst = 2131886580;
        public static final int Theme_Gamefirst_AppBarOverlay = 2131886581;
        public static final int Theme_Gamefirst_NoActionBar = 2131886582;
        public static final int Theme_Gamefirst_PopupOverlay = 2131886583;
        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        private xml() {}
    }
}
