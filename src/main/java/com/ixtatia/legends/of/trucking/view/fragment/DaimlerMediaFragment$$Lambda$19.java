package com.ixtatia.legends.of.trucking.view.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DaimlerMediaFragment$$Lambda$19 implements Action1 {
    /**
     * No state is captured, so the same instance is always returned. Errors are printed and not
     * passed back to the caller.
     */
    private static final DaimlerMediaFragment$$Lambda$19 instance = new DaimlerMediaFragment$$Lambda$19();

    private DaimlerMediaFragment$$Lambda$19() {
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
