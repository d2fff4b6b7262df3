package com.ixtatia.legends.of.trucking.view.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DaimlerMediaFragment$$Lambda$31 implements Action1 {
    /**
     * The single static instance is reused because nothing is captured. A Throwable reaching it is
     * printed and then not rethrown.
     */
    private static final DaimlerMediaFragment$$Lambda$31 instance = new DaimlerMediaFragment$$Lambda$31();

    private DaimlerMediaFragment$$Lambda$31() {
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
