package com.ixtatia.legends.of.trucking.view.fragment;

import java.util.List;

import rx.functions.Action1;

/**
 * Appends each emitted value to the captured list; a value that is not a String throws
 * ClassCastException.
 */
final class DaimlerMediaFragment$$Lambda$38 implements Action1 {

    private final List arg$1;

    private DaimlerMediaFragment$$Lambda$38 (List list) {
        this.arg$1=list;
    }

    private static Action1 newInstance (List list) {
        return new DaimlerMediaFragment$$Lambda$38(list);
    }

    public static Action1 lambdaFactory$ (List list) {
        return new DaimlerMediaFragment$$Lambda$38(list);
    }

    @Override
    public void call (Object value) {
        this.arg$1.add((String) value);
    }

}
