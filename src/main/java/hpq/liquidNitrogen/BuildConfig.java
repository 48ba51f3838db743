package hpq.liquidNitrogen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
