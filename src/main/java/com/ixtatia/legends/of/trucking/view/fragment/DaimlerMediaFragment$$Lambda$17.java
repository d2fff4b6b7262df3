package com.ixtatia.legends.of.trucking.view.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DaimlerMediaFragment$$Lambda$17 implements Action1 {
    /**
     * One shared instance suffices because nothing is captured. The error is printed to the stack
     * trace output and then dropped.
     */
    private static final DaimlerMediaFragment$$Lambda$17 instance = new DaimlerMediaFragment$$Lambda$17();

    private DaimlerMediaFragment$$Lambda$17() {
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
