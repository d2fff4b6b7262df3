package jalsato;

public final class R {
    public static final class attr {
        public static final int alignOrientation = 0x7f010067;
    }
    public static final class styleable {
        public static final int JalsaTo[] = { 0x7f010067 };
        public static final int JalsaTo_alignOrientation = 0;
    }
    public static final class id {
        public static final int both = 0x7f0d0023;
        public static final int horizontal = 0x7f0d0024;
        public static final int vertical = 0x7f0d0025;
    }
}
