package com.ixtatia.legends.of.trucking.view.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class DaimlerMediaFragment$$Lambda$18 implements Action1 {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$18(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static Action1 get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$18(daimlerMediaFragment);
    }

    public static Action1 lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$18(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The list is passed on raw, with no check of its element type. Any other item throws
        // ClassCastException, and null passes through to onDetailsBlockLoaded.
        this.arg$1.onDetailsBlockLoaded((List) obj);
    }
}
