package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.Trademark;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DaimlerMediaFragment$$Lambda$32 implements Func1 {
    private static final DaimlerMediaFragment$$Lambda$32 instance = new DaimlerMediaFragment$$Lambda$32();

    private DaimlerMediaFragment$$Lambda$32() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // This maps each Trademark to its title. A null item throws NullPointerException, and an
        // item of any other type throws ClassCastException.
        return ((Trademark) obj).getTitle();
    }
}
