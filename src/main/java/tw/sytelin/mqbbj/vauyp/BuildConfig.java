package tw.sytelin.mqbbj.vauyp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
