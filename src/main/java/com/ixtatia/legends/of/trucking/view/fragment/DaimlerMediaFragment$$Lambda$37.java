package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.CarModel;

import rx.functions.Func1;

/**
 * Maps each CarModel to its title; it holds no state, so lambdaFactory$ always returns the same
 * instance.
 */
final class DaimlerMediaFragment$$Lambda$37 implements Func1 {

    private final static DaimlerMediaFragment$$Lambda$37 instance = new DaimlerMediaFragment$$Lambda$37();

    private DaimlerMediaFragment$$Lambda$37() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object car) {
        return ((CarModel) car).getTitle();
    }

}
