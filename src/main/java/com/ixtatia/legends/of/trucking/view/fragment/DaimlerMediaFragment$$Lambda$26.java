package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.interfaces.OnModelClick;

import java.lang.invoke.LambdaForm$Hidden;

final class DaimlerMediaFragment$$Lambda$26 implements OnModelClick {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$26(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static OnModelClick get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$26(daimlerMediaFragment);
    }

    public static OnModelClick lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$26(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(int i) {
        // The int is handed to onDetailsModelSelected3 as is, and any validation falls to that
        // method. Each lambdaFactory$ call creates a separate instance tied to one fragment.
        this.arg$1.onDetailsModelSelected3(i);
    }
}
