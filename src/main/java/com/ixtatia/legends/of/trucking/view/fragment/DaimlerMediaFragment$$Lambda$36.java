package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.CarModel;

import rx.functions.Func1;

/**
 * Returns the car's isExistMedia value; it holds no state, so lambdaFactory$ always returns the
 * same instance.
 */
final class DaimlerMediaFragment$$Lambda$36 implements Func1 {

    private final static DaimlerMediaFragment$$Lambda$36 instance = new DaimlerMediaFragment$$Lambda$36();

    private DaimlerMediaFragment$$Lambda$36() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object car) {
        return ((CarModel) car).isExistMedia();
    }

}
