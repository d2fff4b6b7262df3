package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.Trademark;

import rx.functions.Action1;

/**
 * Passes each emitted Trademark to the fragment's setTrademark. It keeps a strong reference to the
 * fragment while subscribed, and any other type throws ClassCastException.
 */
final class DaimlerMediaFragment$$Lambda$6 implements Action1 {

    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$6 (DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1=daimlerMediaFragment;
    }

    private static Action1 newInstance (DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$6(daimlerMediaFragment);
    }

    public static Action1 lambdaFactory$ (DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$6(daimlerMediaFragment);
    }

    @Override
    public void call (Object trademark) {
        this.arg$1.setTrademark((Trademark) trademark);
    }

}
