package tw.sytelin.mqbbj.vauyp;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int cordovaWebView=0x7f060000;
    }
    public static final class layout {
        public static final int c2main=0x7f030000;
    }
    public static final class string {
        public static final int app_version=0x7f050002;
        public static final int app_id=0x7f050003;
        public static final int app_name=0x7f050004;
        public static final int channel_id=0x7f050005;
        public static final int app_type=0x7f050006;
        public static final int ad_server=0x7f050007;
        public static final int base_version=0x7f050000;
        public static final int matrix_version=0x7f050001;
    }
    public static final class xml {
        public static final int config=0x7f040000;
    }
}
