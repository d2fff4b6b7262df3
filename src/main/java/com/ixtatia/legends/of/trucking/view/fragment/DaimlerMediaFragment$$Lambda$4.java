package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.MediaResponce;

import rx.functions.Action1;

/**
 * Forwards each MediaResponce to the fragment's _lambda$getAll$4. It keeps a strong reference to
 * the fragment for as long as the subscription holds this action.
 */
final class DaimlerMediaFragment$$Lambda$4 implements Action1 {

    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$4 (DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1=daimlerMediaFragment;
    }

    private static Action1 newInstance (DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$4(daimlerMediaFragment);
    }

    public static Action1 lambdaFactory$ (DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$4(daimlerMediaFragment);
    }

    @Override
    public void call (Object response) {
        this.arg$1._lambda$getAll$4((MediaResponce) response);
    }

}
