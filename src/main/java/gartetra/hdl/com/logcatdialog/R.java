package gartetra.hdl.com.logcatdialog;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int close = 2131361793;
        public static final int down = 2131361794;
        public static final int ok = 2131361795;
        public static final int search = 2131361796;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int dialog = 2131493102;

        private style() {
        }
    }

    public static final class drawable {
        public static final int shape_input = 2131099703;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int logcat_dialog = 2131296281;
        public static final int ok_edittext = 2131296282;

        private layout() {
        }
    }

    public static final class id {
        public static final int et_content = 2131165220;
        public static final int iv_close = 2131165232;
        public static final int iv_down = 2131165233;
        public static final int iv_ok = 2131165236;
        public static final int iv_search = 2131165237;
        public static final int ll_title = 2131165241;
        public static final int rb_all = 2131165253;
        public static final int rb_error = 2131165254;
        public static final int rb_system_out = 2131165255;
        public static final int rb_warming = 2131165256;
        public static final int rg_grade = 2131165257;
        public static final int tv_consol = 2131165293;
        public static final int tv_title = 2131165294;

        private id() {
        }
    }
}
