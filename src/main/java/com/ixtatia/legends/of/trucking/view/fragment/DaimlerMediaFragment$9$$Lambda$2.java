package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.Media;

import rx.functions.Action1;

/**
 * Forwards each Media to the enclosing listener's _lambda$onCompleted$1. It keeps that listener
 * reachable for as long as the subscription lasts.
 */
final class DaimlerMediaFragment$9$$Lambda$2 implements Action1 {

    private final DaimlerMediaFragment$9 arg$1;

    private DaimlerMediaFragment$9$$Lambda$2 (DaimlerMediaFragment$9 listener) {
        this.arg$1 = listener;
    }

    private static Action1 newInstance (DaimlerMediaFragment$9 listener) {
        return new DaimlerMediaFragment$9$$Lambda$2(listener);
    }

    public static Action1 lambdaFactory$ (DaimlerMediaFragment$9 listener) {
        return new DaimlerMediaFragment$9$$Lambda$2(listener);
    }

    @Override
    public void call (Object media) {
        this.arg$1._lambda$onCompleted$1((Media) media);
    }

}
