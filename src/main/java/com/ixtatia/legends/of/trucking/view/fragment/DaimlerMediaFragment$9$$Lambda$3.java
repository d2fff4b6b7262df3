package com.ixtatia.legends.of.trucking.view.fragment;

import rx.functions.Action1;

/**
 * Error action that reads the throwable's message. By the time it runs, the stream has ended.
 */
final class DaimlerMediaFragment$9$$Lambda$3 implements Action1 {

    private final static DaimlerMediaFragment$9$$Lambda$3 instance = new DaimlerMediaFragment$9$$Lambda$3();

    private DaimlerMediaFragment$9$$Lambda$3() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).getLocalizedMessage();
    }

}
