package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.Trademark;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DaimlerMediaFragment$$Lambda$12 implements Action1 {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$12(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static Action1 get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$12(daimlerMediaFragment);
    }

    public static Action1 lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$12(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any item other than a Trademark throws ClassCastException before setTrademark runs, and
        // null passes through. Each lambdaFactory$ call returns a new instance tied to one
        // fragment.
        this.arg$1.setTrademark((Trademark) obj);
    }
}
