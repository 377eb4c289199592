package com.dalvatra.brassgearsclockfree;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int iconold=0x7f020001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class array {
        public static final int animate_option_entries=0x7f060000;
        public static final int animate_option_values=0x7f060001;
        public static final int background_option_entries=0x7f060002;
        public static final int background_option_values=0x7f060003;
        public static final int hands_option_entries=0x7f060004;
        public static final int hands_option_values=0x7f060005;
        public static final int hour_markings_option_entries=0x7f060006;
        public static final int hour_markings_option_values=0x7f060007;
        public static final int hour_wheel_option_entries=0x7f060008;
        public static final int hour_wheel_option_values=0x7f060009;
        public static final int minute_wheel_option_entries=0x7f06000a;
        public static final int minute_wheel_option_values=0x7f06000b;
        public static final int other_wheels_option_entries=0x7f06000c;
        public static final int other_wheels_option_values=0x7f06000d;
        public static final int outer_dial_option_entries=0x7f06000e;
        public static final int outer_dial_option_values=0x7f06000f;
        public static final int pendulum_option_entries=0x7f060010;
        public static final int pendulum_option_values=0x7f060011;
        public static final int pinions_pins_pallets_option_entries=0x7f060012;
        public static final int pinions_pins_pallets_option_values=0x7f060013;
    }
    public static final class string {
        public static final int app_name=0x7f080004;
        public static final int action_settings=0x7f080000;
        public static final int hello_world=0x7f080009;
        public static final int app_id=0x7f080003;
        public static final int title_activity_prefs=0x7f080018;
        public static final int animate_option=0x7f080001;
        public static final int animate_option_summ=0x7f080002;
        public static final int background_option=0x7f080005;
        public static final int background_option_summ=0x7f080006;
        public static final int hands_option=0x7f080007;
        public static final int hands_option_summ=0x7f080008;
        public static final int hour_markings_option=0x7f08000a;
        public static final int hour_markings_option_summ=0x7f08000b;
        public static final int hour_wheel_option=0x7f08000c;
        public static final int hour_wheel_option_summ=0x7f08000d;
        public static final int minute_wheel_option=0x7f08000e;
        public static final int minute_wheel_option_summ=0x7f08000f;
        public static final int other_wheels_option=0x7f080010;
        public static final int other_wheels_option_summ=0x7f080011;
        public static final int outer_dial_option=0x7f080012;
        public static final int outer_dial_option_summ=0x7f080013;
        public static final int pendulum_option=0x7f080014;
        public static final int pendulum_option_summ=0x7f080015;
        public static final int pinions_pins_pallets_option=0x7f080016;
        public static final int pinions_pins_pallets_option_summ=0x7f080017;
    }
    public static final class id {
        public static final int container=0x7f0a0000;
        public static final int action_settings=0x7f0a0001;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class xml {
        public static final int bg=0x7f050000;
        public static final int preferences=0x7f050001;
    }
    public static final class layout {
        public static final int layout=0x7f040001;
        public static final int activity_prefs=0x7f040000;
    }
    public static final class menu {
        public static final int menu_prefs=0x7f090000;
    }
}
