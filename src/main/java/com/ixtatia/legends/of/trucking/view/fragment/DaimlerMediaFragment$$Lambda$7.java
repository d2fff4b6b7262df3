package com.ixtatia.legends.of.trucking.view.fragment;

import rx.functions.Action1;

/**
 * Error action that prints the stack trace. By the time it runs, the stream has ended.
 */
final class DaimlerMediaFragment$$Lambda$7 implements Action1 {

    private final static DaimlerMediaFragment$$Lambda$7 instance = new DaimlerMediaFragment$$Lambda$7();

    private DaimlerMediaFragment$$Lambda$7() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

}
