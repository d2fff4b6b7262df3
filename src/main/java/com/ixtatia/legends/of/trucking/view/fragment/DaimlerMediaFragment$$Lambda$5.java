package com.ixtatia.legends.of.trucking.view.fragment;

import rx.functions.Action1;

/**
 * Error action for the stream. By the time it runs, the stream has ended and emits nothing more.
 */
final class DaimlerMediaFragment$$Lambda$5 implements Action1 {

    private final static DaimlerMediaFragment$$Lambda$5 instance = new DaimlerMediaFragment$$Lambda$5();

    private DaimlerMediaFragment$$Lambda$5() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).getLocalizedMessage();
    }

}
