package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.CarModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DaimlerMediaFragment$$Lambda$14 implements Action1 {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$14(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static Action1 get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$14(daimlerMediaFragment);
    }

    public static Action1 lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$14(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any item other than a CarModel throws ClassCastException before setCar runs, and a null
        // item reaches setCar as is. Each instance keeps a strong reference to its fragment.
        this.arg$1.setCar((CarModel) obj);
    }
}
