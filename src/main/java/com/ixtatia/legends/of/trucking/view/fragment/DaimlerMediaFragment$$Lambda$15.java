package com.ixtatia.legends.of.trucking.view.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DaimlerMediaFragment$$Lambda$15 implements Action1 {
    /**
     * This handler is stateless, so every lambdaFactory$ call shares one instance. Failures are
     * printed only and do not propagate further.
     */
    private static final DaimlerMediaFragment$$Lambda$15 instance = new DaimlerMediaFragment$$Lambda$15();

    private DaimlerMediaFragment$$Lambda$15() {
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
