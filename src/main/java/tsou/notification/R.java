package tsou.notification;

public final class R {

    public static final class drawable {

        public static final int bg = 2130837521;

        public static final int btn = 2130837646;

        public static final int close = 2130837686;

        public static final int dialog_line = 2130837725;

        public static final int notification = 2130837981;

        public static final int notification_bg = 2130837982;

        public static final int notification_btn_enter_app = 2130837983;

        public static final int notification_exit = 2130837984;

        public static final int notification_msg_bg = 2130837986;

        public static final int notification_text_bg = 2130837987;

    }

    public static final class id {

        public static final int AppText = 2131361832;

        public static final int btnEnterApp = 2131361835;

        public static final int btnExit = 2131361833;

        public static final int message = 2131361834;

    }

    public static final class layout {

        public static final int activity_notification = 2130903041;

        public static final int activity_notification_temp = 2130903042;
    }
}
