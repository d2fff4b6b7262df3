package com.ixtatia.legends.of.trucking.view.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DaimlerMediaFragment$$Lambda$13 implements Action1 {
    /**
     * This handler has no fields, so the single static instance is reused. A Throwable reaching it
     * is printed and then swallowed.
     */
    private static final DaimlerMediaFragment$$Lambda$13 instance = new DaimlerMediaFragment$$Lambda$13();

    private DaimlerMediaFragment$$Lambda$13() {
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
