package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.CarModel;

import rx.functions.Action1;

/**
 * Passes each emitted CarModel to the fragment's setCar. It keeps a strong reference to the
 * fragment while subscribed, and any other type throws ClassCastException.
 */
final class DaimlerMediaFragment$$Lambda$8 implements Action1 {

    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$8 (DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1=daimlerMediaFragment;
    }

    private static Action1 newInstance (DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$8(daimlerMediaFragment);
    }

    public static Action1 lambdaFactory$ (DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$8(daimlerMediaFragment);
    }

    @Override
    public void call (Object car) {
        this.arg$1.setCar((CarModel) car);
    }

}
