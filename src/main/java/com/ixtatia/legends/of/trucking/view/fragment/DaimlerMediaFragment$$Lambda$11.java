package com.ixtatia.legends.of.trucking.view.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DaimlerMediaFragment$$Lambda$11 implements Action1 {
    /**
     * This handler holds no state, so one shared instance serves every caller. Errors are only
     * printed and never rethrown.
     */
    private static final DaimlerMediaFragment$$Lambda$11 instance = new DaimlerMediaFragment$$Lambda$11();

    private DaimlerMediaFragment$$Lambda$11() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
